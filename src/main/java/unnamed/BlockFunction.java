package unnamed;

/**
 * A function object taking two arguments (Kotlin's Function2 in compiled form), passed around as
 * a block or fold operation.
 */
@FunctionalInterface
public interface BlockFunction {
    Object invoke(Object first, Object second);
}
