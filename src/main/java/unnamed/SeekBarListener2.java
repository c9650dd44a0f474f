/*
 * Forwards a SeekBar's progress, start-tracking and stop-tracking callbacks to script handlers.
 * Kind 0 looks up the handler text in the seek bar's tag and runs it through Aid_YuCodeX, with the
 * seek bar and the event values bound as variables. Any other kind treats eventName as a String
 * array of callback names, with stop at index 0, start at 1 and progress at 2. It calls
 * Aid_jsCode.TheCallbackString with an argument string built from the seek bar id and the event
 * values.
 */
package unnamed;

import android.widget.SeekBar;

import com.valteza.app.Aid_YuCodeX;
import com.valteza.app.Aid_jsCode;

import java.io.Serializable;

public final class SeekBarListener2 implements SeekBar.OnSeekBarChangeListener {
    public final int kind;
    public final Object target;
    /**
     * Holds a String or null for kind 0 and a String array for other kinds; each handler casts it
     * to match.
     */
    public final Serializable eventName;

    public SeekBarListener2(Object target, Serializable eventName, int kind) {
        this.kind = kind;
        this.target = target;
        this.eventName = eventName;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {
        int kind = this.kind;
        Serializable eventName = this.eventName;
        Object target = this.target;
        switch (kind) {
            case 0: {

                final Aid_YuCodeX aid_YuCodeX = (com.valteza.app.Aid_YuCodeX) target;

                // The tag must be an Object array with at least three elements and a non-null
                // third one; the handler is the text between the onprogresschanged2 event-item
                // tags in its string form, and a null result skips the event.
                String seekBarListener = UrlUtils.extractBetween(((Object[]) seekBar.getTag())[2].toString(), "<eventItme type=\"onprogresschanged2\">", "</eventItme>");

                if (seekBarListener != null) {
                    // A fresh Aid_YuCodeX is built for each event from the target's context and
                    // activity; st_nS holds the progress and st_fR whether the user moved it.
                    final Aid_YuCodeX aid_YuCodeX2 = new Aid_YuCodeX(aid_YuCodeX.context, aid_YuCodeX.activity);
                    aid_YuCodeX2.dim("st_vId", seekBar.getId());
                    aid_YuCodeX2.dim("st_vW", seekBar);
                    aid_YuCodeX2.dim("st_nS", value);
                    aid_YuCodeX2.dim("st_fR", fromUser);

                    String s = (String) eventName;

                    // With no event name the handler text runs directly; otherwise the target
                    // dispatches it under that name, with the event type prefixed to the handler
                    // text.
                    if (s == null) {
                        aid_YuCodeX2.YuGoX(seekBarListener);
                    } else {
                        aid_YuCodeX.goUIEventset(s, "onprogresschanged2"+seekBarListener, aid_YuCodeX2);
                    }
                }

                return;
            }
            default: {
                final Aid_jsCode aid_jsCode = (com.valteza.app.Aid_jsCode) target;
                final String[] array = (String[]) eventName;

                // A null entry means no progress callback; the array must have at least three
                // elements.
                if (array[2] != null) {
                    final int id = seekBar.getId();
                    final String callback = array[2];
                    // Example: value 42 from the user makes the string end in "42, true"; what
                    // comes before is built by buildIntString and appendParts from the id, the
                    // task id and "st_vW".
                    final StringBuilder builder = PredicateUtils.buildIntString(id, ", '^view");
                    EventKeyUtils.appendParts(builder, aid_jsCode.TaskId, "st_vW", id, "', ");
                    aid_jsCode.TheCallbackString(callback,
                            builder
                                    .append(value).append(", ")
                                    .append(fromUser)
                                    .toString());
                }

                return;
            }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        int kind = this.kind;
        Serializable eventName = this.eventName;
        Object target = this.target;
        switch (kind) {
            case 0: {

                final Aid_YuCodeX aid_YuCodeX = (com.valteza.app.Aid_YuCodeX) target;

                // Same tag lookup as onProgressChanged, but for the onstarttrackingtouch item and
                // without progress values.
                String seekBarListener = UrlUtils.extractBetween(((Object[]) seekBar.getTag())[2].toString(), "<eventItme type=\"onstarttrackingtouch\">", "</eventItme>");

                if (seekBarListener != null) {
                    final Aid_YuCodeX aid_YuCodeX2 = new Aid_YuCodeX(aid_YuCodeX.context, aid_YuCodeX.activity);
                    aid_YuCodeX2.dim("st_vId", seekBar.getId());
                    aid_YuCodeX2.dim("st_vW", seekBar);

                    String s = (String) eventName;

                    if (s == null) {
                        aid_YuCodeX2.YuGoX(seekBarListener);
                    } else {
                        aid_YuCodeX.goUIEventset(s, "onstarttrackingtouch"+seekBarListener, aid_YuCodeX2);
                    }
                }

                return;
            }
            default: {
                final Aid_jsCode aid_jsCode = (com.valteza.app.Aid_jsCode) target;
                final String[] array = (String[]) eventName;

                // Index 1 holds the start-tracking callback; its argument is the id prefix
                // followed by the task id, "st_vW" and the id, closed by a quote, with no event
                // values.
                if (array[1] != null) {
                    final int id = seekBar.getId();
                    aid_jsCode.TheCallbackString(array[1],
                            PredicateUtils.
                                    buildIntString(id, ", '^view")
                                    .append(aid_jsCode.TaskId)
                                    .append("st_vW")
                                    .append(id)
                                    .append("'")
                                    .toString());
                }

                return;
            }
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        int kind = this.kind;
        Serializable eventName = this.eventName;
        Object target = this.target;
        switch (kind) {
            case 0: {

                final Aid_YuCodeX aid_YuCodeX = (com.valteza.app.Aid_YuCodeX) target;

                // Same lookup for the onstoptrackingtouch item.
                String seekBarListener = UrlUtils.extractBetween(((Object[]) seekBar.getTag())[2].toString(), "<eventItme type=\"onstoptrackingtouch\">", "</eventItme>");

                if (seekBarListener != null) {
                    final Aid_YuCodeX aid_YuCodeX2 = new Aid_YuCodeX(aid_YuCodeX.context, aid_YuCodeX.activity);
                    aid_YuCodeX2.dim("st_vId", seekBar.getId());
                    aid_YuCodeX2.dim("st_vW", seekBar);

                    String s = (String) eventName;

                    if (s == null) {
                        aid_YuCodeX2.YuGoX(seekBarListener);
                    } else {
                        aid_YuCodeX.goUIEventset(s, "onstoptrackingtouch"+seekBarListener, aid_YuCodeX2);
                    }
                }

                return;
            }
            default: {
                final Aid_jsCode aid_jsCode = (com.valteza.app.Aid_jsCode) target;
                final String[] array = (String[]) eventName;

                // Index 0 holds the stop-tracking callback, whose argument is built the same way
                // as the start-tracking one.
                if (array[0] != null) {
                    final int id = seekBar.getId();
                    aid_jsCode.TheCallbackString(array[0],
                            PredicateUtils.
                                    buildIntString(id, ", '^view")
                                    .append(aid_jsCode.TaskId)
                                    .append("st_vW")
                                    .append(id)
                                    .append("'")
                                    .toString());
                }

                return;
            }
        }
    }
}
