/*
 * Builds a context menu from a script block stored in the view's tag and hands the block's default
 * code to one of several script hosts, chosen by type. The tag must be an Object[] whose element 2
 * holds text with an <eventItme type="pressmenu"> section; its title: line becomes the header, and
 * each \ncase segment becomes one menu item. Type 0 and the default branch also store each item's
 * code under its item id and run the default code in a freshly created interpreter object. Types 1
 * to 6 group their items by view id and call a function named onCreateContextMenu<id>x0 on the
 * target.
 */
package unnamed;

import android.view.ContextMenu;
import android.view.View;

import com.valteza.app.Aid_YuCodeX;
import com.valteza.app.Aid_jsCode;
import com.valteza.app.run.main;
import com.valteza.app.run.main2;
import com.valteza.app.run.main3;
import com.valteza.app.run.mian;

public final class ContextMenuHandler implements View.OnCreateContextMenuListener {

    /**
     * Selects the branch and so the class that target is cast to; a mismatched pair throws
     * ClassCastException.
     */
    public final int type;
    /**
     * Cast per type: 0 EventTracker, 1 EventDispatcher, 2 Aid_jsCode, 3 LuaCallback, 4 main, 5
     * main2, 6 main3, any other value mian.
     */
    public final Object target;

    public ContextMenuHandler(Object obj, int i){
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onCreateContextMenu(ContextMenu contextMenu, View view, ContextMenu.ContextMenuInfo contextMenuInfo) {
        switch(type){
            case 0:
                // A tag that is not an Object[] or has fewer than three elements throws here, as
                // does a null element 2.
                String str2 = UrlUtils.substringBetween(((Object[])view.getTag())[2].toString(),"<eventItme type=\"pressmenu\">","</eventItme>");
                contextMenu.setHeaderTitle(UrlUtils.substringBetween(str2,"title:","\n"));
                // The shared static map is cleared first, so codes from an earlier menu cannot
                // match the new item ids.
                EventTracker.menuItemCodes.clear();
                // Splitting on \ncase leaves any text before the first case in part 0, so items
                // start at id 1; text with two case segments yields three parts and items 1 and 2.
                String[] pItem0 = (str2).split("\ncase ");
                for(int id =1;id<pItem0.length;id++){
                    // Type 0 and the default branch use group 0, while types 1 to 6 use the view
                    // id as the group.
                    contextMenu.add(0, id, 0, UrlUtils.substringBetween(pItem0[id],null,":"));
                    EventTracker.menuItemCodes.put(id,UrlUtils.substringBetween(pItem0[id],":","\nbreak"));
                }
                // Items are added before the null check, so a block with cases but no default
                // still shows a menu and only skips running code.
                String str3 = UrlUtils.substringBetween(str2,"\ndefault:","\nbreak");
                EventTracker this_ = (EventTracker) target;
                // A new EventTracker built from the target's owner and host replaces any earlier
                // one in the static field; st_vId and st_vW give the script the view id and the
                // view.
                EventTracker.contextMenuTracker = new EventTracker(this_.owner, this_.host);
                EventTracker.contextMenuTracker.setVariable("st_vId",view.getId());
                EventTracker.contextMenuTracker.setVariable("st_vW",view);
                if(str3!=null) EventTracker.contextMenuTracker.execute(str3);
                return;
            case 1:
                EventDispatcher this__ = (EventDispatcher) target;
                String str4 = UrlUtils.substringBetween(((Object[])view.getTag())[2].toString(),"<eventItme type=\"pressmenu\">","</eventItme>");
                contextMenu.setHeaderTitle(UrlUtils.substringBetween(str4,"title:","\n"));
                int viewId = view.getId();
                String[] pItem = (str4).split("\ncase ");
                for(int id =1;id<pItem.length;id++){
                    contextMenu.add(viewId, id, 0, UrlUtils.substringBetween(pItem[id],null,":"));
                }
                String str5 = UrlUtils.substringBetween(str4,"\ndefault:","\nbreak");
                // The name embeds the view id, so view id 42 calls onCreateContextMenu42x0; the
                // default code only has to be present and is not passed along.
                if(str5!=null) this__.callFunction("onCreateContextMenu"+viewId+"x0", viewId, view);
                return;
            case 2:
                Aid_jsCode this_this = (Aid_jsCode) target;
                String str = UrlUtils.substringBetween(((Object[])view.getTag())[2].toString(),"<eventItme type=\"pressmenu\">","</eventItme>");
                contextMenu.setHeaderTitle(UrlUtils.substringBetween(str,"title:","\n"));
                int viewId2 = view.getId();
                String[] pItem2 = (str).split("\ncase ");
                for(int id =1;id<pItem2.length;id++){
                    contextMenu.add(viewId2, id, 0, UrlUtils.substringBetween(pItem2[id],null,":"));
                }
                String str1 = UrlUtils.substringBetween(str,"\ndefault:","\nbreak");
                // Aid_jsCode hosts get a single argument string, built by
                // PredicateUtils.buildIntString from the view id with TaskId, st_vW and the view
                // id appended, rather than the id and the view object.
                if(str1!=null) this_this.callMethod("onCreateContextMenu"+viewId2+"x0", PredicateUtils.buildIntString(viewId2, ", '^view").append(this_this.TaskId).append("st_vW").append(viewId2).append("'").toString());
                return;
            case 3:
                LuaCallback this___ = (LuaCallback) target;
                String str6 = UrlUtils.substringBetween(((Object[])view.getTag())[2].toString(),"<eventItme type=\"pressmenu\">","</eventItme>");
                contextMenu.setHeaderTitle(UrlUtils.substringBetween(str6,"title:","\n"));
                int viewId3 = view.getId();
                String[] pItem3 = (str6).split("\ncase ");
                for(int id =1;id<pItem3.length;id++){
                    contextMenu.add(viewId3, id, 0, UrlUtils.substringBetween(pItem3[id],null,":"));
                }
                String str7 = UrlUtils.substringBetween(str6,"\ndefault:","\nbreak");
                if(str7!=null) this___.callFunction("onCreateContextMenu"+viewId3+"x0", viewId3, view);
                return;
            case 4:
                main this_this_ = (main) target;
                String str8 = UrlUtils.substringBetween(((Object[])view.getTag())[2].toString(),"<eventItme type=\"pressmenu\">","</eventItme>");
                contextMenu.setHeaderTitle(UrlUtils.substringBetween(str8,"title:","\n"));
                int viewId4 = view.getId();
                String[] pItem4 = (str8).split("\ncase ");
                for(int id =1;id<pItem4.length;id++){
                    contextMenu.add(viewId4, id, 0, UrlUtils.substringBetween(pItem4[id],null,":"));
                }
                String str9 = UrlUtils.substringBetween(str8,"\ndefault:","\nbreak");
                // main routes the call through its luaj field, and main3 below through javaj.
                if(str9!=null) this_this_.luaj.callFunction("onCreateContextMenu"+viewId4+"x0", viewId4, view);
                return;
            case 5:
                main2 this_this__ = (main2) target;
                String str12 = UrlUtils.substringBetween(((Object[])view.getTag())[2].toString(),"<eventItme type=\"pressmenu\">","</eventItme>");
                contextMenu.setHeaderTitle(UrlUtils.substringBetween(str12,"title:","\n"));
                int viewId6 = view.getId();
                String[] pItem6 = (str12).split("\ncase ");
                for(int id =1;id<pItem6.length;id++){
                    contextMenu.add(viewId6, id, 0, UrlUtils.substringBetween(pItem6[id],null,":"));
                }
                String str13 = UrlUtils.substringBetween(str12,"\ndefault:","\nbreak");
                // Same string-argument form as type 2, using main2's TaskId.
                if(str13!=null) this_this__.callMethod("onCreateContextMenu"+viewId6+"x0", PredicateUtils.buildIntString(viewId6, ", '^view").append(this_this__.TaskId).append("st_vW").append(viewId6).append("'").toString());
                return;
            case 6:
                main3 this_this___ = (main3) target;
                String str10 = UrlUtils.substringBetween(((Object[])view.getTag())[2].toString(),"<eventItme type=\"pressmenu\">","</eventItme>");
                contextMenu.setHeaderTitle(UrlUtils.substringBetween(str10,"title:","\n"));
                int viewId5 = view.getId();
                String[] pItem5 = (str10).split("\ncase ");
                for(int id =1;id<pItem5.length;id++){
                    contextMenu.add(viewId5, id, 0, UrlUtils.substringBetween(pItem5[id],null,":"));
                }
                String str11 = UrlUtils.substringBetween(str10,"\ndefault:","\nbreak");
                if(str11!=null) this_this___.javaj.callFunction("onCreateContextMenu"+viewId5+"x0", viewId5, view);
                return;
            default:
                mian this_this____ = (mian) target;
                String str14 = UrlUtils.substringBetween(((Object[])view.getTag())[2].toString(),"<eventItme type=\"pressmenu\">","</eventItme>");
                contextMenu.setHeaderTitle(UrlUtils.substringBetween(str14,"title:","\n"));
                // Mirrors type 0 but keeps the item codes in the target's own map rather than the
                // static one.
                this_this____.menuItemCodes.clear();
                String[] pItem7 = (str14).split("\ncase ");
                for(int id=1;id<pItem7.length;id++){
                    contextMenu.add(0, id, 0, UrlUtils.substringBetween(pItem7[id],null,":"));
                    this_this____.menuItemCodes.put(id,UrlUtils.substringBetween(pItem7[id],":","\nbreak"));
                }
                String str15 = UrlUtils.substringBetween(str14,"\ndefault:","\nbreak");
                // The static flag mian.sh picks the runner: a fresh EventTracker when true,
                // otherwise a fresh Aid_YuCodeX, each given the same two variables.
                if(mian.sh) {
                    this_this____.eventTracker =new EventTracker(this_this____);
                    this_this____.eventTracker.setVariable("st_vId",view.getId());
                    this_this____.eventTracker.setVariable("st_vW",view);
                    if(str15!=null) this_this____.eventTracker.execute(str15);
                } else {
                    this_this____.yuCode = new Aid_YuCodeX(this_this____);
                    this_this____.yuCode.dim("st_vId",view.getId());
                    this_this____.yuCode.dim("st_vW",view);
                    // The code is passed to goUIEventset with "pressmenu" prefixed.
                    if(str15!=null) this_this____.goUIEventset("pressmenu"+str15,this_this____.yuCode);
                }
        }
    }
}
