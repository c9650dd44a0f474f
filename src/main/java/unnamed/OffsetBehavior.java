/*
 * Text requests all go through getSettingFull, which opens a connection with open, sets the
 * headers, writes any POST body, then reads the body or the error body and decodes it with
 * responseCharset or encodes it as Base64. Downloads pass from requestWithOptions to download,
 * which streams into a ".part" file beside the target and renames it over the target only after
 * the copy finishes. readFileContent uses getSettingFull for URLs, then cuts the text and applies
 * a regex. The state they share is the process-wide default CookieHandler, so cookies from one
 * request go out with later ones to the same site. Failures end as null or false, never as an
 * exception.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.util.Base64;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * HTTP for the h commands: text requests (GET, or POST when there is post data) with referer,
 * basic auth, user agent, timeouts and charset; downloads to files; cookies kept between
 * requests; plus opening URLs, web view settings and QR codes.
 *
 * <p>Requests made on the main thread run on a worker thread that the caller waits for, since
 * Android does not allow network access on the main thread.
 */
public final class OffsetBehavior {

    /**
     * Milliseconds, as setConnectTimeout and setReadTimeout take them: 20000 is 20 seconds, used
     * by every shorthand overload and by downloads.
     */
    private static final int DEFAULT_TIMEOUT = 20000;

    private OffsetBehavior() {
    }

    // ---- text requests ----

    public static Object getSetting(String url, String postData, String referer) {
        // GET or POST with 20-second timeouts, no auth, no User-Agent of its own, a text result
        // and the response's charset.
        return getSettingFull(url, postData, referer, null, false, null, DEFAULT_TIMEOUT, DEFAULT_TIMEOUT, null);
    }

    public static Object getSettingWithDefault(String url, String postData, String referer, String basicAuth) {
        return getSettingFull(url, postData, referer, basicAuth, false, null, DEFAULT_TIMEOUT, DEFAULT_TIMEOUT, null);
    }

    public static Object getSettingFlag(String url, String postData, String referer, String basicAuth, boolean base64) {
        return getSettingFull(url, postData, referer, basicAuth, base64, null, DEFAULT_TIMEOUT, DEFAULT_TIMEOUT, null);
    }

    /**
     * The response body of a GET (postData null) or POST, or null when the request fails. An
     * error status still returns the body the server sent.
     *
     * @param basicAuth "user:password", or a ready "Basic ..." value
     * @param base64 return the body Base64-encoded (for binary content) instead of as text
     * @param charset the body's charset; when null, the one the response names, else UTF-8
     */
    public static Object getSettingFull(String url, String postData, String referer, String basicAuth, boolean base64,
                                        String userAgent, int connectTimeout, int readTimeout, String charset) {
        // The lambda turns each failure into null itself, so null means either a failed request or
        // a wait that offMainThread gave up on.
        return offMainThread(() -> {
            try {
                // No proxy, so a direct connection. open installs the shared cookie manager first,
                // so the response's Set-Cookie headers are stored.
                HttpURLConnection conn = open(url, null);
                conn.setConnectTimeout(connectTimeout);
                conn.setReadTimeout(readTimeout);
                setIfGiven(conn, "User-Agent", userAgent);
                setIfGiven(conn, "Referer", referer);
                if (basicAuth != null && !basicAuth.isEmpty()) {
                    conn.setRequestProperty("Authorization", authValue(basicAuth));
                }
                if (postData != null) {
                    // Encoded before the headers are set, because fixed-length mode needs the byte
                    // length; the same charset name goes into Content-Type.
                    byte[] body = postData.getBytes(charset == null ? StandardCharsets.UTF_8 : FileHelper.charsetOf(charset));
                    String trimmed = postData.trim();
                    // The type is guessed from the first non-blank character: a body such as
                    // {"a":1} or [1,2] goes out as application/json, and a=1&b=2 as form data.
                    boolean json = trimmed.startsWith("{") || trimmed.startsWith("[");
                    conn.setRequestMethod("POST");
                    conn.setDoOutput(true);
                    conn.setRequestProperty("Content-Type", json ? "application/json; charset=" + (charset == null ? "UTF-8" : charset)
                            : "application/x-www-form-urlencoded; charset=" + (charset == null ? "UTF-8" : charset));
                    // Sends the exact Content-Length and streams without buffering; this has to
                    // come before getOutputStream.
                    conn.setFixedLengthStreamingMode(body.length);
                    try (OutputStream out = conn.getOutputStream()) {
                        out.write(body);
                    }
                }
                int code = conn.getResponseCode();
                // At 400 and above getInputStream throws, so the error stream is read and the
                // server's error page comes back like a normal body. A null error stream gives an
                // empty result.
                InputStream in = code >= 400 ? conn.getErrorStream() : conn.getInputStream();
                byte[] data = in == null ? new byte[0] : FileHelper.readStream(in);
                String contentType = conn.getContentType();
                conn.disconnect();
                if (base64) {
                    return Base64.encodeToString(data, Base64.NO_WRAP);
                }
                return new String(data, responseCharset(charset, contentType));
            } catch (IOException | RuntimeException e) {
                e.printStackTrace();
                return null;
            }
        });
    }

