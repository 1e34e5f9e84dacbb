/*
 * Turns a list of string keys into settings rows for one of two screens, chosen by which
 * constructor is used: mode 0 serves FragmentAdvancedSettings and mode 1 serves
 * FragmentBasicSettings. getItemViewType maps each key to a layout type, which onCreateViewHolder
 * passes to ListItemViewHolder.create. onBindViewHolder then matches the key case-insensitively to
 * set the icon, title and any subtitle, badge, tail image or switch state. Both modes read their
 * fragment through a weak reference: mode 0 skips binding once the fragment is gone, and mode 1
 * then treats the premium flag as false. Row clicks go to a SettingsActionClickListener built from
 * this adapter, a mode code (10 or 12) and the row's key.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvania.buttonmaster.ui.FragmentAdvancedSettings;
import com.obvania.buttonmaster.ui.FragmentBasicSettings;
import com.obvania.buttonmaster.ui.widget.MySwitchButton;
import com.obvania.buttonmasterpaid.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.text.StringsKt;

public final class ButtonListAdapter extends AdapterBase<ItemViewHolder> {
    
    /**
     * Set to 0 or 1 by whichever constructor runs. Every override switches on it, with case 0 as
     * the advanced-settings path and any other value falling into the basic-settings default
     * branch.
     */
    public final int mode;
    /**
     * The caller's list itself, not a copy, holding String keys. Later changes the caller makes to
     * it are seen by the next getItemCount and bind calls.
     */
    public final List items;
    /**
     * Weak so the adapter does not keep the fragment alive. get() may return null, and both bind
     * paths handle that case.
     */
    public final WeakReference fragmentRef;
    /**
     * Typed Object because it holds either an AdvancedSettingsInstallListener or a
     * BasicSettingsCallback, depending on the mode.
     */
    public final Object listener;

    /**
     * Mode 0 accepts a null list; getItemCount then reports 0 rows.
     */
    public ButtonListAdapter(FragmentAdvancedSettings fragmentAdvancedSettings, AdvancedSettingsInstallListener advancedSettingsInstallListener, ArrayList arrayList) {
        super();
        this.mode = 0;
        this.fragmentRef = new WeakReference( fragmentAdvancedSettings);
        this.items = arrayList;
        this.listener = advancedSettingsInstallListener;
    }

    public ButtonListAdapter(FragmentBasicSettings fragmentBasicSettings, BasicSettingsCallback basicSettingsListener, ArrayList arrayList) {
        super();
        this.mode = 1;
        // Calling getClass() throws NullPointerException for a null list, so mode 1 fails here at
        // construction instead of on a later size() call.
        arrayList.getClass();
        this.listener = basicSettingsListener;
        this.items = arrayList;
        this.fragmentRef = new WeakReference( fragmentBasicSettings);
    }

    @Override
    public final int getItemCount() {
        // Only mode 0 guards against null, matching its constructor. The default branch relies on
        // the non-null check made in the mode 1 constructor.
        int size;
        switch (this.mode) {
            case 0:
                List list = this.items;
                if (list == null) {
                    size = 0;
                } else {
                    size = list.size();
                }
                return size;
            default:
                return this.items.size();
        }
    }

    @Override
    public long getItemId(int i) {
        // In mode 1 every position reports id 0. Mode 0 defers to the base adapter.
        switch (this.mode) {
            case 1:
                return 0;
            default:
                return super.getItemId(i);
        }
    }

    /**
     * Mode 0 examples: "UNINSTALL" gives 30, "THEME", "THEME_COLOR" and "CHANGE_LANGUAGE" give 6,
     * "DYNAMIC_COLOR" gives 31, and "SCREENSHOT" gives 0. Mode 1 gives 4 for every non-empty key.
     * An empty or null key gives -1 in both modes.
     */
    @Override
    public final int getItemViewType(int i) {
        switch (this.mode) {
            case 0:
                int i2 = -1;
                String str = (String) this.items.get(i);
                if (!TextUtils.isEmpty(str)) {
                    // Once the key is non-empty the fallback becomes 0, so keys named in no test
                    // here, such as "PERMISSION", still get layout type 0.
                    i2 = 0;
                    if (str.equalsIgnoreCase("SCREENSHOT") ||
                            str.equalsIgnoreCase("SCREEN_RECORDER") ||
                            str.equalsIgnoreCase("LOCK_TOUCH_SCREEN") ||
                            str.equalsIgnoreCase("LOCK_SCREEN") ||
                            str.equalsIgnoreCase("MENU_TEMPLATES")) {
                        return 0;
                    }
                    if (str.equalsIgnoreCase("UNINSTALL")) {
                        return 30;
                    }
                    if (str.equalsIgnoreCase("BACKUP_RESTORE")) {
                        return 0;
                    }
                    if (str.equalsIgnoreCase("CHANGE_LANGUAGE") ||
                            str.equalsIgnoreCase("THEME") ||
                            str.equalsIgnoreCase("THEME_COLOR")) {
                        return 6;
                    }
                    if (str.equalsIgnoreCase("DYNAMIC_COLOR")) {
                        return 31;
                    }
                }
                return i2;
            default:
                String str2 = (String) this.items.get(i);
                if (!TextUtils.isEmpty(str2)) {
                    return 4;
                }
                return -1;
        }
    }

    @Override
    public final void onBindViewHolder(ItemViewHolder holder, int position) {
        switch (this.mode) {
            case 0:
                // The cast assumes ListItemViewHolder.create returns a ListItemViewHolder for
                // every view type the adapter produces.
                ListItemViewHolder listItemViewHolder = (ListItemViewHolder) holder;
                FragmentAdvancedSettings fragmentAdvancedSettings = (FragmentAdvancedSettings) this.fragmentRef.get();
                // When the fragment has been collected, the row is left exactly as the recycled
                // view was: same tag, listener and text.
                if (fragmentAdvancedSettings == null) {
                    return;
                }
                View view = listItemViewHolder.itemView;
                Resources resources = view.getResources();
                String str = (String) this.items.get(position);
                view.setTag(str);
                // The whole row view receives the click, with action code 10 and the key. Mode 1
                // instead attaches its listener to backgroundLayout with code 12.
                view.setOnClickListener(new SettingsActionClickListener(this, 10, str));
                // The key is tested in several separate if-chains. Because the keys are distinct
                // strings, a key matches a branch in at most one chain, and at most one block
                // below runs.
                if (str.equalsIgnoreCase("LOCK_SCREEN")) {
                    listItemViewHolder.iconView.setImageResource(R.drawable.ic_lock_24);
                    listItemViewHolder.titleText.setText(resources.getString(R.string.lec_lock_screen));
                } else if (str.equalsIgnoreCase("SCREENSHOT")) {
                    listItemViewHolder.iconView.setImageResource(R.drawable.ic_screenshot_24);
                    listItemViewHolder.titleText.setText(resources.getString(R.string.lec_title_screenshot));
                }
                if (str.equalsIgnoreCase("SCREEN_RECORDER")) {
                    listItemViewHolder.iconView.setImageResource(R.drawable.ic_record_screen_24);
                    listItemViewHolder.titleText.setText(resources.getString(R.string.lec_title_record_screen));
                } else if (str.equalsIgnoreCase("LOCK_TOUCH_SCREEN")) {
                    listItemViewHolder.iconView.setImageResource(R.drawable.ic_lock_touch_screen_24);
                    listItemViewHolder.titleText.setText(resources.getString(R.string.lec_lock_touch_screen));
                } else if (str.equalsIgnoreCase("PERMISSION")) {
                    listItemViewHolder.iconView.setImageResource(R.drawable.ic_permission_24);
                    listItemViewHolder.titleText.setText(resources.getString(R.string.lec_title_permission_settings));
                } else if (str.equalsIgnoreCase("MENU_TEMPLATES")) {
                    listItemViewHolder.iconView.setImageResource(R.drawable.ic_baseline_color_lens_24);
                    listItemViewHolder.titleText.setText(resources.getString(R.string.lec_menu_template_library));
                }
                if (str.equalsIgnoreCase("UNINSTALL")) {
                    listItemViewHolder.iconView.setImageResource(R.drawable.ic_uninstall_24);
                    listItemViewHolder.titleText.setText(resources.getString(R.string.lec_title_uninstall_app));
                    // With device admin active, the uninstall row grows to two-line height and
                    // shows the tip in the theme's colorError. Color.BLUE is passed to
                    // ThemeColors.getColor alongside the attribute.
                    if (ButtonMasterUtils.isDeviceAdminActive()) {
                        listItemViewHolder.subtitleText.setText(R.string.lec_device_admin_uninstall_tips);
                        listItemViewHolder.backgroundLayout.setMinimumHeight(resources.getDimensionPixelSize(R.dimen.list_item_height_2_line));
                        // 0 is View.VISIBLE and 8 is View.GONE; these literals are used that way
                        // throughout the adapter.
                        listItemViewHolder.subtitleText.setVisibility(0);
                        listItemViewHolder.subtitleText.setTextColor(ThemeColors.getColor(view.getContext(), R.attr.colorError, Color.BLUE));
                    } else {
                        // Resets both the height and the subtitle visibility, so a recycled row
                        // that last showed the two-line tip does not keep it.
                        listItemViewHolder.backgroundLayout.setMinimumHeight(resources.getDimensionPixelSize(R.dimen.list_item_height_1_line));
                        listItemViewHolder.subtitleText.setVisibility(8);
                    }
                }
                if (str.equalsIgnoreCase("THEME")) {
                    listItemViewHolder.iconView.setImageResource(R.drawable.ic_contrast_24);
                    listItemViewHolder.titleText.setText(resources.getString(R.string.lec_theme_change));
                    // The pure-black flag takes precedence over the stored theme value. The
                    // subtitle goes into the view found by R.id.text2, not into subtitleText.
                    if (AppGlobals.preferences.isAppThemePureDarkEnabled()) {
                        ((TextView) view.findViewById(R.id.text2)).setText(R.string.theme_pure_black);
                    } else {
                        int appTheme =  AppGlobals.preferences.getAppTheme();
                        // Stored theme 2 gives the dark label, 1 the light label and -1 the
                        // system-default label. Any other value, for example 0, also falls back to
                        // the dark label.
                        String appThemeString = appTheme == 2 ? fragmentAdvancedSettings.getString(R.string.lec_app_theme_dark) : appTheme == 1 ? fragmentAdvancedSettings.getString(R.string.lec_app_theme_light) : appTheme == -1 ? fragmentAdvancedSettings.getString(R.string.lec_use_system_default) : fragmentAdvancedSettings.getString(R.string.lec_app_theme_dark);
                        ((TextView) view.findViewById(R.id.text2)).setText(appThemeString);
                    }
                }

                if (str.equalsIgnoreCase("THEME_COLOR")) {
                    listItemViewHolder.iconView.setImageResource(R.drawable.ic_theme_24);
                    listItemViewHolder.titleText.setText(R.string.theme_color);
                    // Filling the subtitle is left to the static
                    // FragmentAdvancedSettings.setThemeSubtitle, which receives the row view.
                    FragmentAdvancedSettings.setThemeSubtitle(view);
                }

                if (str.equalsIgnoreCase("DYNAMIC_COLOR")) {
                    listItemViewHolder.iconView.setImageResource(R.drawable.ic_coloring_24);
                    listItemViewHolder.titleText.setText(resources.getString(R.string.lec_dynamic_color_title));
                    listItemViewHolder.subtitleText.setText(resources.getString(R.string.lec_dynamic_color_desc));
                    // The switch is made non-focusable, and its checked state is copied from the
                    // isDynamicTheme preference each time the row is bound.
                    listItemViewHolder.checkBox.setFocusable(false);
                    ((MySwitchButton) view.findViewById(R.id.checkbox)).setChecked( AppGlobals.preferences.isDynamicTheme());
                }

                if (str.equalsIgnoreCase("BACKUP_RESTORE")) {
                    listItemViewHolder.iconView.setImageResource(R.drawable.ic_backup_restore_24);
                    // The title joins the two localized words with a slash through the "%1$s/%2$s"
                    // pattern, giving for example "Backup/Restore".
                    listItemViewHolder.titleText.setText(ButtonMasterUtils.formatLocalized(view.getContext(), "%1$s/%2$s", resources.getString(R.string.lec_backup), resources.getString(R.string.lec_restore)));
                }

                if (str.equalsIgnoreCase("CHANGE_LANGUAGE")) {
                    listItemViewHolder.iconView.setImageResource(R.drawable.ic_language_24);
                    listItemViewHolder.titleText.setText(resources.getString(R.string.lec_language));
                    TextView textView = (TextView) view.findViewById(R.id.text2);
                    String trim;
                    Context activity = fragmentAdvancedSettings.getActivity();
                    // Without an activity, the label comes from ButtonMasterUtils.appContext and
                    // always reads as the system default.
                    if (activity == null) {
                        trim = ButtonMasterUtils.appContext.getString(R.string.lec_use_system_default);
                    } else {
                        int i = 0;
                        boolean useCompat = ContextWrapperHelper.useCompat;
                        if (useCompat) {
                            // When no app language is stored, the label of the first option that
                            // matches the system locale is used. Options with a country must match
                            // both language and country; options without one match on language
                            // alone. For example, with system locale en-US and options [en,
                            // en-GB], the first option "en" matches on language. If nothing
                            // matches, the system-default string is shown.
                            if (TextUtils.isEmpty( AppGlobals.preferences.getAppLanguage())) {
                                Locale systemLocale = ContextWrapperHelper.getSystemLocale(activity);
                                ArrayList languageOptions = ContextWrapperHelper.getLanguageOptions(activity);
                                while (true) {
                                    if (i < languageOptions.size()) {
                                        LocaleOption localeOption = (LocaleOption) languageOptions.get(i);
                                        Locale locale = localeOption.locale;
                                        if (!TextUtils.isEmpty(locale.getCountry())) {
                                            if (locale.getLanguage().equalsIgnoreCase(systemLocale.getLanguage()) && locale.getCountry().equalsIgnoreCase(systemLocale.getCountry())) {
                                                trim = localeOption.label;
                                                break;
                                            }
                                        } else if (locale.getLanguage().equalsIgnoreCase(systemLocale.getLanguage())) {
                                            trim = localeOption.label;
                                            break;
                                        }
                                        i++;
                                    } else {
                                        trim = activity.getString(R.string.lec_use_system_default);
                                        break;
                                    }
                                }
                            } else {
                                trim = activity.getString(R.string.lec_use_system_default);
                            }
                        } else if (!useCompat) {
                            // Here both language and country must match the app locale. A
                            // country-less app locale such as "fr" only matches an option whose
                            // country is also empty, since "" equalsIgnoreCase "" is true. With no
                            // match, the system-default string is shown.
                            Locale appLocale = ContextWrapperHelper.getAppLocale(activity);
                            ArrayList languageOptions2 = ContextWrapperHelper.getLanguageOptions(activity);
                            while (true) {
                                if (i < languageOptions2.size()) {
                                    LocaleOption localeOption2 = (LocaleOption) languageOptions2.get(i);
                                    if (localeOption2.locale.getLanguage().equalsIgnoreCase(appLocale.getLanguage()) && localeOption2.locale.getCountry().equalsIgnoreCase(appLocale.getCountry())) {
                                        trim = localeOption2.label;
                                        break;
                                    }
                                    i++;
                                } else {
                                    trim = activity.getString(R.string.lec_use_system_default);
                                    break;
                                }
                            }
                        } else {
                            trim = ContextWrapperHelper.getSystemLocale(activity).getDisplayName();
                        }
                    }
                    textView.setText(trim);
                    return;
                }
                return;
            default:
                ListItemViewHolder listItemViewHolder2 = (ListItemViewHolder) holder;
                View view2 = listItemViewHolder2.itemView;
                String str2 = (String) this.items.get(position);
                FragmentBasicSettings fragmentBasicSettings = (FragmentBasicSettings) this.fragmentRef.get();
                // The premium flag counts as false when the fragment is gone. getValue() is
                // assumed to be non-null when the fragment is present.
                boolean booleanValue = fragmentBasicSettings != null ? fragmentBasicSettings.premiumState.getValue().booleanValue() : false;
                view2.setTag(str2);
                listItemViewHolder2.backgroundLayout.setOnClickListener(new SettingsActionClickListener(this, 12, str2));
                // Subtitle, tail image, badge and switch are all hidden first so that a recycled
                // row never keeps another key's extras. The branches below show only what their
                // key needs.
                listItemViewHolder2.subtitleText.setVisibility(8);
                ImageView imageView = listItemViewHolder2.tailImage;
                // tailImage may be absent from the inflated layout, so it is null-checked both
                // here and where it is shown.
                if (imageView != null) {
                    imageView.setVisibility(8);
                }
                listItemViewHolder2.badgeView.setVisibility(8);
                listItemViewHolder2.checkBox.setVisibility(8);
                if (StringsKt.equals(str2, "HOME_SHORTCUT", true)) {
                    listItemViewHolder2.titleText.setText(R.string.lec_title_button_on_home);
                    listItemViewHolder2.iconView.setImageResource(R.drawable.ic_main_home_fill_24);
                } else if (StringsKt.equals(str2, "NOTIFICATION_SHORTCUT", true)) {
                    listItemViewHolder2.titleText.setText(R.string.lec_title_button_on_notification);
                    listItemViewHolder2.iconView.setImageResource(R.drawable.ic_main_notification_fill_24);
                    Context appContext = ButtonMasterUtils.appContext;
                    // The version name is reduced to its digits and parsed. For example "V12"
                    // gives 12, which is above 10, so the unsupported-function subtitle appears.
                    // "V9" gives 9 and shows nothing. A name with no digits leaves "", which makes
                    // parseInt throw; the failure is logged and the version counts as 0, so no
                    // subtitle is shown.
                    if (AccessibilityUtils.isMiui(appContext)) {
                        int miuiVersion;
                        if (AccessibilityUtils.isMiui(appContext)) {
                            String versionName = AccessibilityUtils.getMiuiVersionName(appContext);
                            try {
                                // keep only the digits of the version name
                                miuiVersion = Integer.parseInt(versionName.replaceAll("\\D+", ""));
                            } catch (Exception e) {
                                Log.e("c18", "unknown MIUI version, can not parse the version [" + versionName + "]");
                                miuiVersion = 0;
                            }
                        } else {
                            miuiVersion = 0;
                        }
                        if (miuiVersion > 10) {
                            listItemViewHolder2.subtitleText.setVisibility(0);
                            listItemViewHolder2.subtitleText.setText(R.string.lec_msg_not_support_function);
                        }
                    }
                } else if (StringsKt.equals(str2, "FLOATING_SHORTCUT", true)) {
                    listItemViewHolder2.titleText.setText(R.string.lec_title_multiple_floating_buttons);
                    listItemViewHolder2.iconView.setImageResource(R.drawable.ic_main_floating_ball_fill_24);
                    // The "new" badge depends on BadgeState for this key. Since badgeView was
                    // hidden above, it stays hidden when shouldShowBadge is false.
                    if ( BadgeState.shouldShowBadge(ButtonMasterUtils.appContext, "BADGE_FLOATING_BUTTON")) {
                        listItemViewHolder2.badgeView.setVisibility(0);
                    }
                    ImageView imageView2 = listItemViewHolder2.tailImage;
                    // The "hot" image is shown with a 100 ms fade-in only when the layout has a
                    // tail image and the user is not premium.
                    if (imageView2 != null && !booleanValue) {
                        imageView2.setImageResource(R.drawable.ic_hot);
                        listItemViewHolder2.tailImage.setVisibility(0);
                        ButtonMasterUtils.fadeInView(listItemViewHolder2.tailImage, 100, null);
                    }
                } else if (StringsKt.equals(str2, "ASSIST_APP", true)) {
                    // API level 35 and above gets the assistant-gesture title and icon. Older
                    // releases get the long-press-home title and icon.
                    if (Build.VERSION.SDK_INT >= 35) {
                        listItemViewHolder2.titleText.setText(R.string.lec_assistant_gesture);
                        listItemViewHolder2.iconView.setImageResource(R.drawable.ic_assistant_gesture_filled_24);
                    } else {
                        listItemViewHolder2.titleText.setText(R.string.lec_long_press_home_button);
                        listItemViewHolder2.iconView.setImageResource(R.drawable.ic_main_long_press_home_button_fill_24);
                    }
                } else if (StringsKt.equals(str2, "SHAKE_PHONE", true)) {
                    listItemViewHolder2.titleText.setText(R.string.lec_title_shake_phone);
                    listItemViewHolder2.iconView.setImageResource(R.drawable.ic_main_shake_phone_fill_24);
                } else if (StringsKt.equals(str2, "PHYSICAL_BUTTON", true)) {
                    listItemViewHolder2.titleText.setText(R.string.lec_title_physical_buttons);
                    listItemViewHolder2.iconView.setImageResource(R.drawable.ic_phone_physical_button_24);
                } else if (StringsKt.equals(str2, "ACC_BTN_SETTINGS", true)) {
                    listItemViewHolder2.titleText.setText(R.string.lec_title_accessibility_button);
                    listItemViewHolder2.iconView.setImageResource(R.drawable.ic_main_acc_btn_fill_24);
                    Context context = view2.getContext();
                    // The "may not support" subtitle appears only when all three checks hold: the
                    // AccessibilityUtils manufacturer check, the device code check and one of the
                    // two listed Build.MODEL values.
                    if (AccessibilityUtils.isSamsung(context) && "7000".equalsIgnoreCase(AccessibilityUtils.getDeviceCode(context)) && (StringsKt.equals(Build.MODEL, "SM-S908B", true) || StringsKt.equals(Build.MODEL, "SM-S928N", true))) {
                        listItemViewHolder2.subtitleText.setVisibility(0);
                        listItemViewHolder2.subtitleText.setText(R.string.lec_msg_may_not_support_function);
                    }
                } else if (StringsKt.equals(str2, "AIR_GESTURE", true)) {
                    listItemViewHolder2.titleText.setText(R.string.lec_title_air_gesture);
                    listItemViewHolder2.iconView.setImageResource(R.drawable.ic_main_air_gesture_fill_24);
                } else if (StringsKt.equals(str2, "FLIP_COVER", true)) {
                    listItemViewHolder2.titleText.setText(R.string.lec_smart_flip_cover);
                    listItemViewHolder2.iconView.setImageResource(R.drawable.ic_phone_cover_fill_24);
                } else if (StringsKt.equals(str2, "QUICK_SETTINGS", true)) {
                    listItemViewHolder2.titleText.setText(R.string.lec_title_quick_settings);
                    listItemViewHolder2.iconView.setImageResource(R.drawable.ic_main_quick_settings_fill_24);
                } else if (StringsKt.equals(str2, "EDGE_GESTURES", true)) {
                    listItemViewHolder2.titleText.setText(R.string.lec_title_edge_gestures);
                    listItemViewHolder2.iconView.setImageResource(R.drawable.ic_main_edge_gesture_swipe_left_fill_24);
                    // Both paths return at this point, so the badge is the last change made to
                    // this row.
                    if ( BadgeState.shouldShowBadge(ButtonMasterUtils.appContext, "BADGE_EDGE_GESTURES")) {
                        listItemViewHolder2.badgeView.setVisibility(0);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public final ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (this.mode) {
            case 0:
                // Both modes build holders the same way; the view type from getItemViewType alone
                // decides which layout is inflated.
                return ListItemViewHolder.create(LayoutInflater.from(viewGroup.getContext()), i);
            default:
                return ListItemViewHolder.create(LayoutInflater.from(viewGroup.getContext()), i);
        }
    }
}
