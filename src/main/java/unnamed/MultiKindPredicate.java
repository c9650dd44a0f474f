/*
 * A Predicate whose test is chosen by kind: 0 checks a ComponentName for equality with operand, 1
 * negates the predicate in operand, and any other value tests the Uri against operand as a
 * UriMatcher. The and and or methods delegate to PredicateUtils.
 */
package unnamed;

import android.content.ComponentName;
import android.content.UriMatcher;
import android.net.Uri;

import androidx.core.util.Predicate;

public final class MultiKindPredicate implements Predicate {

  public final Object operand;
  public final int kind;

  public MultiKindPredicate(Object obj, final int kind) {
    this.kind = kind;
    this.operand = obj;
  }

  @Override
  public final Predicate and(Predicate supp) {
    int kind = this.kind;
    return PredicateUtils.andPredicates(this, supp);
  }


  @Override
  public final boolean test(Object compName) {
    boolean result = true;
    int kind = this.kind;
    Object op = this.operand;
    switch (kind) {
    case 0:
      return ((ComponentName) op).equals((ComponentName) compName);
    case 1:
      return !((Predicate) op).test(compName);
    default:
      // UriMatcher.match gives -1 when no pattern fits; any matched code yields true.
      return ((UriMatcher) op).match((Uri) compName) == -1 ? false: result;
    }
  }

  @Override
  public final Predicate or(Predicate predicate) {
    int kind = this.kind;
    return PredicateUtils.orPredicates(this, predicate);
  }

    @Override
    public final Predicate negate() {
      // Every branch builds the same wrapper, so negating twice nests two kind-1 layers around
      // this.
      switch (kind){
        case 0:
          return new MultiKindPredicate(this, 1);
        case 1:
          return new MultiKindPredicate(this, 1);
        default:
          return new MultiKindPredicate(this, 1);
      }
    }
}
