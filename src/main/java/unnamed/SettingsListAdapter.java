/*
 * Builds the rows of the list on five settings screens: translation help, lock screen, lock touch
 * screen, screen recorder and screenshot. Each constructor fixes a variant number, and every
 * adapter method switches on it. getView looks up the row's model or string key in the shared
 * list, inflates a fresh row through ListItemViewHolder.create, fills its icon and text, and hands
 * the row to the owning activity's bind or set method for that key. The activity is held through a
 * WeakReference. For most variants, a cleared reference yields a placeholder row. Keyed rows are
 * tagged with their key, and an updater for that key is posted 5 ms later on the parent view.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;
import com.obvania.buttonmaster.ui.ActivityHelpTranslation;
import com.obvania.buttonmaster.ui.ActivityLockScreenSettings;
import com.obvania.buttonmaster.ui.ActivityLockTouchScreenSettings;
import com.obvania.buttonmaster.ui.ActivityScreenRecorderSettings;
import com.obvania.buttonmaster.ui.ActivityScreenshotSettings;
import com.obvania.buttonmaster.ui.widget.MySwitchButton;
import com.obvania.buttonmasterpaid.R;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * One adapter class serves all five screens. The variant chosen by the constructor decides how
 * getView reads the list (TranslationItem models for variant 0, String keys otherwise), what
 * isEnabled answers, and which activity type the weak reference is cast to.
 */
public final class SettingsListAdapter extends BaseAdapter {

    // Selects which screen this adapter serves (0 = translation help, 1 = lock screen,
    // 2 = lock touch screen, 3 = screen recorder, otherwise screenshot).
    public final int variant;
    /**
     * Weak link to the owning activity, so the adapter alone does not keep it reachable. getView
     * reads it on every call, and for variants 0, 1, 2 and 4 falls back to a placeholder row once
     * it has been cleared. The cast in getView must match the type passed to the constructor for
     * the same variant.
     */
    public final WeakReference settingsRef;
    /**
     * The list is used as given, not copied, so later changes by the activity show up in getCount
     * and getView. Its elements must be TranslationItem for variant 0 and String keys for variants
     * 1 to 4, or the casts in getView fail.
     */
    public final List items;

    /**
     * Translation help screen (variant 0); the list holds TranslationItem models whose type field
     * picks the row layout.
     */
    public SettingsListAdapter(ActivityHelpTranslation act, ArrayList arrayList) {
        super();
        this.variant = 0;
        this.settingsRef = new WeakReference(act);
        this.items = arrayList;
    }

    /**
     * Lock screen settings (variant 1); the list holds String keys matched case-insensitively in
     * getView.
     */
    public SettingsListAdapter(ActivityLockScreenSettings act, ArrayList arrayList) {
        super();
        this.variant = 1;
        this.settingsRef = new WeakReference(act);
        this.items = arrayList;
    }

    /**
     * Lock touch screen settings (variant 2); the list holds String keys such as KEEP_SCREEN_ON or
     * COUNTDOWN.
     */
    public SettingsListAdapter(ActivityLockTouchScreenSettings act, ArrayList arrayList) {
        super();
        this.variant = 2;
        this.settingsRef = new WeakReference(act);
        this.items = arrayList;
    }

    /**
     * Screen recorder settings (variant 3). Unlike the other constructors, it also calls
     * getResources on the activity, which has no effect on the adapter's state.
     */
    public SettingsListAdapter(ActivityScreenRecorderSettings act, ArrayList arrayList) {
        super();
        this.variant = 3;
        this.settingsRef = new WeakReference(act);
        this.items = arrayList;
        act.getResources();
    }

    /**
     * Screenshot settings (variant 4); this is also the variant reached through the default branch
     * of every switch.
     */
    public SettingsListAdapter(ActivityScreenshotSettings act, ArrayList arrayList) {
        super();
        this.variant = 4;
        this.settingsRef = new WeakReference(act);
        this.items = arrayList;
    }

