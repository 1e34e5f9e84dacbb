/*
 * Shows the summary after a touch-lock session, using the "duration" and "blockTouchCount" intent
 * extras. Every number in the text is tinted and enlarged. onCreate inflates the layout, checks
 * that each required child exists, builds ResultLayoutBinding, then fills in the text. When either
 * of two particular video-app packages has a launch intent and the touch-block lock is off, an
 * extra row with a switch is shown. The menu's settings item opens
 * ActivityLockTouchScreenSettings.
 */
package com.obvania.buttonmaster.ui;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.appbar.MaterialToolbar;
import com.obvania.buttonmaster.ui.widget.MySwitchButton;
import com.obvania.buttonmasterpaid.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.AppEnvironment;
import unnamed.ButtonMasterUtils;
import unnamed.ClickListenerAdapter;
import unnamed.DialogClickAction;
import unnamed.Errors;
import unnamed.LicensedBaseActivity;
import unnamed.ResultLayoutBinding;
import unnamed.ThemeColors;
import unnamed.ViewCompatHelper;
import unnamed.ViewFinder;

public class ActivityLockTouchScreenResult extends LicensedBaseActivity {
    public ResultLayoutBinding binding;

    /**
     * Each run of digits found by \d+ gets a foreground-color span and a 26 dp size span. The
     * color is the theme's colorPrimary, with -65536 used when the attribute cannot be resolved.
     */
    public final SpannableStringBuilder highlightNumbers(String text) {
        SpannableStringBuilder highLightString = new SpannableStringBuilder(text);
        Pattern pattern = Pattern.compile("\\d+");
        Matcher matcher = pattern.matcher(text);
        int tvAccentColor = ThemeColors.resolveColor(this, R.attr.colorPrimary, -65536);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(tvAccentColor);
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(26, true);
        
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            highLightString.setSpan(foregroundColorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            highLightString.setSpan(absoluteSizeSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return highLightString;
    }

    @Override
    public final String getScreenTag() {
        // Landscape gets its own tag, so the two orientations report as different screens.
        int orientation = getResources().getConfiguration().orientation;
        boolean isLandscape = orientation == Configuration.ORIENTATION_LANDSCAPE;

        if (isLandscape) {
            return "LockTouchScreenResultL";
        }

        return "LockTouchScreenResult";
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Intent extraIntent = getIntent();
        // Missing extras default to 0. The touch count arrives as a long and is narrowed to int.
        long duration = extraIntent.getLongExtra("duration", 0L);
        int blockTouchCount = (int)extraIntent.getLongExtra("blockTouchCount", 0L);
        View view = getLayoutInflater().inflate(R.layout.act_lock_touch_screen_res, null, false);
        int missingId;
        // Each required child is looked up in turn; the first one missing is reported below.
        lookup: {
            missingId = R.id.anti_touches;
            AppCompatTextView antiTouches = (AppCompatTextView) ViewFinder.findChildViewById(view, R.id.anti_touches);
            if (antiTouches == null) {
                break lookup;
            }
            missingId = R.id.anti_touches_label;
            if ((AppCompatTextView) ViewFinder.findChildViewById(view, R.id.anti_touches_label) == null) {
                break lookup;
            }
            missingId = R.id.checkbox;
            MySwitchButton checkbox = (MySwitchButton) ViewFinder.findChildViewById(view, R.id.checkbox);
            if (checkbox == null) {
                break lookup;
            }
            missingId = R.id.duration;
            AppCompatTextView durationView = (AppCompatTextView) ViewFinder.findChildViewById(view, R.id.duration);
            if (durationView == null) {
                break lookup;
            }
            missingId = R.id.duration_label;
            if ((AppCompatTextView) ViewFinder.findChildViewById(view, R.id.duration_label) == null) {
                break lookup;
            }
            missingId = R.id.fix_video_stop_playing;
            RelativeLayout fixVideoStopPlaying = (RelativeLayout) ViewFinder.findChildViewById(view, R.id.fix_video_stop_playing);
            if (fixVideoStopPlaying == null) {
                break lookup;
            }
            missingId = R.id.luna_group;
            if ((RelativeLayout) ViewFinder.findChildViewById(view, R.id.luna_group) == null) {
                break lookup;
            }
            missingId = R.id.result_group;
            if ((LinearLayout) ViewFinder.findChildViewById(view, R.id.result_group) == null) {
                break lookup;
            }
            missingId = R.id.scroll_view;
            if ((ScrollView) ViewFinder.findChildViewById(view, R.id.scroll_view) == null) {
                break lookup;
            }
            missingId = R.id.support_netflix_msg;
            if ((TextView) ViewFinder.findChildViewById(view, R.id.support_netflix_msg) == null) {
                break lookup;
            }
            missingId = R.id.topAppBar;
            if ((MaterialToolbar) ViewFinder.findChildViewById(view, R.id.topAppBar) == null) {
                break lookup;
            }
            missingId = R.id.unblock_button;
            if ((ImageView) ViewFinder.findChildViewById(view, R.id.unblock_button) == null) {
                break lookup;
            }
            missingId = R.id.unblock_button_msg;
            if ((TextView) ViewFinder.findChildViewById(view, R.id.unblock_button_msg) == null) {
                break lookup;
            }

            RelativeLayout root = (RelativeLayout) view;
            // Only five of the checked views are kept in the binding; the rest are checked only
            // for presence.
            this.binding = new ResultLayoutBinding(root, antiTouches, checkbox, durationView, fixVideoStopPlaying);
            this.setContentView(root);
            ActionBar actionBar = this.getSupportActionBar();
            if (actionBar != null) {
                actionBar.show();
                actionBar.setDisplayHomeAsUpEnabled(true);
            }

            // Clears the activity title so that the action bar shows no text.
            this.setTitle("");

            int amount;
            // The comparisons are strict and use integer division. For example, 7,200,001 ms gives
            // 2 hours, exactly 3,600,000 ms falls through to minutes and gives 60, and 90,000 ms
            // gives 1 minute.
            if (duration > 3600000L) {
                amount = (int)(duration / 3600000L);
                ((AppCompatTextView)this.binding.duration).setText(this.highlightNumbers(this.getResources().getQuantityString(R.plurals.duration_hours, amount, new Object[]{amount})));
            } else if (duration > 60000L) {
                amount = (int)(duration / 60000L);
                ((AppCompatTextView)this.binding.duration).setText(this.highlightNumbers(this.getResources().getQuantityString(R.plurals.duration_minutes, amount, new Object[]{amount})));
            } else {
                if (duration < 1000L) {
                    // Anything under a second, including the default of 0, is raised to 1000 ms,
                    // so the text shows 1 second.
                    duration = 1000L;
                }

                amount = (int)(duration / 1000L);
                ((AppCompatTextView)this.binding.duration).setText(this.highlightNumbers(this.getResources().getQuantityString(R.plurals.duration_seconds, amount, new Object[]{amount})));
            }

            ((AppCompatTextView)this.binding.antiTouches).setText(this.highlightNumbers(this.getResources().getQuantityString(R.plurals.times, blockTouchCount, new Object[]{blockTouchCount})));
            boolean checkNetFlix = false;

            try {
                // The check is true when the package has a launch intent; any exception leaves it
                // false.
                checkNetFlix = ButtonMasterUtils.appContext.getPackageManager().getLaunchIntentForPackage("com.netflix.mediaclient") != null;
            } catch (Exception e) {
            }

            boolean checkAmazonVideo = false;

            // The second package is checked only when the first one is absent.
            if (!checkNetFlix) {
                try {
                    checkAmazonVideo = ButtonMasterUtils.appContext.getPackageManager().getLaunchIntentForPackage("com.amazon.avod.thirdpartyclient") != null;
                } catch (Exception e) {
                }
            }

            // Both conditions must hold. The row is made visible, its switch starts off with
            // toggling blocked, and taps go to ClickListenerAdapter.
            if ((checkNetFlix || checkAmazonVideo) && !unnamed.AppEnvironment.lockTouch().isTouchBlockLocked()) {
                ((RelativeLayout)this.binding.fixVideoStopPlaying).setVisibility(View.VISIBLE);
                ((MySwitchButton)this.binding.checkbox).setChecked(false);
                ((MySwitchButton)this.binding.checkbox).setToggleBlocked(true);
                ((MySwitchButton)this.binding.checkbox).setOnClickListener(new ClickListenerAdapter(7, this));
            }

            ViewCompatHelper.setWindowInsetsListener((RelativeLayout)this.binding.root, new DialogClickAction(27));
            return;
        }
        // Reached only through a break out of the lookup block; the message carries the resource
        // name of the last id set in missingId.
        Errors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Adds the settings entry whose selection is handled in onOptionsItemSelected.
        this.getMenuInflater().inflate(R.menu.menu_settings, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only action_settings is handled here; every item, including the up button, is still
        // passed to super.
        if (menuItem.getItemId() == R.id.action_settings) {
            Intent intent = new Intent(this, ActivityLockTouchScreenSettings.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            this.startActivity(intent);
        }

        return super.onOptionsItemSelected(menuItem);
    }
}