    // ---- cookies ----

    /**
     * The cookies kept from earlier requests as "name=value; ...": all of them for "cookie",
     * otherwise those that would be sent to the URL.
     */
    public static String getCookie(String url) {
        CookieManager manager = cookies();
        List<HttpCookie> list;
        // Null or the literal word "cookie" lists every stored cookie of every host.
        if (url == null || url.equals("cookie")) {
            list = manager.getCookieStore().getCookies();
        } else {
            try {
                list = manager.getCookieStore().get(new URI(url));
            } catch (URISyntaxException e) {
                return "";
            }
        }
        StringBuilder sb = new StringBuilder();
        for (HttpCookie cookie : list) {
            // The separator goes only between entries: one cookie gives "a=1", two give "a=1;
            // b=2".
            if (sb.length() > 0) {
                sb.append("; ");
            }
            sb.append(cookie.getName()).append('=').append(cookie.getValue());
        }
        return sb.toString();
    }

    /**
     * Synchronized so that two threads starting requests together cannot install two managers. An
     * existing CookieManager default is reused and any other kind of handler is replaced. The null
     * store gives the manager's in-memory store, so cookies last only as long as the process.
     */
    private static synchronized CookieManager cookies() {
        CookieHandler handler = CookieHandler.getDefault();
        if (handler instanceof CookieManager) {
            return (CookieManager) handler;
        }
        CookieManager manager = new CookieManager(null, CookiePolicy.ACCEPT_ALL);
        CookieHandler.setDefault(manager);
        return manager;
    }

    // ---- downloads ----

    /**
     * Downloads the URL to savePath. Waits and returns whether it worked, or with async starts
     * it in the background and returns true.
     */
    public static Object request(String url, String savePath, boolean async) {
        return requestWithOptions(url, savePath, async, null, null, null, true, null);
    }

