package com.obvania.buttonmaster.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.obvania.buttonmasterpaid.R;

/**
 * Asks whether a floating button that was dragged in fixed-position mode keeps its new place.
 * Yes broadcasts CHANGE_BUTTON_POS, anything else RETURN_BUTTON_POS, for the button in the
 * "buttonId" extra; the button's receiver then stores or returns it.
 */
public final class ActivityFloatingBallPosChangeConfirm extends Activity {
    private boolean answered;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int buttonId = getIntent().getIntExtra("buttonId", 1);
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.lec_button_position)
                .setPositiveButton(android.R.string.ok, (d, which) -> answer(buttonId, true))
                .setNegativeButton(android.R.string.cancel, (d, which) -> answer(buttonId, false))
                .setOnCancelListener(d -> answer(buttonId, false))
                .create();
        dialog.setOnDismissListener(d -> finish());
        dialog.show();
    }

    private void answer(int buttonId, boolean keep) {
        if (answered) return;
        answered = true;
        Intent intent = new Intent(keep
                ? "com.obvania.buttonmasterpaid.FloatingBallBuilder.action.CHANGE_BUTTON_POS"
                : "com.obvania.buttonmasterpaid.FloatingBallBuilder.action.RETURN_BUTTON_POS");
        intent.putExtra("fromFbButtonId", buttonId);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }
}
