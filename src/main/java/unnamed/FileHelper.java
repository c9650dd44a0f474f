/*
 * Maps the path forms that scripts use onto real file paths, and wraps the common file operations.
 * resolvePath picks the storage folder through getDefaultDir and copies assets out on demand, and
 * getFile builds on it. The read and write helpers print the stack trace and then return null, an
 * empty array or false, so they do not throw for I/O errors. Writes, copies and moves create
 * missing parent folders first through prepareFile.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Paths as scripts write them, and plain file reads and writes.
 *
 * <p>A script path is turned into a file path by {@link #resolvePath}:
 * <ul>
 * <li>"%name": under the default storage folder ({@link #getDefaultDir}), the sdcard-style root;</li>
 * <li>"$name": under the app's private files folder;</li>
 * <li>"@name": the packaged asset "name", copied once into the app's files folder under
 * "assets/" so it can be used as a file;</li>
 * <li>"/absolute" paths and URLs ("scheme://...") stay as written, "file://" is dropped;</li>
 * <li>any other relative path is taken under the default storage folder.</li>
 * </ul>
 * Backslashes count as slashes.
 */
public final class FileHelper {

    private FileHelper() {
    }

    public static String resolvePath(Context context, String path) {
        if (path == null) {
            return null;
        }
        String p = path;
        if (p.startsWith("file://")) {
            p = p.substring(7);
        }
        // Any other scheme is returned untouched, before backslashes are replaced and before any
        // prefix is handled.
        if (p.contains("://")) {
            return p;
        }
        // Backslashes become slashes only after the URL check, so URLs keep theirs.
        p = p.replace('\\', '/');
        if (p.startsWith("%")) {
            // Example: "%Download/a.txt" gives the default folder plus "/Download/a.txt". join
            // drops extra leading slashes, so "%/x" gives the same as "%x".
            return join(getDefaultDir(context), p.substring(1));
        }
        if (p.startsWith("$")) {
            return join(context.getFilesDir().getAbsolutePath(), p.substring(1));
        }
        if (p.startsWith("@")) {
            return assetFile(context, p.substring(1));
        }
        if (p.startsWith("/")) {
            return p;
        }
        // A bare relative name such as "a.txt" lands in the default folder, the same as "%a.txt".
        return join(getDefaultDir(context), p);
    }

    /**
     * The resolved path as a File whose parent folder exists, ready to be written.
     */
    public static File getFile(Context context, String path) {
        String resolved = resolvePath(context, path);
        // Parent folders are created here even when the caller only means to read the file.
        prepareFile(resolved, false);
        return new File(resolved);
    }

