/*
 * Static wrappers that forward alarm scheduling to AlarmManager's allow-while-idle methods, one
 * inexact and one exact, passing type, trigger time and PendingIntent through unchanged.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;

import androidx.annotation.DoNotInline;

public abstract class AlarmManagerHelper {
    @DoNotInline
    public static void setAndAllowWhileIdle(AlarmManager alarmManager, int i, long j, PendingIntent pendingIntent) {
        alarmManager.setAndAllowWhileIdle(i, j, pendingIntent);
    }

    @DoNotInline
    public static void setExactAndAllowWhileIdle(AlarmManager alarmManager, int i, long j, PendingIntent pendingIntent) {
        alarmManager.setExactAndAllowWhileIdle(i, j, pendingIntent);
    }
}
