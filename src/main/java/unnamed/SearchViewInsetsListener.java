/*
 * Applies window insets to a SearchView through two callbacks: one sizes searchView.i to the top
 * system bar and cutout inset, the other pads searchView.l by the left and right insets on top of
 * its initial padding.
 */
package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.internal.ViewUtils;
import com.google.android.material.search.SearchView;

public final class SearchViewInsetsListener implements ViewUtils.OnApplyWindowInsetsListener, OnApplyWindowInsetsListener {
    public final SearchView searchView;

    public SearchViewInsetsListener(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        SearchView searchView = this.searchView;
        int searchView2 = SearchView.J;
        Insets systemBarAndDisplayCutoutInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
        View view = searchView.i;
        // Height and requestLayout change only when the top inset differs, so repeated equal
        // insets cause no layout pass.
        if (view.getLayoutParams().height != systemBarAndDisplayCutoutInsets.top) {
            view.getLayoutParams().height = systemBarAndDisplayCutoutInsets.top;
            view.requestLayout();
        }
        // Unless searchView.G is set, the view is shown only when the top inset is positive.
        if (!searchView.G) {
            view.setVisibility(systemBarAndDisplayCutoutInsets.top > 0 ? View.VISIBLE : View.GONE);
        }
        return insets;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets, ViewUtils.RelativePadding initialPadding) {
        View viewBelowSearchBar = searchView.l;
        boolean isLayoutRtl = ViewUtils.isLayoutRtl(viewBelowSearchBar);
        int i10 = initialPadding.end;
        int i;
        int i2;
        // In right-to-left layout the left side takes the initial end padding and the right side
        // the start padding.
        i2 = isLayoutRtl ? i10 : initialPadding.start;
        i = isLayoutRtl ? initialPadding.start : i10;
        Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
        // Starts from initialPadding on every call, so repeated inset passes do not add up.
        viewBelowSearchBar.setPadding(i2 + insets.left, initialPadding.top, i + insets.right, initialPadding.bottom);
        return windowInsets;
    }
}