    /**
     * As request, with basic auth (when username is given), extra request headers ("Name: value"
     * lines), redirects followed or not, and an HTTP proxy "host:port".
     */
    public static Object requestWithOptions(String url, String savePath, boolean async, String username, String password,
                                            String headers, boolean followRedirects, String proxy) {
        Callable<Boolean> job = () -> download(url, savePath, username, password, headers, followRedirects, proxy);
        if (async) {
            // The thread's result is dropped: the caller gets true at once even if the download
            // later fails, and the failure is only printed.
            Thread thread = new Thread(() -> {
                try {
                    job.call();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            thread.start();
            return Boolean.TRUE;
        }
        Boolean done = offMainThread(job);
        return done != null && done;
    }

    private static boolean download(String url, String savePath, String username, String password, String headers,
                                    boolean followRedirects, String proxy) {
        File target = new File(savePath);
        // Data lands in savePath plus ".part" first ("a.zip" downloads to "a.zip.part"), so an
        // existing file at savePath is replaced only once the whole body has arrived.
        File part = new File(savePath + ".part");
        // A directory can't be replaced by a file, so this fails before any network traffic.
        if (target.isDirectory()) {
            return false;
        }
        try {
            HttpURLConnection conn = open(url, proxy);
            conn.setConnectTimeout(DEFAULT_TIMEOUT);
            conn.setReadTimeout(DEFAULT_TIMEOUT);
            conn.setInstanceFollowRedirects(followRedirects);
            if (username != null && !username.isEmpty()) {
                // A null password becomes empty: user "bob" with no password is sent as "bob:".
                conn.setRequestProperty("Authorization", authValue(username + ":" + (password == null ? "" : password)));
            }
            if (headers != null) {
                for (String line : headers.split("\n")) {
                    int colon = line.indexOf(':');
                    if (colon > 0) {
                        conn.setRequestProperty(line.substring(0, colon).trim(), line.substring(colon + 1).trim());
                    }
                }
            }
            int code = conn.getResponseCode();
            if (code >= 400) {
                conn.disconnect();
                return false;
            }
            FileHelper.prepareFile(savePath, false);
            // Both streams are closed before the finally block disconnects, and the finally block
            // also runs when the copy throws.
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                FileHelper.copyStream(in, out);
            } finally {
                conn.disconnect();
            }
            if (target.exists()) {
                target.delete();
            }
            // renameTo can fail, for example across file systems; FileHelper.moveFile is then
            // tried with the part file as the source.
            return part.renameTo(target) || FileHelper.moveFile(part.getPath(), savePath, true);
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            // Removes a half-written part file. The target is not touched during the transfer, so
            // it survives such a failure.
            part.delete();
            return false;
        }
    }

    // ---- huf ----

    /**
     * Text from a URL or a file (script path), cut to what lies between start and end (either may
     * be empty), then, when a regex is given, the list of its matches (group 1 where the pattern
     * has a group). Null when nothing could be read or a marker is missing.
     */
    public static Object readFileContent(Context context, String source, String start, String end, String regex, String charset) {
        String text;
        if (UrlUtils.isUrl(source)) {
            text = (String) getSettingFull(source, null, null, null, false, null, DEFAULT_TIMEOUT, DEFAULT_TIMEOUT, charset);
        } else {
            text = FileHelper.readText(FileHelper.resolvePath(context, source), charset);
        }
        if (text == null) {
            return null;
        }
        // Empty markers count as absent, so "" and null behave alike; with both absent the text is
        // kept whole.
        String from = start == null || start.isEmpty() ? null : start;
        String to = end == null || end.isEmpty() ? null : end;
        if (from != null || to != null) {
            text = UrlUtils.substringBetween(text, from, to);
            if (text == null) {
                return null;
            }
        }
        // Without a regex the result is a String; with one it is a String array.
        if (regex == null || regex.isEmpty()) {
            return text;
        }
        // An invalid pattern is not caught here; its PatternSyntaxException reaches the caller.
        Matcher m = Pattern.compile(regex).matcher(text);
        ArrayList<String> found = new ArrayList<>();
        while (m.find()) {
            // With id=(\d+) on "id=4 id=7" the list is 4 and 7; with id=\d+ it is id=4 and id=7.
            // An optional group that took no part adds null.
            found.add(m.groupCount() > 0 ? m.group(1) : m.group());
        }
        return found.toArray(new String[0]);
    }

    // ---- intents, web views, QR codes ----

    /**
     * The intent an "intent:" URI describes; anything else throws, for the caller to open it as
     * an address.
     */
    public static Intent buildIntent(Context context, String url) throws URISyntaxException {
        if (!url.startsWith("intent:")) {
            throw new URISyntaxException(url, "not an intent: URI");
        }
        // URI_INTENT_SCHEME reads the intent:...#Intent;...;end form, taking the action, package,
        // extras and the rest from the fragment. Malformed input throws URISyntaxException to the
        // caller.
        Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
        if (intent.getAction() == null) {
            intent.setAction(Intent.ACTION_VIEW);
        }
        // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not
        // an Activity, such as the application context or a service.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    /**
     * The web view settings an app page needs beyond the caller's: mixed http/https content,
     * third-party cookies, windows opened by script and media without a tap.
     */
    public static void configureWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        // This is android.webkit's cookie manager, separate from the java.net one the requests
        // above use, so web views and getSettingFull do not share cookies.
        android.webkit.CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
    }

    /**
     * The text as a black-on-white QR code bitmap of size by size pixels; null when it can't be
     * encoded.
     */
    public static Object encode(int size, String text) {
        try {
            Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size, hints);
            // QRCodeWriter scales the code to fill size but never below the code's own module
            // count, so the matrix can exceed size; width and height therefore come from the
            // matrix.
            int w = matrix.getWidth();
            int h = matrix.getHeight();
            int[] pixels = new int[w * h];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    // Row-major index: with w = 200, pixel (3, 2) goes to 2 * 200 + 3 = 403. Set
                    // modules are opaque black and the rest opaque white.
                    pixels[y * w + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
            return bitmap;
        } catch (WriterException | IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }

    // ---- shared ----

    private static HttpURLConnection open(String url, String proxy) throws IOException {
        cookies();
        URL u = new URL(url);
        if (proxy != null && proxy.contains(":")) {
            int colon = proxy.lastIndexOf(':');
            Proxy p = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(proxy.substring(0, colon).trim(),
                    Integer.parseInt(proxy.substring(colon + 1).trim())));
            return (HttpURLConnection) u.openConnection(p);
        }
        return (HttpURLConnection) u.openConnection();
    }

    private static void setIfGiven(HttpURLConnection conn, String header, String value) {
        if (value != null && !value.isEmpty()) {
            conn.setRequestProperty(header, value);
        }
    }

    private static String authValue(String credentials) {
        // A ready "Basic " value passes through. Otherwise "user:password" is UTF-8 encoded, then
        // Base64-encoded on one line as the Authorization header expects.
        if (credentials.startsWith("Basic ")) {
            return credentials;
        }
        return "Basic " + Base64.encodeToString(credentials.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    private static Charset responseCharset(String charset, String contentType) {
        if (charset != null && !charset.trim().isEmpty()) {
            return FileHelper.charsetOf(charset);
        }
        if (contentType != null) {
            // Takes the charset parameter, quoted or not, up to a quote, semicolon or whitespace:
            // text/html; charset="ISO-8859-1" gives ISO-8859-1.
            Matcher m = Pattern.compile("charset=\"?([^\";\\s]+)", Pattern.CASE_INSENSITIVE).matcher(contentType);
            if (m.find()) {
                try {
                    return Charset.forName(m.group(1));
                } catch (RuntimeException e) {
                    // unknown name: fall back to UTF-8
                }
            }
        }
        return StandardCharsets.UTF_8;
    }

    /**
     * Runs the job here, or on a worker thread it waits for when called on the main thread.
     */
    private static <T> T offMainThread(Callable<T> job) {
        try {
            if (Looper.myLooper() != Looper.getMainLooper()) {
                return job.call();
            }
            // On the main thread the work moves to a new thread, yet get() still blocks the main
            // thread until the request ends or times out.
            FutureTask<T> task = new FutureTask<>(job);
            new Thread(task).start();
            return task.get();
        } catch (InterruptedException e) {
            // Restores the interrupt flag that catching the exception cleared.
            Thread.currentThread().interrupt();
            return null;
        } catch (ExecutionException e) {
            e.getCause().printStackTrace();
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
