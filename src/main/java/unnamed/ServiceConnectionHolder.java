/*
 * Immutable pairing of a service ComponentName with an IBinder, so both travel as one value.
 */
package unnamed;

import android.content.ComponentName;
import android.os.IBinder;

public final class ServiceConnectionHolder {
    public final ComponentName componentName;
    public final IBinder binder;

    public ServiceConnectionHolder(ComponentName componentName, IBinder iBinder) {
        this.componentName = componentName;
        this.binder = iBinder;
    }
}
