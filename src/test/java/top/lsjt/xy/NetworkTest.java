/*
 * Runs the program's HTTP and download commands against an HttpServer that each test starts on
 * loopback, so every response, header and byte range is under the test's control. handle answers a
 * few fixed paths and reports back what a request carried; serveRange serves a large generated
 * file in 64 KiB chunks, pacing ranged replies so a split download can be paused midway. waitFor
 * polls conditions set by download threads while running the main looper, so work posted there can
 * proceed. Tests read script variables through getValue and check files under the app's files
 * folder; the download manager tests also look inside DownloadTask2 and the DownList activity.
 */
package top.lsjt.xy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.valteza.app.Aid_YuCodeX;
import com.valteza.app.DownList;
import com.valteza.app.run.mian;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import top.lsjt.xy.R;
import unnamed.DownloadSegment;
import unnamed.DownloadTask2;

/** HTTP requests, downloads and the download list, against a server of the test's own on loopback. */
public class NetworkTest extends ProgramTest {

    /**
     * The body of /file.txt; downloaded files are compared with it.
     */
    private static final String FILE_TEXT = "downloaded text";
    /** Served as /big.bin, with byte ranges: large enough for the download manager to split it. */
    private static final byte[] BIG = new byte[3 * 1024 * 1024 + 123];

    static {
        // The i / 4099 term shifts the i * 31 sequence every 4099 bytes, so blocks taken from
        // different offsets rarely match and a part written to the wrong place fails the
        // full-array comparison; for example byte 1 is 31 and byte 2 is 62.
        for (int i = 0; i < BIG.length; i++) {
            BIG[i] = (byte) (i * 31 + i / 4099);
        }
    }

