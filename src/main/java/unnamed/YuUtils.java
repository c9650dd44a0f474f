/*
 * Reads script resources given by path strings: interface text, raw bytes and bitmaps, along with
 * Uri parsing and a permission request. Every reader branches on the prefix first. "@" names go
 * through assetPath to the AssetManager, and other names become file paths through
 * FileHelper.resolvePath. restoreInterface relies on readInterface and getRawData, then splits the
 * text into View entries and hands each one to the script engine. A read that fails ends in null
 * rather than an exception.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.valteza.app.Aid_YuCodeX;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * Interface loading and the path conventions of scripts: "@name" is a file in the app's assets,
 * "%...", "$..." and "/..." are files resolved by FileHelper.resolvePath.
 */
public final class YuUtils {
    private YuUtils() {
    }

    /**
     * Builds the views of an .iyu interface into group. The interface text is a list of
     * {@code <View id="n" did="m" type="T"><ppt>...</ppt><event>...</event></View>} entries; each
     * one goes to yu.openRestoreinterfaceX in file order, so a parent (did) is built before its
     * children. The name is looked up in lower case (see readInterface) and, without its ".iyu"
     * ending, names the interface for event dispatch. A missing interface builds nothing.
     */
    public static void restoreInterface(Aid_YuCodeX yu, Context context, String name, ViewGroup group, int idOffset, Object tag, ViewCreator creator) {
        // Lower-casing first means "Main.IYU" and "main.iyu" read the same file and give the same
        // interface name.
        String lower = name.toLowerCase();
        String text = readInterface(context, lower);
        if (text == null) {
            return;
        }
        // Only the ".iyu" ending is cut: "main.iyu" gives "main", while "main.xml" stays whole.
        String xmlName = lower.endsWith(".iyu") ? lower.substring(0, lower.length() - 4) : lower;
        // Each part loses its closing tag; text after the last "</View>" has no "<View " and is
        // skipped.
        for (String part : text.split("</View>")) {
            // Anything before "<View " in a part, such as line breaks between entries, is dropped.
            int start = part.indexOf("<View ");
            if (start != -1) {
                yu.openRestoreinterfaceX(part.substring(start), group, idOffset, tag, creator, xmlName);
            }
        }
    }

    /**
     * The text of an interface: a prefixed path ("@", "%", "$", "/") is read as such, any other
     * name is an asset under the assets root. Null when it is not found.
     */
    private static String readInterface(Context context, String name) {
        // Only these four prefixes count as paths, so "main.iyu" is read as "@main.iyu", an asset
        // at the root.
        boolean path = name.startsWith("@") || name.startsWith("%") || name.startsWith("$") || name.startsWith("/");
        byte[] data = getRawData(context, path ? name : "@" + name);
        // Removing carriage returns makes CRLF files split the same way as LF ones.
        return data == null ? null : new String(data, StandardCharsets.UTF_8).replace("\r", "");
    }

    /** The bytes of an asset ("@name") or a file, or null when it cannot be read. */
    public static byte[] getRawData(Context context, String path) {
        if (path.startsWith("@")) {
            return readAsset(context, assetPath(path));
        }
        File file = new File(FileHelper.resolvePath(context, path));
        // A missing path or a directory gives null before any stream is opened.
        if (!file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            return readAll(in);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A bitmap from an asset ("@name"), a file, or a drawable resource id given as digits; null
     * when nothing can be decoded.
     */
    public static Bitmap loadBitmap(Context context, String path) {
        if (path == null) {
            return null;
        }
        if (path.startsWith("@")) {
            // The asset is opened directly here, so a missing one prints a stack trace, unlike the
            // silent null from getRawData.
            try (InputStream in = context.getAssets().open(assetPath(path))) {
                return BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }
        // Tested after "@" but before file paths, so a digits-only name is never looked up as a
        // file: "12" is read as resource id 12.
        if (path.matches("[0-9]+")) {
            return BitmapFactory.decodeResource(context.getResources(), Integer.parseInt(path));
        }
        String file = FileHelper.resolvePath(context, path);
        return new File(file).isFile() ? BitmapFactory.decodeFile(file) : null;
    }

    /** The Uri of a text: as AbstractFutureHelper.parseUri (a scheme as written, else the file's). */
    public static Uri getUri(Context context, String text) {
        return AbstractFutureHelper.parseUri(context, text);
    }

    /** Asks for the permissions not granted yet; does nothing when all are granted. */
    public static void requestPermissions(Activity activity, String[] permissions) {
        if (permissions == null) {
            return;
        }
        // Null entries and permissions already granted are left out, so only the missing ones are
        // requested.
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (permission != null && ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (!missing.isEmpty()) {
            // Request code 1 is the code the activity's onRequestPermissionsResult receives for
            // this request.
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), 1);
        }
    }

    /** "@img/a.png" and "@/img/a.png" both name the asset "img/a.png". */
    static String assetPath(String path) {
        String name = path.startsWith("@") ? path.substring(1) : path;
        // All leading slashes are removed because AssetManager names are relative: "@//img/a.png"
        // still gives "img/a.png".
        while (name.startsWith("/")) {
            name = name.substring(1);
        }
        return name;
    }

    private static byte[] readAsset(Context context, String name) {
        try (InputStream in = context.getAssets().open(name)) {
            return readAll(in);
        } catch (IOException e) {
            // A missing asset returns null without a stack trace, unlike the file branch of
            // getRawData.
            return null;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        // read returns -1 only at end of stream; each pass copies the n bytes just read, however
        // many that is.
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
