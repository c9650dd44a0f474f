/*
 * Routes an AdapterView's item-selected and nothing-selected callbacks to one of several script or
 * widget back ends, picked by the integer eventType given at construction. The target is cast to
 * match that type: an EventTracker, a pair of LuaObject callbacks, an object with a hidden
 * mDropDownList field, a SearchView, a main2 runner or a mian activity. Script-based types take
 * the handler source from the view's tag and expose the view, its id, the position and the row id
 * as named variables before running it.
 */
package unnamed;

import android.database.Cursor;
import android.text.Editable;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.appcompat.widget.SearchView;

import com.valteza.app.Aid_YuCodeX;
import com.valteza.app.run.main2;
import com.valteza.app.run.mian;

import org.keplerproject.luajava.LuaObject;

public final  class AdapterEventListener implements AdapterView.OnItemSelectedListener {
    /**
     * The object the event is forwarded to. Its runtime type must match eventType, or the casts in
     * the callbacks throw ClassCastException.
     */
    public final Object target;
    public final int eventType;

    @Override
    public void onItemSelected(AdapterView parentView, View selectedItemView, int position, long id) {
        int type = this.eventType;
        Object owner = this.target;
        switch (type) {
            case 0: {
                // The view's tag must be an Object[] whose element 2 holds markup. Only the text
                // between the onitemselected eventItme tags is run, and a missing block means
                // nothing happens.
                Object[] tag = (Object[])parentView.getTag();
                String code = UrlUtils.between(tag[2].toString(), "<eventItme type=\"onitemselected\">", "</eventItme>");
                if (code == null)
                    break;

                EventTracker runner = (EventTracker)owner;
                // A new EventTracker is built for each event from the owner's context and
                // activity, so these st_ variables are set on a fresh runner rather than on the
                // owner itself.
                EventTracker eventRunner = new EventTracker(runner.context, runner.activity);
                eventRunner.setVariable("st_vId", parentView.getId());
                eventRunner.setVariable("st_vW", parentView);
                eventRunner.setVariable("st_vW2", selectedItemView);
                eventRunner.setVariable("st_pN", position);
                eventRunner.setVariable("st_iD", id);
                eventRunner.execute(code);
                return;
            }
            case 1: {
                // Slot 0 holds the item-selected callback and slot 1 the nothing-selected one; an
                // empty slot simply drops the event.
                LuaObject[] callbacks = (LuaObject[])owner;
                if (callbacks[0] != null) {
                    int viewId = parentView.getId();
                    callbacks[0].callNoErr(viewId, parentView, selectedItemView, position, id);
                }

                return;
            }
            case 2:
                // Position -1 means no item, so nothing is changed then. Otherwise the hidden
                // mListSelectionHidden flag of the owner's mDropDownList is cleared through
                // reflection.
                if (position != -1) {
                    Object popupList = HiddenMembers.get(owner, "mDropDownList");
                    if (popupList != null) {
                        HiddenMembers.set(popupList, "mListSelectionHidden", false);
                    }
                }

                return;
            case 3: {
                SearchView searchView = (SearchView)owner;
                // The SearchView's own suggestion listener, read from its private field, gets
                // first say; if it returns true the event counts as handled.
                androidx.appcompat.widget.SearchView.OnSuggestionListener originalListener = (SearchView.OnSuggestionListener) HiddenMembers.get(searchView, "mOnSuggestionListener");

                if (originalListener != null && originalListener.onSuggestionSelect(position))
                    return;

                // The current query text is captured first so it can be put back when the cursor
                // can't reach the row or the adapter yields no string.
                Editable originalQuery = ((android.widget.EditText) HiddenMembers.get(searchView, "mSearchSrcTextView")).getText();
                Cursor cursor = searchView.getSuggestionsAdapter().getCursor();

                if (cursor == null)
                    return;

                if (cursor.moveToPosition(position)) {
                    CharSequence qv = searchView.getSuggestionsAdapter().convertToString(cursor);

                    if (qv != null) {
                        searchView.setQuery(qv, false);
                        return;
                    }

                    searchView.setQuery(originalQuery, false);
                    return;
                }

                searchView.setQuery(originalQuery, false);
                return;
            }
            case 4: {
                main2 runner = (main2)owner;
                if (!runner.hasItemSelectedEvent) {
                    return;
                }

                int viewId = parentView.getId();
                // Calls the handler EventKeyUtils names for this id and onitemselected. The
                // argument list continues with a quoted key built from '^view', TaskId, 'st_vW'
                // and the id, then the result of main2.set storing the selected view under
                // '^onitemselected' + TaskId + 'st_vW2' + id, then the position and row id. For
                // TaskId 3 and id 7, the key reads ^view3st_vW7.
                runner.callMethod(EventKeyUtils.handlerName(viewId, "onitemselected"), PredicateUtils.buildIntString(viewId, ", '^view").append(runner.TaskId).append("st_vW").append(viewId).append("', '").append(main2.set("^onitemselected" + runner.TaskId + "st_vW2" + viewId, selectedItemView)).append("', ").append(position).append(", ").append(id).toString());
                return;
            }
            default: {
                mian activity = (mian)owner;
                Object[] tag = (Object[])parentView.getTag();
                String code = UrlUtils.between(tag[2].toString(), "<eventItme type=\"onitemselected\">", "</eventItme>");

                if (code == null)
                    return;

                // The static flag mian.sh picks the back end: when set, the code runs through an
                // EventTracker; otherwise it runs through an Aid_YuCodeX context handed to the
                // activity, with the event name prefixed to the code.
                if (mian.sh) {
                    EventTracker runner = new EventTracker(activity);
                    runner.setVariable("st_vId", parentView.getId());
                    runner.setVariable("st_vW", parentView);
                    runner.setVariable("st_vW2", selectedItemView);
                    runner.setVariable("st_pN", position);
                    runner.setVariable("st_iD", id);
                    runner.execute(code);
                    return;
                }

                Aid_YuCodeX eventCtx = new Aid_YuCodeX(activity);
                eventCtx.dim("st_vId", parentView.getId());
                eventCtx.dim("st_vW", parentView);
                eventCtx.dim("st_vW2", selectedItemView);
                eventCtx.dim("st_pN", position);
                eventCtx.dim("st_iD", id);
                activity.goUIEventset("onitemselected" + code, eventCtx);
                return;
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView parentView) {
        int type = this.eventType;
        Object owner = this.target;
        switch (type) {
            case 0: {
                Object[] tag = (Object[])parentView.getTag();
                // Same tag lookup as for a selection but with the onnothingselected block, and
                // only the view id and the view are exposed since there is no row.
                String code = UrlUtils.between(tag[2].toString(), "<eventItme type=\"onnothingselected\">", "</eventItme>");
                if (code == null)
                    break;

                EventTracker runner = (EventTracker)owner;
                EventTracker eventRunner = new EventTracker(runner.context, runner.activity);
                eventRunner.setVariable("st_vId", parentView.getId());
                eventRunner.setVariable("st_vW", parentView);
                eventRunner.execute(code);
                return;
            }
            case 1: {
                LuaObject[] callbacks = (LuaObject[])owner;
                if (callbacks[1] != null) {
                    int viewId = parentView.getId();
                    callbacks[1].callNoErr(viewId, parentView);
                }

                return;
            }
            // A popup list or a SearchView needs no work when the selection is cleared.
            case 2:
            case 3:
                break;
            case 4: {
                main2 runner = (main2)owner;
                if (!runner.hasNothingSelectedEvent) {
                    return;
                }

                int viewId = parentView.getId();
                runner.callMethod(EventKeyUtils.handlerName(viewId, "onnothingselected"), PredicateUtils.buildIntString(viewId, ", '^view").append(runner.TaskId).append("st_vW").append(viewId).append("'").toString());
                return;
            }
            default: {
                mian activity = (mian)owner;
                Object[] tag = (Object[])parentView.getTag();
                String code = UrlUtils.between(tag[2].toString(), "<eventItme type=\"onnothingselected\">", "</eventItme>");
                if (code == null) {
                    return;
                }

                if (mian.sh) {
                    EventTracker runner = new EventTracker(activity);
                    runner.setVariable("st_vId", parentView.getId());
                    runner.setVariable("st_vW", parentView);
                    runner.execute(code);
                    return;
                }

                Aid_YuCodeX eventCtx = new Aid_YuCodeX(activity);
                eventCtx.dim("st_vId", parentView.getId());
                eventCtx.dim("st_vW", parentView);
                activity.goUIEventset("onnothingselected" + code, eventCtx);
                return;
            }
        }

    }

    public AdapterEventListener(Object target, int eventType) {
        this.target = target;
        this.eventType = eventType;
    }

}
