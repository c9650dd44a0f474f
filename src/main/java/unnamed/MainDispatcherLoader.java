package unnamed;

import android.os.Looper;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public abstract class MainDispatcherLoader {

    /**
     * Built once, when the class initializes.
     */
    public static final MainDispatcher MAIN_DISPATCHER = loadMainDispatcher();

    // Finds the main dispatcher factory and binds the dispatcher to the main looper.
    private static MainDispatcher loadMainDispatcher() {
        int settingValue = CoroutineSettings.value;
        Object factory = null;
        String fastLoader = null;
        try {
            // A SecurityException on the property read is swallowed, leaving fastLoader null.
            fastLoader = System.getProperty("kotlinx.coroutines.fast.service.loader");
        } catch (SecurityException e) {
        }
        if (fastLoader != null) {
            // The parsed flag is discarded; the same factory list is used either way.
            Boolean.parseBoolean(fastLoader);
        }
        Iterator factories;
        try {
            // The list holds exactly one MainDispatcherFactory.
            factories = Arrays.asList(new MainDispatcherFactory[]{new MainDispatcherFactory()}).iterator();
        } catch (Throwable e) {
            // Construction failures are rethrown as ServiceConfigurationError, the error type
            // ServiceLoader uses.
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
        factories.getClass();
        IteratorSequence sequence = new IteratorSequence(factories, 1);
        Iterator candidates = Sequences.toList(new OnceSequence(sequence)).iterator();
        // The first candidate wins; any later ones are only iterated, never compared or chosen.
        if (candidates.hasNext()) {
            factory = candidates.next();
            if (candidates.hasNext()) {
                ((MainDispatcherFactory) factory).getClass();
                do {
                    ((MainDispatcherFactory) candidates.next()).getClass();
                } while (candidates.hasNext());
            }
        }
        // Without a factory or a main looper, Checks.fail reports the cause and null is returned
        // after it.
        if ((MainDispatcherFactory) factory != null) {
            Looper mainLooper = Looper.getMainLooper();
            if (mainLooper != null) {
                return new MainDispatcher(AsyncHandlers.create(mainLooper), false);
            }
            Checks.fail("The main looper is not available");
        } else {
            Checks.fail("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
        }
        return null;
    }

}
