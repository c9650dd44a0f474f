/*
 * Reuses DefaultWebViewClient's event handling but sends each event's script to a named event set
 * on the owner instead of running it directly.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.valteza.app.Aid_YuCodeX;

/**
 * The web view client of a web view in an interface with an event set: as DefaultWebViewClient,
 * but each event body goes to the owner's goUIEventset under the set's name, prefixed with the
 * event type.
 */
public final class ScriptWebViewClient extends DefaultWebViewClient {
    public final Aid_YuCodeX owner;
    public final String eventSet;

    public ScriptWebViewClient(Context context, Activity activity, Aid_YuCodeX owner, String eventSet) {
        super(context, activity, 0);
        this.owner = owner;
        this.eventSet = eventSet;
    }

    @Override
    void run(String type, String body, Aid_YuCodeX runner) {
        // Concatenates type and body so the event set receives one string that still tells the
        // events apart.
        owner.goUIEventset(eventSet, type + body, runner);
    }
}
