/*
 * Accessibility delegate whose variant selects one change made after the default node setup.
 * Variants 0 and 2 clear collection info, 1 marks the node not scrollable, and any other value
 * hides the node from accessibility services.
 */
package unnamed;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class CollectionAccessibilityDelegate extends AccessibilityDelegateCompat
{
	public final int variant;

	public CollectionAccessibilityDelegate(int variant)
	{
		this.variant = variant;
	}

	@Override
	public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info)
	{
		switch (variant)
		{
			case 0:
				// The default population runs first in every branch, so the single change that
				// follows overrides what it set.
				super.onInitializeAccessibilityNodeInfo(host, info);
				info.setCollectionInfo(null);
				break;
			case 1:
				super.onInitializeAccessibilityNodeInfo(host, info);
				info.setScrollable(false);
				break;
			case 2:
				super.onInitializeAccessibilityNodeInfo(host, info);
				info.setCollectionInfo(null);
				break;
			default:
				super.onInitializeAccessibilityNodeInfo(host, info);
				info.setVisibleToUser(false);
				break;
		}
	}
}
