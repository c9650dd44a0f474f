/*
 * Offers a blocking close for an ExecutorService that waits for every submitted task and keeps the
 * caller's interrupt status.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public final class ExecutorUtils {
    private ExecutorUtils() {
    }

    /**
     * Closes an executor as ExecutorService.close does from Java 19: shuts it down and waits until
     * every task has finished. If the waiting thread is interrupted, the running tasks are
     * interrupted once (shutdownNow), waiting goes on, and the thread's interrupt flag is set
     * again before returning.
     */
    public static void shutdown(ExecutorService executor) {
        // An executor that has already terminated returns at once, without calling shutdown and
        // without touching the interrupt flag.
        boolean terminated = executor.isTerminated();
        if (terminated) {
            return;
        }
        executor.shutdown();
        boolean interrupted = false;
        while (!terminated) {
            try {
                // The day-long timeout only bounds a single wait, and the loop keeps waiting until
                // termination is reported.
                terminated = executor.awaitTermination(1L, TimeUnit.DAYS);
            } catch (InterruptedException e) {
                if (!interrupted) {
                    // Only the first interrupt cancels the running tasks, and later interrupts are
                    // swallowed while waiting goes on.
                    executor.shutdownNow();
                    interrupted = true;
                }
            }
        }
        if (interrupted) {
            // Restores the interrupt that the catch cleared, so callers can still see it.
            Thread.currentThread().interrupt();
        }
    }
}
