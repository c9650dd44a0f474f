/*
 * Builds and starts the animation that opens a search view from a search bar. The bar's children
 * fade out first, and then the 300 ms expand transition plays. A fixed listener and every listener
 * iterated from the search view are attached to the whole set. The started set is then stored back
 * on the search view object.
 */
package unnamed;

import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.View;

import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.internal.MultiViewUpdateListener;
import com.google.android.material.internal.ViewUtils;
import com.google.android.material.search.SearchBar;

import java.util.Iterator;
import java.util.List;

public final class ShowSearchRunnable implements Runnable {
    public final com.google.android.material.search.c searchView;
    public final SearchBar searchBar;
    public final View view;
    public final AppBarLayout appBarLayout;
    public final boolean skipAnimation;

    public ShowSearchRunnable(
            final com.google.android.material.search.c searchView,
            final SearchBar searchBar,
            final View view,
            final AppBarLayout appBarLayout,
            final boolean skipAnimation) {
        this.searchView = searchView;
        this.searchBar = searchBar;
        this.view = view;
        this.appBarLayout = appBarLayout;
        this.skipAnimation = skipAnimation;
    }

    @Override
    public final void run() {
        final com.google.android.material.search.c searchView = this.searchView;
        final AnimatorSet set = new AnimatorSet();
        final SearchBar searchBar = this.searchBar;
        final List<View> children2Fade = ViewUtils.getChildren(searchBar);
        // The center view is left out of the fade so that it stays visible.
        if (searchBar.getCenterView() != null) {
            children2Fade.remove(searchBar.getCenterView());
        }
        final ValueAnimator fadeSearchBarChildren = ValueAnimator.ofFloat(1.0f, 0.0f);
        fadeSearchBarChildren.addUpdateListener(MultiViewUpdateListener.alphaListener(children2Fade));
        fadeSearchBarChildren.addUpdateListener(new ViewAnimationListener(1, this.view));
        // A 75 ms linear fade from alpha 1 to 0; the same animator also drives the listener built
        // on the passed view.
        fadeSearchBarChildren.setDuration(75L);
        fadeSearchBarChildren.setInterpolator(AnimationUtils.LINEAR_INTERPOLATOR);
        // playSequentially starts the expand animation only after the fade has ended.
        set.playSequentially(fadeSearchBarChildren, com.google.android.material.search.c.a(
                searchBar, this.view, this.appBarLayout)
                .setDuration(300L)
                .addListener(new SearchBarTransitionListener(searchView, searchBar, 0))
                .getExpandAnimator());
        set.addListener(new SearchViewTransitionListener(searchView, 0));
        final Iterator iterator = searchView.b.iterator();
        while (iterator.hasNext()) {
            set.addListener((AnimatorListenerAdapter) iterator.next());
        }
        // AnimatorSet.setDuration(0) applies to every child animation, so both steps finish at
        // once while listeners still get their start and end callbacks.
        if (this.skipAnimation) {
            set.setDuration(0L);
        }
        set.start();
        searchView.i = set;
    }
}
