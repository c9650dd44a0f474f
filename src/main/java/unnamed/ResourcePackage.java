/*
 * Holds a resource table package's id and name; ResourceGroup keeps one per package chunk.
 */
package unnamed;

/**
 * A package of a resource table: its id (0x01 for android, 0x7f for the app) and name.
 */
public final class ResourcePackage {
    public final int id;
    public final String name;

    public ResourcePackage(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
