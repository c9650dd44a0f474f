/*
 * Stands for a callable of one argument that takes and returns plain objects.
 */
package unnamed;

/**
 * A function of one argument (Kotlin's Function1 in compiled form); primitive arguments arrive
 * boxed.
 */
public interface FunctionInvoker {
    Object invoke(Object arg);
}
