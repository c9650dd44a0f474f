/*
 * Deferred relay of a provider status change: kind 0 reports provider as enabled, and any other
 * kind reports it as disabled, to the listener in the owner's ProviderListenerPair.
 */
package unnamed;

public final class ProviderStatusRunnable implements Runnable {
    public final String provider;
    public final ProviderHolder owner;
    public final int kind;

    public ProviderStatusRunnable(ProviderHolder owner, String provider, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.provider = provider;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ProviderHolder providerHolder = this.owner;
                String str = this.provider;
                // The pair is read when run executes, not when the runnable is built, so a pair
                // cleared in between makes the call a no-op instead of a NullPointerException.
                ProviderListenerPair providerListenerPair = providerHolder.provider;
                if (providerListenerPair != null) {
                    providerListenerPair.mListener.onProviderEnabled(str);
                    return;
                }
                return;
            default:
                ProviderHolder providerHolder2 = this.owner;
                String str2 = this.provider;
                ProviderListenerPair providerListenerPair2 = providerHolder2.provider;
                if (providerListenerPair2 != null) {
                    providerListenerPair2.mListener.onProviderDisabled(str2);
                    return;
                }
                return;
        }
    }
}
