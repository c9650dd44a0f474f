/*
 * Holds a shared scheduled executor with one core thread. Its discard policy drops any task the
 * executor rejects, for example after shutdown, without throwing.
 */
package unnamed;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;

public abstract class ExecutorHolder {
    public static final ScheduledThreadPoolExecutor executor =
        new ScheduledThreadPoolExecutor(1, new ThreadPoolExecutor.DiscardPolicy());
}
