/*
 * A single Parcelable.Creator that serves nine parcelable types, picked by the type code given at
 * construction. createFromParcel and newArray switch on the same code, so each code must name the
 * same class in both. Codes 0 to 4 and 7 delegate to each type's own CREATOR or factory method.
 * Codes 5 and 6 read sparse arrays field by field, and default, meaning 8 or any other value,
 * yields SingleDateSelector.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.ActivityResult;
import androidx.versionedparcelable.ParcelImpl;

import com.google.android.material.datepicker.DateValidatorPointBackward;
import com.google.android.material.datepicker.DateValidatorPointForward;
import com.google.android.material.datepicker.RangeDateSelector;
import com.google.android.material.datepicker.SingleDateSelector;
import com.google.android.material.internal.ParcelableSparseBooleanArray;
import com.google.android.material.internal.ParcelableSparseIntArray;

import pl.droidsonroids.gif.GifAnimationMetaData;

public final class ParcelableCreatorFactory implements Parcelable.Creator {

  public final int type;

  public ParcelableCreatorFactory(int type) {
    this.type = type;
  }

  @Override
  public final Object createFromParcel(Parcel parcel) {
    int type = this.type;
    int i;
    int[] valuesArray;
    switch (type) {
      case 0: {
        return ActivityResult.CREATOR.createFromParcel(parcel);
      }
      case 1: {
        // Codes 1 and 2 read a single long and rebuild the validator through its factory method.
        return DateValidatorPointBackward.before(parcel.readLong());
      }
      case 2: {
        return DateValidatorPointForward.from(parcel.readLong());
      }
      case 3: {
        return GifAnimationMetaData.CREATOR.createFromParcel(parcel);
      }
      case 4: {
        return ParcelImpl.CREATOR.createFromParcel(parcel);
      }
      case 5: {
        // Layout for code 5: an int count n, then n int keys, then n booleans, with both arrays
        // sized from that count. Count 2, keys [3, 7] and values [true, false] give 3 → true and 7
        // → false.
        i = parcel.readInt();
        var in = new ParcelableSparseBooleanArray(i);
        valuesArray = new int[i];
        boolean[] valuesArray2 = new boolean[i];
        parcel.readIntArray(valuesArray);
        parcel.readBooleanArray(valuesArray2);

        // The local type is reused as the loop index; this is safe because the switch has already
        // chosen its branch.
        for (type = 0; type < i; ++type) {
          in.put(valuesArray[type], valuesArray2[type]);
        }

        return in;
      }
      case 6: {
        // Same layout as code 5, but the values that follow the keys are ints instead of booleans.
        i = parcel.readInt();
        var in = new ParcelableSparseIntArray(i);
        valuesArray = new int[i];
        int[] valuesArray2 = new int[i];
        parcel.readIntArray(valuesArray);
        parcel.readIntArray(valuesArray2);

        for (type = 0; type < i; ++type) {
          in.put(valuesArray[type], valuesArray2[type]);
        }

        return in;
      }
      case 7: {
        // Two nullable Longs read in order, the range's start and end; either may be null.
        return RangeDateSelector.CREATOR.createFromParcel(parcel);
      }
      default: {
        // One nullable Long, the selected day.
        return SingleDateSelector.CREATOR.createFromParcel(parcel);
      }
    }
  }

  /**
   * Builds arrays of the same class that createFromParcel returns for each code, with the default
   * again covering 8 and any unlisted code.
   */
  @Override
  public final Object[] newArray(int size) {
    switch (this.type) {
      case 0: {
        return new ActivityResult[size];
      }
      case 1: {
        return new DateValidatorPointBackward[size];
      }
      case 2: {
        return new DateValidatorPointForward[size];
      }
      case 3: {
        return new GifAnimationMetaData[size];
      }
      case 4: {
        return new ParcelImpl[size];
      }
      case 5: {
        return new ParcelableSparseBooleanArray[size];
      }
      case 6: {
        return new ParcelableSparseIntArray[size];
      }
      case 7: {
        return new RangeDateSelector[size];
      }
      default: {
        return new SingleDateSelector[size];
      }
    }
  }
}
