/*
 * A single volatile static slot, so a write on one thread is seen by reads on any other.
 */
package unnamed;

import android.os.Messenger;

/**
 * The messenger of the service last connected (MessengerServiceConnection); null before any.
 */
public final class MessengerHolder {
    public static volatile Messenger messenger;

    private MessengerHolder() {
    }
}
