/*
 * Maps four LuaCallbacks events onto optional script strings, each run through
 * Aid_jsCode.runCallback against one shared Aid_jsCode. onOpen runs startScript, onCancel runs
 * stopScript, onError runs pauseScript and onClose runs resumeScript. A null script makes its
 * event a no-op. The LuaEvent arguments are never read.
 */
package unnamed;

import com.valteza.app.Aid_jsCode;

public final class CallbackDispatcher implements LuaCallbacks {
    public final Aid_jsCode code;
    public final String startScript;
    public final String stopScript;
    public final String pauseScript;
    public final String resumeScript;

    /**
     * Any of the four scripts may be null. All fields are final, so the event-to-script mapping is
     * fixed at construction.
     */
    public CallbackDispatcher(Aid_jsCode code, String startScript, String stopScript, String pauseScript, String resumeScript) {
        this.code = code;
        this.startScript = startScript;
        this.stopScript = stopScript;
        this.pauseScript = pauseScript;
        this.resumeScript = resumeScript;
    }

    @Override // unnamed.LuaCallbacks
    public final void onClose() {
        if (this.resumeScript == null) {
            return;
        }
        Aid_jsCode.runCallback(this.code, this.resumeScript);
    }

    @Override // unnamed.LuaCallbacks
    public final void onOpen(LuaEvent event) {
        if (this.startScript == null) {
            return;
        }
        Aid_jsCode.runCallback(this.code, this.startScript);
    }

    @Override // unnamed.LuaCallbacks
    public final void onError(LuaEvent event) {
        if (this.pauseScript == null) {
            return;
        }
        Aid_jsCode.runCallback(this.code, this.pauseScript);
    }

    @Override // unnamed.LuaCallbacks
    public final void onCancel() {
        if (this.stopScript == null) {
            return;
        }
        Aid_jsCode.runCallback(this.code, this.stopScript);
    }
}
