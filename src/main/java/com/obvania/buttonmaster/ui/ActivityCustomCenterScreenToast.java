package com.obvania.buttonmaster.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.obvania.buttonmasterpaid.R;

import unnamed.DispatchRunnable;

/**
 * A short guide shown in the middle of the screen over the system settings page that the app has
 * just opened, telling what to switch on there. It closes itself after a few seconds.
 */
public final class ActivityCustomCenterScreenToast extends AppCompatActivity {
    public static final long SHOW_MILLIS = 3500L;

    public static void show(Context context, int mode) {
        Intent intent = new Intent(context, ActivityCustomCenterScreenToast.class);
        intent.putExtra("mode", mode);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Modes 1 and 2 guide to the assist app setting (set, unset), 3 and 4 to the accessibility
     * settings; the others to the app's entry in the system settings. The title is set in bold.
     */
    public static SpannableString buildMessage(int mode, Context context, String title) {
        String appName = context.getString(R.string.app_name);
        String text;
        if (mode == 1 || mode == 2) {
            text = context.getString(R.string.lec_long_press_home_button_tips) + "\n" + title;
        } else if (mode == 3 || mode == 4) {
            text = context.getString(R.string.lec_enable_acc_in_sys_settings, title, appName);
        } else {
            text = context.getString(R.string.lec_msg_find_in_system_settings) + "\n" + title;
        }
        SpannableString message = new SpannableString(text);
        int start = title == null ? -1 : text.indexOf(title);
        if (start >= 0 && !title.isEmpty()) {
            message.setSpan(new StyleSpan(Typeface.BOLD), start, start + title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return message;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int mode = getIntent().getIntExtra("mode", 0);
        TextView message = new TextView(this);
        message.setGravity(Gravity.CENTER);
        message.setPadding(48, 48, 48, 48);
        message.setText(buildMessage(mode, this, getString(R.string.app_name)));
        setContentView(message);
        new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(2, this), SHOW_MILLIS);
    }
}
