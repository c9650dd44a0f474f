/*
 * On connect, publishes a Messenger wrapping the bound service's binder in the static
 * MessengerHolder.messenger; a disconnect leaves that field unchanged.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Messenger;

public final class MessengerServiceConnection implements ServiceConnection {
    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        MessengerHolder.messenger = new Messenger(iBinder);
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {}
}
