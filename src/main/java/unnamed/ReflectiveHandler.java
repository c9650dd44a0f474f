/*
 * Forwards proxy calls to a target object by finding the method again through the target's own
 * class loader. It loads the declaring class by name, looks the method up by name and parameter
 * types, and invokes it on the target.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveHandler implements InvocationHandler {
    public final Object target;

    public ReflectiveHandler(final Object target) {
        this.target = target;
    }

    @Override
    public final Object invoke(final Object o, final Method method, final Object[] args) throws Throwable {
        final Object target = this.target;
        final ClassLoader classLoader = target.getClass().getClassLoader();
        try {
            return Class.forName(method.getDeclaringClass().getName(), true, classLoader).getDeclaredMethod(method.getName(), method.getParameterTypes()).invoke(target, args);
        } catch (final InvocationTargetException e) {
            // Unwraps the exception so the proxy's caller sees what the target method threw.
            throw e.getTargetException();
        } catch (final ReflectiveOperationException e) {
            MotionCallbacks.throwRuntimeWithMessage(
                    "Reflection failed for method ",
                    method,
                    e);
            return null;
        }
    }
}
