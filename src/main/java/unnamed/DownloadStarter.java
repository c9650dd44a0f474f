/*
 * WebView download listener that picks a file name for each download and queues it with
 * DownloadHelper.instance. The name comes first from the quoted filename in the
 * Content-Disposition header, cut down to its last path segment. Failing that, it comes from the
 * URL with its query removed, and ".apk" is appended for the Android package MIME type. Every
 * branch of the switch on variant runs the same steps, so all variant values, including unlisted
 * ones, give the same result.
 */
package unnamed;

public final class DownloadStarter implements android.webkit.DownloadListener {

  /**
   * Selects the switch branch in onDownloadStart; it is fixed at construction and, since the
   * branches match, does not change the file name or URL queued.
   */
  public final int variant;

  public DownloadStarter(int variant) {
    this.variant = variant;
  }

  /**
   * Keeps only the part after the last '/' or '\\' and rejects names that cannot stand alone; null
   * input returns null. Example: "a/b\\c.txt" has '/' at 1 and '\\' at 3, so the cut starts at 4
   * and gives "c.txt"; with neither separator, max(-1, -1) + 1 = 0 keeps the whole string.
   */
  private static String fileNameOnly(String name) {
    if (name == null) {
      return null;
    }
    name = name.substring(Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\')) + 1);
    // "dir/" leaves "" and "x/.." leaves ".."; both return null, which sends the caller to the URL
    // fallback.
    return name.isEmpty() || name.equals(".") || name.equals("..") ? null : name;
  }

  /**
   * userAgent and size are never read; only url, contentDisposition and mimetype shape the queued
   * request.
   */
  @Override
  public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long size) {
    // Each case, default included, repeats the same steps, so a change to the naming rules has to
    // be made in every branch to keep the variants alike.
    switch (variant) {
      case 0 -> {
        // mimetype must not be null, as it is lowercased first; lowering makes the APK MIME
        // comparison below case-insensitive.
        var mimeType = mimetype.toLowerCase();
        String fileName = null;
        String fileNameLow;

        if (contentDisposition != null) {
          // Only a double-quoted filename="..." parameter is looked at; for attachment;
          // filename="docs/report.pdf", if substringBetween yields the quoted text, the name
          // becomes "report.pdf".
          fileName = fileNameOnly(UrlUtils.substringBetween(contentDisposition, "filename=\"", "\""));
        }

        // Reached when there is no header or no usable quoted name; when the header supplies a
        // name, the URL is queued exactly as received.
        if (fileName == null) {
          // The query string is dropped from both the download URL and the derived file name
          if (url.contains("?")) {
            url = url.substring(0, url.indexOf('?'));
          }

          fileName = UrlUtils.fileNameFromUrl(url);
          // fileNameFromUrl must return non-null here, since toLowerCase is called on its result.
          fileNameLow = fileName.toLowerCase();
          // Both sides are compared in lower case, so "App.APK" is left alone, while a URL name
          // "app" becomes "app.apk". A header-supplied name never gets the suffix.
          if (mimeType.equals("application/vnd.android.package-archive") && !fileNameLow.endsWith(".apk")) {
            fileName = fileName.concat(".apk");
          }
        }

        // The same name fills both the second and third arguments, and the fourth is null.
        DownloadHelper.instance.enqueue(url, fileName, fileName, null);
      }
      // Same steps as case 0, so a variant of 1 queues exactly what 0 would.
      case 1 -> {
        var mimeType = mimetype.toLowerCase();
        String fileName = null;
        String fileNameLow;

        if (contentDisposition != null) {
          fileName = fileNameOnly(UrlUtils.substringBetween(contentDisposition, "filename=\"", "\""));
        }

        if (fileName == null) {
          if (url.contains("?")) {
            url = url.substring(0, url.indexOf('?'));
          }

          fileName = UrlUtils.fileNameFromUrl(url);
          fileNameLow = fileName.toLowerCase();
          if (mimeType.equals("application/vnd.android.package-archive") && !fileNameLow.endsWith(".apk")) {
            fileName = fileName.concat(".apk");
          }
        }

        DownloadHelper.instance.enqueue(url, fileName, fileName, null);
      }
      case 2 -> {
        var mimeType = mimetype.toLowerCase();
        String fileName = null;
        String fileNameLow;

        if (contentDisposition != null) {
          fileName = fileNameOnly(UrlUtils.substringBetween(contentDisposition, "filename=\"", "\""));
        }

        if (fileName == null) {
          if (url.contains("?")) {
            url = url.substring(0, url.indexOf('?'));
          }

          fileName = UrlUtils.fileNameFromUrl(url);
          fileNameLow = fileName.toLowerCase();
          if (mimeType.equals("application/vnd.android.package-archive") && !fileNameLow.endsWith(".apk")) {
            fileName = fileName.concat(".apk");
          }
        }

        DownloadHelper.instance.enqueue(url, fileName, fileName, null);
      }
      case 3 -> {
        var mimeType = mimetype.toLowerCase();
        String fileName = null;
        String fileNameLow;

        if (contentDisposition != null) {
          fileName = fileNameOnly(UrlUtils.substringBetween(contentDisposition, "filename=\"", "\""));
        }

        if (fileName == null) {
          if (url.contains("?")) {
            url = url.substring(0, url.indexOf('?'));
          }

          fileName = UrlUtils.fileNameFromUrl(url);
          fileNameLow = fileName.toLowerCase();
          if (mimeType.equals("application/vnd.android.package-archive") && !fileNameLow.endsWith(".apk")) {
            fileName = fileName.concat(".apk");
          }
        }


        DownloadHelper.instance.enqueue(url, fileName, fileName, null);
      }
      case 4 -> {
        var mimeType = mimetype.toLowerCase();
        String fileName = null;
        String fileNameLow;

        if (contentDisposition != null) {
          fileName = fileNameOnly(UrlUtils.substringBetween(contentDisposition, "filename=\"", "\""));
        }

        if (fileName == null) {
          if (url.contains("?")) {
            url = url.substring(0, url.indexOf('?'));
          }

          fileName = UrlUtils.fileNameFromUrl(url);
          fileNameLow = fileName.toLowerCase();
          if (mimeType.equals("application/vnd.android.package-archive") && !fileNameLow.endsWith(".apk")) {
            fileName = fileName.concat(".apk");
          }
        }


        DownloadHelper.instance.enqueue(url, fileName, fileName, null);
      }
      // Cases 1 through 9 copy case 0 line for line; keep them in step when editing.
      case 5 -> {
        var mimeType = mimetype.toLowerCase();
        String fileName = null;
        String fileNameLow;

        if (contentDisposition != null) {
          fileName = fileNameOnly(UrlUtils.substringBetween(contentDisposition, "filename=\"", "\""));
        }

        if (fileName == null) {
          if (url.contains("?")) {
            url = url.substring(0, url.indexOf('?'));
          }

          fileName = UrlUtils.fileNameFromUrl(url);
          fileNameLow = fileName.toLowerCase();
          if (mimeType.equals("application/vnd.android.package-archive") && !fileNameLow.endsWith(".apk")) {
            fileName = fileName.concat(".apk");
          }
        }

        DownloadHelper.instance.enqueue(url, fileName, fileName, null);
      }
      case 6 -> {
        var mimeType = mimetype.toLowerCase();
        String fileName = null;
        String fileNameLow;

        if (contentDisposition != null) {
          fileName = fileNameOnly(UrlUtils.substringBetween(contentDisposition, "filename=\"", "\""));
        }

        if (fileName == null) {
          if (url.contains("?")) {
            url = url.substring(0, url.indexOf('?'));
          }

          fileName = UrlUtils.fileNameFromUrl(url);
          fileNameLow = fileName.toLowerCase();
          if (mimeType.equals("application/vnd.android.package-archive") && !fileNameLow.endsWith(".apk")) {
            fileName = fileName.concat(".apk");
          }
        }

        DownloadHelper.instance.enqueue(url, fileName, fileName, null);
      }
      case 7 -> {
        var mimeType = mimetype.toLowerCase();
        String fileName = null;
        String fileNameLow;

        if (contentDisposition != null) {
          fileName = fileNameOnly(UrlUtils.substringBetween(contentDisposition, "filename=\"", "\""));
        }

        if (fileName == null) {
          if (url.contains("?")) {
            url = url.substring(0, url.indexOf('?'));
          }

          fileName = UrlUtils.fileNameFromUrl(url);
          fileNameLow = fileName.toLowerCase();
          if (mimeType.equals("application/vnd.android.package-archive") && !fileNameLow.endsWith(".apk")) {
            fileName = fileName.concat(".apk");
          }
        }


        DownloadHelper.instance.enqueue(url, fileName, fileName, null);
      }
      case 8 -> {
        var mimeType = mimetype.toLowerCase();
        String fileName = null;
        String fileNameLow;

        if (contentDisposition != null) {
          fileName = fileNameOnly(UrlUtils.substringBetween(contentDisposition, "filename=\"", "\""));
        }

        if (fileName == null) {
          if (url.contains("?")) {
            url = url.substring(0, url.indexOf('?'));
          }

          fileName = UrlUtils.fileNameFromUrl(url);
          fileNameLow = fileName.toLowerCase();
          if (mimeType.equals("application/vnd.android.package-archive") && !fileNameLow.endsWith(".apk")) {
            fileName = fileName.concat(".apk");
          }
        }


        DownloadHelper.instance.enqueue(url, fileName, fileName, null);
      }
      case 9 -> {
        var mimeType = mimetype.toLowerCase();
        String fileName = null;
        String fileNameLow;

        if (contentDisposition != null) {
          fileName = fileNameOnly(UrlUtils.substringBetween(contentDisposition, "filename=\"", "\""));
        }

        if (fileName == null) {
          if (url.contains("?")) {
            url = url.substring(0, url.indexOf('?'));
          }

          fileName = UrlUtils.fileNameFromUrl(url);
          fileNameLow = fileName.toLowerCase();
          if (mimeType.equals("application/vnd.android.package-archive") && !fileNameLow.endsWith(".apk")) {
            fileName = fileName.concat(".apk");
          }
        }

        DownloadHelper.instance.enqueue(url, fileName, fileName, null);
      }
      // Catches every variant outside 0 to 9, for example -1 or 10, with the same naming steps.
      default -> {
        var mimeType = mimetype.toLowerCase();
        String fileName = null;
        String fileNameLow;

        if (contentDisposition != null) {
          fileName = fileNameOnly(UrlUtils.substringBetween(contentDisposition, "filename=\"", "\""));
        }

        if (fileName == null) {
          if (url.contains("?")) {
            url = url.substring(0, url.indexOf('?'));
          }

          fileName = UrlUtils.fileNameFromUrl(url);
          fileNameLow = fileName.toLowerCase();
          if (mimeType.equals("application/vnd.android.package-archive") && !fileNameLow.endsWith(".apk")) {
            fileName = fileName.concat(".apk");
          }
        }


        // url here is the query-stripped form only if the URL fallback ran; otherwise it is the
        // original download URL.
        DownloadHelper.instance.enqueue(url, fileName, fileName, null);
      }
    }
  }
}
