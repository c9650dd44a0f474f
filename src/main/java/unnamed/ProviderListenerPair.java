/*
 * Pairs a location provider name with a listener as a value key. Two pairs are equal when both
 * their providers and their listeners are equal, and hashCode combines the same two fields to
 * match.
 */
package unnamed;

import androidx.core.location.LocationListenerCompat;
import androidx.core.util.ObjectsCompat;

/**
 * Class used to pair provider and listener together.
 */
public final class ProviderListenerPair {

    public final String mProvider;
    public final LocationListenerCompat mListener;

    /**
     * @param provider required
     * @param listener required
     */
    public ProviderListenerPair(String provider, LocationListenerCompat listener) {
        // Rejecting nulls here lets equals and hashCode use both fields without null checks.
        mProvider = ObjectsCompat.requireNonNull(provider, "invalid null provider");
        mListener = ObjectsCompat.requireNonNull(listener, "invalid null listener");
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ProviderListenerPair)) {
            return false;
        }

        ProviderListenerPair that = (ProviderListenerPair) o;
        return this.mProvider.equals(that.mProvider) && this.mListener.equals(that.mListener);
    }

    @Override
    public int hashCode() {
        return ObjectsCompat.hash(mProvider, mListener);
    }
}
