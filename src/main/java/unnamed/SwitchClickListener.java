/*
 * Serves as one click listener for many unrelated screens: the kind given at construction picks a
 * branch in onClick, and that branch casts target to the type it expects. A target of the wrong
 * type throws ClassCastException on the first click. Branches cover closing an action mode,
 * toggling a drawer, running click scripts through several script hosts, dialog buttons,
 * bottom-sheet outside taps, download-list row controls, calendar mode switching, navigation menu
 * items, toolbar collapse and web-view back navigation. Several branches read or call private
 * members of library classes through HiddenMembers.
 */
package unnamed;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Message;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.datepicker.MaterialCalendar;
import com.google.android.material.internal.NavigationMenuItemView;
import com.google.android.material.internal.NavigationMenuPresenter;
import com.google.android.material.navigation.NavigationBarItemView;
import com.google.android.material.navigation.NavigationBarMenuView;
import com.valteza.app.Aid_YuCodeX;
import com.valteza.app.Aid_jsCode;
import com.valteza.app.DownList;
import com.valteza.app.Webview;
import com.valteza.app.run.main;
import com.valteza.app.run.main2;
import com.valteza.app.run.main3;
import com.valteza.app.run.mian;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;

import org.keplerproject.luajava.LuaObject;

import top.lsjt.xy.R;

public final class SwitchClickListener implements View.OnClickListener {
	/**
	 * Fixed at construction; values 0 through 18 have their own branch and any other value falls
	 * to the default branch.
	 */
	public final int kind;
	public final Object target;

	public SwitchClickListener(Object inst, int kind) {
		this.kind = kind;
		this.target = inst;
	}

