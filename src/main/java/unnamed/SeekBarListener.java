/*
 * Turns SeekBar callbacks into named script events for one of five kinds of host. Each callback
 * first checks its own flag. It then builds an event key from the seek bar's id and an event name,
 * and dispatches by kind. Kinds 0 and 2 call callEvent on the target itself. Kind 3 goes through
 * the main host's luaj, and any other kind through main3's javaj. Kind 1 calls a JavaScript
 * method, passing a built argument string.
 */
package unnamed;

import android.widget.SeekBar;

import com.valteza.app.Aid_jsCode;
import com.valteza.app.run.main;
import com.valteza.app.run.main3;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * Its runtime type must match kind, because each branch casts it without checking.
     */
    public final Object target;
    /**
     * Each flag gates one callback; when a flag is false, that callback does nothing.
     */
    public final boolean notifyOnStop;
    public final boolean notifyOnStart;
    public final boolean notifyOnProgress;
    // Selects how target is cast and which script callback receives the events
    public final int kind;

    /**
     * The two constructors set the same fields; only the order of the first two arguments differs.
     */
    public SeekBarListener(Object target, boolean notifyOnStop, boolean notifyOnStart, boolean notifyOnProgress, int kind) {
        this.kind = kind;
        this.target = target;
        this.notifyOnStop = notifyOnStop;
        this.notifyOnStart = notifyOnStart;
        this.notifyOnProgress = notifyOnProgress;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int kind = this.kind;
        Object target = this.target;
        boolean notify = this.notifyOnProgress;
        switch (kind) {
            case 0:
                if (notify) {
                    // The key combines the id with "onprogresschanged2". callEvent receives the
                    // id, the seek bar, the progress and fromUser.
                    int id = seekBar.getId();
                    ((EventDispatcher) target).callEvent(EventKeyUtils.key(id, "onprogresschanged2"), id, seekBar, progress, fromUser);
                    return;
                }
                return;
            case 1:
                // Unlike the other kinds, this cast runs before the flag check, so a wrongly typed
                // target fails even when progress events are turned off.
                Aid_jsCode aidJsCode = (Aid_jsCode) target;
                if (notify) {
                    int id = seekBar.getId();
                    String key = EventKeyUtils.key(id, "onprogresschanged2");
                    // The argument text starts with buildIntString's output for the id and ",
                    // '^view". appendAll is then given the task id, "st_vW", the id and "', ".
                    StringBuilder intString = PredicateUtils.buildIntString(id, ", '^view");
                    EventKeyUtils.appendAll(intString, aidJsCode.TaskId, "st_vW", id, "', ");
                    // Progress and fromUser follow, separated by ", ", so progress 40 from a user
                    // drag ends the text with "40, true".
                    intString.append(progress);
                    intString.append(", ");
                    intString.append(fromUser);
                    aidJsCode.callMethod(key, intString.toString());
                    return;
                }
                return;
            case 2:
                if (notify) {
                    int id = seekBar.getId();
                    ((LuaCallback) target).callEvent(EventKeyUtils.key(id, "onprogresschanged2"), id, seekBar, progress, fromUser);
                    return;
                }
                return;
            case 3:
                if (notify) {
                    // Kind 3 dispatches through the main host's luaj rather than through the
                    // target itself.
                    int id = seekBar.getId();
                    ((main) target).luaj.callEvent(EventKeyUtils.key(id, "onprogresschanged2"), id, seekBar, progress, fromUser);
                    return;
                }
                return;
            // Any kind outside 0 to 3, negative ones included, lands here and needs a main3
            // target.
            default:
                if (notify) {
                    int id = seekBar.getId();
                    ((main3) target).javaj.callEvent(EventKeyUtils.key(id, "onprogresschanged2"), id, seekBar, progress, fromUser);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        int kind = this.kind;
        Object target = this.target;
        boolean notify = this.notifyOnStart;
        switch (kind) {
            case 0:
                if (notify) {
                    // Start and stop events pass only the id and the seek bar, with no progress
                    // value.
                    int id = seekBar.getId();
                    ((EventDispatcher) target).callEvent(EventKeyUtils.key(id, "onstarttrackingtouch"), id, seekBar);
                    return;
                }
                return;
            case 1:
                // The cast runs before the flag check here as well, just as in onProgressChanged.
                Aid_jsCode aidJsCode = (Aid_jsCode) target;
                if (notify) {
                    int id = seekBar.getId();
                    String key = EventKeyUtils.key(id, "onstarttrackingtouch");
                    StringBuilder intString = PredicateUtils.buildIntString(id, ", '^view");
                    // The text is built directly here. For id 7 it ends in "st_vW7'", with the
                    // task id just before "st_vW" and no progress after it.
                    intString.append(aidJsCode.TaskId);
                    intString.append("st_vW");
                    intString.append(id);
                    intString.append("'");
                    aidJsCode.callMethod(key, intString.toString());
                    return;
                }
                return;
            case 2:
                if (notify) {
                    int id = seekBar.getId();
                    ((LuaCallback) target).callEvent(EventKeyUtils.key(id, "onstarttrackingtouch"), id, seekBar);
                    return;
                }
                return;
            case 3:
                if (notify) {
                    int id = seekBar.getId();
                    ((main) target).luaj.callEvent(EventKeyUtils.key(id, "onstarttrackingtouch"), id, seekBar);
                    return;
                }
                return;
            default:
                if (notify) {
                    int id = seekBar.getId();
                    ((main3) target).javaj.callEvent(EventKeyUtils.key(id, "onstarttrackingtouch"), id, seekBar);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        int kind = this.kind;
        Object target = this.target;
        // Stop events are gated by notifyOnStop alone, whatever the start flag is.
        boolean notify = this.notifyOnStop;
        switch (kind) {
            case 0:
                if (notify) {
                    int id = seekBar.getId();
                    ((EventDispatcher) target).callEvent(EventKeyUtils.key(id, "onstoptrackingtouch"), id, seekBar);
                    return;
                }
                return;
            case 1:
                Aid_jsCode aidJsCode = (Aid_jsCode) target;
                if (notify) {
                    int id = seekBar.getId();
                    String key = EventKeyUtils.key(id, "onstoptrackingtouch");
                    StringBuilder intString = PredicateUtils.buildIntString(id, ", '^view");
                    // The tail is the same as for the start event; only the event name in the key
                    // differs.
                    intString.append(aidJsCode.TaskId);
                    intString.append("st_vW");
                    intString.append(id);
                    intString.append("'");
                    aidJsCode.callMethod(key, intString.toString());
                    return;
                }
                return;
            case 2:
                if (notify) {
                    int id = seekBar.getId();
                    ((LuaCallback) target).callEvent(EventKeyUtils.key(id, "onstoptrackingtouch"), id, seekBar);
                    return;
                }
                return;
            case 3:
                if (notify) {
                    int id = seekBar.getId();
                    ((main) target).luaj.callEvent(EventKeyUtils.key(id, "onstoptrackingtouch"), id, seekBar);
                    return;
                }
                return;
            default:
                if (notify) {
                    int id = seekBar.getId();
                    ((main3) target).javaj.callEvent(EventKeyUtils.key(id, "onstoptrackingtouch"), id, seekBar);
                    return;
                }
                return;
        }
    }

    /**
     * Callers must pick the overload whose argument order matches their values, since passing a
     * boolean first selects this one.
     */
    public SeekBarListener(boolean notifyOnStop, Object target, boolean notifyOnStart, boolean notifyOnProgress, int kind) {
        this.kind = kind;
        this.notifyOnStop = notifyOnStop;
        this.target = target;
        this.notifyOnStart = notifyOnStart;
        this.notifyOnProgress = notifyOnProgress;
    }
}
