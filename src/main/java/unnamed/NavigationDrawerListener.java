/*
 * Keeps a NavigationView's back handling in step with its drawer state and ignores events from any
 * other drawer child.
 */
package unnamed;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.motion.MaterialBackOrchestrator;
import com.google.android.material.navigation.NavigationView;

import java.util.Objects;

public final class NavigationDrawerListener extends DrawerLayout.SimpleDrawerListener {
    public final NavigationView navigationView;

    public NavigationDrawerListener(final NavigationView navigationView) {
        super();
        this.navigationView = navigationView;
    }

    @Override
    public final void onDrawerClosed(final View view) {
        if (view != this.navigationView) {
            return;
        }
        // Back callbacks stop on every close of this view, before the y and x checks, so they stop
        // even when no size reset follows.
        this.navigationView.C.stopListeningForBackCallbacks();
        if (!this.navigationView.y) {
            return;
        }
        final NavigationView navigationView = this.navigationView;
        // Only when y is set and x is nonzero is x reset to 0 and e called with the current width
        // and height.
        if (navigationView.x == 0) {
            return;
        }
        navigationView.x = 0;
        navigationView.e(navigationView.getWidth(), navigationView.getHeight());
    }

    @Override
    public final void onDrawerOpened(final View view) {
        if (view != this.navigationView) {
            return;
        }
        final NavigationView navigationView = this.navigationView;
        final MaterialBackOrchestrator orchestrator = navigationView.C;
        // The null check makes a missing orchestrator fail now, rather than inside the posted
        // runnable, which runs after this callback returns.
        Objects.requireNonNull(orchestrator);
        view.post(new DispatchRunnable(orchestrator, 13));
    }
}
