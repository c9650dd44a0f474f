package unnamed;

import java.util.concurrent.CancellationException;

/**
 * A TaskJob that can tell why it stopped.
 */
public interface TaskJobImpl extends TaskJob {
    /** The exception that says why the job is not active; asked only once isActive is false. */
    CancellationException cancellationException();
}
