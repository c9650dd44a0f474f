/*
 * Class loader over a private copy of a jar, dex or apk kept in a "jars" folder of the code cache
 * and loaded by DexClassLoader. A static registry holds installed loaders in install order for
 * lookups by class name.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;

import dalvik.system.DexClassLoader;

/**
 * A jar, dex or apk file loaded as a class loader. The file is copied into the app's code cache
 * and made read-only there, as Android requires of loaded code. Installed jars are searched by
 * BitmapUtil's class lookups.
 */
public final class LoadedJar extends DexClassLoader {

    private static final ArrayList<LoadedJar> INSTALLED = new ArrayList<>();

    /** The file the classes were loaded from, as given. */
    public final String path;

    public LoadedJar(Context context, String path, ClassLoader parent) throws IOException {
        // The code cache serves as the optimized-output directory, and no native library path is
        // given.
        super(codeCopy(context, path), context.getCodeCacheDir().getAbsolutePath(), null, parent);
        this.path = path;
    }

    private static String codeCopy(Context context, String path) throws IOException {
        File src = new File(path);
        if (!src.isFile()) {
            throw new FileNotFoundException(path);
        }
        File dir = new File(context.getCodeCacheDir(), "jars");
        File copy = new File(dir, UrlNames.nameOf(src.getAbsolutePath()) + "_" + src.getName());
        // A copy is made again when it is missing, differs in length, or is older than the source;
        // otherwise the earlier copy is reused.
        if (!copy.isFile() || copy.length() != src.length() || copy.lastModified() < src.lastModified()) {
            // Any old copy, which an earlier load left read-only, is removed before
            // FileHelper.copy writes the new one.
            copy.delete();
            if (!FileHelper.copy(src, copy)) {
                throw new IOException("cannot copy " + path);
            }
        }
        copy.setReadOnly();
        return copy.getAbsolutePath();
    }

    static void install(LoadedJar jar) {
        synchronized (INSTALLED) {
            // ClassLoader keeps identity equality, so each loader is listed once.
            if (!INSTALLED.contains(jar)) {
                INSTALLED.add(jar);
            }
        }
    }

    /**
     * The class from the first installed jar that has it, or null.
     */
    static Class<?> findInstalled(String name) {
        synchronized (INSTALLED) {
            for (LoadedJar jar : INSTALLED) {
                try {
                    // loadClass asks the parent first, so a class the parent already has comes
                    // from the parent rather than from the jar.
                    return jar.loadClass(name);
                } catch (ClassNotFoundException e) {
                    // try the next jar
                }
            }
        }
        return null;
    }
}
