/*
 * Fills a context menu from the pressmenu block of a script kept in the view's tag. The title line
 * becomes the header, and each case section becomes an item whose code is stored in the static
 * menuCodes map. An optional default section runs at once through a new static menuRunner.
 */
package unnamed;

import android.view.ContextMenu;
import android.view.View;

import com.valteza.app.Aid_YuCodeX;

public final class ContextMenuBuilder implements View.OnCreateContextMenuListener {

    public final Aid_YuCodeX owner;
    public final String eventName;

    public ContextMenuBuilder(String eventName,Aid_YuCodeX owner) {
        this.owner = owner;
        this.eventName=eventName;
    }

    @Override
    public final void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo contextMenuInfo) {
        // Needs an Object[] tag with at least three entries; entry 2 holds the script.
        String tag = ((Object[])view.getTag())[2].toString();
        String event = UrlUtils.substringBetween(tag, "<eventItme type=\"pressmenu\">", "</eventItme>");
        String title = UrlUtils.substringBetween(event, "title:", "\n");
        menu.setHeaderTitle(title);
        // Cleared first so ids from an earlier menu can't reach stale code.
        Aid_YuCodeX.menuCodes.clear();
        // Element 0 is the text before the first case, so three case sections give item ids 1, 2
        // and 3, the keys in menuCodes.
        String[] cases = event.split("\ncase ");
        for (int i = 1; i < cases.length; i++) {
            String caseEvent = cases[i];
            int itemId = i;
            menu.add(0, itemId, 0, UrlUtils.substringBetween(caseEvent, null, ":"));
            String code = UrlUtils.substringBetween(caseEvent, ":", "\nbreak");
            Aid_YuCodeX.menuCodes.put(itemId, code);// menu item id -> code
        }

        String defaultEvent = UrlUtils.substringBetween(event, "\ndefault:", "\nbreak");

        // The shared runner is replaced each time a menu is built, with the pressed view's id and
        // the view bound before any code runs.
        Aid_YuCodeX.menuRunner = new Aid_YuCodeX(owner.context,owner.activity);

        Aid_YuCodeX.menuRunner.dim("st_vId", view.getId());
        Aid_YuCodeX.menuRunner.dim("st_vW", view);
        // Without an eventName the default code runs directly; otherwise it goes through the
        // owner's event dispatch with a pressmenu prefix.
        if (defaultEvent != null) {
            if(eventName==null){
                Aid_YuCodeX.menuRunner.YuGoX(defaultEvent);
            }else owner.goUIEventset(eventName, "pressmenu" + defaultEvent, Aid_YuCodeX.menuRunner);
        }
    }

}
