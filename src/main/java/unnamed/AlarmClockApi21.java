/*
 * Static wrappers for the AlarmManager alarm-clock API from API level 21. They are marked
 * DoNotInline so the optimizer keeps them as separate methods.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;

import androidx.annotation.DoNotInline;

public abstract class AlarmClockApi21 {
    @DoNotInline
    public static AlarmManager.AlarmClockInfo createAlarmClockInfo(long triggerTime,
            PendingIntent piShow) {
        return new AlarmManager.AlarmClockInfo(triggerTime, piShow);
    }

    @DoNotInline
    public static void setAlarmClock(
            AlarmManager alarmManager, Object info,
            PendingIntent pendingIntent) {
        // info is typed Object and must be an AlarmClockInfo, such as one from
        // createAlarmClockInfo, or the cast throws ClassCastException.
        alarmManager.setAlarmClock((AlarmManager.AlarmClockInfo) info, pendingIntent);
    }
}
