/*
 * Forwards TabLayout selection, unselection and reselection to host.javaj.callEvent. Each kind of
 * event is sent only when its flag was enabled at construction. The event key is built from the
 * tab layout's id and a fixed event name.
 */
package unnamed;

import com.google.android.material.tabs.TabLayout;
import com.valteza.app.run.main3;

public final class TabSelectionListener3 implements TabLayout.OnTabSelectedListener {

   public final boolean reselectedEnabled;
   public final boolean selectedEnabled;
 
   public final main3 host;
   public final boolean unselectedEnabled;
   public final com.google.android.material.tabs.TabLayout tabLayout;

   /**
    * The argument order (selected, tabLayout, unselected, reselected) differs from the field
    * order, so check positions when calling.
    */
   public TabSelectionListener3(main3 host,boolean selected, com.google.android.material.tabs.TabLayout tabLayout,boolean unselected,boolean reselected) {
     
      this.selectedEnabled = selected;
      this.reselectedEnabled = reselected;
      this.host = host;
      this.unselectedEnabled = unselected;
      this.tabLayout = tabLayout;
   }

   @Override
   public void onTabReselected(TabLayout.Tab tab) {
      if (this.reselectedEnabled) {
         int id = this.tabLayout.getId();
         String key = EventKeyUtils.eventKey(id, "ontabreselected");
         // The arguments are the key, the view id, the layout, the tab position, the tab text and
         // the tab. A null tab text is passed as the string "null" by String.valueOf.
         host.javaj.callEvent(key, id, this.tabLayout, tab.getPosition(), String.valueOf(tab.getText()), tab);
      }

   }

   @Override
   public void onTabSelected(TabLayout.Tab tab) {
      if (this.selectedEnabled) {
         int id = this.tabLayout.getId();
         String key = EventKeyUtils.eventKey(id, "ontabselected");
         // This is the same argument shape as reselection, with the key built from
         // "ontabselected".
         host.javaj.callEvent(key, id, this.tabLayout, tab.getPosition(), String.valueOf(tab.getText()), tab);
      }

   }

   @Override
   public void onTabUnselected(TabLayout.Tab tab) {
      if (this.unselectedEnabled) {
         int id = this.tabLayout.getId();
         String key = EventKeyUtils.eventKey(id, "ontabunselected");
         // This is the same argument shape, with the key built from "ontabunselected".
         host.javaj.callEvent(key, id, this.tabLayout, tab.getPosition(), String.valueOf(tab.getText()), tab);
      }

   }
}
