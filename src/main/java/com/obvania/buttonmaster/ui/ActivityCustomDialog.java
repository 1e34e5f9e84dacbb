/*
 * Builds one AlertDialog from the "type" and "message" extras that createIntent puts on the
 * intent. Type 2 is the split-screen tip; every other type, including the default 0, is the
 * shortcut prompt. Each OK path hands the work to MultiActionHandler with a kind number: 2 with
 * the switch for the tip, 1 with the shortcut intent. Cancel and back close the activity.
 */
package com.obvania.buttonmaster.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.obvania.buttonmaster.ui.widget.MySwitchButton;
import com.obvania.buttonmasterpaid.R;

import unnamed.MultiActionHandler;

/**
 * A dialog that a service shows over the current app. Type 1 asks to open the shortcut intent in
 * extra "intent"; type 2 is the split-screen tip, which goes on to the recent apps and can be
 * turned off ("SplitScreenTipDlg").
 */
public final class ActivityCustomDialog extends AppCompatActivity {
    public static final int requestCode = R.string.lec_split_screen;

    public static Intent createIntent(Context context, int type, String message) {
        Intent intent = new Intent(context, ActivityCustomDialog.class);
        intent.putExtra("type", type);
        intent.putExtra("message", message);
        // Started from a service.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int type = getIntent().getIntExtra("type", 0);
        String message = getIntent().getStringExtra("message");
        // Cancelling the dialog, by back or by a tap outside, also ends the activity, so it does
        // not stay open after the dialog is gone.
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setOnCancelListener(dialog -> finish());
        if (type == 2) {
            // The switch is passed to MultiActionHandler with kind 2 when OK is pressed.
            MySwitchButton dontShowAgain = new MySwitchButton(this);
            dontShowAgain.setText(R.string.lec_dont_show_again);
            // A null or empty message falls back to the system-action-not-supported text.
            builder.setTitle(R.string.lec_split_screen)
                    .setMessage(message == null || message.isEmpty() ? getString(R.string.lec_system_action_not_support) : message)
                    .setView(dontShowAgain)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> new MultiActionHandler(this, 2, dontShowAgain).onButtonAction());
        } else {
            Intent shortcut = getIntent().getParcelableExtra("intent");
            builder.setMessage(message)
                    .setNegativeButton(android.R.string.cancel, (dialog, which) -> finish())
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                        // If there is no "intent" extra, OK just closes, the same as cancel.
                        if (shortcut != null) {
                            new MultiActionHandler(this, 1, shortcut).onButtonAction();
                        } else {
                            finish();
                        }
                    });
        }
        builder.show();
    }
}
