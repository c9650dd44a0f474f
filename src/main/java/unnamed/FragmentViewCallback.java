package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * {@link FragmentManager.FragmentLifecycleCallbacks} that listens for the view lifecycle of a specific fragment and
 * calls {@link FragmentStateAdapter#a(View, FrameLayout)} once the view is created.
 */
public final class FragmentViewCallback extends FragmentManager.FragmentLifecycleCallbacks {
    public final Fragment fragment;
    public final FrameLayout container;

    public FragmentViewCallback(FragmentStateAdapter fragmentStateAdapter, Fragment fragment, FrameLayout container) {
        this.fragment = fragment;
        this.container = container;
    }

    @Override
    public final void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
        if (f == fragment) {
            // Unregistering before calling a() makes this fire at most once. Views created for
            // other fragments in the same manager are ignored and leave the callback registered.
            fm.unregisterFragmentLifecycleCallbacks(this);
            FragmentStateAdapter.a(v, container);
        }
    }
}
