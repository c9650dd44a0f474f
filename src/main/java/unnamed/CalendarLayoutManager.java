/*
 * Linear layout manager that asks RecyclerView for extra layout space on both sides, sized from
 * the width or height of the calendar's p0 view.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.MaterialCalendar;

public final class CalendarLayoutManager extends BaseLinearLayoutManager {
    public final MaterialCalendar calendar;
    public final int orientation;

    /**
     * i1 is kept on its own field and alone decides whether width or height is used.
     */
    public CalendarLayoutManager(MaterialCalendar materialCalendar, Context context, int i, int i1) {
        super(context, i, false);
        this.calendar = materialCalendar;
        this.orientation = i1;
    }

    @Override
    public final void calculateExtraLayoutSpace(RecyclerView.State state, int[] iArr) {
        View view = this.calendar.p0;
        // Orientation 0 uses the width for both the start slot and the end slot; any other value
        // uses the height, so a view 300 pixels tall gives {300, 300}.
        if (this.orientation == 0) {
            iArr[0] = view.getWidth();
            iArr[1] = this.calendar.p0.getWidth();
            return;
        }
        iArr[0] = view.getHeight();
        iArr[1] = this.calendar.p0.getHeight();
    }
}
