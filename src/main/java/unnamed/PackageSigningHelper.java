/*
 * Wraps PackageInfo, SigningInfo and PackageManager signing queries in separate non-inlined static
 * methods. Each one passes its arguments straight to the platform call and returns the result.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class PackageSigningHelper {
    @DoNotInline
    @Nullable
    public static Signature[] getApkSigners(@NonNull final SigningInfo signingInfo) {
        // Returns the signers of the current APK contents and may return null, as the annotation
        // marks.
        return signingInfo.getApkContentsSigners();
    }

    @DoNotInline
    public static long getVersionCodeLong(final PackageInfo packageInfo) {
        return packageInfo.getLongVersionCode();
    }

    @DoNotInline
    @Nullable
    public static Signature[] getSigningHistory(@NonNull final SigningInfo signingInfo) {
        // Returns the signing certificate history rather than the current signers; it is also
        // nullable.
        return signingInfo.getSigningCertificateHistory();
    }

    @DoNotInline
    public static boolean hasMultipleSigners(@NonNull final SigningInfo signingInfo) {
        return signingInfo.hasMultipleSigners();
    }

    /**
     * s is the package name, array holds the certificate bytes, and n is the certificate input
     * type as defined by PackageManager.
     */
    @DoNotInline
    public static boolean hasSigningCertificate(@NonNull final PackageManager packageManager, @NonNull final String s, @NonNull final byte[] array, final int n) {
        return packageManager.hasSigningCertificate(s, array, n);
    }
}
