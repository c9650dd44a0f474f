package unnamed;

import android.webkit.DownloadListener;

/**
 * A web view's download listener (onDownloadStart with url, user agent, content disposition,
 * mime type and length), as WebView.setDownloadListener takes it.
 */
public interface OnDownloadStartListener extends DownloadListener {
}
