/*
 * A one-shot pre-draw hook for ExpandableBehavior. It unregisters itself on the first pre-draw. It
 * then calls the behavior's a method with the widget's current expanded state only if the
 * behavior's f value still equals the state captured at construction.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.expandable.ExpandableWidget;
import com.google.android.material.transformation.ExpandableBehavior;

public final class ExpandOnPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final ExpandableBehavior behavior;
    public final int expandedState;
    public final ExpandableWidget widget;
    public final View view;

    public ExpandOnPreDrawListener(ExpandableBehavior behavior, View view, int state, ExpandableWidget expandableWidget) {
        this.behavior = behavior;
        this.view = view;
        this.expandedState = state;
        this.widget = expandableWidget;
    }

    @Override
    public final boolean onPreDraw() {
        View view = this.view;
        // The listener is removed before any check, so it runs at most once per registration
        // whatever the outcome.
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        ExpandableBehavior behavior = this.behavior;
        // If f has moved on from the captured state, the callback is skipped.
        if (behavior.f != this.expandedState) {
            return false;
        }
        behavior.a((View) this.widget, view, this.widget.isExpanded(), false);
        // Both paths return false, which cancels the current draw pass.
        return false;
    }
}
