/*
 * Reacts to an action provider's visibility change by setting field h of the item's menu builder n
 * to true and calling onItemsChanged(true), whatever the new visibility is.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.core.view.ActionProvider;

public final class ActionProviderVisibilityListener implements ActionProvider.VisibilityListener
{
	public final MenuItemImpl menuItem;
	
	public ActionProviderVisibilityListener(MenuItemImpl menuItem) {
		this.menuItem = menuItem;
	}
	
	public void onActionProviderVisibilityChanged(boolean b) {
		MenuBuilder menuBuilder = menuItem.n;
		menuBuilder.h = true;
		menuBuilder.onItemsChanged(true);
	}
	
}
