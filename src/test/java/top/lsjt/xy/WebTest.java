/*
 * Tests that run small programs against web views and check the results through Robolectric
 * shadows. Most tests open a screen from the layout below and run script text with the ProgramTest
 * helpers. Because no page really runs, each test calls the view's clients, download listener or
 * iapp bridge directly. A later empty run then reads back the ss variables that event blocks
 * stored. Downloads and bridge calls finish on other threads, so those tests poll against a
 * deadline instead of waiting once.
 */
package top.lsjt.xy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.TextView;
import com.sun.net.httpserver.HttpServer;
import com.valteza.app.Aid_YuCodeX;
import com.valteza.app.Webview;
import com.valteza.app.iapp;
import com.valteza.app.run.mian;
import com.valteza.app.x5.WebView;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.FutureTask;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import unnamed.DownloadHelper;
import unnamed.DownloadTask2;
import unnamed.EventTracker;

/**
 * Web pages: the Webview screen (hw), hws, and an interface's web view with its clients, its
 * event blocks and the iapp JavaScript interface. Robolectric's web view runs no page, so the
 * tests check what reaches the view and call its clients and interface as the page would.
 */
public class WebTest extends ProgramTest {

    /**
     * Views 2 to 4 all have did 1, the id of the vertical LinearLayout. View 3 loads
     * $web/page.html and has four event blocks, each copying an st_ value into the text of view 2
     * or into an ss variable. View 4 has no url and no events, so it shows the view's behaviour
     * when no script handles anything.
     */
    private static final String WEB_IYU = String.join("\n",
            "<View id=\"1\" did=\"0\" type=\"LinearLayout\">",
            "<ppt>width=-1",
            "height=-1",
            "orientation=vertical</ppt>",
            "<event></event>",
            "</View>",
            "<View id=\"2\" did=\"1\" type=\"TextView\">",
            "<ppt>width=-2",
            "height=-2",
            "text=none</ppt>",
            "<event></event>",
            "</View>",
            "<View id=\"3\" did=\"1\" type=\"WebView\">",
            "<ppt>width=-1",
            "height=-1",
            "url=$web/page.html</ppt>",
            "<event><eventItme type=\"onpagefinished\">us(2, \"text\", st_url)</eventItme>"
                    + "<eventItme type=\"onprogresschanged\">ss webProgress = st_nS</eventItme>"
                    + "<eventItme type=\"shouldoverrideurlloading\">ss webLink = st_url</eventItme>"
                    + "<eventItme type=\"ondownloadstart\">ss webDownload = st_uRl</eventItme></event>",
            "</View>",
            "<View id=\"4\" did=\"1\" type=\"WebView\">",
            "<ppt>width=-1",
            "height=-1</ppt>",
            "<event></event>",
            "</View>");

