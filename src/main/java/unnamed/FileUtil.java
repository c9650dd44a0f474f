/*
 * Creates the folders a path needs, by handing the work to FileHelper.prepareFile.
 */
package unnamed;

/**
 * Folder preparation, as FileHelper.prepareFile.
 */
public final class FileUtil {

    private FileUtil() {
    }

    public static boolean prepare(String path, boolean asDirectory) {
        return FileHelper.prepareFile(path, asDirectory);
    }
}
