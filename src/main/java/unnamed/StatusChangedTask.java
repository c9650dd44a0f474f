/*
 * Wraps a provider status change as a Runnable so it can be delivered later, passing the key, code
 * and extras to the listener held by the owner at run time.
 */
package unnamed;

import android.os.Bundle;

public final class StatusChangedTask implements Runnable {
    public final ProviderHolder owner;
    public final int statusCode;

    public final Bundle extras;

    public final String statusKey;

    public StatusChangedTask(ProviderHolder owner, String statusKey, int statusCode, Bundle extras) {
        this.owner = owner;
        this.statusKey = statusKey;
        this.statusCode = statusCode;
        this.extras = extras;
    }

    @Override
    public final void run() {
        ProviderHolder owner = this.owner;
        String statusKey = this.statusKey;
        int statusCode = this.statusCode;
        Bundle extras = this.extras;
        ProviderListenerPair pair = owner.provider;
        // The provider is read when run executes, not at construction; if the provider is null by
        // then, the notification is dropped.
        if (pair == null) return;
        pair.mListener.onStatusChanged(statusKey, statusCode, extras);
    }
}
