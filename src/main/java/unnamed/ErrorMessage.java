/*
 * Holds an error text that prints with an "ERROR " prefix, optionally preceded by a position taken
 * from a range.
 */
package unnamed;

public final class ErrorMessage {
   public String message;

   public static ErrorMessage withPosition(BoundedRange range, String text) {
      // The position is added only when the minimum is positive. Min 12, max 5 and "bad" give "
      // 12: 5: bad", while min 0 leaves the text unchanged.
      if (range.getMin() > 0) {
         Object[] formatArgs = new Object[3];
         formatArgs[0] = range.getMin();
         formatArgs[1] = range.getMax();
         formatArgs[2] = text;
         text = String.format("%3d:%2d: %s", formatArgs);
      }

      ErrorMessage error = new ErrorMessage();
      error.message = text;
      return error;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("ERROR ");
      builder.append(this.message);
      return builder.toString();
   }
}
