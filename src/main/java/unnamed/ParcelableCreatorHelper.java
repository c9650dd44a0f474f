/*
 * Static wrapper that reads a Parcelable.Creator from the parcel with the given class loader,
 * which may be null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ParcelableCreatorHelper {
    @DoNotInline
    public static Parcelable.Creator<?> readCreator(@NonNull Parcel parcel, @Nullable ClassLoader classLoader) {
        return parcel.readParcelableCreator(classLoader);
    }
}
