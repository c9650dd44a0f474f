package com.valteza.app;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.valteza.app.run.mian;

import top.lsjt.xy.R;
import unnamed.AbstractFutureHelper;
import unnamed.DialogClickListener2;
import unnamed.YuUtils;

/**
 * The launcher. It starts the program by opening the first interface, mian.iyu, in the mian
 * screen, the way uigo opens an interface. Started through COMMAND_ENTRY with a "command" extra
 * (the intent of a notification that ftz shows), it runs that script instead and closes.
 */
public class logoActivity extends AppCompatActivity {
    /** The interface the program starts with. */
    public static final String FIRST_INTERFACE = "mian.iyu";
    /** The manifest's unexported alias of this screen, the one entry that runs a "command". */
    public static final String COMMAND_ENTRY = "com.valteza.app.notifyCommand";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String command = getIntent().getStringExtra("command");
        if (command != null && COMMAND_ENTRY.equals(getIntent().getComponent().getClassName())) {
            new Aid_YuCodeX(this).YuGoX(Aid_YuCodeX.YuLaGf(command));
            finish();
            return;
        }
        // A new start of the program begins with no variables or state of an earlier run.
        Aid_YuCodeX.degclear();
        if (YuUtils.getRawData(this, "@" + FIRST_INTERFACE) == null) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.app_name)
                    .setMessage(getString(R.string.ui_logo_missing, FIRST_INTERFACE))
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, new DialogClickListener2(this, 2))
                    .show();
            return;
        }
        Intent intent = new Intent(this, mian.class);
        intent.putExtras(AbstractFutureHelper.buildExtras(FIRST_INTERFACE));
        startActivity(intent);
        overridePendingTransition(R.anim.fade, R.anim.hold);
        finish();
    }
}
