/*
 * Interface for items that score a list and report their priority and completion.
 */
package unnamed;

import java.util.ArrayList;

public interface Scorable {
   double score(ArrayList items);

   int getPriority();

   boolean isComplete();
}
