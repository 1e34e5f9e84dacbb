package com.obvania.buttonmaster.ui;

import android.content.Intent;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import com.google.android.material.textfield.TextInputEditText;
import com.jaredrummler.android.colorpicker.ColorPanelView;
import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.service.ServiceShakePhone;
import com.obvania.buttonmasterpaid.R;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import unnamed.ActivityBinding;
import unnamed.AdSettings;
import unnamed.AppGlobals;
import unnamed.AppPreferences;
import unnamed.AppState;
import unnamed.ButtonActionClickListener;
import unnamed.ButtonActionStore;
import unnamed.ButtonMasterUtils;
import unnamed.ButtonSettingsClickListener;
import unnamed.ButtonType;
import unnamed.ColorPickerListener;
import unnamed.DisplayUtils;
import unnamed.FeatureSupport;
import unnamed.FloatingButtonUtils;
import unnamed.FreeformSettingsBinding;
import unnamed.IdleModeDialogFragment;
import unnamed.IntentLauncher;
import unnamed.JsonProvider;
import unnamed.JsonSerializer;
import unnamed.LazyValue;
import unnamed.LicensedBaseActivity;
import unnamed.PermissionChecker;
import unnamed.SettingsStore;

public final class ActivityButtonSettings extends LicensedBaseActivity implements ColorPickerListener {

    /**
     * Display place being edited, 3 by default. Types 1, 2, 3, 12, 13, 18, 33, 34, 35 and custom
     * app ids each take a different path through saveAndApply and saveButtonItems, so a new type
     * needs a branch in both.
     */
    public int type = 3;

    public int keyCode;

    public int buttonId;

    public ButtonItem buttonItem;
    public ButtonItem buttonItemA;
    public ButtonItem buttonItemB;
    public ButtonItem buttonItemC;
    public ButtonItem buttonItemD;
    public ButtonItem buttonItemE;
    public ButtonItem buttonItemF;
    public ButtonItem buttonItemG;
    public ButtonItem buttonItemH;
    public ButtonItem buttonItemI;
    public ButtonItem buttonItemJ;
    public ButtonItem buttonItem2;

    /**
     * Icon scale in percent, starting at 100. It is only applied in the cases checked in
     * saveAndApply.
     */
    public float scale = 100;
    /**
     * Icon alpha from 0 to 255, where 255 is opaque.
     */
    public int alpha = 255;

    public AppState prefs;
    public ActivityBinding rootBinding;

    public PermissionChecker permissionHelper;
    public ButtonActionStore buttonStore;
    public boolean isWidget;

    public boolean hasDefaultSensor;

    public final LazyValue lazyValue;

    public final ResultReceiver mOnUiUpdateResultReceiver;

    public final LazyValue lazyListenerO;

    @Override
    public final String getScreenTag() {
        return (String) lazyListenerO.getValue();
    }

    public final LazyValue containerLazyView;

    @Override
    public final ViewGroup getPlaceholderView() {
        return (ViewGroup) containerLazyView.getValue();
    }

