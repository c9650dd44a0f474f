/*
 * Throwable carrying a mode field; its fillInStackTrace returns the object itself without
 * recording a stack trace, so creating one skips the stack walk.
 */
package unnamed;

public final class ThrowableSelf extends Throwable {
   public final int mode;
   public ThrowableSelf(String message, int mode) {
      super(message);
      this.mode = mode;
   }

   private final synchronized Throwable selfReference() {
      return this;
   }

   private final synchronized Throwable selfReferenceAlt() {
      return this;
   }

   /**
    * Both modes act alike, returning this from a synchronized method.
    */
   @Override
   public final Throwable fillInStackTrace() {
      switch(this.mode) {
      case 0:
         return this.selfReference();
      default:
         return this.selfReferenceAlt();
      }
   }
}
