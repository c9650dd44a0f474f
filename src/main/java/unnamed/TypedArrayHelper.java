/*
 * Forwards to TypedArray.getType to report the type of the value at index i.
 */
package unnamed;

import android.content.res.TypedArray;

import androidx.annotation.DoNotInline;

public abstract class TypedArrayHelper{

    @DoNotInline
    public static int typeOf(TypedArray typedArray, int i) {
        return typedArray.getType(i);
    }
}