    @Test
    public void interfaceWebViewLoadsItsPageAndRunsPageEvents() {
        mian screen = open("web.iyu", WEB_IYU);
        WebView web = screen.findViewById(3);
        String page = "file://" + new File(app().getFilesDir(), "web/page.html").getPath();
        assertEquals(page, shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        // A page from a file reads no other file and no other origin's answers.
        assertFalse(web.getSettings().getAllowFileAccessFromFileURLs());
        assertFalse(web.getSettings().getAllowUniversalAccessFromFileURLs());

        WebViewClient client = shadowOf(web).getWebViewClient();
        // The onpagefinished block runs us(2, "text", st_url), and idle lets that update reach the
        // TextView before it is read.
        client.onPageFinished(web, page);
        idle();
        assertEquals(page, ((TextView) screen.findViewById(2)).getText().toString());
        // This returns true because view 3 has a shouldoverrideurlloading block, so the script
        // takes the link; view 4 in the next test returns false for an https link.
        assertTrue(client.shouldOverrideUrlLoading(web, "http://127.0.0.1/next"));
        WebChromeClient chrome = shadowOf(web).getWebChromeClient();
        chrome.onProgressChanged(web, 60);
        shadowOf(web).getDownloadListener().onDownloadStart("http://127.0.0.1/f.zip", "agent",
                "attachment", "application/zip", 10);
        // The empty program only supplies an interpreter whose ss values hold what the events
        // stored; progress comes back as the number 60, not as text.
        Aid_YuCodeX yu = run(screen, "");
        assertEquals("http://127.0.0.1/next", yu.getValue("ss.webLink"));
        assertEquals(60, yu.getValue("ss.webProgress"));
        assertEquals("http://127.0.0.1/f.zip", yu.getValue("ss.webDownload"));
    }

    @Test
    public void webViewWithoutEventsOpensOtherSchemesInAppsAndHandsDownloadsToTheManager() throws Exception {
        // Port 0 lets the system pick a free port on the loopback address, so the test needs no
        // fixed port and no outside network.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            byte[] bytes = "zip bytes".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        try {
            mian screen = open("web.iyu", WEB_IYU);
            WebView web = screen.findViewById(4);
            WebViewClient client = shadowOf(web).getWebViewClient();
            // With no events, an https link stays in the view (false), while tel: is handed to
            // another app as ACTION_VIEW (true).
            assertFalse(client.shouldOverrideUrlLoading(web, "https://127.0.0.1/page"));
            assertTrue(client.shouldOverrideUrlLoading(web, "tel:12345"));
            Intent dial = shadowOf(app()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, dial.getAction());
            assertEquals("tel:12345", dial.getDataString());

            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/get?id=7";
            // The filename in the Content-Disposition header gives the task the title pack.zip,
            // not a name taken from the /get?id=7 path.
            shadowOf(web).getDownloadListener().onDownloadStart(url, "agent",
                    "attachment; filename=\"pack.zip\"", "application/zip", 9);
            DownloadTask2 task = null;
            // The task is found by its URL, and the last match wins; if nothing matches, task
            // stays null and the next line fails.
            for (Object o : DownloadHelper.scheduler.tasks) {
                if (((DownloadTask2) o).url.equals(url)) {
                    task = (DownloadTask2) o;
                }
            }
            assertEquals("pack.zip", task.title);
            // The test treats status 2 as a finished download and polls every 50 ms for up to 15 s
            // before checking it and the file's bytes.
            long end = System.currentTimeMillis() + 15000;
            while (task.status != 2 && System.currentTimeMillis() < end) {
                Thread.sleep(50);
            }
            assertEquals(2, task.status);
            assertEquals("zip bytes", new String(Files.readAllBytes(new File(task.path).toPath()), StandardCharsets.UTF_8));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void hsasGivesThePageIappAndHasRunsScriptInIt() throws Exception {
        mian screen = open("web.iyu", WEB_IYU);
        WebView web = screen.findViewById(3);
        // The function body is stored under the key page.mark1 before the bridge calls page.mark
        // below.
        EventTracker.functions.put("page.mark1", "mark(v)\nsss marked = v\n");
        // hsas(3, true) adds the iapp interface to view 3, and has wraps the code as
        // javascript:{...}; the calls on view 2, a TextView, must be ignored.
        run(screen, String.join("\n",
                "hsas(3, true)",
                "has(3, \"document.title = 'x'\")",
                "has(2, \"document.title = 'y'\")",
                "hsas(2, true)",
                "ss afterMistake = 1"));
        // has and hsas on a view that is no web view leave it alone, and the script goes on
        assertEquals("javascript:{document.title = 'x'};", shadowOf(web).getLastLoadedUrl());
        // afterMistake is set only if the script ran past the two calls on view 2.
        assertEquals(1, run(screen, "").getValue("ss.afterMistake"));
        iapp bridge = (iapp) shadowOf(web).getJavascriptInterface("iapp");

        // the page calls the interface on a thread of its own
        FutureTask<String> call = new FutureTask<>(() -> {
            // fn runs a call and discards any result; fn2 runs a call and then returns the named
            // variable, so it should return "two".
            bridge.fn("page.mark(\"one\")");
            return bridge.fn2("page.mark(\"two\")", "sss.marked");
        });
        new Thread(call).start();
        // The test thread keeps idling the main looper while the bridge thread runs, so work the
        // bridge posts there can finish; it gives up after 10 s.
        long end = System.currentTimeMillis() + 10000;
        while (!call.isDone() && System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(20);
        }
        assertEquals("two", call.get());

        // Passing false to hsas removes the interface, which the null lookup confirms.
        run(screen, "hsas(3, false)");
        assertNull(shadowOf(web).getJavascriptInterface("iapp"));
    }

    @Test
    public void hwOpensWebviewScreenAndHwsOpensUrlInApp() {
        mian screen = startProgram();
        // hw takes the address, then the title bar colour, then the status bar colour.
        run(screen, "hw(\"$web/page.html\", \"#FF112233\", \"#FF445566\")");
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertEquals(Webview.class.getName(), intent.getComponent().getClassName());
        // setup builds the activity from the started intent and takes it through its create, start
        // and resume steps.
        ActivityController<Webview> controller = Robolectric.buildActivity(Webview.class, intent).setup();
        Webview page = controller.get();
        String url = "file://" + new File(app().getFilesDir(), "web/page.html").getPath();
        assertEquals(url, shadowOf(page.webView).getLastLoadedUrl());
        assertEquals(0xFF112233, ((ColorDrawable) page.findViewById(top.lsjt.xy.R.id.ui_webview_titlebar).getBackground()).getColor());
        assertEquals(0xFF445566, page.getWindow().getStatusBarColor());

        WebViewClient client = shadowOf(page.webView).getWebViewClient();
        // onPageStarted shows the loading view; onPageFinished hides it, and the received title is
        // expected to appear as text in the window.
        client.onPageStarted(page.webView, url, null);
        idle();
        assertEquals(View.VISIBLE, page.loadingView.getVisibility());
        client.onPageFinished(page.webView, url);
        shadowOf(page.webView).getWebChromeClient().onReceivedTitle(page.webView, "Page title");
        idle();
        assertEquals(View.GONE, page.loadingView.getVisibility());
        assertTrue(texts(page.getWindow().getDecorView()).contains("Page title"));
        // A click on the back control finishes this screen, and destroy then releases the
        // controller.
        page.findViewById(top.lsjt.xy.R.id.ui_webview_back).performClick();
        assertTrue(page.isFinishing());
        controller.destroy();

        // An http address goes to another app as a plain ACTION_VIEW intent.
        run(screen, "hws(\"http://127.0.0.1/doc\")");
        Intent view = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://127.0.0.1/doc", view.getDataString());

        // a path is opened as the file's address, not handed on as it is written
        run(screen, "hws(\"$web/page.html\")");
        Intent file = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, file.getAction());
        // The pattern accepts either a content: or a file: address ending in /web/page.html, and
        // the message shows the actual address on failure.
        assertTrue(file.getDataString(), file.getDataString().matches("(content|file)://.*/web/page\\.html"));
        // The receiving app must also be granted read access to that address.
        assertTrue((file.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }
}
