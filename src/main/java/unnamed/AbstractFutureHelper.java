/*
 * Static helpers that turn script-level strings into Android and Java I/O. Most public methods
 * first map a script path to a real path through FileHelper.resolvePath, then work on File,
 * AssetManager, SQLiteDatabase, ZipOutputStream, MediaPlayer or reflection. Failures mostly come
 * back as false, null or -1 with a printed stack trace, while asset extraction and zipping throw
 * IOException instead. The class keeps no mutable state; its only field is the compiled pattern
 * that tells URIs from paths. View binding runs through bindValue, which hands images to bindImage
 * and from there to ImageLoader or BitmapUtil.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.valteza.app.Aid_YuCodeX;
import com.valteza.app.run.iActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.HashMap;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The interpreter's statics for files, databases, zip archives, assets, jars, URIs, media and
 * messages. Script paths go through FileHelper.resolvePath.
 */
public final class AbstractFutureHelper {

    /**
     * Matches text that starts with a URI scheme: a letter, then letters, digits, '+', '.' or '-',
     * then a colon; DOTALL lets the rest span line breaks. For example "tel:123" matches, while
     * "a/b:c" does not, because '/' may not come before the colon.
     */
    private static final Pattern SCHEME = Pattern.compile("^[a-zA-Z][a-zA-Z0-9+.-]*:.*", Pattern.DOTALL);

    /**
     * Private, so the class is used only through its statics.
     */
    private AbstractFutureHelper() {
    }