    /**
     * Every branch returns the size of the shared list, so the row count always equals the number
     * of models or keys, whatever the variant.
     */
    @Override
    public final int getCount() {
        switch (this.variant) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            case 2:
                return this.items.size();
            case 3:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    /**
     * Returns null for every variant and position, so callers cannot obtain the underlying model
     * or key through the adapter. getView reads the list directly instead.
     */
    @Override
    public final Object getItem(int position) {
        switch (this.variant) {
            case 0:
                return null;
            case 1:
                return null;
            case 2:
                return null;
            case 3:
                return null;
            default:
                return null;
        }
    }

    /**
     * Every row reports id 0 for every variant, so row ids cannot tell rows apart.
     */
    @Override
    public final long getItemId(int position) {
        switch (this.variant) {
            case 0:
                return 0L;
            case 1:
                return 0L;
            case 2:
                return 0L;
            case 3:
                return 0L;
            default:
                return 0L;
        }
    }

    /**
     * convertView is never reused: every call inflates a new row, so each row is built from
     * scratch and has no stale state from an earlier position. A result of null is possible when a
     * key is not recognised or when the header layout lacks a required child.
     */
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        int variant = this.variant;
        List list = this.items;
        Reference wk = this.settingsRef;
        // The variant decides the branch. Cases 0, 1, 2 and the default branch first check that
        // the activity is still alive. Case 3 uses the activity directly.
        switch (variant) {
            case 0: {
                ActivityHelpTranslation act = (ActivityHelpTranslation) wk.get();
                View itemView;
                // Activity gone: a placeholder row is inflated from the parent's context. Variants
                // 1, 2 and 4 use the application context for the same purpose.
                if (act == null) {
                    itemView = (RelativeLayout) EmptyViewBinding.inflate(LayoutInflater.from(parent.getContext())).root;
                } else {
                    LayoutInflater inf = LayoutInflater.from(parent.getContext());
                    act.getResources();
                    // Variant 0 reads TranslationItem models. Type 3 builds a header with a
                    // button, types 1 and 2 build plain and starred rows, and any other type
                    // builds a row with a join button.
                    TranslationItem model = (TranslationItem) list.get(position);
                    int type = model.type;
                    // Header row: a separate layout is inflated directly from the activity, and
                    // each required child is checked in turn before the row is used.
                    if (type == 3) {
                        View view = LayoutInflater.from(act).inflate(R.layout.list_item_header_translator, null, false);
                        // Id reported when a required child view is missing
                        int missingId = R.id.btn_action;
                        // Each found view moves missingId on to the next one to check: btn_action,
                        // guideline_h, guideline_v, header_text, image. When all five are present,
                        // the row is returned from inside the nest. Otherwise, missingId still
                        // names the first absent view when the chain falls through to the report
                        // below.
                        MaterialButton actionButton = (MaterialButton) ViewFinder.findView(view, R.id.btn_action);
                        if (actionButton != null) {
                            missingId = R.id.guideline_h;
                            if ((Guideline) ViewFinder.findView(view, R.id.guideline_h) != null) {
                                missingId = R.id.guideline_v;
                                if ((Guideline) ViewFinder.findView(view, R.id.guideline_v) != null) {
                                    missingId = R.id.header_text;
                                    if ((TextView) ViewFinder.findView(view, R.id.header_text) != null) {
                                        missingId = R.id.image;
                                        AppCompatImageView image = (AppCompatImageView) ViewFinder.findView(view, R.id.image);
                                        if (image != null) {
                                            itemView = (ConstraintLayout) view;
                                            image.setImageResource(R.drawable.translation_contributators);
                                            // Code 5 with the activity selects what the shared
                                            // click adapter does for the header button.
                                            actionButton.setOnClickListener(new ClickListenerAdapter(5, act));
                                            return itemView;
                                        }
                                    }
                                }
                            }
                        }
                        // The resource name of the first missing id is reported, and itemView
                        // becomes null, so getView returns null for this position.
                        Errors.report("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                        itemView = null;
                    } else {
                        ListItemViewHolder holder;
                        // Type 1 shows only the model's title.
                        if (type == 1) {
                            holder = ListItemViewHolder.create(inf, 60);
                            holder.titleText.setText(model.title);
                        } else if (type == 2) {
                            // Type 2 shows a star icon. clearColorFilter drops any tint, so the
                            // drawable shows its own colours.
                            holder = ListItemViewHolder.create(inf, 50);
                            holder.iconView.setVisibility(0);
                            holder.iconView.setImageResource(R.drawable.ic_star_filled_color_24);
                            holder.iconView.clearColorFilter();
                            SpannableStringBuilder builder = new SpannableStringBuilder();
                            // The title and language are combined as "title - [language]" through
                            // the app's localized format helper, so the brackets can then be found
                            // and removed.
                            builder.append(ButtonMasterUtils.formatLocalized((Context) act, "%1$s - [%2$s]", model.title, model.language));
                            try {
                                // Colour the bracketed language part, then drop the brackets
                                int start = builder.toString().indexOf("[");
                                int end = builder.toString().indexOf("]");
                                // Example: title "Ann", language "fr" gives "Ann - [fr]", with
                                // start 6 and end 9. The span covers 6 to 9 ("[fr"). If either
                                // bracket is missing, indexOf gives -1, setSpan throws, and the
                                // catch keeps the uncoloured text with its brackets. Flag 34 is
                                // Spanned.SPAN_EXCLUSIVE_INCLUSIVE.
                                builder.setSpan(new ForegroundColorSpan(ThemeColors.resolveColor((Context) act, R.attr.colorPrimary, -16776961)),
                                        start, end, 34);
                                // Removing "[" first shifts "]" one place left. In the example,
                                // the text becomes "Ann - fr]", and the span shrinks to cover
                                // "fr".
                                if (start != -1) {
                                    builder = builder.replace(start, start + 1, "");
                                }
                                // end - 1 is where "]" sits after the first deletion (8 in the
                                // example), so removing it gives "Ann - fr" with only "fr"
                                // coloured.
                                if (end != -1) {
                                    builder = builder.replace(end - 1, end, "");
                                }
                            } catch (Exception e) {
                                // Keep the text without highlighting
                            }
                            holder.titleText.setText((CharSequence) builder);
                            // The subtitle and description lines are shown only when their text is
                            // non-empty. A null or empty value hides the line with GONE (8) so it
                            // takes no space.
                            if (TextUtils.isEmpty(model.subtitle)) {
                                holder.subtitleText.setVisibility(8);
                            } else {
                                holder.subtitleText.setVisibility(0);
                                holder.subtitleText.setText((CharSequence) model.subtitle);
                            }

                            if (TextUtils.isEmpty(model.description)) {
                                holder.text3View.setVisibility(8);
                            } else {
                                holder.text3View.setVisibility(0);
                                holder.text3View.setText((CharSequence) model.description);
                            }

                            // The fourth text line is always hidden for starred rows.
                            holder.text4View.setVisibility(8);
                        } else {
                            // Any other type gets a visible join button whose click is handled by
                            // the shared click adapter with code 6 and this row's model.
                            holder = ListItemViewHolder.create(inf, 34);
                            holder.titleText.setText(model.title);
                            holder.subtitleText.setVisibility(8);
                            holder.actionButton.setVisibility(0);
                            holder.actionButton.setText(R.string.lec_join);
                            holder.actionButton.setOnClickListener(new ClickListenerAdapter(6, model));
                        }
                        // Header rows either return early or set itemView to null; every other
                        // type ends here with the holder's root view.
                        itemView = holder.root;
                    }
                }
                return itemView;
            }
            case 1: {
                ActivityLockScreenSettings act = (ActivityLockScreenSettings) wk.get();
                View itemView;
                // Placeholder row for a cleared activity. It is built from the application context
                // because the activity can no longer be used.
                if (act == null) {
                    itemView = (RelativeLayout) EmptyViewBinding.inflate(LayoutInflater.from(ButtonMasterUtils.appContext)).root;
                } else {
                    act.getResources();
                    // The keys are matched case-insensitively, so "vibrate" and "VIBRATE" give the
                    // same row.
                    String key = (String) list.get(position);
                    // The five switch rows use holder kind 2 and differ only in icon, title and
                    // the activity method that binds the row's state and clicks.
                    if (key.equalsIgnoreCase("VIBRATE")) {
                        ListItemViewHolder holder = ListItemViewHolder.create(LayoutInflater.from(parent.getContext()), 2);
                        holder.iconView.setImageResource(R.drawable.ic_vibration_24);
                        holder.titleText.setText(R.string.lec_vibrate_when_lock);
                        itemView = holder.root;
                        int flag = ActivityLockScreenSettings.DEFAULT_FLAG;
                        act.bindVibrate(itemView);
                    } else if (key.equalsIgnoreCase("LOCK_SOUND_EFFECT")) {
                        ListItemViewHolder holder = ListItemViewHolder.create(LayoutInflater.from(parent.getContext()), 2);
                        holder.iconView.setImageResource(R.drawable.ic_sound_effect_24);
                        holder.titleText.setText(R.string.lec_lock_sounds);
                        itemView = holder.root;
                        int flag = ActivityLockScreenSettings.DEFAULT_FLAG;
                        act.bindLockSoundEffect(itemView);
                    } else if (key.equalsIgnoreCase("UNLOCK_SOUND_EFFECT")) {
                        ListItemViewHolder holder = ListItemViewHolder.create(LayoutInflater.from(parent.getContext()), 2);
                        holder.iconView.setImageResource(R.drawable.ic_sound_effect_24);
                        holder.titleText.setText(R.string.lec_unlock_sounds);
                        itemView = holder.root;
                        int flag = ActivityLockScreenSettings.DEFAULT_FLAG;
                        act.bindUnlockSoundEffect(itemView);
                    } else if (key.equalsIgnoreCase("NOTE")) {
                        ListItemViewHolder holder = ListItemViewHolder.create(LayoutInflater.from(parent.getContext()), 2);
                        holder.iconView.setImageResource(R.drawable.ic_event_note_24);
                        holder.titleText.setText(R.string.lec_note_before_lock);
                        itemView = holder.root;
                        int flag = ActivityLockScreenSettings.DEFAULT_FLAG;
                        act.bindNote(itemView);
                    } else if (key.equalsIgnoreCase("RETURN_HOME_LOCK")) {
                        ListItemViewHolder holder = ListItemViewHolder.create(LayoutInflater.from(parent.getContext()), 2);
                        holder.iconView.setImageResource(R.drawable.ic_key_home_24);
                        holder.titleText.setText(R.string.lec_return_home_when_lock);
                        itemView = holder.root;
                        int flag = ActivityLockScreenSettings.DEFAULT_FLAG;
                        act.bindReturnHomeLock(itemView);
                    } else if (key.equalsIgnoreCase("FINGERPRINT")) {
                        // FINGERPRINT uses holder kind 35 and no bind call. Its subtitle is built
                        // here as three bulleted explanation lines.
                        ListItemViewHolder holder = ListItemViewHolder.create(LayoutInflater.from(parent.getContext()), 35);
                        holder.iconView.setImageResource(R.drawable.ic_fingerprint_24);
                        holder.titleText.setText(R.string.lec_alternate_lock_method);

                        SpannableStringBuilder builder = new SpannableStringBuilder();
                        builder.append(ButtonMasterUtils.formatLocalized((Context) act, "\u25cf %1$s",
                                act.getString(R.string.lec_alternate_lock_method_explain)));
                        builder.append(ButtonMasterUtils.formatLocalized((Context) act, "\n\u25cf %1$s",
                                act.getString(R.string.lec_alternate_lock_method_explain3)));
                        // note marks where the third line begins, so that line alone can be
                        // coloured below.
                        int note = builder.length();
                        builder.append(ButtonMasterUtils.formatLocalized((Context) act, "\n\u25cf %1$s",
                                act.getString(R.string.lec_alternate_lock_method_explain2)));

                        // The ternary skips the accessibility check entirely below API level 28
                        // (Android 9), where the highlight never applies.
                        boolean serviceEnabled = Build.VERSION.SDK_INT < 28 ? false : AccessibilityUtils.isServiceEnabled((Context) act);
                        if (serviceEnabled) {
                            // Highlight the last explanation line
                            int count = builder.length();
                            // Example: if the first two lines take 40 chars and the third adds 25,
                            // then note is 40 and count is 65. The span 40 to 65 colours only the
                            // third line, including its leading newline. Its colour comes from the
                            // theme's colorError attribute.
                            if (count != -1 && note != count) {
                                try {
                                    builder.setSpan(new ForegroundColorSpan(ThemeColors.resolveColor((Context) act, R.attr.colorError,
                                            -16776961)), note, count, 34);
                                } catch (Exception e) {
                                    // Keep the text without highlighting
                                }
                            }
                        }

                        // The subtitle gets the built text whether or not the highlight was
                        // applied.
                        holder.subtitleText.setText((CharSequence) builder);
                        itemView = holder.root;
                        int flag = ActivityLockScreenSettings.DEFAULT_FLAG;
                    } else {
                        // Unrecognised key: no row is built, and getView returns null for this
                        // position.
                        itemView = null;
                    }

                    if (itemView != null) {
                        itemView.setTag(key);
                        // Tagging with the key happens before the post. The updater (mode 0) runs
                        // on the parent's queue about 5 ms later, after this row has been returned
                        // to the list.
                        parent.postDelayed(new SettingsItemUpdater(act, key, 0), 5L);
                    }
                }
                return itemView;
            }
            case 2: {
                ActivityLockTouchScreenSettings act = (ActivityLockTouchScreenSettings) wk.get();
                View item;
                // As in variant 1, a cleared activity yields a placeholder from the application
                // context.
                if (act == null) {
                    item = (RelativeLayout) EmptyViewBinding.inflate(LayoutInflater.from(ButtonMasterUtils.appContext)).root;
                } else {
                    LayoutInflater inf = LayoutInflater.from(parent.getContext());
                    String service = (String) list.get(position);
                    // Each key picks a holder kind: kind 2 for switch rows, 31 for rows with an
                    // explanation subtitle, 30 for COUNTDOWN and LONG_PRESS_TIMEOUT. The activity
                    // method named in each branch then binds the row.
                    if (service.equalsIgnoreCase("KEEP_SCREEN_ON")) {
                        ListItemViewHolder holder = ListItemViewHolder.create(inf, 2);
                        holder.iconView.setImageResource(R.drawable.ic_keep_screen_on_48);
                        holder.titleText.setText(R.string.lec_keep_screen_on);
                        item = holder.root;
                        int state = ActivityLockTouchScreenSettings.DEFAULT_STATE;
                        act.bindKeepScreenOn(item);
                    } else if (service.equalsIgnoreCase("AUTO_UNLOCK_INCOMING_CALL")) {
                        ListItemViewHolder holder = ListItemViewHolder.create(inf, 2);
                        holder.iconView.setImageResource(R.drawable.ic_call_24);
                        holder.titleText.setText(R.string.lec_auto_unlock_touch_screen_incoming_call);
                        item = holder.root;
                        int state = ActivityLockTouchScreenSettings.DEFAULT_STATE;
                        act.bindIncomingCall(item);
                    } else if (service.equalsIgnoreCase("LIST_ITEM_UNLOCK_FLOATING_BUTTON")) {
                        // Kind 31 rows set a fixed explanation string as the subtitle before the
                        // activity binds them.
                        ListItemViewHolder holder = ListItemViewHolder.create(inf, 31);
                        holder.iconView.setImageResource(R.drawable.ic_floating_ball_24);
                        holder.titleText.setText(R.string.lec_unlock_touch_screen_floating_button);
                        holder.subtitleText.setText(R.string.lec_unlock_touch_screen_floating_button_explain);
                        item = holder.root;
                        int state = ActivityLockTouchScreenSettings.DEFAULT_STATE;
                        act.bindFloatingButton(item);
                    } else if (service.equalsIgnoreCase("LIST_ITEM_UNLOCK__DOUBLE_TAP")) {
                        ListItemViewHolder holder = ListItemViewHolder.create(inf, 31);
                        holder.iconView.setImageResource(R.drawable.ic_main_s_click_24);
                        holder.titleText.setText(R.string.lec_unlock_touch_screen_double_tap);
                        holder.subtitleText.setText(R.string.lec_unlock_touch_screen_double_tap_explain);
                        item = holder.root;
                        int state = ActivityLockTouchScreenSettings.DEFAULT_STATE;
                        act.bindDoubleTap(item);
                    } else if (service.equalsIgnoreCase("VIDEO_PLAYBACK_STOP")) {
                        ListItemViewHolder holder = ListItemViewHolder.create(inf, 2);
                        holder.iconView.setImageResource(R.drawable.ic_fix_24);
                        holder.titleText.setText(R.string.lec_fix_video_stop_playing);
                        item = holder.root;
                        int state = ActivityLockTouchScreenSettings.DEFAULT_STATE;
                        act.bindVideoPlaybackStop(item);
                    } else if (service.equalsIgnoreCase("COUNTDOWN")) {
                        // COUNTDOWN and LONG_PRESS_TIMEOUT hand the row to update methods that
                        // fill in their current values. 0x1e is the same kind, 30.
                        ListItemViewHolder holder = ListItemViewHolder.create(inf, 30);
                        holder.iconView.setImageResource(R.drawable.ic_countdown_48);
                        holder.titleText.setText(R.string.lec_countdown);
                        item = holder.root;
                        int state = ActivityLockTouchScreenSettings.DEFAULT_STATE;
                        act.updateDurationText(item);
                    } else if (service.equalsIgnoreCase("LONG_PRESS_TIMEOUT")) {
                        ListItemViewHolder holder = ListItemViewHolder.create(inf, 0x1e);
                        holder.iconView.setImageResource(R.drawable.ic_touch_long_24);
                        holder.titleText.setText(R.string.lec_long_press_recognition);
                        item = holder.root;
                        int state = ActivityLockTouchScreenSettings.DEFAULT_STATE;
                        act.updateLongPressText(item);
                    } else if (service.equalsIgnoreCase("BK_HARDWARE_BUTTONS")) {
                        ListItemViewHolder holder = ListItemViewHolder.create(inf, 2);
                        holder.iconView.setImageResource(R.drawable.ic_video_24);
                        holder.titleText.setText(R.string.lec_lock_hardware_button);
                        item = holder.root;
                        int state = ActivityLockTouchScreenSettings.DEFAULT_STATE;
                        act.bindHardwareButtons(item);
                    } else if (service.equalsIgnoreCase("RESULT")) {
                        ListItemViewHolder holder = ListItemViewHolder.create(inf, 2);
                        holder.iconView.setImageResource(R.drawable.ic_analytics_24);
                        holder.titleText.setText(R.string.lec_lock_touch_screen_result);
                        item = holder.root;
                        int state = ActivityLockTouchScreenSettings.DEFAULT_STATE;
                        act.bindShowResult(item);
                    } else if (service.equalsIgnoreCase("SYS_NOTIFICATION")) {
                        ListItemViewHolder holder = ListItemViewHolder.create(inf, 2);
                        holder.iconView.setImageResource(R.drawable.ic_notifications_panel_24);
                        holder.titleText.setText(R.string.lec_lock_sys_notification_list);
                        item = holder.root;
                        int state = ActivityLockTouchScreenSettings.DEFAULT_STATE;
                        act.bindNotificationPanel(item);
                    } else {
                        // Unrecognised key gives a null row and skips the tag and the delayed
                        // update below.
                        item = null;
                    }

                    if (item != null) {
                        item.setTag(service);
                        // Same delayed refresh as variant 1, with mode 1 for this screen.
                        parent.postDelayed(new SettingsItemUpdater(act,
                                service, 1), 5L);
                    }
                }
                return item;
            }
            case 3: {
                // The recorder branch does not check the weak reference before using the activity
                // in the bind calls below.
                LayoutInflater inf = LayoutInflater.from(parent.getContext());
                String item = (String) list.get(position);

                ActivityScreenRecorderSettings act = (ActivityScreenRecorderSettings) wk.get();

                View view;

                // RESET_SHARING and LIST use holder kind 0 and have no bind call; their behaviour
                // comes only from the later updater and the list's own handling.
                if (item.equalsIgnoreCase("RESET_SHARING")) {
                    ListItemViewHolder holder = ListItemViewHolder.create(inf, 0);
                    holder.iconView.setImageResource(R.drawable.ic_reset_settings_24);
                    holder.titleText.setText(R.string.lec_nv_button_reset_sharing_app);
                    view = holder.root;
                } else if (item.equalsIgnoreCase("RESULT")) {
                    ListItemViewHolder holder = ListItemViewHolder.create(inf, 2);
                    // The title is a format string filled with the name of the recordings list
                    // screen, so the two strings stay consistent.
                    holder.titleText.setText(act.getString(R.string.lec_recorded_screen_result_after_stop, act.getString(R.string.lec_title_record_screen_list)));
                    holder.iconView.setImageResource(R.drawable.ic_record_screen_24);
                    view = holder.root;
                    act.bindResultPage(view);
                } else if (item.equalsIgnoreCase("RESULT_IN_NOTIFY")) {
                    ListItemViewHolder holder = ListItemViewHolder.create(inf, 2);
                    holder.titleText.setText(R.string.lec_notify_after_recording_screen);
                    holder.iconView.setImageResource(R.drawable.ic_notifications_24);
                    view = holder.root;
                    int flags = ActivityScreenRecorderSettings.DEFAULT_FLAGS;
                    act.bindResultInNotify(view);
                } else if (item.equalsIgnoreCase("SAVE_FOLDER")) {
                    ListItemViewHolder holder = ListItemViewHolder.create(inf, 30);
                    holder.iconView.setImageResource(R.drawable.ic_folder_24);
                    holder.titleText.setText(R.string.lec_save_folder);
                    view = holder.root;
                    int flags = ActivityScreenRecorderSettings.DEFAULT_FLAGS;
                    act.bindSaveFolder(view);
                } else if (item.equalsIgnoreCase("COUNTDOWN")) {
                    ListItemViewHolder holder = ListItemViewHolder.create(inf, 30);
                    holder.iconView.setImageResource(R.drawable.ic_countdown_48);
                    holder.titleText.setText(R.string.lec_countdown);
                    view = holder.root;
                    int flags = ActivityScreenRecorderSettings.DEFAULT_FLAGS;
                    act.bindCountdown(view);
                } else if (item.equalsIgnoreCase("COUNTDOWN_IN_CENTER_SCREEN")) {
                    ListItemViewHolder holder = ListItemViewHolder.create(inf, 2);
                    holder.iconView.setImageResource(R.drawable.ic_countdown_center_48);
                    holder.titleText.setText(R.string.lec_count_down_center_in_screen);
                    view = holder.root;
                    int flags = ActivityScreenRecorderSettings.DEFAULT_FLAGS;
                    act.bindCountdownInCenter(view);
                } else if (item.equalsIgnoreCase("AUDIO_SOURCE")) {
                    ListItemViewHolder holder = ListItemViewHolder.create(inf, 30);
                    holder.iconView.setImageResource(R.drawable.ic_mic_24);
                    holder.titleText.setText(R.string.lec_audio_source);
                    view = holder.root;
                    int flags = ActivityScreenRecorderSettings.DEFAULT_FLAGS;
                    // bindAudioSource and bindRecordButton are static on the activity class, while
                    // the other rows call methods on the live activity instance.
                    ActivityScreenRecorderSettings.bindAudioSource(view);
                } else if (item.equalsIgnoreCase("FLOATING_BALL")) {
                    ListItemViewHolder holder = ListItemViewHolder.create(inf, 30);
                    holder.iconView.setImageResource(R.drawable.ic_floating_ball_24);
                    holder.titleText.setText(R.string.lec_record_screen_button_mode);
                    view = holder.root;
                    int flags = ActivityScreenRecorderSettings.DEFAULT_FLAGS;
                    ActivityScreenRecorderSettings.bindRecordButton(view);
                } else if (item.equalsIgnoreCase("RESOLUTION")) {
                    ListItemViewHolder holder = ListItemViewHolder.create(inf, 30);
                    holder.iconView.setImageResource(R.drawable.ic_resolution_24);
                    holder.titleText.setText(R.string.lec_video_resolution);
                    view = holder.root;
                    int flags = ActivityScreenRecorderSettings.DEFAULT_FLAGS;
                    act.bindResolution(view);
                } else if (item.equalsIgnoreCase("SCREEN_OFF_STOP")) {
                    ListItemViewHolder holder = ListItemViewHolder.create(inf, 2);
                    holder.iconView.setImageResource(R.drawable.ic_screen_off_24);
                    holder.titleText.setText(R.string.lec_stop_recording_screen_off);
                    view = holder.root;
                    int flags = ActivityScreenRecorderSettings.DEFAULT_FLAGS;
                    act.bindScreenOffStop(view);
                } else if (item.equalsIgnoreCase("SHAKE_STOP")) {
                    ListItemViewHolder holder = ListItemViewHolder.create(inf, 2);
                    holder.iconView.setImageResource(R.drawable.ic_shake_phone_24);
                    holder.titleText.setText(R.string.lec_stop_recording_shake_phone);
                    view = holder.root;
                    int flags = ActivityScreenRecorderSettings.DEFAULT_FLAGS;
                    act.bindShakeStop(view);
                } else if (item.equalsIgnoreCase("LIST")) {
                    ListItemViewHolder holder = ListItemViewHolder.create(inf, 0);
                    holder.iconView.setImageResource(R.drawable.ic_record_screen_list_48);
                    holder.titleText.setText(R.string.lec_title_record_screen_list);
                    view = holder.root;
                } else {
                    // Unknown key: the row is null, and no updater is posted.
                    view = null;
                }

                if (view != null) {
                    view.setTag(item);
                    // Recorder rows use a dedicated updater class taking the activity and key,
                    // with no mode number.
                    parent.postDelayed(new RecorderSettingsItemUpdater(act, item), 5L);
                }

                return view;
            }
            default: {
                // Screenshot settings: a placeholder is used for a cleared activity, otherwise
                // keys are matched case-insensitively as in the other variants.
                ActivityScreenshotSettings act = (ActivityScreenshotSettings) wk.get();
                View item;
                if (act == null) {
                    item = (RelativeLayout) EmptyViewBinding.inflate(LayoutInflater.from(ButtonMasterUtils.appContext)).root;
                } else {
                    LayoutInflater inf = LayoutInflater.from(parent.getContext());
                    // Resources are fetched once and reused for titles that need formatting or
                    // that are passed to info dialogs.
                    Resources res = act.getResources();
                    String service = (String) list.get(position);

                    if (service.equalsIgnoreCase("RESET_SHARING")) {
                        ListItemViewHolder holder = ListItemViewHolder.create(inf, 0);
                        holder.iconView.setImageResource(R.drawable.ic_reset_settings_24);
                        holder.titleText.setText(R.string.lec_nv_button_reset_sharing_app);
                        item = holder.root;
                    } else if (service.equalsIgnoreCase("BYPASS_WARNING")) {
                        // BYPASS_WARNING: kind 31 row with a recommendation subtitle coloured from
                        // the theme's colorError attribute. Its info area opens a dialog built
                        // from the title string and resources.
                        ListItemViewHolder holder = ListItemViewHolder.create(inf, 31);
                        holder.iconView.setImageResource(R.drawable.ic_main_s_warning_24);
                        String title = res.getString(R.string.lec_bypass_system_warning_message);
                        holder.titleText.setText(R.string.lec_bypass_system_warning_message);
                        holder.subtitleText.setText(R.string.lec_recommend_to_enable);
                        holder.subtitleText.setTextColor(ThemeColors.resolveColor((Context) act, R.attr.colorError, -16776961));
                        holder.infoLayout.setVisibility(View.VISIBLE);
                        View.OnClickListener listener = new InfoDialogClickListener(act, title, res);
                        holder.infoLayout.setOnClickListener(listener);

                        item = holder.root;

                        int flags = ActivityScreenshotSettings.DEFAULT_FLAGS;
                        if (item != null) {
                            // The switch shows the inverse of isDurationVisible: when the duration
                            // is visible, the bypass switch is unchecked.
                            boolean durationVisible = AppEnvironment.instance().isDurationVisible();
                            boolean checked = !durationVisible;
                            // settings_btn is optional in the row layout. It is hidden only when
                            // present, so a layout without it does not fail here.
                            View settingsButton = item.findViewById(R.id.settings_btn);
                            if (settingsButton != null) {
                                settingsButton.setVisibility(8);
                            }
                            // Code 2 selects the bypass action in SettingsClickListener. The same
                            // class with codes 1 and 3 serves the two rows below.
                            item.setOnClickListener(new SettingsClickListener(act, 2));
                            ((MySwitchButton) item.findViewById(R.id.checkbox)).setChecked(checked);
                            // Example: with the duration visible and "HIDE_DURATION_TIMER" absent
                            // from visibleItems, text2 shows. If either condition fails, text2 is
                            // GONE.
                            if (durationVisible && !act.visibleItems.contains("HIDE_DURATION_TIMER")) {
                                item.findViewById(R.id.text2).setVisibility(0);
                            } else {
                                item.findViewById(R.id.text2).setVisibility(8);
                            }
                        }
                    } else if (service.equalsIgnoreCase("RESULT")) {
                        ListItemViewHolder holder = ListItemViewHolder.create(inf, 2);
                        // The title is filled with the screenshot list title, in the same way as
                        // the recorder's RESULT row.
                        holder.titleText.setText(res.getString(R.string.lec_screenshot_result_after_taking, res.getString(R.string.lec_title_screenshot_list)));
                        holder.iconView.setImageResource(R.drawable.ic_screenshot_24);
                        item = holder.root;
                        int flags = ActivityScreenshotSettings.DEFAULT_FLAGS;
                        act.setResultPageSwitch(item);
                    } else if (service.equalsIgnoreCase("RESULT_NOTIFICATION")) {
                        ListItemViewHolder holder = ListItemViewHolder.create(inf, 2);
                        holder.titleText.setText(R.string.lec_notify_after_taking_screenshot);
                        holder.iconView.setImageResource(R.drawable.ic_notifications_24);
                        item = holder.root;
                        int flags = ActivityScreenshotSettings.DEFAULT_FLAGS;
                        act.setResultNotificationSwitch(item);
                    } else if (service.equalsIgnoreCase("SAVE_FOLDER")) {
                        ListItemViewHolder holder = ListItemViewHolder.create(inf, 30);
                        holder.iconView.setImageResource(R.drawable.ic_folder_24);
                        holder.titleText.setText(R.string.lec_save_folder);
                        item = holder.root;
                        int flags = ActivityScreenshotSettings.DEFAULT_FLAGS;
                        act.setSavePathSubtitle(item);
                    } else if (service.equalsIgnoreCase("COUNTDOWN")) {
                        ListItemViewHolder holder = ListItemViewHolder.create(inf, 30);
                        holder.iconView.setImageResource(R.drawable.ic_countdown_48);
                        holder.titleText.setText(R.string.lec_countdown);
                        item = holder.root;
                        int flags = ActivityScreenshotSettings.DEFAULT_FLAGS;
                        act.setCountdownSubtitle(item);
                    } else if (service.equalsIgnoreCase("COUNTDOWN_IN_CENTER")) {
                        ListItemViewHolder holder = ListItemViewHolder.create(inf, 2);
                        holder.iconView.setImageResource(R.drawable.ic_countdown_center_48);
                        holder.titleText.setText(R.string.lec_count_down_center_in_screen);
                        item = holder.root;
                        int flags = ActivityScreenshotSettings.DEFAULT_FLAGS;
                        act.setupSwitchRow(item);
                    } else if (service.equalsIgnoreCase("FILE_FORMAT")) {
                        ListItemViewHolder holder = ListItemViewHolder.create(inf, 30);
                        holder.iconView.setImageResource(R.drawable.ic_image_24);
                        holder.titleText.setText(R.string.lec_file_format);
                        item = holder.root;
                        // The file format subtitle is set through a static method, unlike the
                        // other rows, which call instance methods.
                        ActivityScreenshotSettings.setFormatSubtitle(item);
                    } else if (service.equalsIgnoreCase("FILENAME_FORMAT")) {
                        ListItemViewHolder holder = ListItemViewHolder.create(inf, 30);
                        holder.iconView.setImageResource(R.drawable.ic_image_24);
                        holder.titleText.setText(R.string.lec_filename_format);
                        item = holder.root;
                        // The secondary icon is hidden for the filename row. The application
                        // context read here plays no part in building the row.
                        ImageView secondaryIcon = holder.secondaryIcon;
                        Context appContext = ButtonMasterUtils.appContext;
                        secondaryIcon.setVisibility(View.GONE);
                        int flags = ActivityScreenshotSettings.DEFAULT_FLAGS;
                        act.setFileNameSubtitle(item);
                    } else if (service.equalsIgnoreCase("LIST")) {
                        ListItemViewHolder holder = ListItemViewHolder.create(inf, 0);
                        holder.iconView.setImageResource(R.drawable.ic_screenshot_list_48);
                        holder.titleText.setText(R.string.lec_title_screenshot_list);
                        item = holder.root;
                    } else if (service.equalsIgnoreCase("HIDE_DURATION_TIMER_TIP")) {
                        // Tip row (kind 5): its text embeds the hide-duration title inside the
                        // description string.
                        ListItemViewHolder holder = ListItemViewHolder.create(inf, 5);
                        String hideText = res.getString(R.string.lec_screenshot_hide_duration_timer_desc, res.getString(R.string.lec_screenshot_hide_duration_timer_title));
                        holder.titleText.setText(hideText);
                        item = holder.root;

                        holder.actionButton.setVisibility(View.VISIBLE);
                        // Code 10 with this adapter selects the tip button's action in the shared
                        // click adapter.
                        holder.actionButton.setOnClickListener(new ClickListenerAdapter(10, this));
                    } else if (service.equalsIgnoreCase("HIDE_DURATION_TIMER")) {
                        ListItemViewHolder holder = ListItemViewHolder.create(inf, 31);
                        holder.iconView.setImageResource(R.drawable.ic_fix_24);
                        String title = res.getString(R.string.lec_screenshot_hide_duration_timer_title);
                        holder.titleText.setText(title);
                        // The "recommend to enable" subtitle appears only when AppEnvironment
                        // reports the setting as recommended; otherwise the subtitle is GONE.
                        boolean recommended = AppEnvironment.instance().isRecommended();
                        TextView subtitle = holder.subtitleText;
                        if (recommended) {
                            subtitle.setText(R.string.lec_recommend_to_enable);
                            holder.subtitleText.setTextColor(ThemeColors.resolveColor((Context) act, R.attr.colorError, -16776961));
                            holder.subtitleText.setVisibility(View.VISIBLE);
                        } else {
                            subtitle.setVisibility(View.GONE);
                        }
                        holder.infoLayout.setVisibility(View.VISIBLE);
                        // Same info dialog listener class as BYPASS_WARNING, constructed with its
                        // arguments in a different order.
                        View.OnClickListener listener = new InfoDialogClickListener(res, act, title);
                        holder.infoLayout.setOnClickListener(listener);

                        item = holder.root;

                        int flags = ActivityScreenshotSettings.DEFAULT_FLAGS;
                        if (item != null) {
                            // The switch shows the inverse of isDurationVisible, and here text2
                            // follows that visibility alone, with no check of visibleItems.
                            boolean durationVisible = AppEnvironment.instance().isDurationVisible();
                            boolean checked = !durationVisible;
                            View settingsButton = item.findViewById(R.id.settings_btn);
                            if (settingsButton != null) {
                                settingsButton.setVisibility(8);
                            }
                            // Code 1 selects the hide-duration-timer action for a click on the
                            // whole row.
                            item.setOnClickListener(new SettingsClickListener(act, 1));
                            ((MySwitchButton) item.findViewById(R.id.checkbox)).setChecked(checked);
                            if (!durationVisible) {
                                item.findViewById(R.id.text2).setVisibility(8);
                            } else {
                                item.findViewById(R.id.text2).setVisibility(0);
                            }
                        }
                    } else if (service.equalsIgnoreCase("FIX_ARTIFACTS")) {
                        // FIX_ARTIFACTS uses holder kind 3. Its info area opens the action
                        // listener with code 4 and the row's title.
                        ListItemViewHolder holder = ListItemViewHolder.create(inf, 3);
                        holder.iconView.setImageResource(R.drawable.ic_fix_24);
                        String title = res.getString(R.string.lec_fix_screenshot_artifacts);
                        holder.titleText.setText(title);
                        holder.infoLayout.setVisibility(View.VISIBLE);
                        View.OnClickListener listener = new SettingsActionClickListener(act, 4, title);
                        holder.infoLayout.setOnClickListener(listener);
                        item = holder.root;

                        int flags = ActivityScreenshotSettings.DEFAULT_FLAGS;
                        if (item != null) {
                            View settingsButton = item.findViewById(R.id.settings_btn);
                            if (settingsButton != null) {
                                settingsButton.setVisibility(8);
                            }
                            // Code 3 handles row clicks. The switch mirrors isRecommended rather
                            // than the duration setting.
                            item.setOnClickListener(new SettingsClickListener(act, 3));
                            ((MySwitchButton) item.findViewById(R.id.checkbox)).setChecked(AppEnvironment.instance().isRecommended());
                        }
                    } else {
                        // Unrecognised key: null row, no tag and no delayed update.
                        item = null;
                    }

                    if (item != null) {
                        item.setTag(service);
                        // Mode 2 tells the shared updater that the row belongs to the screenshot
                        // screen.
                        parent.postDelayed(new SettingsItemUpdater(act,
                                service, 2), 5L);
                    }
                }
                return item;
            }
        }
    }

    @Override
    public final boolean isEnabled(int position) {
        switch (this.variant) {
            case 0:
                return false;
            case 1:
                return true;
            case 2:
                return true;
            case 3:
                return true;
            default:
                return true;
        }
    }
}
