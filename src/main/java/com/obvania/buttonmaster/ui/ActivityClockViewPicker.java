package com.obvania.buttonmaster.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import unnamed.LicensedBaseActivity;
import unnamed.ThemeClickListener;

/**
 * Lists the clock faces. With "type" 2 (from the icon picker) the chosen face goes back as the
 * "theme" extra; otherwise it becomes the fake screen-off clock style.
 */
public final class ActivityClockViewPicker extends LicensedBaseActivity {
    /** The theme that each row's ThemeClickListener index stands for. */
    public static final int[] ROW_THEMES = {8, 9, 0, 3, 1, 2, 5, 6, 7};
    public int pickMode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pickMode = getIntent().getIntExtra("type", 0);
        int current = getIntent().getIntExtra("theme", -1);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < ROW_THEMES.length; i++) {
            Button row = new Button(this);
            row.setText("Clock " + (ROW_THEMES[i] + 1) + (ROW_THEMES[i] == current ? " \u2713" : ""));
            row.setOnClickListener(new ThemeClickListener(this, i));
            list.addView(row);
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(list);
        setContentView(scroll);
    }

    /** Tells the settings screen that opened the picker to show the new style. */
    public final void onClockStyleChanged() {
        setResult(Activity.RESULT_OK);
    }
}