	@Override
	public final void onClick(View v) {
		int kind = this.kind;
		Object inst = this.target;
		switch(kind) {
		case 0: {
			((ActionMode) inst).finish();
			break;
		}
		case 1: {
			ActionBarDrawerToggle toggle = (ActionBarDrawerToggle) inst;
			// With the indicator on, the toggle's private mDrawerLayout is read and the drawer
			// toggled; with it off, the click is forwarded to the toolbar navigation listener if
			// one is set.
			if(toggle.isDrawerIndicatorEnabled()) {
				DrawerLayout drawer = (DrawerLayout) HiddenMembers.get(toggle, "mDrawerLayout");
				int lock = drawer.getDrawerLockMode(8388611);
					
				// Closes only when visible and the lock mode is not 2; otherwise opens unless the
				// lock mode is 1, so a visible drawer with mode 2 is sent openDrawer instead.
				if(drawer.isDrawerVisible(8388611) && lock != 2) {
					drawer.closeDrawer(8388611);
				} else if(lock != 1) {
					drawer.openDrawer(8388611);
				}
			} else {
				View.OnClickListener listener = toggle.getToolbarNavigationClickListener();
				if(listener != null) {
					listener.onClick(v);
				}
			}
			break;
		}
		case 2: {
			EventTracker event = (EventTracker) inst;
			// A fresh tracker with the same host and scope is built per click, so st_vId and st_vW
			// never persist in the shared one; the script is the text between the clicki tags in
			// element 2 of the view's Object[] tag.
			EventTracker eventNew = new EventTracker(event.host, event.scope);
			eventNew.putVariable("st_vId", v.getId());
			eventNew.putVariable("st_vW", v);
			eventNew.execute(UrlUtils.between(((Object[]) v.getTag())[2].toString(), "<eventItme type=\"clicki\">", "</eventItme>"));
			break;
		}
		case 3: {
			// The event key combines the view id with "clicki"; the handler receives the id and
			// the view.
			int id = v.getId();
			((EventDispatcher) inst).callEvent(EventKeyUtils.eventName(id, "clicki"), id, v);
			break;
		}
		case 4: {
			int id = v.getId();
			Aid_jsCode aid = (Aid_jsCode) inst;
			// The script call gets a string argument built from the view id, the host's TaskId and
			// the st_vW key.
			aid.callMethod(EventKeyUtils.eventName(id, "clicki"), PredicateUtils.buildIntString(id, ", '^view").append(aid.TaskId).append("st_vW").append(id).append("'").toString());
			break;
		}
		case 5: {
			int id = v.getId();
			((Callback_LuaActivity) inst).callEvent(EventKeyUtils.eventName(id, "clicki"), id, v);
			break;
		}
		case 6: {
			int id = v.getId();
			((LuaObject[]) inst)[0].callNoErr(id, v);
			break;
		}
		case 7: {
			Message msg;
			// Message.obtain copies the stored button message, so the stored template stays
			// reusable after the copy is sent.
			AlertDialogController controller = (AlertDialogController) inst;
			if(v == controller.positiveButton && controller.positiveMessage != null) {
				msg = Message.obtain(controller.positiveMessage);
			} else if(v == controller.negativeButton && controller.negativeMessage != null) {
				msg = Message.obtain(controller.negativeMessage);
			} else if(v == controller.neutralButton && controller.neutralMessage != null) {
				msg = Message.obtain(controller.neutralMessage);
			} else {
				msg = null;
			}
			if(msg != null) {
				msg.sendToTarget();
			}
			// Sent whether or not a button message existed, so the dialog handler hears of every
			// button click.
			controller.buttonHandler.obtainMessage(1, controller.dialog).sendToTarget();
			break;
		}
		case 8: {
			BottomSheetDialog boottomsheet = (BottomSheetDialog) inst;
			// Acts only while the sheet is cancelable and showing; the style attribute
			// windowCloseOnTouchOutside is read once, defaulting to true, and cached with the Set
			// flag.
			if((Boolean) HiddenMembers.get(boottomsheet, "cancelable") && boottomsheet.isShowing()) {
				if(!(Boolean) HiddenMembers.get(boottomsheet, "canceledOnTouchOutsideSet")) {
					TypedArray a = boottomsheet.getContext().obtainStyledAttributes(new int[] {android.R.attr.windowCloseOnTouchOutside});
					HiddenMembers.set(boottomsheet, "canceledOnTouchOutside", a.getBoolean(0, true));
					a.recycle();
					HiddenMembers.set(boottomsheet, "canceledOnTouchOutsideSet", true);
				}
				if((Boolean) HiddenMembers.get(boottomsheet, "canceledOnTouchOutside")) {
					boottomsheet.cancel();
				}
			}
			break;
		}
		case 9: {
			DownList downlist = (DownList) inst;
			// running is cleared before finish so anything polling the flag stops.
			downlist.running = false;
			downlist.finish();
			break;
		}
		case 10: {
			Integer iconPlay = R.mipmap.img_down_go;
			DownList downlist = ((DownListAdapter) inst).downList;
			// The row index travels as text in the view's tag and is parsed here.
			int index = Integer.parseInt(v.getTag().toString());
			if(v.getId() == R.id.ui_downlist_listitem_status_view) {
				DownloadTask2 download = (DownloadTask2) ((HashMap) downlist.items.get(index)).get("download");
				// Status 0, 3 or -1 is reset to 0, the row relabelled and pending downloads
				// started; status 1 is set to 3; status 2 opens the finished file.
				switch(download.status) {
				case 0: case 3: case -1: {
					download.setStatus(0);
					((HashMap) downlist.items.get(index)).put("status_t", "等待");
					((HashMap) downlist.items.get(index)).put("status_title", "暂停");
					((HashMap) downlist.items.get(index)).put("status_icon", iconPlay);
					DownloadHelper.instance.startPending();
					downlist.adapter.notifyDataSetChanged();
					break;
				}
				case 1: {
					download.setStatus(3);
					((HashMap) downlist.items.get(index)).put("status_t", "已暂停");
					((HashMap) downlist.items.get(index)).put("status_title", "继续");
					((HashMap) downlist.items.get(index)).put("status_icon", iconPlay);
					downlist.adapter.notifyDataSetChanged();
					break;
				}
				case 2: {
					// Opening happens only if the file still exists; any exception from building
					// or starting the VIEW intent shows the error toast.
					File file = new File(((HashMap) downlist.items.get(index)).get("dirfilename").toString());
					if(file.exists()) {
						Toast.makeText(downlist, "正在打开", 0).show();
						try {
							Intent intent = new Intent();
							intent.setAction("android.intent.action.VIEW");
							FileIntents.attachFile(downlist, intent, file, UrlUtils.getMimeType(file));
							downlist.startActivity(intent);
						} catch(Exception e) {
							Toast.makeText(downlist, "找不到程序打开此文件！", 1).show();
						}
					}
					break;
				}
				}
			} else if(v.getId() == R.id.ui_downlist_listitem_sele_view) {

				// equals(true) needs a non-null sele value; the flag is flipped and the list
				// redrawn.
				if(((HashMap) downlist.items.get(index)).get("sele").equals(true)) {
					((HashMap) downlist.items.get(index)).put("sele", false);
				} else {
					((HashMap) downlist.items.get(index)).put("sele", true);
				}
				downlist.adapter.notifyDataSetChanged();

				// Every row is rescanned so the selection bar and its count stay right after each
				// toggle; with no row selected the bar is set to GONE.
				boolean anySelected = false;
				int selectedCount = 0;
				Iterator iteratorDataList = downlist.items.iterator();
				scan: while(true) {
					if(!iteratorDataList.hasNext()) {
						break scan;
					}
					Object item = iteratorDataList.next();
					if(((HashMap) item).get("sele").equals(true)) {
						selectedCount++;
						anySelected = true;
					}
				}
				if(anySelected) {
					downlist.selectedCountText.setText("已选中" + selectedCount + "个");
					downlist.selectionBar.setVisibility(0);
				} else {
					downlist.selectionBar.setVisibility(8);
				}
			}
			break;
		}
		case 11: {
			MaterialCalendar calendar = (MaterialCalendar) inst;
			// Ordinal + 1 is 2 when the selector is at ordinal 1, which switches to constant 0 and
			// announces day mode; ordinal 0 switches to constant 1 and announces year mode; other
			// ordinals do nothing.
			int i = ((Enum) HiddenMembers.get(calendar, "calendarSelector")).ordinal() + 1;
			if(i == 2) {
				HiddenMembers.call(calendar, "setSelector", HiddenMembers.get(calendar, "calendarSelector").getClass().getEnumConstants()[0]);
				((View) HiddenMembers.get(calendar, "dayFrame")).announceForAccessibility(calendar.getString(com.google.android.material.R.string.mtrl_picker_toggled_to_day_selection));
				break;
			} else if(i == 1) {
				HiddenMembers.call(calendar, "setSelector", HiddenMembers.get(calendar, "calendarSelector").getClass().getEnumConstants()[1]);
				((View) HiddenMembers.get(calendar, "yearFrame")).announceForAccessibility(calendar.getString(com.google.android.material.R.string.mtrl_picker_toggled_to_year_selection));
			}
			break;
		}
		case 12: {
			MenuItem itemData = ((NavigationBarItemView) v).getItemData();
			NavigationBarMenuView menuView = (NavigationBarMenuView) inst;
			boolean flag = ((androidx.appcompat.view.menu.MenuBuilder) HiddenMembers.get(menuView, "menu")).performItemAction(itemData, (androidx.appcompat.view.menu.MenuPresenter) HiddenMembers.get(menuView, "presenter"), 0);
			// The item is marked checked when it is checkable and the menu either did not handle
			// the action or the item is already checked.
			if(itemData != null && itemData.isCheckable() && (!flag || itemData.isChecked())) {
				menuView.setCheckedItem(itemData);
			}
			break;
		}
		case 13: {
			NavigationMenuItemView itemHost = (NavigationMenuItemView) v;
			NavigationMenuPresenter presenter = (NavigationMenuPresenter) inst;
			// Updates are suspended around the action and released afterwards; the menu view is
			// refreshed only when the action ran on a checkable item.
			presenter.setUpdateSuspended(true);
			MenuItemImpl item = itemHost.getItemData();
			boolean performed = ((androidx.appcompat.view.menu.MenuBuilder) HiddenMembers.get(presenter, "menu")).performItemAction(item, presenter, 0);
			if(item != null && item.isCheckable() && performed) {
				presenter.setCheckedItem(item);
			} else {
				performed = false;
			}
			presenter.setUpdateSuspended(false);
			if(performed) {
				presenter.updateMenuView(false);
			}
			break;
		}
		case 14: {
			((Toolbar) inst).collapseActionView();
			break;
		}
		case 15: {
			Webview web = (Webview) inst;
			// Back navigation stays inside the web view until its history is exhausted, then the
			// activity closes.
			if(web.webView.canGoBack()) {
				web.webView.goBack();
			} else {
				web.finish();
			}
			break;
		}
		case 16: {
			int id = v.getId();
			((main) inst).luaj.callEvent(EventKeyUtils.eventName(id, "clicki"), id, v);
			break;
		}
		case 17: {
			int id = v.getId();
			main2 activity = (main2) inst;
			activity.callMethod(EventKeyUtils.eventName(id, "clicki"), PredicateUtils.buildIntString(id, ", '^view").append(activity.TaskId).append("st_vW").append(id).append("'").toString());
			break;
		}
		case 18: {
			int id = v.getId();
			((main3) inst).javaj.callEvent(EventKeyUtils.eventName(id, "clicki"), id, v);
			break;
		}
		default: {
			mian activity = (mian) inst;
			// The static mian.sh flag chooses between running the click script through
			// EventTracker or handing it, prefixed with "clicki", to goUIEventset with an
			// Aid_YuCodeX holding the same two variables.
			if(mian.sh) {
				EventTracker event = new EventTracker(activity);
				event.putVariable("st_vId", v.getId());
				event.putVariable("st_vW", v);
				event.execute(UrlUtils.between(((Object[]) v.getTag())[2].toString(), "<eventItme type=\"clicki\">", "</eventItme>"));
			} else {
				Aid_YuCodeX aid = new Aid_YuCodeX(activity);
				aid.dim("st_vId", v.getId());
				aid.dim("st_vW", v);
				activity.goUIEventset("clicki" + (UrlUtils.between(((Object[]) v.getTag())[2].toString(), "<eventItme type=\"clicki\">", "</eventItme>")), aid);
			}
			break;
		}
		}
	}
}