    private HttpServer server;
    /** The Range headers /big.bin was asked with. */
    private final List<String> ranges = new CopyOnWriteArrayList<>();
    /** The /slow/ requests being answered, and the most answered at once. */
    private final AtomicInteger slowNow = new AtomicInteger();
    private final AtomicInteger slowMost = new AtomicInteger();
    /**
     * Lets the server answer up to 16 requests at once, as parallel parts and list items need.
     */
    private ExecutorService pool;
    private String base;

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system pick a free port, and base is built from the port actually bound.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        pool = Executors.newFixedThreadPool(16);
        server.setExecutor(pool);
        server.createContext("/", this::handle);
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        // stop(0) returns without waiting for open exchanges; shutdownNow then interrupts handlers
        // still sleeping in serveRange or the /slow/ branch, whose catch blocks let them end.
        server.stop(0);
        pool.shutdownNow();
    }

    /**
     * /login sets a cookie; /echo answers "method|body|referer|user:password|cookie|x-extra"; /file.txt
     * and /more.txt are files; /page.html a list; /slow/... answers after 300 ms; anything else is a 404.
     */
    private void handle(HttpExchange exchange) throws IOException {
        // /big.bin goes to serveRange, which sends its own headers and status; every other path
        // ends in the shared text reply below.
        String path = exchange.getRequestURI().getPath();
        if (path.equals("/big.bin")) {
            serveRange(exchange);
            return;
        }
        // The request body is read for every other path so /echo can return it; it is empty for a
        // GET.
        byte[] request = exchange.getRequestBody().readAllBytes();
        int code = 200;
        String body;
        switch (path) {
            case "/login":
                exchange.getResponseHeaders().add("Set-Cookie", "sid=42; Path=/");
                body = "ok";
                break;
            case "/echo": {
                String auth = exchange.getRequestHeaders().getFirst("Authorization");
                // substring(6) drops the six characters of "Basic " before decoding, so
                // credentials sent as user:pw come back as user:pw; with no Authorization header
                // the field is "-".
                String user = auth == null ? "-" : new String(Base64.getDecoder().decode(auth.substring(6)), StandardCharsets.UTF_8);
                // Missing headers are concatenated as the text null, which is why the expected
                // echoes contain |null.
                body = exchange.getRequestMethod() + "|" + new String(request, StandardCharsets.UTF_8) + "|"
                        + exchange.getRequestHeaders().getFirst("Referer") + "|" + user + "|"
                        + exchange.getRequestHeaders().getFirst("Cookie") + "|"
                        + exchange.getRequestHeaders().getFirst("X-Extra");
                break;
            }
            case "/agent":
                body = exchange.getRequestHeaders().getFirst("User-Agent");
                break;
            case "/file.txt":
                body = FILE_TEXT;
                break;
            case "/more.txt":
                body = "more";
                break;
            case "/page.html":
                body = "<h1>t</h1><ul><li>a</li><li>b</li></ul><li>c</li>";
                break;
            default:
                if (path.startsWith("/slow/")) {
                    // slowNow counts requests inside the sleep and slowMost keeps the highest
                    // count seen, so a test can tell whether /slow/ downloads overlapped;
                    // one-at-a-time fetching keeps it at 1.
                    slowMost.accumulateAndGet(slowNow.incrementAndGet(), Math::max);
                    try {
                        Thread.sleep(300);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                    slowNow.decrementAndGet();
                    body = "slow";
                    break;
                }
                // Unknown paths still get a body, letting tests check that an error status returns
                // the server's text.
                code = 404;
                body = "missing";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "text/plain; charset=utf-8");
        // bytes.length becomes the Content-Length; HttpServer would switch to chunked output for a
        // length of 0.
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Serves BIG, or the range the request asks for, slowly enough for a download to be stopped midway. */
    private void serveRange(HttpExchange exchange) throws IOException {
        String range = exchange.getRequestHeaders().getFirst("Range");
        int start = 0;
        int end = BIG.length - 1;
        exchange.getResponseHeaders().add("Accept-Ranges", "bytes");
        if (range != null) {
            // Every ranged request is kept so the resume test can check that parts restarted from
            // their saved offsets.
            ranges.add(range);
            // A header such as bytes=1000-2047 gives start 1000 and end 2047, capped at BIG's last
            // index, and a 206 reply with Content-Range bytes 1000-2047/3145851 and 1048 body
            // bytes.
            String[] bounds = range.substring("bytes=".length()).split("-");
            start = Integer.parseInt(bounds[0]);
            end = Math.min(end, Integer.parseInt(bounds[1]));
            exchange.getResponseHeaders().add("Content-Range", "bytes " + start + "-" + end + "/" + BIG.length);
            exchange.sendResponseHeaders(206, end - start + 1);
        } else {
            exchange.sendResponseHeaders(200, BIG.length);
        }
        try (OutputStream out = exchange.getResponseBody()) {
            // Writes 64 KiB at a time, the last chunk trimmed to end; ranged replies wait 40 ms
            // per chunk, so a part of about a third of BIG takes roughly 17 chunks and 0.7 s,
            // while an unranged reply goes at full speed.
            for (int at = start; at <= end; at += 65536) {
                out.write(BIG, at, Math.min(65536, end - at + 1));
                if (range != null) {
                    Thread.sleep(40);
                }
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Waits (at most 15 s) for a condition that background threads bring about, running the main looper meanwhile. */
    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // idle() runs what download threads have posted to the main looper before the next
            // check.
            idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // A final idle after success runs anything posted together with the awaited change.
        idle();
    }

    @Test
    public void hsGetsAndPostsWithCookieRefererAndBasicAuth() {
        mian screen = startProgram();
        // Each hs call stores the response body in its last argument; the cookie: form reads back
        // the cookie /login set, and later requests carry sid=42.
        Aid_YuCodeX yu = run(screen, String.join("\n",
                "hs(\"" + base + "/login\", login)",
                "hs(\"cookie:" + base + "/\", cookie)",
                "hs(\"" + base + "/echo\", \"name=yu\", \"http://ref.test/\", post)",
                "hs(\"" + base + "/echo\", null, null, \"user:pw\", auth)",
                "hs(\"" + base + "/login\", null, null, null, true, encoded)",
                "hs(\"" + base + "/agent\", null, null, null, false, \"Yu/1\", 3000, 3000, \"utf-8\", agent)",
                "hs(\"" + base + "/nothing\", missing)"));
        assertEquals("ok", yu.getValue("login"));
        assertEquals("sid=42", yu.getValue("cookie"));
        // Fields are method, body, referer, user, cookie and X-Extra: a POST with name=yu and the
        // referer, no credentials, the login cookie and no extra header.
        assertEquals("POST|name=yu|http://ref.test/|-|sid=42|null", yu.getValue("post"));
        assertEquals("GET||null|user:pw|sid=42|null", yu.getValue("auth"));
        // With true as the fifth argument the value differs from the plain ok that /login gave
        // above.
        assertEquals("b2s=", yu.getValue("encoded"));
        // The sixth argument is sent as the User-Agent, which /agent echoes back.
        assertEquals("Yu/1", yu.getValue("agent"));
        // an error status still gives the body the server sent
        assertEquals("missing", yu.getValue("missing"));
    }

    @Test
    public void hdDownloadsToFileWaitingOrInBackgroundAndFailsOnMissingPage() {
        mian screen = startProgram();
        // A waiting hd sets done to true; with true as third argument it returns at once with
        // started true and the file appears later, hence the waitFor; a 404 sets failed to false
        // and leaves no c.txt. The last call adds credentials, an X-Extra line and further flags,
        // and /echo's reply lands in e.txt.
        Aid_YuCodeX yu = run(screen, String.join("\n",
                "hd(\"" + base + "/file.txt\", \"$dl/a.txt\", done)",
                "hd(\"" + base + "/file.txt\", \"$dl/b.txt\", true, started)",
                "hd(\"" + base + "/nothing\", \"$dl/c.txt\", failed)",
                "hd(\"" + base + "/file.txt\", \"\", onfolder)",
                "hd(\"" + base + "/file.txt\", \"rel.txt\", relative)",
                "hd(\"" + base + "/echo\", \"$dl/e.txt\", false, \"user\", \"pw\", \"X-Extra: 7\", true, null, options)"));
        File dir = new File(app().getFilesDir(), "dl");
        assertEquals(Boolean.TRUE, yu.getValue("done"));
        assertEquals(FILE_TEXT, read(new File(dir, "a.txt")));
        assertEquals(Boolean.TRUE, yu.getValue("started"));
        waitFor(() -> new File(dir, "b.txt").exists());
        assertEquals(FILE_TEXT, read(new File(dir, "b.txt")));
        assertEquals(Boolean.FALSE, yu.getValue("failed"));
        assertFalse(new File(dir, "c.txt").exists());
        // the default folder as the save path fails and stays a folder for a relative path
        assertEquals(Boolean.FALSE, yu.getValue("onfolder"));
        // A bare relative name succeeds, unlike the empty save path.
        assertEquals(Boolean.TRUE, yu.getValue("relative"));
        assertEquals(Boolean.TRUE, yu.getValue("options"));
        // GET with an empty body, no referer, user:pw from the two credential arguments, no cookie
        // since this test never logged in, and 7 from the X-Extra: 7 line.
        assertEquals("GET||null|user:pw|null|7", read(new File(dir, "e.txt")));
    }

    @Test
    public void hdflDownloadsListRunsItemAndDoneBlocksAndHdflaAddsEntry() {
        mian screen = startProgram();
        // The list file holds one URL per line, so this list has one item.
        write(new File(app().getFilesDir(), "list.txt"), base + "/file.txt\n");
        // hdfl is followed by two brace blocks: per-item code copying st_drD and st_drI, and code
        // after else copying st_drJ once the list ends; count is what the wait looks for.
        Aid_YuCodeX yu = run(screen, String.join("\n",
                "hdfl(\"$list.txt\", \"$batch\", t)",
                "{",
                "s item = st_drD",
                "s result = st_drI",
                "}",
                "else",
                "{",
                "s count = st_drJ",
                "}"));
        waitFor(() -> yu.getValue("count") != null);
        assertEquals(0, ((Number) yu.getValue("item")).intValue());
        assertEquals(0, ((Number) yu.getValue("result")).intValue());
        assertEquals(1, ((Number) yu.getValue("count")).intValue());
        File[] files = new File(app().getFilesDir(), "batch").listFiles();
        assertEquals(1, files.length);
        // The program chooses the saved name, so only its .txt ending and content are checked.
        assertTrue(files[0].getName().endsWith(".txt"));
        assertEquals(FILE_TEXT, read(files[0]));

        // count is cleared so the next wait sees only the count produced after the entry hdfla
        // adds.
        yu.dim("count", null);
        yu.YuGoX("hdfla(t, \"url\", 1, \"" + base + "/more.txt\", \"$batch/more.txt\")");
        waitFor(() -> yu.getValue("count") != null);
        // The added entry becomes item 1 on the same list t and is saved to the explicit path
        // batch/more.txt.
        assertEquals(1, ((Number) yu.getValue("item")).intValue());
        assertEquals(0, ((Number) yu.getValue("result")).intValue());
        assertEquals("more", read(new File(app().getFilesDir(), "batch/more.txt")));
    }

    @Test
    public void hdflWithCountOneFetchesOneAtATimeAndNamesByTheLastSegment() {
        mian screen = startProgram();
        write(new File(app().getFilesDir(), "slow.txt"), base + "/slow/a\n" + base + "/slow/b\n");
        Aid_YuCodeX yu = run(screen, String.join("\n",
                "hdfl(\"$slow.txt\", \"$one\", 1, 5000, true, t)",
                "{",
                "s item = st_drD",
                "}",
                "else",
                "{",
                "s count = st_drJ",
                "}"));
        waitFor(() -> yu.getValue("count") != null);
        // Each /slow/ reply takes 300 ms; slowMost staying at 1 shows the two requests never
        // overlapped with 1 as the third argument.
        assertEquals(1, slowMost.get());
        List<String> names = new ArrayList<>();
        for (File file : new File(app().getFilesDir(), "one").listFiles()) {
            // The regex keeps what follows the last dot, or the whole name if it has none, so a
            // name taken from the last URL segment gives a and b; sorting removes listFiles'
            // order.
            names.add(file.getName().replaceAll("^.*\\.", "") + "=" + read(file));
        }
        names.sort(null);
        assertEquals(List.of("a=slow", "b=slow"), names);
    }

    @Test
    public void hddaRunsItsProgressAndCompletionCode() {
        mian screen = startProgram();
        Aid_YuCodeX yu = run(screen, String.join("\n",
                "hdd(\"$cb\", \"$cb/tmp\", 3, 2, 5000, 1, false)",
                "hdda(\"" + base + "/file.txt\", \"$cb/c.txt\", \"C\", null, \"s got = st_drI\", true, \"s end = st_drJ\", t)"));
        waitFor(() -> yu.getValue("end") != null);
        // the last progress value is the length
        assertEquals(FILE_TEXT.length(), ((Number) yu.getValue("got")).intValue());
        // end is 2, the value hddg reports as status for a finished task in the other tests.
        assertEquals(2, ((Number) yu.getValue("end")).intValue());
    }

    @Test
    public void downloadManagerDownloadsAndDownListShowsIt() {
        mian screen = startProgram();
        Aid_YuCodeX yu = run(screen, String.join("\n",
                "hdd(\"$mgr\", \"$mgr/tmp\", 3, 2, 5000, 1, true)",
                "hdda(\"" + base + "/file.txt\", \"m.txt\", null, t)"));
        // Completion is detected by rerunning hddg on every poll until status reads 2.
        waitFor(() -> {
            yu.YuGoX("hddg(t, \"status\", st)");
            return Integer.valueOf(2).equals(yu.getValue("st"));
        });
        assertEquals(FILE_TEXT, read(new File(app().getFilesDir(), "mgr/m.txt")));
        yu.YuGoX(String.join("\n",
                "hddg(t, \"percent\", pc)",
                "hdds(t, \"title\", \"Manual\")",
                "hddg(t, \"title\", title)",
                "hddgl(all)",
                "hdduigo(\"#FF102030\", \"#FF405060\")"));
        // A finished task reports 100 percent; hdds changes the title that hddg reads back, hddgl
        // lists every task including t, and hdduigo starts DownList with two colours.
        assertEquals(100, yu.getValue("pc"));
        assertEquals("Manual", yu.getValue("title"));
        assertTrue(((ArrayList<?>) yu.getValue("all")).contains(yu.getValue("t")));

        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertEquals(DownList.class.getName(), intent.getComponent().getClassName());
        // The activity is destroyed in finally so it is torn down even when an assertion fails.
        ActivityController<DownList> controller = Robolectric.buildActivity(DownList.class, intent).setup();
        try {
            DownList list = controller.get();
            // Items may fill in after setup, hence the wait; the row is found by identity with t
            // because other tasks may also be listed.
            waitFor(() -> !list.items.isEmpty());
            int row = -1;
            for (int i = 0; i < list.items.size(); i++) {
                if (list.items.get(i).get("download") == yu.getValue("t")) {
                    row = i;
                }
            }
            assertTrue(row >= 0);
            // The row view is built straight from the adapter, so it exists without a layout pass
            // of the ListView.
            View item = list.adapter.getView(row, null, (ListView) list.findViewById(R.id.ui_downlist_list));
            assertTrue(texts(item).contains("Manual"));
            assertTrue(texts(item).contains("已完成"));
            assertTrue(texts(item).contains("打开"));
            assertEquals(View.GONE, list.emptyView.getVisibility());
            // Clicking the select view shows the selection bar with a count of one; clicking the
            // status view of the finished item shows a toast and sends an ACTION_VIEW intent for
            // m.txt.
            item.findViewById(R.id.ui_downlist_listitem_sele_view).performClick();
            assertEquals(View.VISIBLE, list.selectionBar.getVisibility());
            assertEquals("已选中1个", list.selectedCountText.getText().toString());
            item.findViewById(R.id.ui_downlist_listitem_status_view).performClick();
            idle();
            assertEquals("正在打开", ShadowToast.getTextOfLatestToast());
            Intent open = shadowOf(app()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, open.getAction());
            assertTrue(open.getData().toString().endsWith("m.txt"));
        } finally {
            controller.destroy();
        }
    }

    /** Starts /big.bin in three parts under the folder as t, once its first part has bytes. */
    private Aid_YuCodeX startBigDownload(String folder) {
        // At 3 MiB plus 123 bytes BIG is split into three parts; waiting until the first part has
        // bytes makes a pause land mid-transfer, while serveRange's pacing keeps the parts
        // unfinished.
        mian screen = startProgram();
        Aid_YuCodeX yu = run(screen, String.join("\n",
                "hdd(\"$" + folder + "\", \"$" + folder + "/tmp\", 3, 2, 5000, 1, true)",
                "hdda(\"" + base + "/big.bin\", \"big.bin\", null, t)"));
        DownloadTask2 task = (DownloadTask2) yu.getValue("t");
        waitFor(() -> task.segments.size() == 3 && ((DownloadSegment) task.segments.get(0)).downloaded > 0);
        return yu;
    }

    @Test
    public void downloadManagerSplitsLargeFileAndResumesAfterStop() throws IOException {
        Aid_YuCodeX yu = startBigDownload("big");
        DownloadTask2 task = (DownloadTask2) yu.getValue("t");
        // Status 3 stops the task and all its parts.
        yu.YuGoX("hdds(t, \"status\", 3)");
        // the temp file is closed once every part has stopped
        waitFor(() -> task.activeSegments == 0 && task.randomFile == null);
        yu.YuGoX("hddg(t, \"status\", st)");
        assertEquals(3, yu.getValue("st"));
        File config = new File(app().getFilesDir(), "big/tmp/big.bin.temp.config");
        // The config saves each part's end and current offset; a part with current not past end
        // must resume with that Range, so end 2000 and current 1500 give bytes=1500-2000.
        Matcher saved = Pattern.compile("end=\"(\\d+)\" current=\"(\\d+)\"").matcher(read(config));
        List<String> resumeFrom = new ArrayList<>();
        while (saved.find()) {
            if (Long.parseLong(saved.group(2)) <= Long.parseLong(saved.group(1))) {
                resumeFrom.add("bytes=" + saved.group(2) + "-" + saved.group(1));
            }
        }
        File done = new File(app().getFilesDir(), "big/big.bin");
        assertFalse(done.exists());
        assertFalse(resumeFrom.isEmpty());

        // Status 0 restarts the task, which must then reach status 2 with a joined file equal to
        // BIG and its config removed.
        yu.YuGoX("hdds(t, \"status\", 0)");
        waitFor(() -> {
            yu.YuGoX("hddg(t, \"status\", st)");
            return Integer.valueOf(2).equals(yu.getValue("st"));
        });
        assertArrayEquals(BIG, Files.readAllBytes(done.toPath()));
        assertFalse(config.exists());
        // the parts went on from where they stopped
        assertTrue(ranges.containsAll(resumeFrom));
    }

    @Test
    public void downloadManagerFinishesDownloadPausedAndContinuedAtOnce() throws Exception {
        Aid_YuCodeX yu = startBigDownload("again");
        DownloadTask2 task = (DownloadTask2) yu.getValue("t");
        // Pause and restart are issued back to back in one script run.
        yu.YuGoX("hdds(t, \"status\", 3)\nhdds(t, \"status\", 0)");
        waitFor(() -> task.status == 2);
        // the first run's monitor, asleep at the pause, wakes within 1.6 s and leaves the task alone
        Thread.sleep(1700);
        yu.YuGoX("hddg(t, \"status\", st)");
        assertEquals(2, yu.getValue("st"));
        assertArrayEquals(BIG, Files.readAllBytes(new File(app().getFilesDir(), "again/big.bin").toPath()));
    }

    @Test
    public void hufCutsUrlOrFileTextBetweenMarkersAndMatchesRegex() {
        mian screen = startProgram();
        // Only 22 and 333 lie between the brackets, so the digit regex yields them and not 1 or 4.
        write(new File(app().getFilesDir(), "notes.txt"), "x 1 [a 22 b 333] 4");
        // huf cuts the text between the two markers, then applies the regex; with an empty regex
        // the cut text itself is the value, and markers not found leave the variable null. The
        // trailing <li>c</li> lies after </ul>, so only a and b are matched.
        Aid_YuCodeX yu = run(screen, String.join("\n",
                "huf(\"" + base + "/page.html\", \"<ul>\", \"</ul>\", \"<li>(.*?)</li>\", items)",
                "huf(\"" + base + "/page.html\", \"<h1>\", \"</h1>\", \"\", title)",
                "huf(\"" + base + "/page.html\", \"<table>\", \"</table>\", \"\", none)",
                "huf(\"$notes.txt\", \"[\", \"]\", \"\\\\d+\", \"utf-8\", numbers)"));
        assertArrayEquals(new String[] {"a", "b"}, (Object[]) yu.getValue("items"));
        assertEquals("t", yu.getValue("title"));
        assertEquals(null, yu.getValue("none"));
        assertArrayEquals(new String[] {"22", "333"}, (Object[]) yu.getValue("numbers"));
    }
}
