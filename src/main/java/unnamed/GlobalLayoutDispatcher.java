/*
 * Layout-pass listener that keeps a popup or view in step with its anchor after each layout of the
 * tree it is registered on. The constructor pairs an untyped target with kind, and onGlobalLayout
 * casts target to the type that kind selects, so the two must agree or a ClassCastException
 * follows. Kinds 0, 2, 3 and the default re-show a popup while its anchor is visible and dismiss
 * it otherwise. Kind 1 shows a spinner popup once and then unregisters itself. Kind 4 recomputes
 * which edge insets a NavigationView draws.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.ActivityChooserView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.core.view.ActionProvider;

import com.google.android.material.internal.ContextUtils;
import com.google.android.material.internal.WindowUtils;
import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;

/**
 * One global layout listener for several popup and view kinds, chosen by {@code kind}.
 */
public final class GlobalLayoutDispatcher implements ViewTreeObserver.OnGlobalLayoutListener {

    public final Object target;
    public final int kind;

    public GlobalLayoutDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onGlobalLayout() {
        switch (this.kind) {
            case 0:
                ActivityChooserView view = (ActivityChooserView) this.target;
                if (view.isShowingPopup()) {
                    // Kind 0 acts only while the chooser reports a popup showing: a hidden chooser
                    // dismisses what a() returns, and a visible one shows it again and tells the
                    // ActionProvider in o that its sub-UI is visible.
                    if (!view.isShown()) {
                        view.a().dismiss();
                    } else {
                        view.a().show();
                        ActionProvider actionProvider = view.o;
                        if (actionProvider != null) {
                            actionProvider.subUiVisibilityChanged(true);
                        }
                    }
                }
                return;
            case 1:
                AppCompatSpinner appCompatSpinner = (AppCompatSpinner) this.target;
                SpinnerPopup spinnerPopup = appCompatSpinner.k;
                if (!spinnerPopup.isShowing()) {
                    spinnerPopup.show(appCompatSpinner.getTextDirection(), appCompatSpinner.getTextAlignment());
                }
                ViewTreeObserver viewTreeObserver = appCompatSpinner.getViewTreeObserver();
                if (viewTreeObserver != null) {
                    // Kind 1 is one-shot: removing itself after the first layout stops the popup
                    // from being shown again on later passes, and the removal is skipped when the
                    // observer is null.
                    viewTreeObserver.removeOnGlobalLayoutListener(this);
                    return;
                }
                return;
            case 2:
                DropdownPopup dropdown = (DropdownPopup) this.target;
                View dropDownAnchorView = dropdown.anchorView;
                // getGlobalVisibleRect fills dropdown.visibleRect and returns false when no part
                // of the anchor is on screen, so a detached anchor or one scrolled fully out of
                // view dismisses the dropdown instead of re-showing it.
                if (dropDownAnchorView.isAttachedToWindow() && dropDownAnchorView.getGlobalVisibleRect(dropdown.visibleRect)) {
                    dropdown.prepareShow();
                    DropdownPopup.showPopup(dropdown);
                    return;
                }
                dropdown.dismiss();
                return;
            case 3:
                androidx.appcompat.view.menu.b menuPopup = (androidx.appcompat.view.menu.b) this.target;
                ArrayList popups = menuPopup.n;
                // Kind 3 acts only when the target is showing, its list n is non-empty and the
                // first entry's popup is not modal; then every entry's popup is shown again while
                // anchor u is visible, or else the whole target is dismissed.
                if (menuPopup.isShowing() && popups.size() > 0 && !((MenuItemHolder) popups.get(0)).popup.isModal()) {
                    View menuAnchor = menuPopup.u;
                    if (menuAnchor != null && menuAnchor.isShown()) {
                        for (Object item : popups) {
                            ((MenuItemHolder) item).popup.show();
                        }
                        return;
                    }
                    menuPopup.dismiss();
                    return;
                }
                return;
            case 4:
                NavigationView navigationView = (NavigationView) this.target;
                int[] location = navigationView.q;
                navigationView.getLocationOnScreen(location);
                // The top inset is drawn only when the view's top edge sits at screen y 0 and the
                // top scrim is enabled; the same flag is passed to setBehindStatusBar on n.
                boolean draw = location[1] == 0;
                navigationView.n.setBehindStatusBar(draw);
                navigationView.setDrawTopInsetForeground(draw && navigationView.isTopInsetScrimEnabled());
                // Layout direction 1 is right-to-left, which swaps start and end when picking the
                // scrim flag for the left and right edges.
                boolean rtl = navigationView.getLayoutDirection() == 1;
                int left = location[0];
                // The left edge counts as flush when x is 0 or when the right edge is at 0, so a
                // view 300 wide at x -300 also qualifies.
                if (left == 0 || left + navigationView.getWidth() == 0) {
                    if (rtl) {
                        draw = navigationView.isEndInsetScrimEnabled();
                    } else {
                        draw = navigationView.isStartInsetScrimEnabled();
                    }
                } else {
                    draw = false;
                }
                navigationView.setDrawLeftInsetForeground(draw);
                Activity activity = ContextUtils.getActivity(navigationView.getContext());
                if (activity != null) {
                    Rect currentWindowBounds = WindowUtils.getCurrentWindowBounds(activity);
                    // Bottom is flush when window height minus view height equals y, e.g. a window
                    // 2000 high, a view 1800 high and y 200; the bottom inset also needs a
                    // navigation bar colour whose alpha is not 0.
                    boolean atBottom = currentWindowBounds.height() - navigationView.getHeight() == location[1];
                    boolean navBarVisible = Color.alpha(activity.getWindow().getNavigationBarColor()) != 0;
                    navigationView.setDrawBottomInsetForeground(atBottom && navBarVisible && navigationView.isBottomInsetScrimEnabled());
                    // Right is flush when x equals the window width or x plus the view width
                    // equals it: with a 1080-wide window and a 300-wide view, x 780 passes. The
                    // start scrim flag applies in RTL and the end flag otherwise.
                    if ((currentWindowBounds.width() != location[0] && currentWindowBounds.width() - navigationView.getWidth() != location[0]) || (rtl ? !navigationView.isStartInsetScrimEnabled() : !navigationView.isEndInsetScrimEnabled())) {
                        draw = false;
                    } else {
                        draw = true;
                    }
                    navigationView.setDrawRightInsetForeground(draw);
                    return;
                }
                return;
            default:
                androidx.appcompat.view.menu.e popup = (androidx.appcompat.view.menu.e) this.target;
                ListPopupWindow listPopupWindow = popup.n;
                if (popup.isShowing() && !listPopupWindow.isModal()) {
                    View popupAnchor = popup.s;
                    // Default kind: when the target is showing and the ListPopupWindow n is not
                    // modal, a missing or hidden anchor s dismisses the target, and otherwise the
                    // list popup is shown again; a modal or closed popup is left untouched.
                    if (popupAnchor == null || !popupAnchor.isShown()) {
                        popup.dismiss();
                        return;
                    } else {
                        listPopupWindow.show();
                        return;
                    }
                } else {
                    return;
                }
        }
    }
}
