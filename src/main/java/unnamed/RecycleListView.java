/*
 * A plain ListView subclass with only the inflation constructor, so it can be named in layouts; it
 * adds no behaviour.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/** The list view of an alert dialog's choice list (appcompat's AlertController.RecycleListView). */
public class RecycleListView extends ListView {
    public RecycleListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
