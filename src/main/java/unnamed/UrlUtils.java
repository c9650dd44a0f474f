/*
 * Static helpers with no shared state: marker-based substring search, colour parsing, density
 * conversions, URL encoding and naming, time formatting and random numbers. Several public methods
 * are one-line aliases, so a change in behaviour belongs in the method they forward to.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.TypedValue;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ThreadLocalRandom;
import java.util.regex.Pattern;

/**
 * Text, unit and URL helpers used by the interpreter and its listeners.
 */
public final class UrlUtils {

    /**
     * DOTALL lets the part after "://" span line breaks; only the shape of the scheme is checked.
     */
    private static final Pattern URL = Pattern.compile("^[a-zA-Z][a-zA-Z0-9+.-]*://.*", Pattern.DOTALL);

    private UrlUtils() {
    }

    /**
     * The text between the first start marker and the next end marker after it. A null or empty
     * start means from the beginning, a null end means to the end. Null when a marker is
     * missing.
     */
    public static String substringBetween(String text, String start, String end) {
        if (text == null) {
            return null;
        }
        // Example: text "]a[b]c", start "[" and end "]" give "b", because the end is searched for
        // only after the start.
        int from = 0;
        if (start != null && !start.isEmpty()) {
            int at = text.indexOf(start);
            if (at == -1) {
                return null;
            }
            from = at + start.length();
        }
        if (end == null) {
            return text.substring(from);
        }
        int to = text.indexOf(end, from);
        if (to == -1) {
            return null;
        }
        return text.substring(from, to);
    }

    public static String between(String text, String start, String end) {
        return substringBetween(text, start, end);
    }

    public static String extractBetween(String text, String start, String end) {
        return substringBetween(text, start, end);
    }

    /**
     * The content of the first &lt;tag&gt;...&lt;/tag&gt; element; empty when there is none.
     */
    public static String getTagContent(String text, String tag) {
        // Example: tag "b" in "x<b>hi</b>" gives "hi"; only exact tags without attributes match.
        String content = substringBetween(text, "<" + tag + ">", "</" + tag + ">");
        return content == null ? "" : content;
    }

    /**
     * A colour as "#RGB", "#ARGB", "#RRGGBB", "#AARRGGBB", a colour name, or a decimal number.
     */
    public static int parseColor(String value) {
        String s = value.trim();
        // Decimal text is parsed as a long and then cast, so "4294967295" becomes -1 (0xFFFFFFFF);
        // text beyond the long range throws NumberFormatException.
        if (s.matches("-?\\d+")) {
            return (int) Long.parseLong(s);
        }
        // Short forms are widened by doubling each digit: "#F0A" becomes "#FF00AA" and "#8F0A"
        // becomes "#88FF00AA".
        if (s.startsWith("#") && (s.length() == 4 || s.length() == 5)) {
            StringBuilder sb = new StringBuilder("#");
            for (int i = 1; i < s.length(); i++) {
                sb.append(s.charAt(i)).append(s.charAt(i));
            }
            s = sb.toString();
        }
        // Unknown names and other lengths go to Color.parseColor, which throws
        // IllegalArgumentException for them.
        return Color.parseColor(s);
    }

    public static int parse(String value) {
        return parseColor(value);
    }

    public static int dpToPx(Context context, float dp) {
        // The result is rounded, not truncated: 10dp at density 2.625 is 26.25, which gives 26.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    public static int dpToPx(Context context, int dp) {
        return dpToPx(context, (float) dp);
    }

    public static int pxToDp(Context context, int px) {
        // px is divided as a float before rounding, so 300 px at density 2.0 gives 150.
        return Math.round(px / context.getResources().getDisplayMetrics().density);
    }

    public static int spToPx(Context context, int sp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                context.getResources().getDisplayMetrics()));
    }

    public static int pxToSp(Context context, int px) {
        return Math.round(px / context.getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * URL-encodes the text in the given charset; null when the charset is unknown.
     */
    public static String encode(String text, String charset) {
        try {
            // Spaces become '+', since URLEncoder uses form encoding.
            return URLEncoder.encode(text, charset);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String decodeUtf8(String text) {
        try {
            // UTF-8 is always supported, so this catch does not fire in practice; a malformed %
            // escape still throws IllegalArgumentException.
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A count of seconds since 1970 as local "yyyy-MM-dd HH:mm:ss" (the reverse of the "s" time
     * format).
     */
    public static String formatTime(int seconds) {
        // The multiplication is done as a long, so seconds near Integer.MAX_VALUE do not overflow
        // into negative milliseconds.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                .format(new Date(seconds * 1000L));
    }

    /**
     * The device IMEI, or null where the system does not hand it out.
     */
    public static String getIMEI(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm == null) {
                return null;
            }
            // Below API 26, where getImei does not exist, getDeviceId is used; a SecurityException
            // raised without the phone-state permission is a RuntimeException and gives null.
            return Build.VERSION.SDK_INT >= 26 ? tm.getImei() : tm.getDeviceId();
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * The MIME type for the file's extension, "*&#47;*" when unknown.
     */
    public static String getMimeType(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        if (dot != -1) {
            String type = MimeTypeMap.getSingleton()
                    .getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase(Locale.ROOT));
            if (type != null) {
                return type;
            }
        }
        return "*/*";
    }

    /**
     * Whether the text starts with a scheme and "://", as in http://, https://, rtsp://.
     */
    public static boolean isUrl(String text) {
        return text != null && URL.matcher(text).matches();
    }

    /**
     * A random whole number from min to max, both included.
     */
    public static int randomInt(int min, int max) {
        // The bounds may come in either order: randomInt(5, 1) draws from 1 to 5.
        int lo = Math.min(min, max);
        int hi = Math.max(min, max);
        // hi + 1 is computed as a long because nextLong excludes its upper bound and max may be
        // Integer.MAX_VALUE.
        return (int) ThreadLocalRandom.current().nextLong(lo, (long) hi + 1);
    }

    public static int randomBetween(int min, int max) {
        return randomInt(min, max);
    }

    /**
     * The last path segment of the URL, decoded, without query or fragment; when the URL ends in
     * a slash, a name made from the whole URL.
     */
    public static String fileNameFromUrl(String url) {
        String s = url;
        // The fragment is cut first, so a '?' inside it is not taken for a query. Example:
        // ".../img/a%20b.png?v=1#top" gives "a b.png".
        int cut = s.indexOf('#');
        if (cut != -1) {
            s = s.substring(0, cut);
        }
        cut = s.indexOf('?');
        if (cut != -1) {
            s = s.substring(0, cut);
        }
        String name = s.substring(s.lastIndexOf('/') + 1);
        try {
            // A malformed escape such as "%zz" makes decode throw IllegalArgumentException, and
            // the raw segment is kept.
            name = URLDecoder.decode(name, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            // keep the raw segment
        }
        // The name is empty when the URL ends in a slash. It holds a colon when there is no slash
        // after the scheme, as with "mailto:x", where the whole text is the segment. Both cases
        // fall back to the hash.
        if (name.isEmpty() || name.contains(":")) {
            return UrlNames.nameOf(url);
        }
        return name;
    }
}
