/*
 * Supplies accessibility collection-item info for a navigation menu row, using the row's position
 * counted only over items that are not of view type 2 or 3.
 */
package unnamed;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.google.android.material.internal.NavigationMenuPresenter;

public final class NavigationAccessibilityDelegate extends AccessibilityDelegateCompat
{
	public final NavigationPresenterHolder presenterHolder;
	public final int count;
	public final boolean selectable;
	
	public NavigationAccessibilityDelegate(NavigationPresenterHolder presenterHolder, int count, boolean selectable) {
		super();
		this.presenterHolder = presenterHolder;
		this.count = count;
		this.selectable = selectable;
	}

    /**
     * Scans positions 0 to count-1 of presenter.k, so count must not exceed its item count. For
     * example, count 5 with type 2 at position 1 and type 3 at position 3 gives row index 3, and
     * count 0 gives 0. The selectable flag is passed as the heading argument and the host's
     * selected state as selected.
     */
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);

        int itemCount = count;
        int skipItemCount = 0;
		NavigationMenuPresenter presenter = presenterHolder.presenter;
		
        // items of view type 2 or 3 are not counted in the collection index
        for (int i = 0; i < itemCount; i++) {
            if (presenter.k.getItemViewType(i) == 2 || presenter.k.getItemViewType(i) == 3) {
                skipItemCount++;
            }
        }

        info.setCollectionItemInfo(
			AccessibilityNodeInfoCompat.CollectionItemInfoCompat.obtain(
				itemCount - skipItemCount,
				1,
				1,
				1,
				selectable,
				host.isSelected()
			)
		);
		
    }
	
}
