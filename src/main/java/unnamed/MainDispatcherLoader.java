/*
 * Builds the coroutine main dispatcher once, during class initialization, and keeps it in a static
 * field. The factory list is wrapped in a Kotlin sequence that may be consumed only once, copied
 * to a list, and its first element taken. Whether a factory was found then decides if a dispatcher
 * bound to the Android main looper is created.
 */
package unnamed;

import android.os.Looper;

import androidx.core.os.HandlerCompat;

import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.android.AndroidDispatcherFactory;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public abstract class MainDispatcherLoader {

    /**
     * Assigned during class initialization, so an exception thrown while loading surfaces as an
     * initialization error on first access.
     */
    public static final MainDispatcher MAIN_DISPATCHER = loadMainDispatcher();

    // Finds the main dispatcher factory and binds the dispatcher to the main looper.
    private static MainDispatcher loadMainDispatcher() {
        int settingValue = CoroutineSettings.value;
        Object factory = null;
        String fastLoader = null;
        try {
            // A SecurityManager that denies property access leaves the value null instead of
            // failing class initialization.
            fastLoader = System.getProperty("kotlinx.coroutines.fast.service.loader");
        } catch (SecurityException e) {
        }
        if (fastLoader != null) {
            Boolean.parseBoolean(fastLoader);
        }
        Iterator factories;
        try {
            // The list holds exactly one AndroidDispatcherFactory.
            factories = Arrays.asList(new AndroidDispatcherFactory[]{new AndroidDispatcherFactory()}).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
        // Acts as a null check, because calling getClass on null throws NullPointerException.
        factories.getClass();
        kotlin.sequences.Sequence sequence = SequencesKt.asSequence(factories);
        Iterator candidates = SequencesKt.toList(SequencesKt.constrainOnce(sequence)).iterator();
        if (candidates.hasNext()) {
            factory = candidates.next();
            // Later candidates are only null-checked through getClass, so the first one always
            // wins.
            if (candidates.hasNext()) {
                ((AndroidDispatcherFactory) factory).getClass();
                do {
                    ((AndroidDispatcherFactory) candidates.next()).getClass();
                } while (candidates.hasNext());
            }
        }
        // Without a factory or a main looper, PaddingInsetsListener.fail reports the cause and null is returned
        // after it.
        if ((AndroidDispatcherFactory) factory != null) {
            Looper mainLooper = Looper.getMainLooper();
            if (mainLooper != null) {
                // An async handler posts messages that are not held behind synchronization
                // barriers.
                return new MainDispatcher(HandlerCompat.createAsync(mainLooper), false);
            }
            PaddingInsetsListener.fail("The main looper is not available");
        } else {
            PaddingInsetsListener.fail("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
        }
        return null;
    }

}
