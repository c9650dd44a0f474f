/*
 * Handles clicks, long clicks, list item clicks and popup dismissal for an ActivityChooserView,
 * reading and changing the owner's fields directly. Launches go through the owner's
 * ActivityAdapter and its ActivityDataModel: an index into the model's activity list becomes an
 * intent, gets FLAG_ACTIVITY_NEW_DOCUMENT and is started from the owner's context. When the
 * owner's flag t is set, an item click records a history entry instead of launching. Views it does
 * not expect go to MotionCallbacks.throwIllegalArgumentDefault.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import androidx.appcompat.widget.ActivityChooserModel$ActivityResolveInfo;
import androidx.appcompat.widget.ActivityChooserModel$HistoricalRecord;
import androidx.appcompat.widget.ActivityChooserView;

import java.util.ArrayList;

public final class ChooserListener implements AdapterView.OnItemClickListener, View.OnClickListener, View.OnLongClickListener, PopupWindow.OnDismissListener {
    public final ActivityChooserView owner;

    public ChooserListener(ActivityChooserView owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        int i;
        ActivityChooserView outerA;
        ActivityChooserView a = owner;

        // createIntent takes an index, so the default activity's position is found by scanning the
        // model's list and comparing ResolveInfo objects by identity.
        if (v == a.l) {
            a.dismissPopup();
            ResolveInfo defaultActivity = a.f.dataModel.getDefaultActivity();
            ActivityAdapter activityAdapterA = a.f;
            ActivityDataModel dataModel = activityAdapterA.dataModel;
            // Refresh and scan share the model's lock so the list cannot change between them.
            synchronized (dataModel.lock) {
                dataModel.refresh();
                ArrayList container = dataModel.activities;
                ArrayList listA2 = container;
                int iterationSize = listA2.size();
                i = 0;
                while (true) {
                    if (i >= iterationSize) {
                        // When no entry matches, i ends as -1 and that is the value passed to
                        // createIntent.
                        i = -1;
                        break;
                    }
                    ActivityChooserModel$ActivityResolveInfo logEntry = (ActivityChooserModel$ActivityResolveInfo) listA2.get(i);
                    ActivityChooserModel$ActivityResolveInfo tmp = logEntry;
                    if (tmp.resolveInfo == defaultActivity) {
                        break;
                    }
                    i = i + 1;
                }
            }
            Intent launchIntent = a.f.dataModel.createIntent(i);
            if (launchIntent != null) {
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                a.getContext().startActivity(launchIntent);
            }
        } else if (v == a.j) {
            // Clears t before calling b with u; the long-click path sets t before the same call.
            a.t = false;
            outerA = a;
            outerA.b(outerA.u);
        } else {
            MotionCallbacks.throwIllegalArgumentDefault();
        }
    }

    @Override
    public final void onDismiss() {
        ActivityChooserView a = owner;
        // The owner's own dismiss listener, when present, runs before o is told the sub-UI is no
        // longer visible.
        PopupWindow.OnDismissListener localA = a.s;
        PopupWindow.OnDismissListener tmp = localA;
        if (tmp != null) {
            tmp.onDismiss();
        }
        if (a.o != null) {
            a.o.subUiVisibilityChanged(false);
        }
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        AdapterView obj = parent;
        // Row type 0 launches or records an activity, type 1 calls b with Integer.MAX_VALUE, and
        // any other type falls through to the end of the method.
        int viewType = ((ActivityAdapter) obj.getAdapter()).getItemViewType(position);
        switch (viewType) {
            case 0:
                owner.dismissPopup();
                ActivityChooserView a = owner;
                if (a.t) {
                    // Row 0 is already the top entry, so in this mode clicking it records nothing.
                    if (position > 0) {
                        ActivityDataModel inner = a.f.dataModel;
                        synchronized (inner.lock) {
                            inner.refresh();
                            ArrayList lA2 = inner.activities;
                            ActivityChooserModel$ActivityResolveInfo tmpA = (ActivityChooserModel$ActivityResolveInfo) lA2.get(position);
                            ActivityChooserModel$ActivityResolveInfo topEntry = (ActivityChooserModel$ActivityResolveInfo) lA2.get(0);
                            // weight that ranks the chosen activity above the current top entry
                            float weightDiff;
                            if (topEntry != null) {
                                float topWeight = topEntry.weight;
                                float bottomWeight = tmpA.weight;
                                float delta = topWeight - bottomWeight;
                                // Example: a top weight of 3.0 and a chosen weight of 1.5 give a
                                // record weight of 5.0 + 1.5 = 6.5; with no top entry the weight
                                // is 1.0.
                                weightDiff = 5.0F + delta;
                            } else {
                                weightDiff = 1.0F;
                            }
                            ComponentName component = new ComponentName(tmpA.resolveInfo.activityInfo.packageName, tmpA.resolveInfo.activityInfo.name);
                            // The record is stamped with the current wall-clock time in
                            // milliseconds.
                            ActivityChooserModel$HistoricalRecord record = new ActivityChooserModel$HistoricalRecord(component, System.currentTimeMillis(), weightDiff);
                            inner.addRecord(record);
                        }
                        return;
                    } else {
                        return;
                    }
                }
                ActivityAdapter carrier = a.f;
                boolean showsDefault = carrier.showDefaultActivity;
                boolean fromHistory = showsDefault;
                int itemIndex = position;
                boolean fromHistoryA2 = fromHistory;
                // When the adapter is not showing the default activity, the visible rows start at
                // model entry 1, so row 0 maps to entry 1 and row 2 to entry 3.
                if (!fromHistoryA2) {
                    ++itemIndex;
                }
                Intent intent = carrier.dataModel.createIntent(itemIndex);
                if (intent != null) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                    a = owner;
                    a.getContext().startActivity(intent);
                }
                return;
            case 1:
                owner.b(Integer.MAX_VALUE);
                return;
        }
        MotionCallbacks.throwIllegalArgumentDefault();
    }

    @Override
    public final boolean onLongClick(View v) {
        ActivityChooserView outer;
        boolean outcome;
        ActivityChooserView a = owner;
        if (v == a.l) {
            ActivityAdapter tmpA = a.f;
            // With an empty adapter the long click is still reported as handled, but t and the
            // popup are left unchanged.
            if (tmpA.getCount() > 0) {
                a.t = true;
                outer = a;
                outer.b(outer.u);
            }
            outcome = true;
        } else {
            MotionCallbacks.throwIllegalArgumentDefault();
            outcome = false;
        }
        return outcome;
    }
}
