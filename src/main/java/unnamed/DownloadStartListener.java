/*
 * Reports a download that starts from the given view to script code. The first callbacks entry is
 * passed to Aid_jsCode.TheCallbackString together with an argument string holding view values, the
 * URL, the user agent, the content disposition and the MIME type as escaped single-quoted strings,
 * with the content length last as a bare number.
 */
package unnamed;

import android.view.View;

import com.valteza.app.Aid_jsCode;

public final class DownloadStartListener implements OnDownloadStartListener {

    public final Aid_jsCode jsCode;
    public final View view;
    public final String[] callbacks;

    public DownloadStartListener(View view, Aid_jsCode jsCode, String[] callbacks) {
        this.jsCode = jsCode;
        this.view = view;
        this.callbacks = callbacks;
    }

    @Override
    public void onDownloadStart(String url, String UserAgent, String contentDisposition, String mimetype, long contentLength) {
        int view_id = this.view.getId();
        String script = this.callbacks[0];
        StringBuilder args = PredicateUtils.buildIntString(view_id, ", '^view");
        EventKeyUtils.appendViewKey(args, this.jsCode.TaskId, "st_vW", view_id, "', '");
        // Each text value sits between single quotes, so it is escaped first to keep a quote or
        // line break inside it from ending the literal.
        PredicateUtils.appendAll(args, escapeJsString(url), "', '", escapeJsString(UserAgent), "', '");
        PredicateUtils.appendAll(args, escapeJsString(contentDisposition), "', '", escapeJsString(mimetype), "', ");
        this.jsCode.TheCallbackString(script, args.append(contentLength).toString());
    }

    private static String escapeJsString(String s) {
        if (s == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(s.length() + 16);
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '\\':
                    sb.append("\\\\");
                    break;
                case '\'':
                    sb.append("\\'");
                    break;
                case '"':
                    sb.append("\\\"");
                    break;
                case '\n':
                    sb.append("\\n");
                    break;
                case '\r':
                    sb.append("\\r");
                    break;
                case '\u2028':
                    sb.append("\\u2028");
                    break;
                case '\u2029':
                    sb.append("\\u2029");
                    break;
                default:
                    if (c < 0x20) {
                        sb.append(String.format("\\u%04x", (int) c));
                    } else {
                        sb.append(c);
                    }
                    break;
            }
        }
        return sb.toString();
    }

}
