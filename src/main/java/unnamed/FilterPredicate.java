/*
 * Predicate whose type fixes a constant test result: type 0, and any type outside 1 to 5, always
 * accepts, while types 1 to 5 always reject. Combining with and or or goes through PredicateUtils.
 * Negation wraps this predicate in a MultiKindPredicate of kind 1 for every type.
 */
package unnamed;

import android.content.ClipData;
import android.content.ComponentName;
import android.net.Uri;

import androidx.core.util.Predicate;

public final class FilterPredicate implements Predicate {
	public final int type;

	public FilterPredicate(int type) {
		this.type = type;
	}

	@Override
	public final Predicate and(Predicate other) {
		switch (this.type) {
			case 0:
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			default:
				return PredicateUtils.andPredicates(this, other);
		}
	}

	@Override
	public final Predicate negate() {
		switch (this.type) {
			case 0:
				return new MultiKindPredicate(this, 1);
			case 1:
				return new MultiKindPredicate(this, 1);
			case 2:
				return new MultiKindPredicate(this, 1);
			case 3:
				return new MultiKindPredicate(this, 1);
			case 4:
				return new MultiKindPredicate(this, 1);
			case 5:
				return new MultiKindPredicate(this, 1);
			default:
				return new MultiKindPredicate(this, 1);
		}
	}

	@Override
	public final Predicate or(Predicate other) {
		switch (this.type) {
			case 0:
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			default:
				return PredicateUtils.orPredicates(this, other);
		}
	}

	@Override
	public final boolean test(Object arg) {
		// Cases 0 and 2 to 5 cast the argument first, so a value of another type throws
		// ClassCastException even though the result ignores it; null passes the cast.
		switch (this.type) {
			case 0:
				ComponentName componentName = (ComponentName) arg;
				return true;
			case 1:
				return false;
			case 2:
				String text = (String) arg;
				return false;
			case 3:
				Uri uri = (Uri) arg;
				return false;
			case 4:
				ComponentName component = (ComponentName) arg;
				return false;
			case 5:
				ClipData clip = (ClipData) arg;
				return false;
			default:
				return true;
		}
	}
}