    /**
     * The shared storage root (the sdcard).
     */
    public static String getStorageRoot(Context context) {
        // The context argument is not used.
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /**
     * The storage root where the app may write to it; from Android 11 on, without the
     * all-files permission, the app's own external files folder instead.
     */
    public static String getDefaultDir(Context context) {
        // From API 30, unless the app holds the external-storage-manager grant, paths go to the
        // app-specific external folder instead of the shared root.
        if (Build.VERSION.SDK_INT >= 30 && !Environment.isExternalStorageManager()) {
            File dir = context.getExternalFilesDir(null);
            if (dir != null) {
                return dir.getAbsolutePath();
            }
            // getExternalFilesDir gives null when external storage is unavailable, and the
            // internal files folder is used then.
            return context.getFilesDir().getAbsolutePath();
        }
        return getStorageRoot(context);
    }

    /**
     * Asks for the storage permissions where Android grants them at run time. Returns whether the
     * shared storage can be written now.
     */
    public static boolean checkStorage(Activity activity) {
        if (Build.VERSION.SDK_INT >= 30) {
            // On API 30 and later only the all-files grant counts, and nothing is requested here.
            return Environment.isExternalStorageManager();
        }
        if (Build.VERSION.SDK_INT < 23) {
            // Below API 23, permissions are granted at install time.
            return true;
        }
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // The request is asynchronous: false is returned now, and the answer comes to the
        // activity's onRequestPermissionsResult with request code 1.
        ActivityCompat.requestPermissions(activity, new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        return false;
    }

    /**
     * Hands the package file to the system installer.
     */
    public static boolean installApk(Context context, String path) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // NEW_TASK lets this start an activity from a context that is not an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // setViewData supplies the file's URI and MIME type. Any failure, including the case
            // where no activity handles the intent, returns false.
            AbstractFutureHelper.setViewData(context, intent, new File(path),
                    "application/vnd.android.package-archive");
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Starts the launcher activity of an installed package; false when it has none.
     */
    public static boolean openApp(Context context, String packageName) {
        try {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            // null means the package is not installed or has no launcher activity.
            if (intent == null) {
                return false;
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Creates the folders a path needs: its parent folder, or with asDirectory the path itself.
     */
    public static boolean prepareFile(String path, boolean asDirectory) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        // getAbsoluteFile gives a bare name such as "a.txt" a parent, the working directory.
        File dir = asDirectory ? file : file.getAbsoluteFile().getParentFile();
        // Succeeds when there is no parent, when the folder already exists or when mkdirs creates
        // it. A plain file in the way gives false.
        return dir == null || dir.isDirectory() || dir.mkdirs();
    }

    /** The path without one trailing '/': "/data/files/" gives "/data/files". */
    public static String removeTrailingSlash(String path) {
        // Only one slash goes: "a//" gives "a/", and "/" gives the empty string.
        return path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
    }

    /**
     * The whole file as text in the given charset (UTF-8 when null), or null when it can't be
     * read.
     */
    public static String readText(String path, String charset) {
        if (path == null) {
            return null;
        }
        File file = new File(path);
        // A missing path or a folder returns null without trying to open it.
        if (!file.isFile()) {
            return null;
        }
        try {
            // readStream closes the stream whether or not reading succeeds.
            return new String(readStream(new FileInputStream(file)), charsetOf(charset));
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The file's bytes; an empty array when it can't be read.
     */
    public static byte[] readBytes(File file) {
        try {
            // A missing file gives the same empty array as an empty file.
            return readStream(new FileInputStream(file));
        } catch (IOException e) {
            e.printStackTrace();
            return new byte[0];
        }
    }

    public static boolean writeFile(String path, String content) {
        return writeFileWithEncoding(path, null, content);
    }

    /**
     * Replaces the file with the text in the given encoding (UTF-8 when null), creating folders.
     */
    public static boolean writeFileWithEncoding(String path, String encoding, String content) {
        // A null content writes an empty file.
        String text = content == null ? "" : content;
        return writeBytes(path, text.getBytes(charsetOf(encoding)));
    }

    public static boolean writeBytes(String path, byte[] data) {
        if (path == null || data == null) {
            return false;
        }
        // The result of prepareFile is not checked here. A missing folder shows up as the
        // IOException from FileOutputStream instead.
        prepareFile(path, false);
        // FileOutputStream truncates an existing file, so the old content is replaced in full.
        try (OutputStream out = new FileOutputStream(path)) {
            out.write(data);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Moves a file or folder: a rename where possible, otherwise a copy and delete. An existing
     * target is replaced only with overwrite.
     */
    public static boolean moveFile(String from, String to, boolean overwrite) {
        File src = new File(from);
        File dst = new File(to);
        if (!src.exists()) {
            return false;
        }
        if (dst.exists()) {
            if (!overwrite) {
                return false;
            }
            // With overwrite, the old target is deleted, folder contents included, before the move
            // is tried.
            deleteAll(dst);
        }
        prepareFile(to, false);
        // renameTo fails between file systems, such as internal and external storage, so a copy
        // follows.
        if (src.renameTo(dst)) {
            return true;
        }
        if (!copy(src, dst)) {
            return false;
        }
        // The source is deleted only after the whole copy has succeeded.
        deleteAll(src);
        return true;
    }

    /**
     * Copies a file, or a folder with everything in it.
     */
    static boolean copy(File src, File dst) {
        if (src.isDirectory()) {
            if (!dst.isDirectory() && !dst.mkdirs()) {
                return false;
            }
            File[] children = src.listFiles();
            // listFiles gives null when the folder can't be read, and the folder is then copied as
            // empty.
            if (children != null) {
                for (File child : children) {
                    // Stops at the first child that fails, and the files already copied stay in
                    // dst.
                    if (!copy(child, new File(dst, child.getName()))) {
                        return false;
                    }
                }
            }
            return true;
        }
        prepareFile(dst.getPath(), false);
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
            copyStream(in, out);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    static void deleteAll(File file) {
        // listFiles gives null for a plain file, so the recursion ends there and the file itself
        // is deleted. The result of delete is ignored.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteAll(child);
            }
        }
        file.delete();
    }

    static void copyStream(InputStream in, OutputStream out) throws IOException {
        // Copies in 8 KB chunks until the end of the stream, and closes neither stream.
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
    }

    static byte[] readStream(InputStream in) throws IOException {
        // Takes ownership of in and closes it, even when reading fails.
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copyStream(input, out);
            return out.toByteArray();
        }
    }

    static Charset charsetOf(String name) {
        // Null, empty or blank names mean UTF-8, and surrounding spaces are trimmed, so " utf-8 "
        // works. An unknown name makes Charset.forName throw, and that is not caught here.
        if (name == null || name.trim().isEmpty()) {
            return StandardCharsets.UTF_8;
        }
        return Charset.forName(name.trim());
    }

    private static String join(String dir, String rest) {
        String name = rest;
        // Leading slashes of rest are dropped so there is no "//" where the two parts meet:
        // join("/sdcard", "//a") gives "/sdcard/a", and an empty rest gives dir itself.
        while (name.startsWith("/")) {
            name = name.substring(1);
        }
        return name.isEmpty() ? dir : dir + "/" + name;
    }

    /**
     * The file copy of a packaged asset, made on first use; later writes to it are kept.
     */
    private static String assetFile(Context context, String name) {
        String assetName = name;
        while (assetName.startsWith("/")) {
            assetName = assetName.substring(1);
        }
        // Assets land under files/assets/ with their own relative name, so "@img/a.png" becomes
        // files/assets/img/a.png.
        File target = new File(new File(context.getFilesDir(), "assets"), assetName);
        // A copy that already exists is never refreshed from the package. The empty name gives the
        // assets folder itself.
        if (!target.exists() && !assetName.isEmpty()) {
            try {
                AbstractFutureHelper.extractAsset(context, assetName, target.getPath(), false);
            } catch (IOException e) {
                // no such asset: the path still names where a file written under "@" goes
            }
        }
        return target.getAbsolutePath();
    }
}
