/*
 * One shared, field-less Serializable instance, created when the class is initialized.
 */
package unnamed;

import java.io.Serializable;

public final class SingletonSerializable implements Serializable
{
    public static final SingletonSerializable INSTANCE;
    
    static {
        INSTANCE = new SingletonSerializable();
    }
}