    /**
     * Shows the message as a long toast, from any thread.
     */
    public static void showMessage(Context context, Object message) {
        final Context appContext = context;
        final String text = String.valueOf(message);
        // A toast must be shown from a looper thread, so on the main thread it is shown at once
        // and elsewhere the same call is posted to the main looper; the context and text are held
        // in finals for that lambda.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(appContext, text, Toast.LENGTH_LONG).show();
        } else {
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(appContext, text, Toast.LENGTH_LONG).show());
        }
    }

    /**
     * A URI from text: anything with a scheme ("http:", "tel:", "content:") is parsed as it is,
     * anything else is a script path and becomes a file's URI (see fileUri).
     */
    public static Uri parseUri(Context context, String text) {
        // Null text gives a null URI rather than throwing.
        if (text == null) {
            return null;
        }
        if (SCHEME.matcher(text).matches()) {
            return Uri.parse(text);
        }
        return fileUri(context, new File(FileHelper.resolvePath(context, text)));
    }

    /**
     * A content URI from the app's FileProvider ("&lt;package&gt;.myFileProvider", declared in
     * the manifest) from Android 7 on, where file URIs may not leave the app; a file URI before,
     * or when the provider does not cover the file.
     */
    private static Uri fileUri(Context context, File file) {
        // API 24 is Android 7. getUriForFile throws IllegalArgumentException, a RuntimeException,
        // when the file lies outside the provider's configured paths, and the catch then falls
        // through to a plain file URI.
        if (Build.VERSION.SDK_INT >= 24) {
            try {
                return FileProvider.getUriForFile(context, context.getPackageName() + ".myFileProvider", file);
            } catch (RuntimeException e) {
                // no provider for this file
            }
        }
        return Uri.fromFile(file);
    }

    /**
     * Alias of parseUri, with the same null and scheme rules.
     */
    public static Uri toUri(Context context, String text) {
        return parseUri(context, text);
    }

    /**
     * Sets the file (see fileUri) and its type as the intent's data, with read access for the
     * app that handles it.
     */
    public static void setViewData(Context context, Intent intent, File file, String mimeType) {
        // Without the read grant the receiving app could not open a content URI that fileUri got
        // from the provider.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(fileUri(context, file), mimeType);
    }

    /**
     * The extras that start a screen on an interface file.
     */
    public static Bundle buildExtras(String fileName) {
        // Only the file name goes in, under the iActivity.EXTRA_FILE key.
        Bundle bundle = new Bundle();
        bundle.putString(iActivity.EXTRA_FILE, fileName);
        return bundle;
    }

    /**
     * True for files and folders alike, since only existence is checked.
     */
    public static boolean fileExists(Context context, String path) {
        return new File(FileHelper.resolvePath(context, path)).exists();
    }

    /**
     * The size in bytes of a file, or of everything in a folder; -1 when the path does not
     * exist.
     */
    public static long fileSize(Context context, String path) {
        File file = new File(FileHelper.resolvePath(context, path));
        // -1 stays distinct from 0, which an empty file or an empty folder gives.
        if (!file.exists()) {
            return -1;
        }
        return sizeOf(file);
    }

    /**
     * Recurses into folders and sums file lengths; a folder's own entry adds nothing, and a folder
     * whose listFiles gives null counts as 0. Example: a folder with files of 10 and 20 bytes and
     * a subfolder holding 5 bytes gives 35.
     */
    private static long sizeOf(File file) {
        if (!file.isDirectory()) {
            return file.length();
        }
        long total = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                total += sizeOf(child);
            }
        }
        return total;
    }

    /**
     * The names in a folder, sorted; null when the path is not a folder.
     */
    public static String[] listFiles(Context context, String path) {
        // File.list gives null for a non-folder or an I/O error, and that null is returned as is;
        // sorting uses natural String order, so "B" comes before "a".
        String[] names = new File(FileHelper.resolvePath(context, path)).list();
        if (names != null) {
            Arrays.sort(names);
        }
        return names;
    }

    /**
     * Copies a file or folder. An existing target is replaced only with overwrite.
     */
    public static boolean copyFile(Context context, String from, String to, boolean overwrite) {
        File src = new File(FileHelper.resolvePath(context, from));
        File dst = new File(FileHelper.resolvePath(context, to));
        if (!src.exists()) {
            return false;
        }
        // Without overwrite an existing target makes the call return false untouched; with it, how
        // the target is replaced is left to FileHelper.copy.
        if (dst.exists() && !overwrite) {
            return false;
        }
        return FileHelper.copy(src, dst);
    }

    /**
     * The file's text as UTF-8, or null when it can't be read.
     */
    public static String readFile(Context context, String path) {
        return FileHelper.readText(FileHelper.resolvePath(context, path), null);
    }

    /**
     * Like readFile, but the named charset is passed to FileHelper.readText.
     */
    public static String readFileWithEncoding(Context context, String path, String charset) {
        return FileHelper.readText(FileHelper.resolvePath(context, path), charset);
    }

    /**
     * Copies a packaged asset (a file, or a folder with everything in it) to the target path. An
     * existing target file is kept unless overwrite. Throws when there is no such asset.
     */
    public static void extractAsset(Context context, String assetPath, String target, boolean overwrite) throws IOException {
        String name = assetPath;
        // Leading '@' and '/' and trailing '/' are stripped to get a name relative to the assets
        // root; e.g. "@/web/" loses '@', then '/', then the trailing '/' and becomes "web".
        while (name.startsWith("@") || name.startsWith("/")) {
            name = name.substring(1);
        }
        while (name.endsWith("/")) {
            name = name.substring(0, name.length() - 1);
        }
        AssetManager assets = context.getAssets();
        // AssetManager.list gives the children of a folder and an empty array for a file, so only
        // a non-empty list is taken as a folder; any other name goes down the file branch, where
        // open throws if no such asset exists.
        String[] children = assets.list(name);
        if (children != null && children.length > 0) {
            File dir = new File(target);
            // A target that is already a folder is reused; otherwise mkdirs must succeed or the
            // whole extraction stops with IOException.
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + target);
            }
            for (String child : children) {
                // For the assets root (an empty name) the child name is used alone, so the child's
                // asset name gets no leading "/"; overwrite is passed down unchanged.
                extractAsset(context, name.isEmpty() ? child : name + "/" + child,
                        new File(dir, child).getPath(), overwrite);
            }
            return;
        }
        File file = new File(target);
        // The check runs per file and before the asset is opened, so a kept file costs no read and
        // a folder extraction still fills in the files that are missing.
        if (file.exists() && !overwrite) {
            return;
        }
        // The asset is opened before FileHelper.prepareFile is called, so a missing asset throws
        // before the target is touched; try-with-resources closes both streams even when copying
        // fails.
        try (InputStream in = assets.open(name)) {
            FileHelper.prepareFile(target, false);
            try (OutputStream out = new FileOutputStream(file)) {
                FileHelper.copyStream(in, out);
            }
        }
    }

    /**
     * Zips a file or a folder into outPath, entry names in the given charset (UTF-8 when empty).
     * With contentsOnly a folder's contents go in at the top level, otherwise the folder itself.
     * An existing archive is replaced. Returns the number of files stored.
     */
    public static Object zipFiles(Context context, String source, String encoding, String outPath, boolean contentsOnly) throws IOException {
        File src = new File(FileHelper.resolvePath(context, source));
        if (!src.exists()) {
            throw new FileNotFoundException(src.getPath());
        }
        // outPath is used as given, while source was resolved as a script path.
        File out = new File(outPath);
        FileHelper.prepareFile(outPath, false);
        // The archive's canonical path is kept so addToZip can skip the archive itself when it
        // lies inside the folder being zipped; otherwise it would be read while it is still being
        // written.
        String outCanonical = out.getCanonicalPath();
        int count = 0;
        // FileHelper.charsetOf gives the charset for entry names; the FileOutputStream truncates
        // any archive already at outPath.
        try (ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(out), FileHelper.charsetOf(encoding))) {
            // With contentsOnly on a plain file this test fails, and the file is added under its
            // own name.
            if (contentsOnly && src.isDirectory()) {
                File[] children = src.listFiles();
                if (children != null) {
                    for (File child : children) {
                        count += addToZip(zos, child, child.getName(), outCanonical);
                    }
                }
            } else {
                count = addToZip(zos, src, src.getName(), outCanonical);
            }
        }
        // Only files are counted, not empty-folder entries; the int is returned boxed.
        return count;
    }

    /**
     * Adds a file or folder tree under entryName and returns how many file entries it wrote,
     * leaving out the path equal to skip. Example: folder "d" holding a.txt and an empty folder
     * "e" writes "d/a.txt" and "d/e/" and returns 1.
     */
    private static int addToZip(ZipOutputStream zos, File file, String entryName, String skip) throws IOException {
        // Comparing canonical paths finds the archive even when it is reached through another
        // relative path or a link.
        if (file.getCanonicalPath().equals(skip)) {
            return 0;
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            // An empty folder, or one listFiles cannot read, still gets an entry whose trailing
            // '/' marks it as a directory, and counts 0.
            if (children == null || children.length == 0) {
                zos.putNextEntry(new ZipEntry(entryName + "/"));
                zos.closeEntry();
                return 0;
            }
            int count = 0;
            for (File child : children) {
                count += addToZip(zos, child, entryName + "/" + child.getName(), skip);
            }
            return count;
        }
        ZipEntry entry = new ZipEntry(entryName);
        // The entry keeps the file's modification time.
        entry.setTime(file.lastModified());
        zos.putNextEntry(entry);
        // try-with-resources closes the input; closeEntry then finishes this entry before the next
        // putNextEntry.
        try (InputStream in = new java.io.FileInputStream(file)) {
            FileHelper.copyStream(in, zos);
        }
        zos.closeEntry();
        return 1;
    }

    /**
     * Opens or creates a database: by name in the app's database folder, or at a file path.
     * Null when it can't be opened.
     */
    public static SQLiteDatabase openDatabase(Context context, String path, boolean byName) {
        try {
            if (byName) {
                // By name, the database lives in the app's private database folder and is opened
                // with no cursor factory.
                return context.openOrCreateDatabase(path, Context.MODE_PRIVATE, null);
            }
            // Unlike most methods here, a path is not resolved as a script path; it goes through
            // FileHelper.prepareFile before it is opened.
            FileHelper.prepareFile(path, false);
            return SQLiteDatabase.openOrCreateDatabase(path, null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static boolean databaseExists(Context context, String path, boolean byName) {
        // By name, the file is looked up in the app's database folder; isFile means a folder of
        // that name does not count.
        File file = byName ? context.getDatabasePath(path) : new File(path);
        return file.isFile();
    }

    /**
     * Deletes a database file with its journal files.
     */
    public static boolean deleteDatabase(Context context, String path) {
        // SQLiteDatabase.deleteDatabase also removes the -journal, -shm and -wal companion files,
        // and returns true if anything was deleted; the path is not resolved.
        return SQLiteDatabase.deleteDatabase(new File(path));
    }

    /**
     * Sets the player's source (a URL or content URI as it is, anything else as a script path)
     * and prepares it. False when either fails.
     */
    public static boolean prepareMedia(Context context, MediaPlayer player, String path) {
        try {
            // URLs and "content:" URIs go through the Uri overload, so the content resolver can
            // open the latter; anything else is resolved to a local path.
            if (UrlUtils.isUrl(path) || path.startsWith("content:")) {
                player.setDataSource(context, Uri.parse(path));
            } else {
                player.setDataSource(FileHelper.resolvePath(context, path));
            }
            // prepare() is the synchronous form, so a network source blocks this call until the
            // player is ready; any exception, including IllegalStateException from a player in the
            // wrong state, gives false.
            player.prepare();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Loads a jar, dex or apk file as a class loader under the given parent; null when it can't
     * be loaded.
     */
    public static LoadedJar loadJar(Context context, String path, ClassLoader parent) {
        try {
            // Any failure, such as a missing or invalid file, is printed and gives null.
            return new LoadedJar(context, FileHelper.resolvePath(context, path), parent);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Makes the jar's classes visible to the class lookups of java, javanew, javax and cls.
     */
    public static void installJar(Context context, LoadedJar jar) {
        // A null jar, which loadJar returns on failure, is ignored, so loadJar's result can be
        // passed straight in.
        if (jar != null) {
            LoadedJar.install(jar);
        }
    }

    /**
     * Calls the static method "package.Class.method". A method taking one Object[] gets the whole
     * array; otherwise the method is matched against the arguments from index 2 on.
     */
    public static Object invokeByName(String fullName, Object[] args) {
        try {
            // The last dot splits class from method: "a.b.C.run" gives class "a.b.C" and method
            // "run". A name with no dot gives -1, and substring then throws, which the catch turns
            // into null.
            int dot = fullName.lastIndexOf('.');
            Class<?> cls = BitmapUtil.classForName(fullName.substring(0, dot));
            String name = fullName.substring(dot + 1);
            // The class and then its superclasses are searched, nearest first, for a static method
            // of that name taking exactly one Object[]; args is cast to Object so it is passed as
            // that one array and not spread as varargs.
            for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
                for (Method m : c.getDeclaredMethods()) {
                    Class<?>[] types = m.getParameterTypes();
                    if (m.getName().equals(name) && Modifier.isStatic(m.getModifiers())
                            && types.length == 1 && types[0] == Object[].class) {
                        m.setAccessible(true);
                        return m.invoke(null, (Object) args);
                    }
                }
            }
            // Otherwise the first two args are dropped and BitmapUtil.invoke matches the rest;
            // e.g. four args leave args[2] and args[3], while two or fewer leave an empty array.
            Object[] rest = args.length > 2 ? Arrays.copyOfRange(args, 2, args.length) : new Object[0];
            return BitmapUtil.invoke(null, cls, name, rest, null, null);
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Builds the views of a .yul layout file (an asset or a script path) the way interfaces are
     * restored, with the file's own ids. Returns its single top view, a frame holding several, or
     * null when nothing was built.
     */
    public static View inflateLayout(Context context, String name) {
        // A context that is not an Activity gives Aid_YuCodeX a null activity.
        Activity activity = context instanceof Activity ? (Activity) context : null;
        Aid_YuCodeX code = new Aid_YuCodeX(context, activity);
        // The frame is only a temporary parent for what openRestoreinterface builds; its child
        // count decides the result.
        FrameLayout root = new FrameLayout(context);
        code.openRestoreinterface(name, root, 0, null);
        int count = root.getChildCount();
        if (count == 0) {
            return null;
        }
        if (count == 1) {
            View view = root.getChildAt(0);
            // The single view is detached first, because a view can have only one parent, so the
            // caller can add it elsewhere.
            root.removeView(view);
            return view;
        }
        return root;
    }

    /**
     * Shows a row value in a view: a Boolean checks a CompoundButton, any value is the text of a
     * TextView, a Number is a ProgressBar's progress; an ImageView takes a Bitmap, Drawable,
     * resource id, URL (loaded in the background) or script path; other views take a Bitmap or
     * Drawable as background. The row and loader are those of the calling adapter.
     */
    public static void bindValue(View view, Object value, HashMap row, Object loader) {
        if (view == null) {
            return;
        }
        // Order matters: ImageView is tested first, and a CompoundButton is also a TextView, so a
        // Boolean checks it while any other value sets its text. As text, null shows as empty, a
        // CharSequence keeps its spans, and other values go through String.valueOf, so 5 shows
        // "5". A ProgressBar takes only a Number, cut to int.
        if (view instanceof ImageView) {
            bindImage((ImageView) view, value);
        } else if (view instanceof CompoundButton && value instanceof Boolean) {
            ((CompoundButton) view).setChecked((Boolean) value);
        } else if (view instanceof TextView) {
            ((TextView) view).setText(value == null ? "" : value instanceof CharSequence ? (CharSequence) value : String.valueOf(value));
        } else if (view instanceof ProgressBar && value instanceof Number) {
            ((ProgressBar) view).setProgress(((Number) value).intValue());
        } else if (value instanceof Drawable) {
            // Views that match none of the branches above change only for a Drawable or Bitmap;
            // other values are ignored.
            view.setBackground((Drawable) value);
        } else if (value instanceof Bitmap) {
            // The Bitmap is wrapped with the view's resources, so it is scaled for the screen
            // density.
            view.setBackground(new BitmapDrawable(view.getResources(), (Bitmap) value));
        }
    }

    /**
     * Same as bindValue, with the loader typed as ImageLoader.
     */
    public static void setViewValue(View view, Object value, HashMap row, ImageLoader loader) {
        bindValue(view, value, row, loader);
    }

    private static void bindImage(ImageView view, Object value) {
        // Null clears the image.
        if (value == null) {
            view.setImageDrawable(null);
        } else if (value instanceof Bitmap) {
            view.setImageBitmap((Bitmap) value);
        } else if (value instanceof Drawable) {
            view.setImageDrawable((Drawable) value);
        } else if (value instanceof Number) {
            // A Number is taken as a drawable resource id and cut to int.
            view.setImageResource(((Number) value).intValue());
        } else {
            // Any other value is turned into text: a URL goes to ImageLoader.display with its
            // lowercased form as the fourth argument, and anything else is loaded from the
            // resolved path by BitmapUtil.loadBitmap on the calling thread.
            String text = String.valueOf(value);
            if (UrlUtils.isUrl(text)) {
                ImageLoader.display(view.getContext(), view, text, text.toLowerCase(), false);
            } else {
                view.setImageBitmap(BitmapUtil.loadBitmap(FileHelper.resolvePath(view.getContext(), text)));
            }
        }
    }
}
