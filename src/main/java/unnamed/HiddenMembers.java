/*
 * Reads, writes and invokes members by name through reflection, walking from the object's runtime
 * class up to Object. The first matching declaration wins, so a subclass member hides one with the
 * same name higher up. Failures to find or access a member surface as IllegalStateException naming
 * the member.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Reflective access to non-public members of library classes (appcompat, material), for the
 * listener branches that act on a library widget's internal state. Members are looked up by name
 * on the object's class and its superclasses; any failure is thrown as IllegalStateException.
 */
final class HiddenMembers {
    private HiddenMembers() {
    }

    static Object get(Object target, String name) {
        try {
            return field(target, name).get(target);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(name, e);
        }
    }

    static void set(Object target, String name, Object value) {
        try {
            // Field.set unboxes and checks the value's type. A mismatch throws
            // IllegalArgumentException, which is not caught here.
            field(target, name).set(target, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(name, e);
        }
    }

    /** Calls the method named name that takes args.length parameters. */
    static Object call(Object target, String name, Object... args) {
        // Only the name and the parameter count are compared. Among overloads with the same count,
        // the first one returned by getDeclaredMethods is called, and that order is not fixed.
        for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                if (method.getName().equals(name) && method.getParameterTypes().length == args.length) {
                    try {
                        method.setAccessible(true);
                        // An exception thrown by the method itself arrives wrapped in
                        // InvocationTargetException, a ReflectiveOperationException, so it too
                        // becomes IllegalStateException.
                        return method.invoke(target, args);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(name, e);
                    }
                }
            }
        }
        throw new IllegalStateException("no method " + name + " in " + target.getClass().getName());
    }

    private static Field field(Object target, String name) {
        for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
            try {
                // getDeclaredField sees only the class's own fields, so the loop climbs the
                // superclasses itself.
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        // Reached only when no class in the chain declares the field.
        throw new IllegalStateException("no field " + name + " in " + target.getClass().getName());
    }
}
