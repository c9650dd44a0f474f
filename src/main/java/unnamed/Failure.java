/*
 * Holds a non-null Throwable; FAILURE is a shared instance with a fixed message.
 */
package unnamed;

public final class Failure {
  public static final Failure FAILURE = new Failure(new ThrowableSelf("Failure occurred while trying to finish a future.", 0));
  public final Throwable cause;

  public Failure(Throwable cause) {
    // null check
    cause.getClass();
    this.cause = cause;
  }
}
