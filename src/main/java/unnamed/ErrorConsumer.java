/*
 * Consumer that, when oid is 0, turns each accepted String into a thrown SecurityException, and
 * for any other oid ignores it.
 */
package unnamed;

import androidx.core.util.Consumer;

public final class ErrorConsumer implements Consumer {
   public final int oid;

   public ErrorConsumer(int oid) {
      this.oid = oid;
   }

   @Override
   public final void accept(Object value) {
      String message = (String)value;
      switch(this.oid) {
      case 0:
         throw new SecurityException(message);
      default:
         return;
      }
   }
}
