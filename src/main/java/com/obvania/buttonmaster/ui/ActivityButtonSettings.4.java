package com.obvania.buttonmaster.ui;
import android.graphics.PorterDuff;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jaredrummler.android.colorpicker.ColorPanelView;
import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmasterpaid.R;
import java.util.Arrays;
import java.util.Locale;

import unnamed.ButtonFocusListener;
import unnamed.ButtonSettingsClickListener;
import unnamed.AppContext;
import unnamed.AssistIntentFactory;
import unnamed.ResourceContext;
import unnamed.ActivityButtonSettingsBinding;
import unnamed.ButtonSettingsClickListener2;
import unnamed.CheckableButton;
import unnamed.ActionCallback;
import unnamed.lb3;
import unnamed.BadgeState;
import unnamed.DialogClickListener;
import unnamed.Keyset;
import unnamed.ColorAttrs;
import unnamed.ColorPickerCallbacks;
import unnamed.ButtonNameWatcher;
import unnamed.ModalView;
import unnamed.LazyValue;
import unnamed.App;
import unnamed.SliderChangeListener;

/**
 * Settings screen for one button. The int field type decides which sections refreshForMode shows
 * and wires up. Results from the color picker come back through ColorPickerCallbacks.
 */
public final class ActivityButtonSettings extends ResourceContext implements ColorPickerCallbacks {

    /**
     * Key of the physical button being edited. For types 34, 35 and custom app ids, refreshForMode
     * uses it to look up the stored custom name.
     */
    public int keyCode;

    /**
     * Passed to getButtonTitle for type 1. The result is both the header title and the starting
     * text of the name field.
     */
    public int buttonId;

    /**
     * Defaults to 3, so an instance whose type is never assigned is set up as the type 3 screen.
     * refreshForMode handles 1, 2, 3, 11, 12, 13, 33, 34 and 35, plus any value
     * ButtonItem.isCustomAppId accepts.
     */
    public int type = 3;

    /**
     * Must be non-null before refreshForMode runs for types 3, 11, 1 or 33 (icon color row). It is
     * also needed for every type except 12 and 13 (icon update) and for type 3 outside a widget
     * (name field). Each use goes through getClass(), which throws NullPointerException on null.
     */
    public ButtonItem buttonItem2;

    /**
     * Must be set before refreshForMode. Every read there checks for null, calls lb3.f with the
     * field name, and then ends with throw null, which raises NullPointerException.
     */
    public ActivityButtonSettingsBinding rootBinding;

    /**
     * Size scale in percent. The size row divides it by 100, so 100 shows as "1.00X" and 150 as
     * "1.50X".
     */
    public float scale = ((float) 100);

    /**
     * Reassigned from the binding at the start of every refreshForMode call.
     */
    public ScrollView scrollContainer;

    /**
     * When true, type 3 skips the name field and uses the widget preview height instead of the
     * home button height.
     */
    public boolean isWidget;

    /**
     * Shows the legacy method row, but only together with type 3 and API level 34 or higher.
     */
    public boolean isCreateShortcut;

    public boolean isFeatureC;

    public boolean hasDefaultSensor;

    /**
     * Assigned for every type on each refresh, even when the name input row stays hidden.
     */
    public TextInputLayout nameInputLayout;

    /**
     * Starting name for the name field. It is set just before the field's text, so both begin
     * equal.
     */
    public String buttonName;

    /**
     * Taken from sizeRow on each refresh. Its range is 0 up to the icon_max_size integer resource.
     */
    public Slider sizeSlider;

    /**
     * Change listener that refreshForMode attaches to sizeSlider.
     */
    public final SliderChangeListener clickListener = new SliderChangeListener(1, this);

    public final LazyValue cachedState;

    /**
     * Registered on the root view's tree observer each time refreshForMode runs.
     */
    public final ModalView globalLayoutListener;

