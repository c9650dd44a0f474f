/*
 * Resolves resources by name and type, either from this app's own Resources or from an apk file
 * opened through a reflectively built AssetManager. Both constructors set the same three fields
 * that getResource relies on. getResource turns the name into an id and then picks a typed getter
 * by type, so each type string returns a different Java type.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.view.LayoutInflater;

import androidx.core.content.res.ResourcesCompat;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;

/**
 * The resources of this app, or of an apk file on disk (the "res" command). getResource fetches a
 * resource by name and type ("drawable", "string", "color" ...).
 */
public final class ResourceLoader {
    private final Context context;
    public final AssetManager assets;
    public final Resources resources;
    public final String packageName;

    /** This app's own resources. */
    public ResourceLoader(Context context) {
        this.context = context;
        this.assets = context.getAssets();
        this.resources = context.getResources();
        this.packageName = context.getPackageName();
    }

    /**
     * The resources of the apk at apkPath, loaded into a new AssetManager with this device's
     * display metrics and configuration.
     */
    public ResourceLoader(Context context, String apkPath) {
        this.context = context;
        AssetManager manager;
        try {
            // The AssetManager is created and pointed at the apk by reflection, and any failure is
            // rethrown with the path in its message.
            manager = AssetManager.class.newInstance();
            Method addAssetPath = AssetManager.class.getMethod("addAssetPath", String.class);
            addAssetPath.invoke(manager, apkPath);
        } catch (Exception e) {
            throw new IllegalArgumentException("cannot load resources of " + apkPath, e);
        }
        Resources own = context.getResources();
        this.assets = manager;
        // Passing the app's metrics and configuration makes qualifiers such as density and locale
        // resolve as they do for this app.
        this.resources = new Resources(manager, own.getDisplayMetrics(), own.getConfiguration());
        PackageInfo info = context.getPackageManager().getPackageArchiveInfo(apkPath, 0);
        // The name is null when the file cannot be read as a package archive.
        this.packageName = info == null ? null : info.packageName;
    }

    /**
     * The resource named name of type type: a Drawable (drawable, mipmap), String (string), int
     * colour (color), float pixels (dimen), int (integer), Boolean (bool), String[] (array),
     * byte[] (raw), an inflated View (layout), or for any other type its id. Null when there is no
     * such resource.
     */
    public Object getResource(String name, String type) {
        // getIdentifier returns 0 when there is no match, so no typed getter runs.
        int id = resources.getIdentifier(name, type, packageName);
        if (id == 0) {
            return null;
        }
        // type must not be null, since a switch on a null String throws.
        switch (type) {
            case "drawable":
            case "mipmap":
                return ResourcesCompat.getDrawable(resources, id, null);
            case "string":
                return resources.getString(id);
            case "color":
                // Returned as a packed ARGB int, boxed to Integer.
                return ResourcesCompat.getColor(resources, id, null);
            case "dimen":
                // getDimension converts to pixels for this display, e.g. 8dp gives 24.0 at density
                // 3.
                return resources.getDimension(id);
            case "integer":
                return resources.getInteger(id);
            case "bool":
                return resources.getBoolean(id);
            case "array":
                return resources.getStringArray(id);
            case "raw":
                return readRaw(id);
            case "layout":
                // Inflated with no parent, so the root's layout_ attributes are not applied and
                // the view is left unattached.
                return LayoutInflater.from(context).inflate(resources.getLayout(id), null);
            default:
                // Any other type, such as "id" or "style", returns the id itself as an Integer.
                return id;
        }
    }

    private byte[] readRaw(int id) {
        try (InputStream in = resources.openRawResource(id)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The raw data is copied in 8 KB chunks until read returns -1, and try-with-resources
            // closes the stream on every path.
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            // A read error gives null, the same result as a missing resource.
            e.printStackTrace();
            return null;
        }
    }
}
