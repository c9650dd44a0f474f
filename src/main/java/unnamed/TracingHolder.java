/*
 * Holds one TracingControllerImpl, created at class initialization and shared through a static
 * final field.
 */
package unnamed;

import androidx.webkit.internal.TracingControllerImpl;

public abstract class TracingHolder {
    public static final TracingControllerImpl tracingController = new TracingControllerImpl();
}
