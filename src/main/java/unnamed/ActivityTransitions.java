/*
 * Static helpers that pass straight through to ActivityOptions factory methods for shared-element
 * scene transitions and launch-behind tasks. Each is marked @DoNotInline so the platform call
 * stays in its own method.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityOptions;
import android.util.Pair;
import android.view.View;

import androidx.annotation.DoNotInline;

public abstract class ActivityTransitions {
    @DoNotInline
    public static ActivityOptions makeSceneTransition(Activity activity, View view, String str) {
        return ActivityOptions.makeSceneTransitionAnimation(activity, view, str);
    }

    @DoNotInline
    public static ActivityOptions makeTaskLaunchBehind() {
        return ActivityOptions.makeTaskLaunchBehind();
    }

    @DoNotInline
    @SafeVarargs
    public static ActivityOptions makeSceneTransitionPairs(Activity activity, Pair<View, String>... pairArr) {
        return ActivityOptions.makeSceneTransitionAnimation(activity, pairArr);
    }
}
