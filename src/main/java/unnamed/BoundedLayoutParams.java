/*
 * DataCharacter subclass that passes both ints to its superclass and also keeps an owning
 * GradientColors and a mutable position.
 */
package unnamed;

import com.google.zxing.oned.rss.DataCharacter;

public final class BoundedLayoutParams extends DataCharacter {
	 public final GradientColors owner;
	 public int position;

	public BoundedLayoutParams(int i, int i1, GradientColors gradientColors) {
		super(i, i1);
		owner = gradientColors;
	}
}
