/*
 * Turns a content URI path of the form /rootName/relative/path into a File under the root that
 * rootMap holds for rootName; this class only reads the map. The file is canonicalized and must
 * stay inside that root, or a SecurityException is thrown. An unknown root or a canonicalization
 * failure is logged and yields null.
 */
package unnamed;

import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

public final class UriFileMapper {

    public final HashMap rootMap;
    public final String authority;

    public UriFileMapper(String authority) {
        this.rootMap = new HashMap();
        this.authority = authority;
    }

    public final File getFileForUri(Uri uri) {
        
        File canonicalFile;
        String encodedPath = uri.getEncodedPath();
        // Example: the encoded path /files/a%20b.txt splits at the second slash into root name
        // files and relative path a b.txt after decoding.
        int indexOf = encodedPath.indexOf('/', 1);
        String rootName = Uri.decode(encodedPath.substring(1, indexOf));
        String relativePath = Uri.decode(encodedPath.substring(indexOf + 1));
        File root = (File) this.rootMap.get(rootName);
        if (root != null) {
            File file = new File(root, relativePath);
            try {
                canonicalFile = file.getCanonicalFile();
            } catch (IOException e) {
                PaddingInsetsListener.logFailure(file, "Failed to resolve canonical path for ");
                return null;
            }
        } else {
            PaddingInsetsListener.logFailure(uri, "Unable to find configured root for ");
            return null;
        }
        
        String path = canonicalFile.getPath();
        String rootPath = root.getPath();
        String normalizedPath = FileHelper.removeTrailingSlash(path);
        String normalizedRootPath = FileHelper.removeTrailingSlash(rootPath);
        // Canonicalization resolves .. segments, so /files/../x escapes and throws. Appending /
        // keeps a sibling such as /data/files2 from matching root /data/files.
        if (normalizedPath.equals(normalizedRootPath) || normalizedPath.startsWith(normalizedRootPath + "/"))
        return canonicalFile;

        throw new SecurityException("Resolved path jumped beyond configured root");
    }

}
