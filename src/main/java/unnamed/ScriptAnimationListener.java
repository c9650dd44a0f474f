/*
 * Maps view animation callbacks onto numbered script bodies held by a DataHolder, choosing the
 * body index from how many bodies the holder has, and passes kind through unchanged to every run.
 */
package unnamed;

import android.view.animation.Animation;

/**
 * Runs the bodies of a dhon call on a view animation's events. A single body runs when the
 * animation ends; with more, body 0 runs at the start, 1 at the end and 2 on each repeat.
 */
public final class ScriptAnimationListener implements Animation.AnimationListener {
    public final DataHolder holder;
    public final int kind;

    public ScriptAnimationListener(DataHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // With one body only the end callback fires it, so start stays silent.
        if (holder.count > 1) {
            holder.run(kind, 0);
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // A count of 1 runs body 0 here; a count of 2 or more runs body 1.
        holder.run(kind, holder.count == 1 ? 0 : 1);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        if (holder.count > 1) {
            holder.run(kind, 2);
        }
    }
}
