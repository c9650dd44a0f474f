/*
 * A checked exception with three constructors: an empty one, one taking a message and one wrapping
 * a cause.
 */
package unnamed;

public final class AppException extends Exception {
    public AppException() {
    }

    public AppException(String message) {
        super(message);
    }

    public AppException(Throwable throwable) {
        super(throwable);
    }
}
