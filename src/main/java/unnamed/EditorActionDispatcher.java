/*
 * Sets up a script scope for each IME action on a view and runs the view's "editormonitor" markup
 * through Aid_YuCodeX.runEvent. The markup is read from element 2 of the view's Object[] tag on
 * every call, so a changed tag takes effect on the next action.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import com.valteza.app.Aid_YuCodeX;

/**
 * Runs a view's "editormonitor" event when its IME action fires. The script gets st_vId, st_vW,
 * st_aI (action id) and, from the key event when there is one, st_eA, st_eR and st_eK (null
 * without one). A body starting with "[true]" consumes the action.
 */
public final class EditorActionDispatcher implements TextView.OnEditorActionListener {
    private final Aid_YuCodeX owner;
    private final String eventName;
    private final int kind;

    /**
     * eventName is the interface the event belongs to (null runs the body directly); kind 0 is
     * the only kind.
     */
    public EditorActionDispatcher(Aid_YuCodeX owner, String eventName, int kind) {
        this.owner = owner;
        this.eventName = eventName;
        this.kind = kind;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
        // A new scope per action, built from the owner's context and activity.
        Aid_YuCodeX scope = new Aid_YuCodeX(owner.context, owner.activity);
        scope.dim("st_vId", view.getId());
        scope.dim("st_vW", view);
        scope.dim("st_aI", actionId);
        // keyEvent is null when the action did not come from a key press, and all three key values
        // are then null.
        scope.dim("st_eA", keyEvent == null ? null : keyEvent.getAction());
        scope.dim("st_eR", keyEvent == null ? null : keyEvent.getRepeatCount());
        scope.dim("st_eK", keyEvent == null ? null : keyEvent.getKeyCode());
        // The result of runEvent is returned as is, so true consumes the action and false lets the
        // view's default handling run.
        return Aid_YuCodeX.runEvent(owner, eventName, scope, "editormonitor", ((Object[]) view.getTag())[2].toString());
    }
}
