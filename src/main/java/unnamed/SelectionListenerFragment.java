/*
 * Fragment base that collects OnSelectionChangedListeners in insertion order.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.google.android.material.datepicker.OnSelectionChangedListener;

import java.util.LinkedHashSet;

public abstract class SelectionListenerFragment extends Fragment {
    public final LinkedHashSet selectionListeners = new LinkedHashSet();

    public boolean addOnSelectionChangedListener(final OnSelectionChangedListener o) {
        // Returns false and leaves the set unchanged when the same listener is already registered.
        return this.selectionListeners.add(o);
    }
}
