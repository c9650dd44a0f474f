/*
 * Connects a TextView's text-change callbacks to script bodies. The constructor reads the three
 * bodies once from the view's tag and registers itself as the watcher. Each callback builds a
 * fresh Aid_YuCodeX with the shared variables from scope, adds its own numbers, and hands the body
 * to EventKeyUtils.runEvent.
 */
package unnamed;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.valteza.app.Aid_YuCodeX;

/**
 * Watches a TextView and runs its "ontextchanged", "beforetextchanged" and "aftertextchanged"
 * events, read from the view's tag when the binder is made. Each event runs in a new interpreter
 * with st_vId, st_vW and st_sS (the text), plus st_sT (start), st_bE (before) and st_cT (count)
 * for ontextchanged, and st_sT, st_cT and st_aR (after) for beforetextchanged. With an interface
 * name the body goes to that interface's event set.
 */
public final class TextChangeBinder implements TextWatcher {
    private final TextView view;
    private final Activity activity;
    /**
     * Null when the binder is made with the two-argument constructor.
     */
    private final String eventName;
    private final String onChanged;
    private final String beforeChanged;
    private final String afterChanged;

    public TextChangeBinder(TextView view, Activity activity) {
        this(view, activity, null);
    }

    public TextChangeBinder(TextView view, Activity activity, String eventName) {
        this.view = view;
        this.activity = activity;
        this.eventName = eventName;
        // The tag must be an Object array whose third element holds the event markup; anything
        // else throws when the binder is made, and later changes to the tag are not seen.
        String events = ((Object[]) view.getTag())[2].toString();
        // The tags are matched literally as spelled, eventItme included.
        this.onChanged = UrlUtils.between(events, "<eventItme type=\"ontextchanged\">", "</eventItme>");
        this.beforeChanged = UrlUtils.between(events, "<eventItme type=\"beforetextchanged\">", "</eventItme>");
        this.afterChanged = UrlUtils.between(events, "<eventItme type=\"aftertextchanged\">", "</eventItme>");
        // The constructor registers the binder itself, so callers must not add it again or each
        // event would run twice.
        view.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
        // A missing body skips the callback, so no interpreter is built for events without a
        // script.
        if (beforeChanged != null) {
            Aid_YuCodeX scope = scope(text);
            scope.dim("st_sT", start);
            scope.dim("st_cT", count);
            scope.dim("st_aR", after);
            EventKeyUtils.runEvent(scope, eventName, "beforetextchanged", beforeChanged);
        }
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        if (onChanged != null) {
            Aid_YuCodeX scope = scope(text);
            scope.dim("st_sT", start);
            scope.dim("st_bE", before);
            scope.dim("st_cT", count);
            EventKeyUtils.runEvent(scope, eventName, "ontextchanged", onChanged);
        }
    }

    @Override
    public void afterTextChanged(Editable text) {
        if (afterChanged != null) {
            EventKeyUtils.runEvent(scope(text), eventName, "aftertextchanged", afterChanged);
        }
    }

    /**
     * A new interpreter per event keeps one event's variables from leaking into the next.
     */
    private Aid_YuCodeX scope(CharSequence text) {
        Aid_YuCodeX scope = new Aid_YuCodeX(activity);
        scope.dim("st_vId", view.getId());
        scope.dim("st_vW", view);
        // Copied to a String, so the script sees the text as it was at this callback.
        scope.dim("st_sS", text.toString());
        return scope;
    }
}
