/*
 * Relays file-download events to one of three script runners, chosen by kind: 0 for an
 * EventTracker, 1 for an Aid_YuCodeX, any other value for an Aid_jsCode. The Object that comes
 * with each event is the script or callback text to run, and when it is null the event is dropped.
 * Status events expose type and code as st_drD and st_drI, and completion exposes its code as
 * st_drJ.
 */
package unnamed;

import com.valteza.app.Aid_YuCodeX;
import com.valteza.app.Aid_jsCode;
import com.valteza.interfaces.OnFileDownStatusListener;

public final class DownloadStatusListener implements OnFileDownStatusListener {


    /**
     * Must match target's runtime type, because each event casts target by this value and a
     * mismatch throws ClassCastException at that point.
     */
    public final int kind;
    public final Object target;

    public DownloadStatusListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void resultStatus(int type, int code, Object d) {
        switch (this.kind) {
            case 0:
                {
                    EventTracker global = ((EventTracker) this.target);
                    if (d != null) {
                        global.setVariable("st_drD", type);
                        global.setVariable("st_drI", code);
                        global.runScript(d.toString());
                    }
                }
                break;
            case 1:
                {
                    Aid_YuCodeX script = ((Aid_YuCodeX) this.target);
                    if (d != null) {
                        script.dim("st_drD", type);
                        script.dim("st_drI", code);
                        script.YuGoX(d.toString());
                    }
                }
                break;
            default:
                {
                    // The JavaScript form gets the values as one argument string instead, e.g.
                    // type 2 and code 50 give "2,50".
                    if (d != null) ((Aid_jsCode) this.target).TheCallbackString(d.toString(), type + "," + code);
                }
                break;
        }
    }

    @Override
    public void complete(int code, Object s) {
        switch (this.kind) {
            case 0:
                {
                    EventTracker global = ((EventTracker) this.target);
                    if (s != null) {
                        global.setVariable("st_drJ", code);
                        global.runScript(s.toString());
                    }
                }
                break;
            case 1:
                {
                    Aid_YuCodeX script = ((Aid_YuCodeX) this.target);
                    if (s != null) {
                        script.dim("st_drJ", code);
                        script.YuGoX(s.toString());
                    }
                }
                break;
            default:
                {
                    // Completion passes the code alone, e.g. code 7 gives "7".
                    if (s != null) ((Aid_jsCode) this.target).TheCallbackString(s.toString(), String.valueOf(code));
                }
                break;
        }
    }
}
