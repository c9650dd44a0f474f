/*
 * Runs one of two deferred UI actions, chosen by which constructor built the object. Mode 0
 * applies an edge-to-edge setup to a script host's activity. Mode 1 sets an action menu view's
 * horizontal translation using a bottom app bar. The Object fields hold different types in each
 * mode, so the casts in run are only valid for the matching mode.
 */
package unnamed;

import android.app.Activity;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.valteza.app.Aid_jsCode;

import top.lsjt.xy.R;

public final class ModeRunnable implements Runnable {
    public final Object argument;
    public final int offset;
    public final Object owner;
    public final boolean flag;
    public final int mode;

    public ModeRunnable(BottomAppBar bottomAppBar, ActionMenuView actionMenuView, int offset, boolean flag) {
        this.mode = 1;
        this.owner = bottomAppBar;
        this.argument = actionMenuView;
        this.offset = offset;
        this.flag = flag;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        boolean flag = this.flag;
        int offset = this.offset;
        Object owner = this.owner;
        Object argument = this.argument;
        switch (mode) {
            case 0:
                Activity mainActivity = ((Aid_jsCode) owner).activity;
                // The string is parsed by UrlUtils.parse, and the layout's ui_run_mian_view is
                // passed as the view to adjust, together with the flag and the offset.
                ActivityUtils.applyEdgeToEdgeWithFlags(mainActivity, UrlUtils.parse((String) argument), flag, mainActivity.findViewById(R.id.ui_run_mian_view), offset);
                return;
            default:
                ActionMenuView actionMenuView = (ActionMenuView) argument;
                // This branch is taken for any mode other than 0.
                actionMenuView.setTranslationX(((BottomAppBar) owner).r(actionMenuView, offset, flag));
                return;
        }
    }

    public ModeRunnable(Aid_jsCode aidJsCode, String str, boolean flag, int offset) {
        this.mode = 0;
        this.owner = aidJsCode;
        this.argument = str;
        this.flag = flag;
        this.offset = offset;
    }
}
