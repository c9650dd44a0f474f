/*
 * Base for queuing work Intents to one component under a single job ID: subclasses implement
 * enqueueWork, and the start, stop and finish hooks do nothing unless overridden.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Intent;

public abstract class JobEnqueuer {
    public final ComponentName componentName;
    public boolean hasJobId;
    public int jobId;

    public JobEnqueuer(ComponentName componentName) {
        this.componentName = componentName;
    }

    public abstract void enqueueWork(Intent work);

    /**
     * The first call fixes the ID. Repeating the same ID is allowed, while any other ID throws, so
     * 5 followed by 7 fails.
     */
    public final void ensureJobId(int jobId) {
        if (!this.hasJobId) {
            this.hasJobId = true;
            this.jobId = jobId;
        } else if (this.jobId != jobId) {
            throw new IllegalArgumentException("Given job ID " + jobId + " is different than previous " + this.jobId);
        }
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void onFinish() {
    }
}
