/*
 * RuntimeException subclass, so callers need not declare it. It has constructors for no message, a
 * message, or a message with a cause.
 */
package unnamed;

public final class UncheckedException extends RuntimeException {
   
   public UncheckedException() {
      super();
   }

   public UncheckedException(String message) {
      super(message);
   }

    
   public UncheckedException(String message, Throwable cause) {
      super(message, cause);
   }
}
