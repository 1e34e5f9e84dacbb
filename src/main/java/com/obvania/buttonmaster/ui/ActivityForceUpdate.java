package com.obvania.buttonmaster.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.obvania.buttonmasterpaid.R;

import unnamed.DialogClickListener2;
import unnamed.LicensedBaseActivity;

/**
 * Asks the user to update the app: Update opens the store page, Close leaves. Both finish the
 * whole task, as the screen that opened it can't be used with this version.
 */
public final class ActivityForceUpdate extends LicensedBaseActivity {
    public static int classState;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, ActivityForceUpdate.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER);
        TextView title = new TextView(this);
        title.setText(R.string.lec_title_notice);
        column.addView(title);
        MaterialButton update = new MaterialButton(this);
        update.setText(R.string.lec_nv_button_update);
        update.setOnClickListener(v -> new DialogClickListener2(this, true, 1).onClick(v));
        column.addView(update);
        MaterialButton close = new MaterialButton(this);
        close.setText(R.string.lec_nv_button_close);
        close.setOnClickListener(v -> new DialogClickListener2(this, true, 0).onClick(v));
        column.addView(close);
        setContentView(column);
    }
}
