/*
 * Sets whether an SQLiteCursor fills its window forward-only, keeping the platform call in a
 * separate non-inlined static method.
 */
package unnamed;

import android.database.sqlite.SQLiteCursor;

import androidx.annotation.DoNotInline;

public abstract class CursorHelper {
    @DoNotInline
    public static void setCursorForwardOnly(final SQLiteCursor sqLiteCursor, final boolean fillWindowForwardOnly) {
        sqLiteCursor.setFillWindowForwardOnly(fillWindowForwardOnly);
    }
}
