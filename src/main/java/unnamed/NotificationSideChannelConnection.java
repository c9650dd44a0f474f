/*
 * Per-component record for a notification side-channel connection: the bound interface, whether
 * the connection is bound, a queue of pending tasks and a retry count.
 */
package unnamed;

import android.content.ComponentName;
import android.support.v4.app.INotificationSideChannel;

import java.util.ArrayDeque;

public final class NotificationSideChannelConnection {
    public INotificationSideChannel sideChannel;
    public boolean bound;
    public final ArrayDeque taskQueue;
    public int retryCount;
    public final ComponentName componentName;

    /**
     * A new record starts unbound, with an empty queue, zero retries and no interface.
     */
    public NotificationSideChannelConnection(ComponentName componentName) {
        this.bound = false;
        this.taskQueue = new ArrayDeque();
        this.retryCount = 0;
        this.componentName = componentName;
    }
}