    @Override
    public final void setProgressVisible(boolean visible) {
        rootBinding.loadingView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Returns true when no action store is loaded or the action with the given id is set.
     */
    public final boolean isActionAssigned(int actionId) {
        ButtonActionStore actionStore = buttonStore;
        return !(actionStore != null && actionStore.getButtonItem(actionId, buttonId).isUnset());
    }

    /**
     * Persists the edited items and applies them for the current type. Each branch saves first and
     * only then starts a service, changes the notification or refreshes the UI. exitActivity only
     * matters for types other than 1, 2, 12, 13, 18 and 33. forceUpdNotification only matters for
     * type 2.
     */
    public final void saveAndApply(boolean exitActivity, boolean forceUpdNotification) {

        buttonItem2.setDisplayPlace(type);

        // Type 3 always saves a fully opaque icon. Every other type keeps the alpha chosen on
        // screen.
        if(type == 3) {
            buttonItem2.resolveCustomIcon(true).iconAlpha = 255;
        } else {
            buttonItem2.resolveCustomIcon(true).iconAlpha = alpha;
        }
        // Scale is written only for types 1 and 33, and for type 3 when editing a widget. A widget
        // also remembers it as "LastScale".
        if(type == 1 || type == 33
            || (type == 3 && isWidget)) {
            buttonItem2.resolveCustomIcon(true).iconScale = scale;
            if(isWidget) {
                AdSettings.getInstance().store.putFloat("LastScale", scale);
            }
        }
        // The field text becomes the custom name when it is empty or differs from the default
        // label, ignoring case. Text equal to the default label leaves the name unchanged, and a
        // widget never stores one.
        if(type == 3) {
            String text = String.valueOf(((TextInputEditText) rootBinding.textRow.textInput).getText());
            if(buttonItem != null
                && (TextUtils.isEmpty(text) || !text.equalsIgnoreCase(buttonItem.getDefaultLabel()))
                && !isWidget) {
                buttonItem.setCustomName(text);
            }
        }

        // First save pass. Types 1, 2, 33, 34, 35 and custom app ids are persisted here, and type
        // 1 also resets "IconIndexCurrent" to -1. Types 12, 13 and 18 save in their own branches
        // below. Any other type is not saved here and is only handed back through the result
        // Intent.
        if(type != 35 && type != 34 && !ButtonItem.isCustomAppId(this.type)) {
            if(type == 33) {
                saveButtonItems();
            } else if(type == 1) {
                saveButtonItems();
                AdSettings.getIconInstance().store.putInt(-1, "IconIndexCurrent");
            } else if(type == 2) {
                saveButtonItems();
            }
        } else {
            saveButtonItems();
        }

        // Type 12 only persists. It starts nothing and does not refresh the UI.
        if(type == 12) {
            saveButtonItems();
            return;
        }
        final ResultReceiver resultReceiver = this.mOnUiUpdateResultReceiver;
        // The toast and main page notice appear only while shaking is still off. The flag is then
        // set unconditionally and the service restarted with the UI receiver.
        if(type == 13) {
            saveButtonItems();
            final AppPreferences appPreferences = AppGlobals.appPreferences;
            if(!appPreferences.isShakePhoneEnabled()) {
                ButtonMasterUtils.showLongToast(this, getString(R.string.lec_function_turn_on, getString(R.string.lec_title_shake_phone)));
                ActivityMainPage.notifyFeatureEnabled(this, true);
            }
            appPreferences.store.putBoolean("ShakePhoneEnabled", true);
            ServiceShakePhone.startService(this, resultReceiver);
            refreshUi();
            return;
        }
        if(type == 18) {
            saveButtonItems();
            refreshUi();
            return;
        }
        if(type != 1 && type != 33 && type != 2) {
            if(exitActivity) {
                if(type == 3) {
                    final View view = rootBinding.previewView;
                    // The fly-out plays only when the preview is visible and already measured. A
                    // zero width or height means no layout has happened yet.
                    if(view.getVisibility() == View.VISIBLE && view.getWidth() > 0 && view.getHeight() > 0) {
                        Point p = DisplayUtils.getAnchorPoint(ActivityButtonSettings.this,
                            true, true, DisplayUtils.getNavigationInset(ActivityButtonSettings.this));

                        // Moves the preview down to the anchor point's y in absolute pixels while
                        // fading from 100% to 30% over 800 ms. finish() follows at once, so the
                        // animation overlaps the fade-out transition.
                        AnimationSet as = new AnimationSet(false);
                        Animation translate = new TranslateAnimation(Animation.RELATIVE_TO_PARENT,
                            0.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.ABSOLUTE,
                            p.y);
                        as.addAnimation(translate);
                        Animation fadeOut = new AlphaAnimation(1.0f, 0.3f);
                        as.addAnimation(fadeOut);
                        as.setInterpolator(
                            new AccelerateDecelerateInterpolator());

                        as.setDuration(800);
                        // Raise the preview image so it draws over its siblings while animating.
                        rootBinding.previewContainer.bringChildToFront(rootBinding.previewImage);

                        view.startAnimation(as);
                    }
                }
                // The caller reads the result under "buttonItem", with its display place set to
                // this type. buttonItem must not be null at this point.
                Intent data = new Intent();
                ButtonItem buttonItem = ActivityButtonSettings.this.buttonItem;
                buttonItem.setDisplayPlace(type);
                data.putExtra("buttonItem", ActivityButtonSettings.this.buttonItem);
                setResult(RESULT_OK, data);
                finish();
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
            return;
        }
        if(type == 1) {
            if(prefs != null) {
                prefs.saveButtonItem(buttonItem2);
            }
            AppPreferences appPreferences = AppGlobals.appPreferences;
            if(!appPreferences.isFloatingBallEnabled(buttonId)) {
                ButtonMasterUtils.showLongToast(this, getString(R.string.lec_function_turn_on, getString(R.string.lec_title_floating_button)));
                ActivityMainPage.notifyFeatureEnabled(this, true);
            }
            appPreferences.setFloatingBallEnabled(buttonId, true);
            ButtonMasterUtils.showLongToast(this, getString(R.string.lec_function_turn_on, getString(R.string.lec_title_floating_button)));
            FloatingButtonUtils.startFloatingButtonsWithDefaults(this, resultReceiver, 28);
            refreshUi();
            return;
        }
        // Stores the item as JSON under "ButtonItem". Without buttonItem2 a placeholder for type
        // 33 is serialized instead, so this path always writes a value.
        if(type == 33) {
            AdSettings itemSettings = AdSettings.getItemInstance();
            ButtonItem current = buttonItem2;
            if(current == null) {
                current = ButtonItem.createPlaceholderItem(33, -1);
            }
            String content = ((JsonSerializer) JsonProvider.getInstance().serializer).toJson(current);
            itemSettings.store.putString("ButtonItem", content);
            refreshUi();
            return;
        }
        // Only type 2 gets this far: 1 and 33 returned above and every other type returned in the
        // exit branch.
        final AppPreferences appPreferences = AppGlobals.appPreferences;
        if(!appPreferences.isNotificationEnabled()) {
            ButtonMasterUtils.showLongToast(this, getString(R.string.lec_function_turn_on, getString(R.string.lec_title_button_on_notification)));
            ActivityMainPage.notifyFeatureEnabled(this, true);
        }
        appPreferences.store.putBoolean("NotificationEnabled", true);
        ButtonMasterUtils.showLongToast(this, getString(R.string.lec_function_turn_on, getString(R.string.lec_title_button_on_notification)));
        // Only the last flag passed differs between the two calls.
        if(forceUpdNotification) {
            ButtonMasterUtils.updateForegroundNotification(ButtonMasterUtils.appContext, true, false, true);
        } else {
            ButtonMasterUtils.updateForegroundNotification(ButtonMasterUtils.appContext, true, false, false);
        }
        refreshUi();
    }

    /**
     * Does nothing without a loaded store. Type 1 saves the main item and items A to J. Types 34,
     * 35 and custom app ids save the main item, A and B. Types 12 and 13 store JSON under
     * "Assistant" and "Shake", writing "" when buttonItem is null. Type 18 uses saveItem. Every
     * other type saves only the main item.
     */
    public final void saveButtonItems() {
        ButtonActionStore actionStore = buttonStore;
        if(actionStore == null) {
            return;
        }
        SettingsStore settings = actionStore.store;
        if(type == 1) {
            actionStore.saveButtonItem(type, buttonId, buttonItem);
            actionStore.saveButtonItemA(type, buttonId, buttonItemA);
            actionStore.saveButtonItemB(type, buttonId, buttonItemB);
            actionStore.saveButtonItemC(type, buttonId, buttonItemC);
            actionStore.saveButtonItemF(type, buttonId, buttonItemF);
            actionStore.saveButtonItemI(type, buttonId, buttonItemI);
            actionStore.saveButtonItemJ(type, buttonId, buttonItemJ);
            actionStore.saveButtonItemD(type, buttonId, buttonItemD);
            actionStore.saveButtonItemE(type, buttonId, buttonItemE);
            actionStore.saveButtonItemG(type, buttonId, buttonItemG);
            actionStore.saveButtonItemH(type, buttonId, buttonItemH);
            return;
        }
        if(type == 12) {
            if(buttonItem == null) {
                settings.putString("Assistant", "");
                return;
            }
            settings.putString("Assistant", ((JsonSerializer) JsonProvider.getInstance().serializer).toJson(buttonItem));
            return;
        }
        if(type == 13) {
            if(buttonItem == null) {
                settings.putString("Shake", "");
                return;
            }
            settings.putString("Shake", ((JsonSerializer) JsonProvider.getInstance().serializer).toJson(buttonItem));
            return;
        }
        if(type == 18) {
            actionStore.saveItem(buttonItem);
            return;
        }
        if(type != 34 && type != 35 && !ButtonItem.isCustomAppId(type)) {
            actionStore.saveButtonItem(type, buttonId, buttonItem);
            return;
        }
        actionStore.saveButtonItem(type, buttonId, buttonItem);
        actionStore.saveButtonItemA(type, buttonId, buttonItemA);
        actionStore.saveButtonItemB(type, buttonId, buttonItemB);
    }

    /**
     * Shows the row and fills it from buttonItem, which must not be null. Custom ids 31 and 78
     * show their label followed by getActivityName() in parentheses, for example "label (name)".
     * The label and icon come from buttonId.
     */
    public final void bindButtonRow(ButtonItem buttonItem, int rowResId, int buttonId, FreeformSettingsBinding binding) {
        final View root = findViewById(rowResId);
        root.setVisibility(View.VISIBLE);

        final View subview = root.findViewById(R.id.action_button);
        final View secondary = root.findViewById(R.id.setting_btn);

        final ImageView image = (ImageView) root.findViewById(R.id.lead_image);

        final ImageView preview = (ImageView) binding.hiddenImage;
        final TextView text = (TextView) binding.valueText;

        preview.setVisibility(View.GONE);

        final TextView actionLabel = (TextView) root.findViewById(R.id.action_label);
        final TextView title = (TextView) root.findViewById(R.id.name);
        {
            if(buttonItem.isUnset()) {
                text.setText(R.string.lec_action_not_set);
            } else if(buttonItem.getCustomId() == 31) {
                text.setText(String.format(Locale.getDefault(), "%1$s (%2$s)", getString(R.string.lec_open_website), buttonItem.getActivityName()));
            } else if(buttonItem.getCustomId() == 78) {
                text.setText(String.format(Locale.getDefault(), "%1$s (%2$s)", getString(R.string.lec_open_file), buttonItem.getActivityName()));
            } else {
                text.setText(buttonItem.getDisplayName());
            }
        }
        switch(buttonId) {
            case 2011:
                actionLabel.setText(R.string.lec_action_shake_phone);
                image.setImageResource(R.drawable.ic_shake_phone_24);
                break;
            case 2000:
            case 2008:
            case 2009:
            case 2027:
            case 2028:
                if(buttonId == 2008) {
                    actionLabel.setText(R.string.lec_action_single_tap_action);
                } else {
                    actionLabel.setText(R.string.lec_action_single_tap);
                }
                image.setImageResource(R.drawable.ic_main_s_click_24);
                break;
            case 2001:
            case 2029:
            case 2030:
                actionLabel.setText(R.string.lec_action_double_tap);
                image.setImageResource(R.drawable.ic_main_s_click_24);
                break;
            case 2002:
                actionLabel.setText(R.string.lec_action_long_press);
                image.setImageResource(R.drawable.ic_main_s_click_24);
                // Only the long-press row shows the extra settings button.
                secondary.setVisibility(View.VISIBLE);
                secondary.setOnClickListener(new ButtonSettingsClickListener(19, this));
                break;
            case 2007:
                // API 35 and above show the execute-action label and icon here. Older versions
                // show long press of the home button.
                if(Build.VERSION.SDK_INT >= 35)
                {
                    actionLabel.setText(R.string.lec_execute_action);
                    image.setImageResource(R.drawable.ic_execute_24);

                } else {
                    actionLabel.setText(R.string.lec_long_press_home_button);
                    image.setImageResource(R.drawable.ic_main_s_click_24);

                }
                break;
            case 2031:
            case 2032:
                actionLabel.setText(R.string.lec_action_long_press);
                image.setImageResource(R.drawable.ic_touch_long_24);
                break;
            case 2003:
                // A loaded prefs decides whether swipes are long-press swipes. Without prefs the
                // device support check decides.
                if(prefs != null ? prefs.isSwipeLongPressEnabled() : FeatureSupport.isSwipeLongPressSupported()) {
                    actionLabel.setText(R.string.lec_action_long_press_swipe_up);
                } else {
                    actionLabel.setText(R.string.lec_action_swipe_up);
                }
                image.setImageResource(R.drawable.ic_main_s_swipe_up_24);
                break;
            case 2004:
                if(prefs != null ? prefs.isSwipeLongPressEnabled() : FeatureSupport.isSwipeLongPressSupported()) {
                    actionLabel.setText(R.string.lec_action_long_press_swipe_down);
                } else {
                    actionLabel.setText(R.string.lec_action_swipe_down);
                }
                image.setImageResource(R.drawable.ic_main_s_swipe_down_24);
                break;
            case 2005:
                if(prefs != null ? prefs.isSwipeLongPressEnabled() : FeatureSupport.isSwipeLongPressSupported()) {
                    actionLabel.setText(R.string.lec_action_long_press_swipe_right);
                } else {
                    actionLabel.setText(R.string.lec_action_swipe_right);
                }
                image.setImageResource(R.drawable.ic_main_s_swipe_right_24);
                break;
            case 2006:
                if(prefs != null ? prefs.isSwipeLongPressEnabled() : FeatureSupport.isSwipeLongPressSupported()) {
                    actionLabel.setText(R.string.lec_action_long_press_swipe_left);
                } else {
                    actionLabel.setText(R.string.lec_action_swipe_left);
                }
                image.setImageResource(R.drawable.ic_main_s_swipe_left_24);
                break;
            case 2036:
                if(prefs != null ? prefs.isSwipeLongPressEnabled() : FeatureSupport.isSwipeLongPressSupported()) {
                    actionLabel.setText(R.string.lec_action_long_press_swipe_up_left);
                } else {
                    actionLabel.setText(R.string.lec_action_swipe_up_left);
                }
                image.setImageResource(R.drawable.ic_main_s_swipe_up_left_24);
                break;
            case 2037:
                if(prefs != null ? prefs.isSwipeLongPressEnabled() : FeatureSupport.isSwipeLongPressSupported()) {
                    actionLabel.setText(R.string.lec_action_long_press_swipe_up_right);
                } else {
                    actionLabel.setText(R.string.lec_action_swipe_up_right);
                }
                image.setImageResource(R.drawable.ic_main_s_swipe_up_right_24);
                break;
            case 2038:
                if(prefs != null ? prefs.isSwipeLongPressEnabled() : FeatureSupport.isSwipeLongPressSupported()) {
                    actionLabel.setText(R.string.lec_action_long_press_swipe_down_left);
                } else {
                    actionLabel.setText(R.string.lec_action_swipe_down_left);
                }
                image.setImageResource(R.drawable.ic_main_s_swipe_down_left_24);
                break;
            case 2039:
                if(prefs != null ? prefs.isSwipeLongPressEnabled() : FeatureSupport.isSwipeLongPressSupported()) {
                    actionLabel.setText(R.string.lec_action_long_press_swipe_down_right);
                } else {
                    actionLabel.setText(R.string.lec_action_swipe_down_right);
                }
                image.setImageResource(R.drawable.ic_main_s_swipe_down_right_24);
                break;
            // Unlisted ids fall back to the three ButtonActionStore ranges. An id outside all
            // three keeps whatever label and icon the row already had.
            default:
                if(ButtonActionStore.isActionRangeOne(buttonId)) {
                    actionLabel.setText(R.string.lec_action_single_tap);
                    image.setImageResource(R.drawable.ic_main_s_click_24);

                } else if(ButtonActionStore.isActionRangeTwo(buttonId)) {
                    actionLabel.setText(R.string.lec_action_double_tap);
                    image.setImageResource(R.drawable.ic_main_s_click_24);

                } else if(ButtonActionStore.isActionRangeThree(buttonId)) {
                    actionLabel.setText(R.string.lec_action_long_press);
                    image.setImageResource(R.drawable.ic_main_s_click_24);

                }
                break;
        }

        // Rows for these ids and for range two and three depend on premium state. For them the vip
        // badge shows and the title reads "not set" unless premium, and the listener gets mode 0.
        // All other rows get mode 1 and leave the badge and title as they are.
        if(buttonId != 2029 && buttonId != 2030 && buttonId != 2032 && buttonId != 2031 && buttonId != 2036 && buttonId != 2037 && buttonId != 2038 && buttonId != 2039
            && !ButtonActionStore.isActionRangeTwo(buttonId) && !ButtonActionStore.isActionRangeThree(buttonId)) {
            subview.setOnClickListener(new ButtonActionClickListener(ActivityButtonSettings.this, buttonId, buttonItem, 1));
            return;
        }

        if(isPremiumState()) {
            root.findViewById(R.id.vip).setVisibility(View.GONE);
        } else {
            root.findViewById(R.id.vip).setVisibility(View.VISIBLE);
        }

        if(!isPremiumState()) {
            title.setText(R.string.lec_action_not_set);
        }

        subview.setOnClickListener(new ButtonActionClickListener(ActivityButtonSettings.this, buttonId, buttonItem, 0));
    }

    /**
     * Maps type to the picker's ButtonType: 1 is the floating ball, 33 the lock-touch ball, 3
     * home, and anything else UNDEFINE. The tags are null when there is no buttonItem.
     */
    public final void openIconPicker() {
        ArrayList<String> tags = null;
        if(buttonItem != null) {
            tags = buttonItem.getTags();
        }
        ButtonType buttonType = ButtonType.UNDEFINE;
        if(type == 1) {
            buttonType = ButtonType.FLOATING_BALL;
        } else if(type == 33) {
            buttonType = ButtonType.FLOATING_BALL_LOCK_TOUCH;
        } else if(type == 3) {
            buttonType = ButtonType.HOME;
        }
        final Intent intent = new Intent(this, ActivityIconPicker.class);
        intent.putExtra("type", buttonType.value);
        intent.putStringArrayListExtra("recommendedTag", tags);
        iconPicker.launch(intent);
    }

    /**
     * Preselects the stored "AutoShowAppWhiteList". Missing prefs or a missing key give an empty
     * selection. "type" 1 marks the show list and 0 the hide list.
     */
    public final void openAutoShowAppPicker(boolean isAddAction) {
        final AppState prefs = this.prefs;
        Set<String> list;
        if(prefs != null) {
            SettingsStore settings = prefs.store;
            list = settings.preferences.getStringSet("AutoShowAppWhiteList", new HashSet<>());
        } else {
            list = new HashSet<>();
        }
        // The set is copied because putStringArrayListExtra needs an ArrayList.
        final ArrayList<String> itemsList = new ArrayList<>(list);
        final Intent intent = new Intent(ActivityButtonSettings.this, ActivityAppPicker.class);
        intent.putExtra("type", 1);
        intent.putExtra("editMode", isAddAction);
        intent.putStringArrayListExtra("selectedList", itemsList);
        autoShowAppPicker.launch(intent);
    }

    public final void openAutoHideAppPicker(boolean isAddAction) {
        final AppState prefs = this.prefs;
        Set<String> list;
        if(prefs != null) {
            SettingsStore settings = prefs.store;
            list = settings.preferences.getStringSet("AutoHideAppWhiteList", new HashSet<>());
        } else {
            list = new HashSet<>();
        }
        final ArrayList<String> itemsList = new ArrayList<>(list);
        final Intent intent = new Intent(ActivityButtonSettings.this, ActivityAppPicker.class);
        intent.putExtra("type", 0);
        intent.putExtra("editMode", isAddAction);
        intent.putStringArrayListExtra("selectedList", itemsList);
        autoHideAppPicker.launch(intent);
    }

    public final void openAutoShowBtPicker(boolean isAddAction) {
        final AppState prefs = this.prefs;
        Set<String> list;
        if(prefs != null) {
            SettingsStore settings = prefs.store;
            list = settings.preferences.getStringSet("AutoShowBTWhiteList", new HashSet<>());
        } else {
            list = new HashSet<>();
        }
        final ArrayList<String> itemsList = new ArrayList<>(list);
        final Intent intent = new Intent(ActivityButtonSettings.this, ActivityBTDevicesPicker.class);
        intent.putExtra("type", 1);
        intent.putExtra("editMode", isAddAction);
        intent.putStringArrayListExtra("selectedList", itemsList);
        btDevicesPicker.launch(intent);
    }

    public final IntentLauncher btDevicesPicker;
    public final IntentLauncher autoHideAppPicker;
    public final IntentLauncher autoShowAppPicker;

    public final IntentLauncher iconPicker;

    /**
     * The delay is stored in milliseconds, 2200 by default, and passed to the dialog in whole
     * seconds by integer division. For example 2200 gives 2 and 999 gives 0. Without a fragment
     * manager no dialog is shown.
     */
    public final void showIdleModeDialog(int ball_mode, final int buttonId) {

        final FragmentManager fm = getSupportFragmentManager();
        final AppState prefs = this.prefs;
        int autoHideDelay;
        if(prefs != null) {
            autoHideDelay = (int) prefs.store.preferences.getLong("MoveBackCountdown", 2200L);
        } else {
            autoHideDelay = 2200;
        }
        autoHideDelay = autoHideDelay / 1000;
        if(fm == null) {
            return;
        }
        IdleModeDialogFragment dlg = new IdleModeDialogFragment();
        Bundle args = new Bundle();
        args.putInt("mode", ball_mode);
        args.putInt("time", autoHideDelay);
        args.putInt("buttonId", buttonId);
        dlg.setArguments(args);
        // The dialog can only be closed through its own controls.
        dlg.setCancelable(false);
        dlg.show(fm, "floating ball idle mode dlg");
    }

    /**
     * 10000 is the icon colour. It updates buttonItem2, redraws, then saves without leaving the
     * screen or forcing a notification update. 10001 is the sticker border colour. It is stored in
     * prefs and pushed to the floating button, but saveAndApply is not called. Other ids are
     * ignored.
     */
    @Override
    public final void onColorPicked(final int dialogId, final int color) {
        switch(dialogId) {
            case 10000:
                rootBinding.colorPanel.setColor(color);
                buttonItem2.setIconColor(color);
                // Close the keyboard left open by a focused text field before redrawing.
                final View focusedView = getCurrentFocus();
                if(focusedView instanceof TextInputEditText) {
                    //hide keyboard
                    hideKeyboard(focusedView);
                }
                updateButtonIcon(buttonItem2, buttonItem2.resolveCustomIcon(true));
                saveAndApply(false, false);
                break;
            case 10001:
                ((ColorPanelView) rootBinding.colorPickerRow.colorPanelView).setColor(color);
                AppState appState = this.prefs;
                if(appState != null) {
                    appState.store.putInt(color, "StickerBorderColor");
                }

                FloatingButtonUtils.sendUpdateButtonSettings(buttonId, 0);
                updateButtonIcon(buttonItem2, buttonItem2.resolveCustomIcon(true));
                break;
        }
    }

    @Override
    public final void onDismissed() {
    }

}
