/*
 * Reads the device identifier for a SIM slot through TelephonyManager.getDeviceId, inside a
 * non-inlined static method.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.telephony.TelephonyManager;

import androidx.annotation.DoNotInline;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresPermission;

public abstract class TelephonyHelper {
    /**
     * Lint's missing-permission check is suppressed, so callers must hold READ_PHONE_STATE
     * themselves, and the result may be null.
     */
    @SuppressLint({"MissingPermission"})
    @DoNotInline
    @RequiresPermission("android.permission.READ_PHONE_STATE")
    @Nullable
    public static String getDeviceIdForSlot(final TelephonyManager telephonyManager, final int n) {
        return telephonyManager.getDeviceId(n);
    }
}
