/*
 * Row contract for the constraint LinearSystem: clear it, copy it from another row, add an error
 * variable, report its key and choose a pivot candidate.
 */
package unnamed;

import androidx.constraintlayout.core.LinearSystem;
import androidx.constraintlayout.core.SolverVariable;

public interface RowInterface {
   void addError(SolverVariable variable);
   void clear();
   SolverVariable getKey();
   SolverVariable getPivotCandidate(LinearSystem system, boolean[] avoid);
   void initFromRow(RowInterface row);
   boolean isEmpty();
}
