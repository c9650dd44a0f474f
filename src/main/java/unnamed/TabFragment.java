/*
 * Builds a pager page when its view is created. newInstance packs the interface file, id offset
 * and page key into the fragment's arguments. onCreateView looks up the page's data in the static
 * pageArgs map by that key and has Aid_YuCodeX restore the interface into a fresh vertical layout.
 * Only the key travels in the arguments, so the data must already be in pageArgs when the view is
 * built.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.valteza.app.Aid_YuCodeX;

import java.util.concurrent.ConcurrentHashMap;

/**
 * One page of a {@link FragmentTabAdapter}: the .iyu interface in its arguments, built into a
 * full-size vertical LinearLayout with the page's data map (from pageArgs) as its tag.
 */
public final class TabFragment extends Fragment {
    /** The activity of the last adapter created, used when the fragment has none yet. */
    public static Activity activity;
    /**
     * Page data maps by page key. Concurrent, so FragmentTabAdapter.clearPages can remove entries
     * while it walks the keys.
     */
    public static final ConcurrentHashMap pageArgs = new ConcurrentHashMap();

    public static TabFragment newInstance(int idOffset, String fileName, String key) {
        TabFragment fragment = new TabFragment();
        Bundle args = new Bundle();
        // Kept in the arguments, which the framework restores when it recreates the fragment.
        args.putInt("idOffset", idOffset);
        args.putString("file", fileName);
        args.putString("key", key);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Falls back to the static activity when the fragment is not yet attached to one.
        Activity host = getActivity() != null ? getActivity() : activity;
        LinearLayout layout = new LinearLayout(host);
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layout.setOrientation(LinearLayout.VERTICAL);
        Bundle args = getArguments();
        if (args != null) {
            String key = args.getString("key");
            // ConcurrentHashMap rejects null keys, so a missing key skips the lookup and passes
            // null data.
            Object data = key == null ? null : pageArgs.get(key);
            new Aid_YuCodeX(host).openRestoreinterface(args.getString("file"), layout, args.getInt("idOffset"), data);
        }
        // Without arguments the page is just an empty layout.
        return layout;
    }
}