    // Shows and sets up the settings sections that apply to the current button type.
    public final void refreshForMode() {
        // Sections are set up in a fixed order: header and tips for the type, preview height,
        // section headers, icon color, layout listener, icon, name field, opacity, size,
        // permissions, type 1 rows, legacy row, add-to-home button, and finally the three
        // bind/refresh calls. Most blocks only set views to VISIBLE. A view the current type
        // doesn't touch keeps whatever visibility it already had.
        ActivityButtonSettingsBinding activityButtonSettingsBinding = this.rootBinding;
        if (activityButtonSettingsBinding == null) {
            lb3.f("mRootBinding");
            throw null;
        }
        this.scrollContainer = activityButtonSettingsBinding.scrollView;
        // Types 1, 2, 3, 34 and 35 are tested before isCustomAppId, so they win even if
        // isCustomAppId would also accept them. Types 12, 13 and 33 are reached only when
        // isCustomAppId returns false for them.
        int i = this.type;
        if (i == 1) {
            // The activity title is left empty because the header card shows the button's title.
            setTitle("");
            ActivityButtonSettingsBinding activityButtonSettingsBinding2 = this.rootBinding;
            if (activityButtonSettingsBinding2 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            activityButtonSettingsBinding2.headerCard.getRoot().setVisibility(View.VISIBLE);
            ActivityButtonSettingsBinding activityButtonSettingsBinding3 = this.rootBinding;
            if (activityButtonSettingsBinding3 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            activityButtonSettingsBinding3.headerCard.title.setText(getButtonTitle(this.buttonId, this));
            ActivityButtonSettingsBinding activityButtonSettingsBinding4 = this.rootBinding;
            if (activityButtonSettingsBinding4 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            activityButtonSettingsBinding4.headerCard.summary.setVisibility(View.GONE);
            ActivityButtonSettingsBinding activityButtonSettingsBinding5 = this.rootBinding;
            if (activityButtonSettingsBinding5 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            activityButtonSettingsBinding5.headerCard.icon.setImageResource(R.drawable.ic_main_floating_ball_fill_24);
            ActivityButtonSettingsBinding activityButtonSettingsBinding6 = this.rootBinding;
            if (activityButtonSettingsBinding6 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            ImageView imageView6 = activityButtonSettingsBinding6.headerCard.icon;
            // Passed to getThemeColor as its default. Every branch below repeats the same literal,
            // so change them together.
            int defaultColor = -16776961;
            // With SRC_IN the tint color replaces the drawable's color and keeps the drawable's
            // alpha, so the icon keeps its shape in the theme color.
            imageView6.setColorFilter(ColorAttrs.getThemeColor(this, R.attr.colorPrimary, defaultColor), PorterDuff.Mode.SRC_IN);
            ActivityButtonSettingsBinding activityButtonSettingsBinding7 = this.rootBinding;
            if (activityButtonSettingsBinding7 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            activityButtonSettingsBinding7.headerCard.getRoot().setOnClickListener(new ButtonSettingsClickListener2(15, this));
            ActivityButtonSettingsBinding activityButtonSettingsBinding8 = this.rootBinding;
            if (activityButtonSettingsBinding8 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            ((TextView) activityButtonSettingsBinding8.tipCard.tipText).setText(AppContext.formatLocalized(this, getString(R.string.lec_floating_button_overlap_tips), getString(R.string.lec_auto_hide_in_apps), getString(R.string.lec_title_floating_button)));
            ActivityButtonSettingsBinding activityButtonSettingsBinding9 = this.rootBinding;
            if (activityButtonSettingsBinding9 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            ((MaterialButton) activityButtonSettingsBinding9.tipCard.tipButton).setVisibility(View.VISIBLE);
            ActivityButtonSettingsBinding activityButtonSettingsBinding10 = this.rootBinding;
            if (activityButtonSettingsBinding10 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            MaterialButton materialButton52 = (MaterialButton) activityButtonSettingsBinding10.tipCard.tipButton;
            materialButton52.setOnClickListener(new ButtonSettingsClickListener2(24, this));
        } else if (i == 2) {
            setTitle("");
            ActivityButtonSettingsBinding activityButtonSettingsBinding11 = this.rootBinding;
            if (activityButtonSettingsBinding11 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            activityButtonSettingsBinding11.headerCard.getRoot().setVisibility(View.VISIBLE);
            ActivityButtonSettingsBinding activityButtonSettingsBinding12 = this.rootBinding;
            if (activityButtonSettingsBinding12 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            activityButtonSettingsBinding12.headerCard.title.setText(R.string.lec_title_button_on_notification);
            ActivityButtonSettingsBinding activityButtonSettingsBinding13 = this.rootBinding;
            if (activityButtonSettingsBinding13 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            // 8 is View.GONE, here and in the other setVisibility(8) calls.
            activityButtonSettingsBinding13.headerCard.summary.setVisibility(8);
            ActivityButtonSettingsBinding activityButtonSettingsBinding14 = this.rootBinding;
            if (activityButtonSettingsBinding14 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            activityButtonSettingsBinding14.headerCard.icon.setImageResource(R.drawable.ic_main_notification_fill_24);
            ActivityButtonSettingsBinding activityButtonSettingsBinding15 = this.rootBinding;
            if (activityButtonSettingsBinding15 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            ImageView imageView7 = activityButtonSettingsBinding15.headerCard.icon;
            int defaultColor2 = -16776961;
            imageView7.setColorFilter(ColorAttrs.getThemeColor(this, R.attr.colorPrimary, defaultColor2), PorterDuff.Mode.SRC_IN);
            ActivityButtonSettingsBinding activityButtonSettingsBinding16 = this.rootBinding;
            if (activityButtonSettingsBinding16 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            activityButtonSettingsBinding16.headerCard.getRoot().setOnClickListener(new ButtonSettingsClickListener(2, this));
            // The tip card text and button are set only on API level 34 and up. On older versions
            // they are left as the layout has them.
            if (Build.VERSION.SDK_INT >= 34) {
                String notificationShortcutTips = AppContext.formatLocalized(this, getString(R.string.lec_title_button_on_notification_tips), getString(R.string.lec_title_button_on_notification));
                ActivityButtonSettingsBinding activityButtonSettingsBinding17 = this.rootBinding;
                if (activityButtonSettingsBinding17 == null) {
                    lb3.f("mRootBinding");
                    throw null;
                }
                ((TextView) activityButtonSettingsBinding17.tipCard.tipText).setText(notificationShortcutTips);
                ActivityButtonSettingsBinding activityButtonSettingsBinding18 = this.rootBinding;
                if (activityButtonSettingsBinding18 == null) {
                    lb3.f("mRootBinding");
                    throw null;
                }
                ((MaterialButton) activityButtonSettingsBinding18.tipCard.tipButton).setVisibility(View.VISIBLE);
                ActivityButtonSettingsBinding activityButtonSettingsBinding19 = this.rootBinding;
                if (activityButtonSettingsBinding19 == null) {
                    lb3.f("mRootBinding");
                    throw null;
                }
                MaterialButton materialButton53 = (MaterialButton) activityButtonSettingsBinding19.tipCard.tipButton;
                materialButton53.setOnClickListener(new ButtonSettingsClickListener(3, this));
            }
        } else if (i == 3) {
            setTitle("");
            ActivityButtonSettingsBinding activityButtonSettingsBinding20 = this.rootBinding;
            if (activityButtonSettingsBinding20 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            activityButtonSettingsBinding20.headerCard.getRoot().setVisibility(View.VISIBLE);
            ActivityButtonSettingsBinding activityButtonSettingsBinding21 = this.rootBinding;
            if (activityButtonSettingsBinding21 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            activityButtonSettingsBinding21.headerCard.title.setText(R.string.lec_title_button_on_home);
            ActivityButtonSettingsBinding activityButtonSettingsBinding22 = this.rootBinding;
            if (activityButtonSettingsBinding22 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            activityButtonSettingsBinding22.headerCard.summary.setVisibility(8);
            ActivityButtonSettingsBinding activityButtonSettingsBinding23 = this.rootBinding;
            if (activityButtonSettingsBinding23 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            activityButtonSettingsBinding23.headerCard.icon.setImageResource(R.drawable.ic_main_home_fill_24);
            ActivityButtonSettingsBinding activityButtonSettingsBinding24 = this.rootBinding;
            if (activityButtonSettingsBinding24 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            ImageView imageView8 = activityButtonSettingsBinding24.headerCard.icon;
            int defaultColor3 = -16776961;
            imageView8.setColorFilter(ColorAttrs.getThemeColor(this, R.attr.colorPrimary, defaultColor3), PorterDuff.Mode.SRC_IN);
            ActivityButtonSettingsBinding activityButtonSettingsBinding25 = this.rootBinding;
            if (activityButtonSettingsBinding25 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            // Only the home button header hides the more icon. Types 34, 35 and custom app ids
            // make it visible.
            activityButtonSettingsBinding25.headerCard.moreIcon.setVisibility(8);
            ActivityButtonSettingsBinding activityButtonSettingsBinding26 = this.rootBinding;
            if (activityButtonSettingsBinding26 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            ((TextView) activityButtonSettingsBinding26.homeTipCard.tipText).setText(R.string.lec_home_tip);
            ActivityButtonSettingsBinding activityButtonSettingsBinding27 = this.rootBinding;
            if (activityButtonSettingsBinding27 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            activityButtonSettingsBinding27.homeTipCard.getRoot().setVisibility(View.VISIBLE);
        } else if (i == 34) {
            // Physical button types set a fixed activity title and call updateTitle after the
            // header card is visible. Types 1, 2, 3, 12 and 13 clear the title instead.
            setTitle(R.string.lec_title_physical_buttons);
            ActivityButtonSettingsBinding activityButtonSettingsBinding28 = this.rootBinding;
            if (activityButtonSettingsBinding28 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            activityButtonSettingsBinding28.headerCard.getRoot().setVisibility(View.VISIBLE);
            updateTitle();
            ActivityButtonSettingsBinding activityButtonSettingsBinding29 = this.rootBinding;
            if (activityButtonSettingsBinding29 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            activityButtonSettingsBinding29.headerCard.summary.setVisibility(8);
            ActivityButtonSettingsBinding activityButtonSettingsBinding30 = this.rootBinding;
            if (activityButtonSettingsBinding30 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            activityButtonSettingsBinding30.headerCard.icon.setImageResource(R.drawable.ic_main_volume_up_fill_24);
            ActivityButtonSettingsBinding activityButtonSettingsBinding31 = this.rootBinding;
            if (activityButtonSettingsBinding31 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            ImageView imageView9 = activityButtonSettingsBinding31.headerCard.icon;
            int defaultColor4 = -16776961;
            imageView9.setColorFilter(ColorAttrs.getThemeColor(this, R.attr.colorPrimary, defaultColor4), PorterDuff.Mode.SRC_IN);
            ActivityButtonSettingsBinding activityButtonSettingsBinding32 = this.rootBinding;
            if (activityButtonSettingsBinding32 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            activityButtonSettingsBinding32.headerCard.moreIcon.setVisibility(View.VISIBLE);
            ActivityButtonSettingsBinding activityButtonSettingsBinding33 = this.rootBinding;
            if (activityButtonSettingsBinding33 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            activityButtonSettingsBinding33.headerCard.getRoot().setOnClickListener(new ButtonSettingsClickListener(4, this));
            ActivityButtonSettingsBinding activityButtonSettingsBinding34 = this.rootBinding;
            if (activityButtonSettingsBinding34 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            // Physical button types never show the icon row. 35 and custom app ids hide it the
            // same way.
            View view7 = activityButtonSettingsBinding34.iconItem.getRoot();
            view7.setVisibility(8);
        } else if (i == 35) {
            setTitle(R.string.lec_title_physical_buttons);
            ActivityButtonSettingsBinding activityButtonSettingsBinding35 = this.rootBinding;
            if (activityButtonSettingsBinding35 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            activityButtonSettingsBinding35.headerCard.getRoot().setVisibility(View.VISIBLE);
            updateTitle();
            ActivityButtonSettingsBinding activityButtonSettingsBinding36 = this.rootBinding;
            if (activityButtonSettingsBinding36 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            activityButtonSettingsBinding36.headerCard.summary.setVisibility(8);
            ActivityButtonSettingsBinding activityButtonSettingsBinding37 = this.rootBinding;
            if (activityButtonSettingsBinding37 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            activityButtonSettingsBinding37.headerCard.icon.setImageResource(R.drawable.ic_main_volume_down_fill_24);
            ActivityButtonSettingsBinding activityButtonSettingsBinding38 = this.rootBinding;
            if (activityButtonSettingsBinding38 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            ImageView imageView10 = activityButtonSettingsBinding38.headerCard.icon;
            int defaultColor5 = -16776961;
            imageView10.setColorFilter(ColorAttrs.getThemeColor(this, R.attr.colorPrimary, defaultColor5), PorterDuff.Mode.SRC_IN);
            ActivityButtonSettingsBinding activityButtonSettingsBinding39 = this.rootBinding;
            if (activityButtonSettingsBinding39 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            activityButtonSettingsBinding39.headerCard.moreIcon.setVisibility(View.VISIBLE);
            ActivityButtonSettingsBinding activityButtonSettingsBinding40 = this.rootBinding;
            if (activityButtonSettingsBinding40 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            activityButtonSettingsBinding40.homeTipCard.getRoot().setVisibility(8);
            ActivityButtonSettingsBinding activityButtonSettingsBinding41 = this.rootBinding;
            if (activityButtonSettingsBinding41 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            activityButtonSettingsBinding41.headerCard.getRoot().setOnClickListener(new ButtonSettingsClickListener(6, this));
            ActivityButtonSettingsBinding activityButtonSettingsBinding42 = this.rootBinding;
            if (activityButtonSettingsBinding42 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            View view8 = activityButtonSettingsBinding42.iconItem.getRoot();
            view8.setVisibility(8);
        } else if (ButtonItem.isCustomAppId(this.type)) {
            setTitle(R.string.lec_title_physical_buttons);
            ActivityButtonSettingsBinding activityButtonSettingsBinding43 = this.rootBinding;
            if (activityButtonSettingsBinding43 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            activityButtonSettingsBinding43.headerCard.getRoot().setVisibility(View.VISIBLE);
            updateTitle();
            ActivityButtonSettingsBinding activityButtonSettingsBinding44 = this.rootBinding;
            if (activityButtonSettingsBinding44 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            activityButtonSettingsBinding44.headerCard.summary.setVisibility(8);
            ActivityButtonSettingsBinding activityButtonSettingsBinding45 = this.rootBinding;
            if (activityButtonSettingsBinding45 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            activityButtonSettingsBinding45.headerCard.icon.setImageResource(R.drawable.ic_phone_physical_button_24);
            ActivityButtonSettingsBinding activityButtonSettingsBinding46 = this.rootBinding;
            if (activityButtonSettingsBinding46 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            ImageView imageView11 = activityButtonSettingsBinding46.headerCard.icon;
            int defaultColor6 = -16776961;
            imageView11.setColorFilter(ColorAttrs.getThemeColor(this, R.attr.colorPrimary, defaultColor6), PorterDuff.Mode.SRC_IN);
            ActivityButtonSettingsBinding activityButtonSettingsBinding47 = this.rootBinding;
            if (activityButtonSettingsBinding47 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            activityButtonSettingsBinding47.headerCard.moreIcon.setVisibility(View.VISIBLE);
            ActivityButtonSettingsBinding activityButtonSettingsBinding48 = this.rootBinding;
            if (activityButtonSettingsBinding48 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            activityButtonSettingsBinding48.homeTipCard.getRoot().setVisibility(8);
            ActivityButtonSettingsBinding activityButtonSettingsBinding49 = this.rootBinding;
            if (activityButtonSettingsBinding49 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            activityButtonSettingsBinding49.headerCard.getRoot().setOnClickListener(new ButtonSettingsClickListener(7, this));
            ActivityButtonSettingsBinding activityButtonSettingsBinding50 = this.rootBinding;
            if (activityButtonSettingsBinding50 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            View view9 = activityButtonSettingsBinding50.iconItem.getRoot();
            view9.setVisibility(8);
        } else if (this.type == 12) {
            setTitle("");
            ActivityButtonSettingsBinding activityButtonSettingsBinding51 = this.rootBinding;
            if (activityButtonSettingsBinding51 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            activityButtonSettingsBinding51.headerCard.getRoot().setVisibility(View.VISIBLE);
            // The SDK level is read once and reused below. On 35 and up the header shows the
            // assistant gesture title and icon. Below 35 it shows the long press home button ones.
            int i3 = Build.VERSION.SDK_INT;
            if (i3 >= 35) {
                ActivityButtonSettingsBinding activityButtonSettingsBinding52 = this.rootBinding;
                if (activityButtonSettingsBinding52 != null) {
                    activityButtonSettingsBinding52.headerCard.title.setText(R.string.lec_assistant_gesture);
                } else {
                    lb3.f("mRootBinding");
                    throw null;
                }
            } else {
                ActivityButtonSettingsBinding activityButtonSettingsBinding53 = this.rootBinding;
                if (activityButtonSettingsBinding53 != null) {
                    activityButtonSettingsBinding53.headerCard.title.setText(R.string.lec_long_press_home_button);
                } else {
                    lb3.f("mRootBinding");
                    throw null;
                }
            }
            ActivityButtonSettingsBinding activityButtonSettingsBinding54 = this.rootBinding;
            if (activityButtonSettingsBinding54 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            activityButtonSettingsBinding54.headerCard.summary.setVisibility(8);
            ActivityButtonSettingsBinding activityButtonSettingsBinding55 = this.rootBinding;
            if (i3 >= 35) {
                if (activityButtonSettingsBinding55 == null) {
                    lb3.f("mRootBinding");
                    throw null;
                }
                activityButtonSettingsBinding55.headerCard.icon.setImageResource(R.drawable.ic_assistant_gesture_filled_24);
            } else if (activityButtonSettingsBinding55 != null) {
                activityButtonSettingsBinding55.headerCard.icon.setImageResource(R.drawable.ic_main_long_press_home_button_fill_24);
            } else {
                lb3.f("mRootBinding");
                throw null;
            }
            ActivityButtonSettingsBinding activityButtonSettingsBinding56 = this.rootBinding;
            if (activityButtonSettingsBinding56 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            ImageView imageView12 = activityButtonSettingsBinding56.headerCard.icon;
            int defaultColor7 = -16776961;
            imageView12.setColorFilter(ColorAttrs.getThemeColor(this, R.attr.colorPrimary, defaultColor7), PorterDuff.Mode.SRC_IN);
            ActivityButtonSettingsBinding activityButtonSettingsBinding57 = this.rootBinding;
            if (activityButtonSettingsBinding57 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            activityButtonSettingsBinding57.headerCard.getRoot().setOnClickListener(new ButtonSettingsClickListener(8, this));
            if (i3 >= 35) {
                ActivityButtonSettingsBinding activityButtonSettingsBinding58 = this.rootBinding;
                if (activityButtonSettingsBinding58 == null) {
                    lb3.f("mRootBinding");
                    throw null;
                }
                ((TextView) activityButtonSettingsBinding58.tipCard.tipText).setText(R.string.lec_long_press_home_button_tips);
            } else {
                ActivityButtonSettingsBinding activityButtonSettingsBinding59 = this.rootBinding;
                if (activityButtonSettingsBinding59 == null) {
                    lb3.f("mRootBinding");
                    throw null;
                }
                ((TextView) activityButtonSettingsBinding59.tipCard.tipText).setText(R.string.lec_assistant_gesture_tips);
            }
            ActivityButtonSettingsBinding activityButtonSettingsBinding60 = this.rootBinding;
            if (activityButtonSettingsBinding60 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            ((MaterialButton) activityButtonSettingsBinding60.tipCard.tipButton).setVisibility(View.VISIBLE);
            ActivityButtonSettingsBinding activityButtonSettingsBinding61 = this.rootBinding;
            if (activityButtonSettingsBinding61 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            ((MaterialButton) activityButtonSettingsBinding61.tipCard.tipButton).setOnClickListener(new ButtonSettingsClickListener(9, this));
            ActivityButtonSettingsBinding activityButtonSettingsBinding62 = this.rootBinding;
            if (activityButtonSettingsBinding62 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            ((TextView) activityButtonSettingsBinding62.secondTipCard.tipText).setText(getString(R.string.lec_long_press_home_button_tips_2, getString(R.string.lec_title_accessibility_button)));
            ActivityButtonSettingsBinding activityButtonSettingsBinding63 = this.rootBinding;
            if (activityButtonSettingsBinding63 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            ((MaterialButton) activityButtonSettingsBinding63.secondTipCard.tipButton).setVisibility(View.VISIBLE);
            ActivityButtonSettingsBinding activityButtonSettingsBinding64 = this.rootBinding;
            if (activityButtonSettingsBinding64 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            ((MaterialButton) activityButtonSettingsBinding64.secondTipCard.tipButton).setOnClickListener(new ButtonSettingsClickListener(10, this));
        } else if (this.type == 13) {
            setTitle("");
            ActivityButtonSettingsBinding activityButtonSettingsBinding65 = this.rootBinding;
            if (activityButtonSettingsBinding65 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            activityButtonSettingsBinding65.headerCard.getRoot().setVisibility(View.VISIBLE);
            ActivityButtonSettingsBinding activityButtonSettingsBinding66 = this.rootBinding;
            if (activityButtonSettingsBinding66 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            activityButtonSettingsBinding66.headerCard.title.setText(R.string.lec_title_shake_phone);
            ActivityButtonSettingsBinding activityButtonSettingsBinding67 = this.rootBinding;
            if (activityButtonSettingsBinding67 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            activityButtonSettingsBinding67.headerCard.summary.setVisibility(8);
            ActivityButtonSettingsBinding activityButtonSettingsBinding68 = this.rootBinding;
            if (activityButtonSettingsBinding68 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            activityButtonSettingsBinding68.headerCard.icon.setImageResource(R.drawable.ic_main_shake_phone_fill_24);
            ActivityButtonSettingsBinding activityButtonSettingsBinding69 = this.rootBinding;
            if (activityButtonSettingsBinding69 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            ImageView imageView13 = activityButtonSettingsBinding69.headerCard.icon;
            int defaultColor8 = -16776961;
            imageView13.setColorFilter(ColorAttrs.getThemeColor(this, R.attr.colorPrimary, defaultColor8), PorterDuff.Mode.SRC_IN);
            ActivityButtonSettingsBinding activityButtonSettingsBinding70 = this.rootBinding;
            if (activityButtonSettingsBinding70 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            activityButtonSettingsBinding70.headerCard.getRoot().setOnClickListener(new ButtonSettingsClickListener2(16, this));
        } else if (this.type == 33) {
            setTitle(R.string.lec_unlock_touch_screen_floating_button);
            ActivityButtonSettingsBinding activityButtonSettingsBinding71 = this.rootBinding;
            if (activityButtonSettingsBinding71 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            // Type 33 hides the whole header card and relies on its own activity title instead.
            activityButtonSettingsBinding71.headerCard.getRoot().setVisibility(8);
        }
        int i4 = this.type;
        // Only types 3 and 33 get a resized, clickable icon preview.
        if (i4 == 3 || i4 == 33) {
            ActivityButtonSettingsBinding activityButtonSettingsBinding72 = this.rootBinding;
            if (activityButtonSettingsBinding72 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            View imageView14 = activityButtonSettingsBinding72.iconPreview;
            ViewGroup.LayoutParams layoutParams = imageView14.getLayoutParams();
            // Only type 3 outside a widget uses the home button height. A widget, or type 33, uses
            // the widget height.
            if (!this.isWidget && this.type != 33) {
                layoutParams.height = getResources().getDimensionPixelSize(R.dimen.button_settings_icon_preview_height_home_button);
            } else {
                layoutParams.height = getResources().getDimensionPixelSize(R.dimen.button_settings_icon_preview_height_home_widget);
            }
            imageView14.setLayoutParams(layoutParams);
            imageView14.setOnClickListener(new ButtonSettingsClickListener2(17, this));
        }
        int i5 = this.type;
        // Section headers and icon rows are skipped entirely for types 2, 34, 35 and custom app
        // ids.
        if (i5 != 2 && i5 != 35 && i5 != 34 && !ButtonItem.isCustomAppId(i5)) {
            int i6 = this.type;
            // Type 1 gets all four section headers and the icon picker row, not the plain icon
            // row.
            if (i6 == 1) {
                ActivityButtonSettingsBinding activityButtonSettingsBinding73 = this.rootBinding;
                if (activityButtonSettingsBinding73 == null) {
                    lb3.f("mRootBinding");
                    throw null;
                }
                View view10 = activityButtonSettingsBinding73.appearanceHeader.getRoot();
                view10.setVisibility(View.VISIBLE);
                ActivityButtonSettingsBinding activityButtonSettingsBinding74 = this.rootBinding;
                if (activityButtonSettingsBinding74 == null) {
                    lb3.f("mRootBinding");
                    throw null;
                }
                ((TextView) activityButtonSettingsBinding74.appearanceHeader.title).setText(R.string.lec_header_appearance);
                ActivityButtonSettingsBinding activityButtonSettingsBinding75 = this.rootBinding;
                if (activityButtonSettingsBinding75 == null) {
                    lb3.f("mRootBinding");
                    throw null;
                }
                View view11 = activityButtonSettingsBinding75.actionHeader.getRoot();
                view11.setVisibility(View.VISIBLE);
                ActivityButtonSettingsBinding activityButtonSettingsBinding76 = this.rootBinding;
                if (activityButtonSettingsBinding76 == null) {
                    lb3.f("mRootBinding");
                    throw null;
                }
                ((TextView) activityButtonSettingsBinding76.actionHeader.title).setText(R.string.lec_header_action);
                ActivityButtonSettingsBinding activityButtonSettingsBinding77 = this.rootBinding;
                if (activityButtonSettingsBinding77 == null) {
                    lb3.f("mRootBinding");
                    throw null;
                }
                View view12 = activityButtonSettingsBinding77.positionHeader.getRoot();
                view12.setVisibility(View.VISIBLE);
                ActivityButtonSettingsBinding activityButtonSettingsBinding78 = this.rootBinding;
                if (activityButtonSettingsBinding78 == null) {
                    lb3.f("mRootBinding");
                    throw null;
                }
                ((TextView) activityButtonSettingsBinding78.positionHeader.title).setText(R.string.lec_button_position_settings);
                ActivityButtonSettingsBinding activityButtonSettingsBinding79 = this.rootBinding;
                if (activityButtonSettingsBinding79 == null) {
                    lb3.f("mRootBinding");
                    throw null;
                }
                View view13 = activityButtonSettingsBinding79.advancedHeader.getRoot();
                view13.setVisibility(View.VISIBLE);
                ActivityButtonSettingsBinding activityButtonSettingsBinding80 = this.rootBinding;
                if (activityButtonSettingsBinding80 == null) {
                    lb3.f("mRootBinding");
                    throw null;
                }
                ((TextView) activityButtonSettingsBinding80.advancedHeader.title).setText(R.string.lec_title_advanced_settings);
                ActivityButtonSettingsBinding activityButtonSettingsBinding81 = this.rootBinding;
                if (activityButtonSettingsBinding81 == null) {
                    lb3.f("mRootBinding");
                    throw null;
                }
                View view14 = activityButtonSettingsBinding81.iconPickerItem.getRoot();
                view14.setVisibility(View.VISIBLE);
                ActivityButtonSettingsBinding activityButtonSettingsBinding82 = this.rootBinding;
                if (activityButtonSettingsBinding82 == null) {
                    lb3.f("mRootBinding");
                    throw null;
                }
                ((TextView) activityButtonSettingsBinding82.iconPickerItem.title).setText(R.string.lec_icon);
                ActivityButtonSettingsBinding activityButtonSettingsBinding83 = this.rootBinding;
                if (activityButtonSettingsBinding83 == null) {
                    lb3.f("mRootBinding");
                    throw null;
                }
                ((ImageView) activityButtonSettingsBinding83.iconPickerItem.icon).setImageResource(R.drawable.ic_main_s_select_icon_24);
                ActivityButtonSettingsBinding activityButtonSettingsBinding84 = this.rootBinding;
                if (activityButtonSettingsBinding84 == null) {
                    lb3.f("mRootBinding");
                    throw null;
                }
                activityButtonSettingsBinding84.iconPickerItem.getRoot().setOnClickListener(new ButtonSettingsClickListener2(18, this));
                // The badge is made visible only when shouldShowBadge says so. Nothing here hides
                // it, so otherwise it keeps its layout default.
                if (BadgeState.shouldShowBadge(AppContext.getAppContext(), "BADGE_ICON_PICKER")) {
                    ActivityButtonSettingsBinding activityButtonSettingsBinding85 = this.rootBinding;
                    if (activityButtonSettingsBinding85 == null) {
                        lb3.f("mRootBinding");
                        throw null;
                    }
                    ((View) activityButtonSettingsBinding85.iconPickerItem.badge).setVisibility(View.VISIBLE);
                }
            } else if (i6 != 12 && i6 != 13) {
                if (i6 == 3) {
                    ActivityButtonSettingsBinding activityButtonSettingsBinding86 = this.rootBinding;
                    if (activityButtonSettingsBinding86 == null) {
                        lb3.f("mRootBinding");
                        throw null;
                    }
                    View appearanceHeaderRoot = activityButtonSettingsBinding86.appearanceHeader.getRoot();
                    appearanceHeaderRoot.setVisibility(View.VISIBLE);
                    ActivityButtonSettingsBinding activityButtonSettingsBinding87 = this.rootBinding;
                    if (activityButtonSettingsBinding87 == null) {
                        lb3.f("mRootBinding");
                        throw null;
                    }
                    ((TextView) activityButtonSettingsBinding87.appearanceHeader.title).setText(R.string.lec_header_appearance);
                    ActivityButtonSettingsBinding activityButtonSettingsBinding88 = this.rootBinding;
                    if (activityButtonSettingsBinding88 == null) {
                        lb3.f("mRootBinding");
                        throw null;
                    }
                    View actionHeaderRoot = activityButtonSettingsBinding88.actionHeader.getRoot();
                    actionHeaderRoot.setVisibility(View.VISIBLE);
                    ActivityButtonSettingsBinding activityButtonSettingsBinding89 = this.rootBinding;
                    if (activityButtonSettingsBinding89 == null) {
                        lb3.f("mRootBinding");
                        throw null;
                    }
                    ((TextView) activityButtonSettingsBinding89.actionHeader.title).setText(R.string.lec_header_action);
                }
                ActivityButtonSettingsBinding activityButtonSettingsBinding90 = this.rootBinding;
                if (activityButtonSettingsBinding90 == null) {
                    lb3.f("mRootBinding");
                    throw null;
                }
                View view15 = activityButtonSettingsBinding90.iconItem.getRoot();
                view15.setVisibility(View.VISIBLE);
                ActivityButtonSettingsBinding activityButtonSettingsBinding91 = this.rootBinding;
                if (activityButtonSettingsBinding91 == null) {
                    lb3.f("mRootBinding");
                    throw null;
                }
                ((TextView) activityButtonSettingsBinding91.iconItem.mainView).setText(R.string.lec_icon);
                ActivityButtonSettingsBinding activityButtonSettingsBinding92 = this.rootBinding;
                if (activityButtonSettingsBinding92 == null) {
                    lb3.f("mRootBinding");
                    throw null;
                }
                ((ImageView) activityButtonSettingsBinding92.iconItem.leadingView).setImageResource(R.drawable.ic_main_s_select_icon_24);
            }
        }
        int i7 = this.type;
        // The icon color row applies to types 3, 11, 1 and 33. Type 11 has no header branch above
        // but takes part here and in the add-to-home block.
        if (i7 == 3 || i7 == 11 || i7 == 1 || i7 == 33) {
            ActivityButtonSettingsBinding activityButtonSettingsBinding93 = this.rootBinding;
            if (activityButtonSettingsBinding93 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            activityButtonSettingsBinding93.iconColorRow.setVisibility(View.VISIBLE);
            ActivityButtonSettingsBinding activityButtonSettingsBinding94 = this.rootBinding;
            if (activityButtonSettingsBinding94 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            CheckableButton checkableButton = activityButtonSettingsBinding94.iconColorSwitch;
            ButtonItem buttonItem = this.buttonItem2;
            buttonItem.getClass();
            checkableButton.setChecked(buttonItem.isIconColorEnabled());
            ActivityButtonSettingsBinding activityButtonSettingsBinding95 = this.rootBinding;
            if (activityButtonSettingsBinding95 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            activityButtonSettingsBinding95.iconColorRow.setOnClickListener(new ButtonSettingsClickListener2(19, this));
            ButtonItem buttonItem2 = this.buttonItem2;
            buttonItem2.getClass();
            int iconColor = buttonItem2.getIconColor();
            // A stored value of -1 is replaced by the theme's on-surface color, so any color whose
            // int equals -1 is shown as the theme color. Theme value 2 picks the dark variant; any
            // other value picks the light one.
            if (iconColor == -1) {
                if (App.getAppInstance().getAppTheme() == 2) {
                    iconColor = getColor(R.color.color_on_surface_dark);
                } else {
                    iconColor = getColor(R.color.color_on_surface_light);
                }
            }
            ActivityButtonSettingsBinding activityButtonSettingsBinding96 = this.rootBinding;
            if (activityButtonSettingsBinding96 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            activityButtonSettingsBinding96.iconColorPickerButton.setOnClickListener(new ButtonSettingsClickListener2(20, this));
            ActivityButtonSettingsBinding activityButtonSettingsBinding97 = this.rootBinding;
            if (activityButtonSettingsBinding97 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            activityButtonSettingsBinding97.iconColorPanel.setColor(iconColor);
            ActivityButtonSettingsBinding activityButtonSettingsBinding98 = this.rootBinding;
            if (activityButtonSettingsBinding98 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            // The cast truncates toward zero: 2.75 gives a border of 2, and any value below 1
            // gives 0.
            activityButtonSettingsBinding98.iconColorPanel.setBorderWidth((int) AppContext.getDoubleDensity());
            ButtonItem buttonItem3 = this.buttonItem2;
            buttonItem3.getClass();
            boolean iconColorEnabled = buttonItem3.isIconColorEnabled();
            // The panel's enabled state follows the same isIconColorEnabled value used for the
            // switch above, so the two stay in step.
            if (iconColorEnabled) {
                ActivityButtonSettingsBinding activityButtonSettingsBinding99 = this.rootBinding;
                if (activityButtonSettingsBinding99 == null) {
                    lb3.f("mRootBinding");
                    throw null;
                }
                activityButtonSettingsBinding99.iconColorPanel.setEnabled(true);
            } else {
                ActivityButtonSettingsBinding activityButtonSettingsBinding100 = this.rootBinding;
                if (activityButtonSettingsBinding100 == null) {
                    lb3.f("mRootBinding");
                    throw null;
                }
                activityButtonSettingsBinding100.iconColorPanel.setEnabled(false);
            }
        }
        ActivityButtonSettingsBinding activityButtonSettingsBinding101 = this.rootBinding;
        if (activityButtonSettingsBinding101 == null) {
            lb3.f("mRootBinding");
            throw null;
        }
        // The same listener object is added every time this method runs. The null check means
        // nothing is registered if no observer is returned.
        ViewTreeObserver viewTreeObserver = activityButtonSettingsBinding101.getRoot().getViewTreeObserver();
        if (viewTreeObserver != null) {
            viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener);
        }
        int i8 = this.type;
        // Types 12 and 13 have no icon sections, so their icon is not updated.
        if (i8 != 12 && i8 != 13) {
            ButtonItem buttonItem4 = this.buttonItem2;
            buttonItem4.getClass();
            ButtonItem buttonItem5 = this.buttonItem2;
            buttonItem5.getClass();
            updateButtonIcon(buttonItem4, buttonItem5.resolveCustomIcon(true));
        }
        ActivityButtonSettingsBinding activityButtonSettingsBinding102 = this.rootBinding;
        if (activityButtonSettingsBinding102 == null) {
            lb3.f("mRootBinding");
            throw null;
        }
        // nameItem is the label row and nameInput holds the text field. The layout comes from
        // nameInput's leadingView, the edit text from its mainView.
        Keyset keyset10 = activityButtonSettingsBinding102.nameItem;
        TextInputLayout textInputLayout = (TextInputLayout) activityButtonSettingsBinding102.nameInput.leadingView;
        this.nameInputLayout = textInputLayout;
        int i9 = this.type;
        // Type 3 shows the name field only outside a widget. A type 3 widget leaves both name rows
        // as the layout has them.
        if (i9 == 3 && !this.isWidget) {
            View view16 = keyset10.getRoot();
            view16.setVisibility(View.VISIBLE);
            ActivityButtonSettingsBinding activityButtonSettingsBinding103 = this.rootBinding;
            if (activityButtonSettingsBinding103 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            ((TextView) activityButtonSettingsBinding103.nameItem.mainView).setText(R.string.lec_button_name);
            ActivityButtonSettingsBinding activityButtonSettingsBinding104 = this.rootBinding;
            if (activityButtonSettingsBinding104 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            ((ImageView) activityButtonSettingsBinding104.nameItem.leadingView).setImageResource(R.drawable.ic_main_s_name_24);
            ActivityButtonSettingsBinding activityButtonSettingsBinding105 = this.rootBinding;
            if (activityButtonSettingsBinding105 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            View view17 = activityButtonSettingsBinding105.nameInput.getRoot();
            view17.setVisibility(View.VISIBLE);
            ButtonItem buttonItem6 = this.buttonItem2;
            buttonItem6.getClass();
            String displayName = buttonItem6.getDisplayName();
            this.buttonName = displayName;
            ActivityButtonSettingsBinding activityButtonSettingsBinding106 = this.rootBinding;
            if (activityButtonSettingsBinding106 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            TextInputEditText textInputEditText2 = (TextInputEditText) activityButtonSettingsBinding106.nameInput.mainView;
            ButtonItem buttonItem7 = this.buttonItem2;
            buttonItem7.getClass();
            String displayName2 = buttonItem7.getDisplayName();
            // setText runs before addTextChangedListener, so filling in the stored name does not
            // trigger the watcher. validateInput(false) checks that starting text instead. All
            // three branches keep this order.
            textInputEditText2.setText(displayName2);
            validateInput(false);
            ActivityButtonSettingsBinding activityButtonSettingsBinding107 = this.rootBinding;
            if (activityButtonSettingsBinding107 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            ((TextInputEditText) activityButtonSettingsBinding107.nameInput.mainView).setOnFocusChangeListener(new ButtonFocusListener(2));
            ActivityButtonSettingsBinding activityButtonSettingsBinding108 = this.rootBinding;
            if (activityButtonSettingsBinding108 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            ((TextInputEditText) activityButtonSettingsBinding108.nameInput.mainView).addTextChangedListener(new ButtonNameWatcher(0, this));
        } else if (i9 == 1) {
            View view18 = keyset10.getRoot();
            view18.setVisibility(View.VISIBLE);
            ActivityButtonSettingsBinding activityButtonSettingsBinding109 = this.rootBinding;
            if (activityButtonSettingsBinding109 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            ((TextView) activityButtonSettingsBinding109.nameItem.mainView).setText(R.string.lec_button_name);
            ActivityButtonSettingsBinding activityButtonSettingsBinding110 = this.rootBinding;
            if (activityButtonSettingsBinding110 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            ((ImageView) activityButtonSettingsBinding110.nameItem.leadingView).setImageResource(R.drawable.ic_main_s_name_24);
            ActivityButtonSettingsBinding activityButtonSettingsBinding111 = this.rootBinding;
            if (activityButtonSettingsBinding111 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            View view19 = activityButtonSettingsBinding111.nameInput.getRoot();
            view19.setVisibility(View.VISIBLE);
            int i10 = this.buttonId;
            // Type 1 starts from getButtonTitle, the same text shown in its header card.
            String buttonTitle = getButtonTitle(i10, this);
            this.buttonName = buttonTitle;
            ActivityButtonSettingsBinding activityButtonSettingsBinding112 = this.rootBinding;
            if (activityButtonSettingsBinding112 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            ((TextInputEditText) activityButtonSettingsBinding112.nameInput.mainView).setText(buttonTitle);
            validateInput(false);
            ActivityButtonSettingsBinding activityButtonSettingsBinding113 = this.rootBinding;
            if (activityButtonSettingsBinding113 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            ((TextInputEditText) activityButtonSettingsBinding113.nameInput.mainView).addTextChangedListener(new ButtonNameWatcher(1, this));
        } else if (i9 == 35 || i9 == 34 || ButtonItem.isCustomAppId(i9)) {
            ActivityButtonSettingsBinding activityButtonSettingsBinding114 = this.rootBinding;
            if (activityButtonSettingsBinding114 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            activityButtonSettingsBinding114.nameItem.getRoot().setVisibility(View.VISIBLE);
            ActivityButtonSettingsBinding activityButtonSettingsBinding115 = this.rootBinding;
            if (activityButtonSettingsBinding115 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            ((TextView) activityButtonSettingsBinding115.nameItem.mainView).setText(R.string.lec_button_name);
            ActivityButtonSettingsBinding activityButtonSettingsBinding116 = this.rootBinding;
            if (activityButtonSettingsBinding116 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            ((ImageView) activityButtonSettingsBinding116.nameItem.leadingView).setImageResource(R.drawable.ic_main_s_name_24);
            ActivityButtonSettingsBinding activityButtonSettingsBinding117 = this.rootBinding;
            if (activityButtonSettingsBinding117 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            activityButtonSettingsBinding117.nameInput.getRoot().setVisibility(View.VISIBLE);
            int physicalButtonType = this.keyCode;
            String customName = App.getPhysicalButtonInstance().getCustomName(physicalButtonType);
            // A missing or empty custom name falls back to getDefaultName. The field starts empty
            // only if that also returns an empty string.
            if (customName == null || customName.length() == 0) {
                customName = getDefaultName();
            }
            this.buttonName = customName;
            ActivityButtonSettingsBinding activityButtonSettingsBinding118 = this.rootBinding;
            if (activityButtonSettingsBinding118 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            ((TextInputEditText) activityButtonSettingsBinding118.nameInput.mainView).setText(customName);
            validateInput(false);
            ActivityButtonSettingsBinding activityButtonSettingsBinding119 = this.rootBinding;
            if (activityButtonSettingsBinding119 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            ((TextInputEditText) activityButtonSettingsBinding119.nameInput.mainView).addTextChangedListener(new ButtonNameWatcher(2, this));
        }
        int i11 = this.type;
        // The opacity section is shown for types 1 and 33 only. Type 33 labels it idle
        // translucent, type 1 labels it display opacity.
        if (i11 == 1 || i11 == 33) {
            ActivityButtonSettingsBinding activityButtonSettingsBinding120 = this.rootBinding;
            if (activityButtonSettingsBinding120 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            activityButtonSettingsBinding120.opacityItem.getRoot().setVisibility(View.VISIBLE);
            ActivityButtonSettingsBinding activityButtonSettingsBinding121 = this.rootBinding;
            if (activityButtonSettingsBinding121 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            activityButtonSettingsBinding121.opacityContainer.setVisibility(View.VISIBLE);
            ActivityButtonSettingsBinding activityButtonSettingsBinding122 = this.rootBinding;
            if (activityButtonSettingsBinding122 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            ((ImageView) activityButtonSettingsBinding122.opacityItem.leadingView).setImageResource(R.drawable.ic_main_s_opacity_24);
            int i12 = this.type;
            if (i12 == 33) {
                ActivityButtonSettingsBinding activityButtonSettingsBinding123 = this.rootBinding;
                if (activityButtonSettingsBinding123 != null) {
                    ((TextView) activityButtonSettingsBinding123.opacityItem.mainView).setText(getString(R.string.lec_button_idle_translucent));
                } else {
                    lb3.f("mRootBinding");
                    throw null;
                }
            } else {
                ActivityButtonSettingsBinding activityButtonSettingsBinding124 = this.rootBinding;
                if (activityButtonSettingsBinding124 == null) {
                    lb3.f("mRootBinding");
                    throw null;
                }
                ((TextView) activityButtonSettingsBinding124.opacityItem.mainView).setText(getString(R.string.lec_display_opacity));
            }
            ActivityButtonSettingsBinding activityButtonSettingsBinding125 = this.rootBinding;
            if (activityButtonSettingsBinding125 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            activityButtonSettingsBinding125.opacitySlider.a(getSliderLabelListener());
            ActivityButtonSettingsBinding activityButtonSettingsBinding126 = this.rootBinding;
            if (activityButtonSettingsBinding126 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            activityButtonSettingsBinding126.opacitySlider.setLabelFormatter(new DialogClickListener(4));
            ActivityButtonSettingsBinding activityButtonSettingsBinding127 = this.rootBinding;
            if (activityButtonSettingsBinding127 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            ColorPanelView colorPanelView = (ColorPanelView) activityButtonSettingsBinding127.opacityColorRow.colorPanel;
            colorPanelView.setOnClickListener(new ButtonSettingsClickListener2(21, this));
        }
        ActivityButtonSettingsBinding activityButtonSettingsBinding128 = this.rootBinding;
        if (activityButtonSettingsBinding128 == null) {
            lb3.f("mRootBinding");
            throw null;
        }
        ((ImageView) activityButtonSettingsBinding128.sizeRow.icon).setImageResource(R.drawable.ic_main_s_scale_24);
        ActivityButtonSettingsBinding activityButtonSettingsBinding129 = this.rootBinding;
        if (activityButtonSettingsBinding129 == null) {
            lb3.f("mRootBinding");
            throw null;
        }
        ((ImageView) activityButtonSettingsBinding129.sizeRow.icon).setVisibility(View.VISIBLE);
        ActivityButtonSettingsBinding activityButtonSettingsBinding130 = this.rootBinding;
        if (activityButtonSettingsBinding130 == null) {
            lb3.f("mRootBinding");
            throw null;
        }
        ((TextView) activityButtonSettingsBinding130.sizeRow.title).setText(getResources().getString(R.string.lec_display_size));
        ActivityButtonSettingsBinding activityButtonSettingsBinding131 = this.rootBinding;
        if (activityButtonSettingsBinding131 == null) {
            lb3.f("mRootBinding");
            throw null;
        }
        // The size row is set up for every type, unlike most sections above.
        Slider slider6 = (Slider) activityButtonSettingsBinding131.sizeRow.slider;
        this.sizeSlider = slider6;
        slider6.setValueFrom(0.0f);
        Slider slider7 = this.sizeSlider;
        slider7.getClass();
        slider7.setValueTo((float) getResources().getInteger(R.integer.icon_max_size));
        Slider slider8 = this.sizeSlider;
        slider8.getClass();
        slider8.a(this.clickListener);
        Slider slider9 = this.sizeSlider;
        slider9.getClass();
        // Label behavior 2 is the Material slider's LABEL_GONE. The value appears only in
        // valueText, not in a floating label.
        slider9.setLabelBehavior(2);
        ActivityButtonSettingsBinding activityButtonSettingsBinding132 = this.rootBinding;
        if (activityButtonSettingsBinding132 == null) {
            lb3.f("mRootBinding");
            throw null;
        }
        ((TextView) activityButtonSettingsBinding132.sizeRow.valueText).setText(String.format(Locale.getDefault(), "%.2fX", Arrays.copyOf(new Object[]{ Double.valueOf(this.scale / 100.0) }, 1)));
        ActivityButtonSettingsBinding activityButtonSettingsBinding133 = this.rootBinding;
        if (activityButtonSettingsBinding133 == null) {
            lb3.f("mRootBinding");
            throw null;
        }
        ((MaterialButton) activityButtonSettingsBinding133.sizeRow.increaseButton).setOnClickListener(new ButtonSettingsClickListener2(22, this));
        ActivityButtonSettingsBinding activityButtonSettingsBinding134 = this.rootBinding;
        if (activityButtonSettingsBinding134 == null) {
            lb3.f("mRootBinding");
            throw null;
        }
        ((MaterialButton) activityButtonSettingsBinding134.sizeRow.decreaseButton).setOnClickListener(new ButtonSettingsClickListener2(23, this));
        int i13 = this.type;
        // The permission row is always shown for types 1, 13 and 2. For type 3 it is shown only
        // when the assistant mode isn't -1 and the assistant is supported. Short-circuit
        // evaluation means both assistant checks run only for type 3.
        if (i13 == 1 || i13 == 13 || i13 == 2 || (i13 == 3 && AssistIntentFactory.getAssistantMode(this) != -1 && AssistIntentFactory.isAssistantSupported(this))) {
            ActivityButtonSettingsBinding activityButtonSettingsBinding135 = this.rootBinding;
            if (activityButtonSettingsBinding135 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            View permissionItemRoot = activityButtonSettingsBinding135.permissionItem.getRoot();
            permissionItemRoot.setVisibility(View.VISIBLE);
            ActivityButtonSettingsBinding activityButtonSettingsBinding136 = this.rootBinding;
            if (activityButtonSettingsBinding136 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            activityButtonSettingsBinding136.permissionItem.getRoot().setOnClickListener(new ButtonSettingsClickListener2(26, this));
            ActivityButtonSettingsBinding activityButtonSettingsBinding137 = this.rootBinding;
            if (activityButtonSettingsBinding137 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            ((TextView) activityButtonSettingsBinding137.permissionItem.title).setText(R.string.lec_title_permission_settings);
            ActivityButtonSettingsBinding activityButtonSettingsBinding138 = this.rootBinding;
            if (activityButtonSettingsBinding138 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            ((ImageView) activityButtonSettingsBinding138.permissionItem.icon).setImageResource(R.drawable.ic_permission_24);
        }
        // Each of the following type 1 blocks shows one row and sets its listener, title and icon.
        if (this.type == 1) {
            ActivityButtonSettingsBinding activityButtonSettingsBinding139 = this.rootBinding;
            if (activityButtonSettingsBinding139 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            View burnInRoot = activityButtonSettingsBinding139.burnInRow.getRoot();
            burnInRoot.setVisibility(View.VISIBLE);
            ActivityButtonSettingsBinding activityButtonSettingsBinding140 = this.rootBinding;
            if (activityButtonSettingsBinding140 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            activityButtonSettingsBinding140.burnInRow.getRoot().setOnClickListener(getBurnInClickListener());
            ActivityButtonSettingsBinding activityButtonSettingsBinding141 = this.rootBinding;
            if (activityButtonSettingsBinding141 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            ((TextView) activityButtonSettingsBinding141.burnInRow.title).setText(R.string.lec_prevent_screen_burn_in);
            ActivityButtonSettingsBinding activityButtonSettingsBinding142 = this.rootBinding;
            if (activityButtonSettingsBinding142 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            ((ImageView) activityButtonSettingsBinding142.burnInRow.icon).setImageResource(R.drawable.ic_footprint_24);
            ActivityButtonSettingsBinding activityButtonSettingsBinding143 = this.rootBinding;
            if (activityButtonSettingsBinding143 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            ((RelativeLayout) activityButtonSettingsBinding143.burnInRow.infoButton).setVisibility(View.VISIBLE);
            ActivityButtonSettingsBinding activityButtonSettingsBinding144 = this.rootBinding;
            if (activityButtonSettingsBinding144 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            ((RelativeLayout) activityButtonSettingsBinding144.burnInRow.infoButton).setOnClickListener(new ButtonSettingsClickListener2(27, this));
        }
        int i14 = this.type;
        // All three conditions are required: type 3, shortcut creation, and API level 34 or
        // higher.
        if (i14 == 3 && this.isCreateShortcut && Build.VERSION.SDK_INT >= 34) {
            ActivityButtonSettingsBinding activityButtonSettingsBinding145 = this.rootBinding;
            if (activityButtonSettingsBinding145 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            activityButtonSettingsBinding145.legacyMethodRow.getRoot().setVisibility(View.VISIBLE);
            ActivityButtonSettingsBinding activityButtonSettingsBinding146 = this.rootBinding;
            if (activityButtonSettingsBinding146 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            activityButtonSettingsBinding146.legacyMethodRow.getRoot().setOnClickListener(getLegacyClickListener());
            ActivityButtonSettingsBinding activityButtonSettingsBinding147 = this.rootBinding;
            if (activityButtonSettingsBinding147 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            ((TextView) activityButtonSettingsBinding147.legacyMethodRow.title).setText(R.string.lec_legacy_method);
            ActivityButtonSettingsBinding activityButtonSettingsBinding148 = this.rootBinding;
            if (activityButtonSettingsBinding148 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            ((ImageView) activityButtonSettingsBinding148.legacyMethodRow.icon).setImageResource(R.drawable.ic_history_24);
            ActivityButtonSettingsBinding activityButtonSettingsBinding149 = this.rootBinding;
            if (activityButtonSettingsBinding149 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            ((RelativeLayout) activityButtonSettingsBinding149.legacyMethodRow.infoButton).setVisibility(View.VISIBLE);
            ActivityButtonSettingsBinding activityButtonSettingsBinding150 = this.rootBinding;
            if (activityButtonSettingsBinding150 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            ((RelativeLayout) activityButtonSettingsBinding150.legacyMethodRow.infoButton).setOnClickListener(new ButtonSettingsClickListener2(28, this));
        }
        if (this.type == 1) {
            ActivityButtonSettingsBinding activityButtonSettingsBinding151 = this.rootBinding;
            if (activityButtonSettingsBinding151 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            ((TextView) activityButtonSettingsBinding151.hideInPortraitRow.title).setText(R.string.lec_auto_hide_in_portrait);
            ActivityButtonSettingsBinding activityButtonSettingsBinding152 = this.rootBinding;
            if (activityButtonSettingsBinding152 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            ((ImageView) activityButtonSettingsBinding152.hideInPortraitRow.icon).setImageResource(R.drawable.ic_portrait_24);
            ActivityButtonSettingsBinding activityButtonSettingsBinding153 = this.rootBinding;
            if (activityButtonSettingsBinding153 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            activityButtonSettingsBinding153.hideInPortraitRow.getRoot().setOnClickListener(getPickerClickListener());
            ActivityButtonSettingsBinding activityButtonSettingsBinding154 = this.rootBinding;
            if (activityButtonSettingsBinding154 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            View view22 = activityButtonSettingsBinding154.hideInPortraitRow.getRoot();
            view22.setVisibility(View.VISIBLE);
        }
        if (this.type == 1) {
            ActivityButtonSettingsBinding activityButtonSettingsBinding155 = this.rootBinding;
            if (activityButtonSettingsBinding155 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            ((TextView) activityButtonSettingsBinding155.hideInLandscapeRow.title).setText(R.string.lec_auto_hide_in_landscape);
            ActivityButtonSettingsBinding activityButtonSettingsBinding156 = this.rootBinding;
            if (activityButtonSettingsBinding156 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            ((ImageView) activityButtonSettingsBinding156.hideInLandscapeRow.icon).setImageResource(R.drawable.ic_landscape_24);
            ActivityButtonSettingsBinding activityButtonSettingsBinding157 = this.rootBinding;
            if (activityButtonSettingsBinding157 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            activityButtonSettingsBinding157.hideInLandscapeRow.getRoot().setOnClickListener(getSizeClickListener());
            ActivityButtonSettingsBinding activityButtonSettingsBinding158 = this.rootBinding;
            if (activityButtonSettingsBinding158 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            View view23 = activityButtonSettingsBinding158.hideInLandscapeRow.getRoot();
            view23.setVisibility(View.VISIBLE);
        }
        if (this.type == 1) {
            ActivityButtonSettingsBinding activityButtonSettingsBinding159 = this.rootBinding;
            if (activityButtonSettingsBinding159 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            View view24 = activityButtonSettingsBinding159.idleTranslucentRow.getRoot();
            view24.setVisibility(View.VISIBLE);
            ActivityButtonSettingsBinding activityButtonSettingsBinding160 = this.rootBinding;
            if (activityButtonSettingsBinding160 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            activityButtonSettingsBinding160.idleTranslucentRow.getRoot().setOnClickListener(getTimeoutClickListener());
            ActivityButtonSettingsBinding activityButtonSettingsBinding161 = this.rootBinding;
            if (activityButtonSettingsBinding161 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            ((ImageView) activityButtonSettingsBinding161.idleTranslucentRow.icon).setImageResource(R.drawable.ic_screen_timeout_24);
            ActivityButtonSettingsBinding activityButtonSettingsBinding162 = this.rootBinding;
            if (activityButtonSettingsBinding162 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            ((TextView) activityButtonSettingsBinding162.idleTranslucentRow.title).setText(R.string.lec_button_idle_translucent);
        }
        if (this.type == 1) {
            ActivityButtonSettingsBinding activityButtonSettingsBinding163 = this.rootBinding;
            if (activityButtonSettingsBinding163 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            View vibration = activityButtonSettingsBinding163.vibrationRow.getRoot();
            vibration.setVisibility(View.VISIBLE);
            ActivityButtonSettingsBinding activityButtonSettingsBinding164 = this.rootBinding;
            if (activityButtonSettingsBinding164 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            activityButtonSettingsBinding164.vibrationRow.getRoot().setOnClickListener(getVibrationClickListener());
            ActivityButtonSettingsBinding activityButtonSettingsBinding165 = this.rootBinding;
            if (activityButtonSettingsBinding165 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            ((ImageView) activityButtonSettingsBinding165.vibrationRow.icon).setImageResource(R.drawable.ic_vibration_24);
            ActivityButtonSettingsBinding activityButtonSettingsBinding166 = this.rootBinding;
            if (activityButtonSettingsBinding166 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            ((TextView) activityButtonSettingsBinding166.vibrationRow.title).setText(R.string.lec_floating_button_vibration);
            ActivityButtonSettingsBinding activityButtonSettingsBinding167 = this.rootBinding;
            if (activityButtonSettingsBinding167 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            ((MaterialButton) activityButtonSettingsBinding167.vibrationRow.actionButton).setOnClickListener(new ButtonSettingsClickListener2(29, this));
        }
        if (this.type == 1) {
            ActivityButtonSettingsBinding activityButtonSettingsBinding168 = this.rootBinding;
            if (activityButtonSettingsBinding168 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            View soundEffect = activityButtonSettingsBinding168.soundEffectRow.getRoot();
            soundEffect.setVisibility(View.VISIBLE);
            ActivityButtonSettingsBinding s = this.rootBinding;
            if (s == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            s.soundEffectRow.getRoot().setOnClickListener(getSoundEffectClickListener());
            ActivityButtonSettingsBinding activityButtonSettingsBinding169 = this.rootBinding;
            if (activityButtonSettingsBinding169 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            ((ImageView) activityButtonSettingsBinding169.soundEffectRow.icon).setImageResource(R.drawable.ic_sound_effect_24);
            ActivityButtonSettingsBinding activityButtonSettingsBinding170 = this.rootBinding;
            if (activityButtonSettingsBinding170 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            ((TextView) activityButtonSettingsBinding170.soundEffectRow.title).setText(R.string.lec_floating_button_sound_effect);
            ActivityButtonSettingsBinding activityButtonSettingsBinding171 = this.rootBinding;
            if (activityButtonSettingsBinding171 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            ((RelativeLayout) activityButtonSettingsBinding171.soundEffectRow.infoButton).setVisibility(View.VISIBLE);
            ActivityButtonSettingsBinding activityButtonSettingsBinding172 = this.rootBinding;
            if (activityButtonSettingsBinding172 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            ((RelativeLayout) activityButtonSettingsBinding172.soundEffectRow.infoButton).setOnClickListener(new ButtonSettingsClickListener(0, this));
        }
        if (this.type == 1) {
            ActivityButtonSettingsBinding activityButtonSettingsBinding173 = this.rootBinding;
            if (activityButtonSettingsBinding173 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            activityButtonSettingsBinding173.hideInAppsRow.getRoot().setVisibility(View.VISIBLE);
            ActivityButtonSettingsBinding activityButtonSettingsBinding174 = this.rootBinding;
            if (activityButtonSettingsBinding174 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            activityButtonSettingsBinding174.hideInAppsRow.getRoot().setOnClickListener(getAutoHideAppsClickListener());
            ActivityButtonSettingsBinding activityButtonSettingsBinding175 = this.rootBinding;
            if (activityButtonSettingsBinding175 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            ((TextView) activityButtonSettingsBinding175.hideInAppsRow.title).setText(R.string.lec_auto_hide_in_apps);
            ActivityButtonSettingsBinding activityButtonSettingsBinding176 = this.rootBinding;
            if (activityButtonSettingsBinding176 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            ((ImageView) activityButtonSettingsBinding176.hideInAppsRow.icon).setImageResource(R.drawable.ic_visibility_off_24);
            ActivityButtonSettingsBinding activityButtonSettingsBinding177 = this.rootBinding;
            if (activityButtonSettingsBinding177 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            activityButtonSettingsBinding177.showInAppsRow.getRoot().setVisibility(View.VISIBLE);
            ActivityButtonSettingsBinding activityButtonSettingsBinding178 = this.rootBinding;
            if (activityButtonSettingsBinding178 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            activityButtonSettingsBinding178.showInAppsRow.getRoot().setOnClickListener(getAutoShowAppsClickListener());
            ActivityButtonSettingsBinding activityButtonSettingsBinding179 = this.rootBinding;
            if (activityButtonSettingsBinding179 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            ((TextView) activityButtonSettingsBinding179.showInAppsRow.title).setText(R.string.lec_auto_show_in_apps);
            ActivityButtonSettingsBinding activityButtonSettingsBinding180 = this.rootBinding;
            if (activityButtonSettingsBinding180 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            ((ImageView) activityButtonSettingsBinding180.showInAppsRow.icon).setImageResource(R.drawable.ic_visibility_on_24);
            ActivityButtonSettingsBinding activityButtonSettingsBinding181 = this.rootBinding;
            if (activityButtonSettingsBinding181 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            activityButtonSettingsBinding181.showInBtDevicesRow.getRoot().setVisibility(View.VISIBLE);
            ActivityButtonSettingsBinding activityButtonSettingsBinding182 = this.rootBinding;
            if (activityButtonSettingsBinding182 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            activityButtonSettingsBinding182.showInBtDevicesRow.getRoot().setOnClickListener(getAutoShowBtClickListener());
            ActivityButtonSettingsBinding activityButtonSettingsBinding183 = this.rootBinding;
            if (activityButtonSettingsBinding183 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            ((TextView) activityButtonSettingsBinding183.showInBtDevicesRow.title).setText(R.string.lec_auto_show_in_bt_devices);
            ActivityButtonSettingsBinding activityButtonSettingsBinding184 = this.rootBinding;
            if (activityButtonSettingsBinding184 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            ((ImageView) activityButtonSettingsBinding184.showInBtDevicesRow.icon).setImageResource(R.drawable.ic_bluetooth_24);
            ActivityButtonSettingsBinding activityButtonSettingsBinding185 = this.rootBinding;
            if (activityButtonSettingsBinding185 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            ImageView imageView15 = (ImageView) activityButtonSettingsBinding185.showInBtDevicesRow.premiumBadge;
            // The premium badge is GONE when isPremiumState is true and VISIBLE otherwise.
            int i15 = 8;
            if (!isPremiumState()) {
                i15 = View.VISIBLE;
            }
            imageView15.setVisibility(i15);
            ActivityButtonSettingsBinding activityButtonSettingsBinding188 = this.rootBinding;
            if (activityButtonSettingsBinding188 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            // The keyboard avoid row gets a listener, title and icon here, but its visibility is
            // left as the layout sets it.
            activityButtonSettingsBinding188.keyboardAvoidRow.getRoot().setOnClickListener(getKeyboardAvoidClickListener());
            ActivityButtonSettingsBinding activityButtonSettingsBinding189 = this.rootBinding;
            if (activityButtonSettingsBinding189 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            ((TextView) activityButtonSettingsBinding189.keyboardAvoidRow.title).setText(R.string.lec_animated_animal_keyboard_avoid);
            ActivityButtonSettingsBinding activityButtonSettingsBinding190 = this.rootBinding;
            if (activityButtonSettingsBinding190 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            ((ImageView) activityButtonSettingsBinding190.keyboardAvoidRow.icon).setImageResource(R.drawable.ic_keyboard_24);
        }
        int i16 = this.type;
        // The add-to-home button applies to types 3 and 11 only.
        if (i16 == 3 || i16 == 11) {
            ActivityButtonSettingsBinding activityButtonSettingsBinding186 = this.rootBinding;
            if (activityButtonSettingsBinding186 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            ExtendedFloatingActionButton extendedFloatingActionButton = activityButtonSettingsBinding186.addToHomeButton;
            extendedFloatingActionButton.setVisibility(View.VISIBLE);
            String homeButton = getString(R.string.lec_nv_button_add_to_home);
            extendedFloatingActionButton.setText(homeButton);
            extendedFloatingActionButton.setIconResource(R.drawable.ic_add_600_48);
            extendedFloatingActionButton.setOnClickListener(new ButtonSettingsClickListener(1, this));
            ViewGroup.LayoutParams layoutParams2 = extendedFloatingActionButton.getLayoutParams();
            // getClass throws NullPointerException if the button has no layout params yet.
            layoutParams2.getClass();
            // The cast requires the button's parent to be a RelativeLayout. Any other parent
            // throws ClassCastException here.
            RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) layoutParams2;
            // Rule 21 is RelativeLayout.ALIGN_PARENT_END, used on tablets. Rule 14 is
            // CENTER_HORIZONTAL, used otherwise. Rules are added to the existing params, so a rule
            // set by an earlier refresh stays in place.
            if (AppContext.isTablet()) {
                layoutParams3.addRule(21);
            } else {
                layoutParams3.addRule(14);
            }
            extendedFloatingActionButton.setLayoutParams(layoutParams3);
            ActivityButtonSettingsBinding activityButtonSettingsBinding187 = this.rootBinding;
            if (activityButtonSettingsBinding187 == null) {
                lb3.f("mRootBinding");
                throw null;
            }
            activityButtonSettingsBinding187.addToHomeBackground.setVisibility(View.VISIBLE);
            // post queues the callback on the button's message queue. It runs after this method
            // returns, not during it.
            extendedFloatingActionButton.post(new ActionCallback(3, this));
        }
        // These run last, after every section above has its visibility and listeners set for the
        // current type.
        bindStatusRows();
        bindAdvancedRows();
        refreshUi();
    }
}
