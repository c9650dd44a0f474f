/*
 * Worker thread for one entry of a DownloadTask's item list. It picks a target path and downloads
 * the url unless an existing file may be kept. It then writes the result into the entry under ok,
 * and the path under filename when the result is not negative, before calling the listener.
 */
package unnamed;

import java.io.File;
import java.util.HashMap;

public final class DownloadThread extends Thread {
    public final DownloadTask task;
    public final int index;
    public DownloadThread(DownloadTask downloadTask, int index) {
        this.task = downloadTask;
        this.index = index;
    }

    @Override public void run() {
        DownloadTask task = this.task;
        boolean downloadFlag = task.downloadFlag;
        // The dispatcher counted the entry when it started this thread; the count goes down only
        // after the listener has been called.
        HashMap ref = (HashMap) task.items.get(this.index);
        String url = (String) ref.get("url");
        Object fileName = ref.get("filename");

        String extractExtension;
        if (fileName == null) {
            // no target given: build one from the URL and its extension
            StringBuilder sb = new StringBuilder();
            sb.append(task.directory);
            sb.append(UrlNames.nameOf(url));
            sb.append('.');
            int lastIndexOf = url.lastIndexOf(46);
            if (lastIndexOf > url.replace('\\', '/').lastIndexOf(47)) {
                extractExtension = url.substring(lastIndexOf + 1);
            } else {
                lastIndexOf = url.replace('\\', '/').lastIndexOf(47);
                extractExtension = lastIndexOf != -1 ? url.substring(lastIndexOf + 1) : url.substring(url.length() - 6);
            }
            sb.append(extractExtension);
            extractExtension = sb.toString();
        } else {
            FileUtil.prepare((String) fileName, false);
            extractExtension = (String) fileName;
        }

        int downloadResult;
        // The entry must hold a coveringis value, since equals is called on it. True always
        // downloads; otherwise an existing file gives result 1 without downloading.
        if (ref.get("coveringis").equals(true)) {
            downloadResult = DownloadTask.download(task, url, extractExtension, downloadFlag);
        } else if (new File(extractExtension).exists()) {
            downloadResult = 1;
        } else {
            downloadResult = DownloadTask.download(task, url, extractExtension, downloadFlag);
        }

        ((HashMap) task.items.get(this.index)).put("ok", downloadResult);
        if (downloadResult >= 0) {
            ((HashMap) task.items.get(this.index)).put("filename", extractExtension);
        }

        task.listener.resultStatus(this.index, downloadResult, task.title);
        synchronized (task) { task.active--; }
    }
}
