/*
 * A static factory that builds an Animator2 for a named float property of a view, passing its
 * arguments straight through without checking them.
 */
package unnamed;

import android.view.View;

public final class PropertyAnimators {
    private PropertyAnimators() {
    }

    /**
     * An animator that moves the view's float property (a name such as "alpha", "translationX",
     * "rotation" or "scaleY") through the values; a single value is the end value.
     */
    public static Animator2 ofFloat(View view, String property, float[] values) {
        return new Animator2(view, property, values);
    }
}
