package com.obvania.buttonmaster.ui;

import android.content.Context;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import com.bumptech.glide.Glide;
import com.google.android.material.slider.Slider;
import com.obvania.base.icon.ButtonIcon;
import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmasterpaid.R;

import java.io.File;
import unnamed.ActivityListener;
import unnamed.AppState;
import unnamed.ButtonActionStore;
import unnamed.ButtonMasterUtils;
import unnamed.ButtonSettingsClickListener;
import unnamed.CoroutineLauncher;
import unnamed.DialogClickListener2;
import unnamed.FeatureSupport;
import unnamed.ImageExecutor;
import unnamed.ImageLoadExecutor;
import com.bumptech.glide.RequestBuilder;
import unnamed.IconLoadCallback;
import unnamed.ItemActionClickListener;
import unnamed.ItemClickListener2;
import unnamed.LicensedBaseActivity;
import unnamed.LifecycleScopes;
import unnamed.MathUtils;
import unnamed.NotificationButtonClickListener;
import unnamed.ActivityBinding;
import unnamed.PermissionChecker;
import unnamed.PositionClickListener;
import unnamed.SettingsBindingUpdater;

/**
 * Settings screen for one button; buttonId picks whose slot items are read, and prefs may be null,
 * in which case every binder falls back to defaults.
 */
public final class ActivityButtonSettings extends LicensedBaseActivity implements ActivityListener {
    public PermissionChecker permissionHelper;

    public final boolean isAccBtnSettings;

    public int buttonId;
    public boolean isFeatureD;
    public AppState prefs;

    public ActivityBinding rootBinding;

    /**
     * Position sliders are shown only when this is 1, so the default of 3 keeps them hidden until
     * it is changed.
     */
    public int type = 3;

    /**
     * Runs on this activity's lifecycle scope; code 1 selects the position variant of
     * SettingsBindingUpdater, and startSwipeJob uses 2.
     */
    public final void startPositionJob() {
        CoroutineLauncher.launch(
                LifecycleScopes.lifecycleScope(this),
                null,
                null,
                new SettingsBindingUpdater(this, null, 1),
                3
        );
    }

    /**
     * The parameter shadows the field of the same name and is only handed to the info dialog
     * listener.
     */
    public final void bindPositionMode(boolean isAccBtnSettings) {

        rootBinding.positionModeItem.root.setVisibility(View.VISIBLE);

        rootBinding.positionModeItem.badgeIcon.setVisibility(View.GONE);

        ((ImageView) rootBinding.positionModeItem.icon).setImageResource(R.drawable.ic_button_idle_mode_24);

        rootBinding.positionModeItem.title.setText(R.string.lec_button_position_mode);

        rootBinding.positionModeItem.valueLayout.setVisibility(View.VISIBLE);
        rootBinding.positionModeItem.valueLayout.setOnClickListener(new ButtonSettingsClickListener(23, this));

        Integer num = null;

        if (prefs != null) {
            num = prefs.getMode();
        }

        // Mode 3 shows auto move back with the action button visible, 2 shows edge, 1 shows fixed,
        // and any other value, or null prefs, shows free.
        if (num == null || num != 3) {
            if (num == null || num != 2) {
                if (num == null || num != 1) {
                    ((TextView) rootBinding.positionModeItem.valueText).setText(R.string.lec_button_position_free);
                    rootBinding.positionModeItem.actionButton.setVisibility(View.GONE);
                } else {
                    ((TextView) rootBinding.positionModeItem.valueText).setText(R.string.lec_button_position_fixed);
                    rootBinding.positionModeItem.actionButton.setVisibility(View.GONE);
                }
            } else {
                ((TextView) rootBinding.positionModeItem.valueText).setText(R.string.lec_button_position_edge);
                // In edge mode the action button stays hidden even though a listener is attached
                // below.
                rootBinding.positionModeItem.actionButton.setVisibility(View.GONE);
                rootBinding.positionModeItem.actionButton.setOnClickListener(
                        new PositionClickListener(this, num, 1));
            }
        } else {
            ((TextView) rootBinding.positionModeItem.valueText).setText(R.string.lec_button_position_auto_move_back);
            rootBinding.positionModeItem.actionButton.setVisibility(View.VISIBLE);
            rootBinding.positionModeItem.actionButton.setOnClickListener(
                    new PositionClickListener(this, num, 0));
        }

        rootBinding.positionModeItem.infoButton.setOnClickListener(new DialogClickListener2(isAccBtnSettings, this));

        // With null prefs this stays 0, so the X controls remain editable.
        int positionMode = 0;
        if (prefs != null) {
            positionMode = prefs.getMode();
        }

        boolean customXY = (type == 1);
        // Edge mode (2) dims the X row to half alpha and disables its slider and step buttons.
        boolean xyEditable = (positionMode != 2);

        ((TextView) rootBinding.positionHeader.title).setText(R.string.lec_button_position);
        ((ImageView) rootBinding.positionHeader.icon).setImageResource(R.drawable.ic_move_24);

        // Unless type is 1, the header and divider are hidden and the method returns before any
        // slider is touched.
        if (!customXY) {
            rootBinding.positionDivider.setVisibility(View.GONE);
            rootBinding.positionHeader.layout.setVisibility(View.GONE);
            return;
        }

        rootBinding.positionDivider.setVisibility(View.VISIBLE);
        rootBinding.positionHeader.layout.setVisibility(View.VISIBLE);

        // Ranges must be set first because the values below are mapped using the slider's current
        // from and to bounds.
        updateSliderRanges();

        Object systemService = getSystemService(Context.WINDOW_SERVICE);
        // X and Y are stored per rotation, so the current display rotation picks which saved pair
        // is shown.
        int rotation = ((WindowManager) systemService).getDefaultDisplay().getRotation();

        ((TextView) rootBinding.positionXSlider.title).setText(R.string.lec_button_position_x);

        int xValue = 0;
        if (prefs != null) {
            xValue = prefs.getX(rotation);
        }

        Slider xSlider = (Slider) rootBinding.positionXSlider.slider;
        // The slider gets the mapped position while the label shows the raw pixel count, e.g. a
        // stored 120 reads "120 px".
        xSlider.setValue(MathUtils.mapValue((float) xValue,
                xSlider.getValueFrom(),
                xSlider.getValueTo()));
        ((TextView) rootBinding.positionXSlider.valueText).setText(xValue + " px");

        rootBinding.positionXSlider.layout.setAlpha(xyEditable ? 1.0f : 0.5f);
        xSlider.setEnabled(xyEditable);
        rootBinding.positionXSlider.decreaseButton.setEnabled(xyEditable);
        rootBinding.positionXSlider.increaseButton.setEnabled(xyEditable);

        ((TextView) rootBinding.positionYSlider.title).setText(R.string.lec_button_position_y);

        int yValue = 0;
        if (prefs != null) {
            yValue = prefs.getY(rotation);
        }
        Slider ySlider = (Slider) rootBinding.positionYSlider.slider;
        ySlider.setValue(MathUtils.mapValue((float) yValue,
                ySlider.getValueFrom(),
                ySlider.getValueTo()));
        ((TextView) rootBinding.positionYSlider.valueText).setText(yValue + " px");
    }

    public final void bindSwipeMode() {
        rootBinding.swipeModeItem.root.setVisibility(View.VISIBLE);

        rootBinding.swipeModeItem.badgeIcon.setVisibility(View.GONE);

        ((ImageView) rootBinding.swipeModeItem.icon).setImageResource(R.drawable.ic_main_s_swipe_24);

        rootBinding.swipeModeItem.title.setText(R.string.lec_title_swipe_mode);

        rootBinding.swipeModeItem.actionButton.setVisibility(View.GONE);

        rootBinding.swipeModeItem.valueLayout.setVisibility(View.VISIBLE);
        rootBinding.swipeModeItem.valueLayout.setOnClickListener(
                new ButtonSettingsClickListener(11, this));

        // Without prefs the label falls back to whether long press is supported.
        boolean isLongPress;
        if (prefs != null) {
            isLongPress = prefs.isLongPress();
        } else {
            isLongPress = FeatureSupport.isLongPressSupported();
        }

        if (isLongPress) {
            ((TextView) rootBinding.swipeModeItem.valueText).setText(R.string.lec_title_swipe_mode_long_press);
        } else {
            ((TextView) rootBinding.swipeModeItem.valueText).setText(R.string.lec_title_swipe_mode_direct);
        }

        rootBinding.swipeModeItem.infoButton.setOnClickListener(
                new ButtonSettingsClickListener(12, this));
    }

    public final void startSwipeJob() {
        CoroutineLauncher.launch(
                LifecycleScopes.lifecycleScope(this),
                null,
                null,
                new SettingsBindingUpdater(this, null, 2),
                3
        );
    }

    @Override
    public final boolean isAccBtnSettings() {
        return isAccBtnSettings;
    }

    /**
     * Fills one slot view for actionId of this buttonId, either as an empty or locked add slot or
     * as a configured action with edit, delete and its icon.
     */
    public final void bindButtonSlot(
            ActivityButtonSettings settings,
            View slotView,
            ImageView iconView,
            TextView labelView,
            ImageView deleteView,
            ImageView editView,
            int actionId) {

        // Only passed on to the configured-slot click listener; it follows the is_light theme
        // flag.
        int bgColor;
        if (ButtonMasterUtils.appContext.getResources().getBoolean(R.bool.is_light)) {
            bgColor = getColor(R.color.notification_light_background);
        } else {
            bgColor = getColor(R.color.notification_dark_background);
        }

        int textColor = ButtonMasterUtils.getDefaultTextColor(ButtonMasterUtils.appContext);
        ButtonActionStore store = new ButtonActionStore(this);
        ButtonItem action = store.getSingleItem(actionId, buttonId);

        slotView.setVisibility(View.VISIBLE);

        // A per-action icon colour replaces the default text colour for the label and every tint
        // below.
        if (action.isIconColorEnabled()) {
            textColor = action.getIconColor();
        }

        // Slots 29 to 32 are only usable with premium
        boolean noVip = false;
        if (actionId == 29 || actionId == 30 || actionId == 31 || actionId == 32) {
            noVip = true;
        }

        if (labelView != null) {
            labelView.setTextColor(textColor);

            if (!action.isUnset() && (!noVip || isPremiumState())) {
                int customId = action.getCustomId();
                // Custom ids 31 and 78 show the activity name instead of the display name.
                if (customId != 31 && customId != 78) {
                    labelView.setText(action.getDisplayName());
                } else {
                    labelView.setText(action.getActivityName());
                }
            } else {
                labelView.setText(R.string.lec_action_add);
            }
        }

        // Premium slots without premium look the same as unset ones, except that edit shows the
        // premium badge.
        if (action.isUnset() || (noVip && !isPremiumState())) {
            iconView.setImageResource(R.drawable.ic_add_600_48);
            iconView.setColorFilter(textColor);

            deleteView.setVisibility(View.INVISIBLE);

            editView.setColorFilter(textColor);

            if (!noVip || isPremiumState()) {
                editView.setImageResource(R.drawable.ic_edit_24);
                editView.setVisibility(View.INVISIBLE);
            } else {
                editView.setImageResource(R.drawable.ic_premium);
                editView.setVisibility(View.VISIBLE);
            }

            // The flag is false only for slots 29 to 32, whether or not premium is active.
            slotView.setOnClickListener(
                    new NotificationButtonClickListener(
                            this,
                            !noVip,
                            actionId,
                            settings));
        } else {
            editView.setVisibility(View.VISIBLE);
            editView.setColorFilter(textColor);

            deleteView.setVisibility(View.VISIBLE);
            deleteView.setOnClickListener(
                    new ItemClickListener2(
                            settings,
                            actionId,
                            this,
                            0));

            slotView.setOnClickListener(
                    new ItemActionClickListener(
                            this,
                            actionId,
                            action,
                            bgColor,
                            textColor));

            int iconType = action.getActionType();

            ButtonIcon customIcon = action.getCustomIcon();
            // A premium-only custom icon is dropped without premium, so the action's own icon is
            // loaded instead.
            if (customIcon != null && customIcon.vip && !isPremiumState()) {
                customIcon = null;
            }

            ImageLoadExecutor executor = ImageExecutor.executor;
            if (customIcon != null) {
                int customIconType = customIcon.type;
                // Types 102, 3 and 4 load from the icon file path, 105 from the imported icon
                // path, and 1 from a resource; any other type leaves the view's current image.
                if (customIconType != 102 && customIconType != 3 && customIconType != 4) {
                    if (customIconType == 105) {
                        int iconSize = settings.getResources()
                                .getDimensionPixelSize(R.dimen.notification_button_icon_size);
                        String path = ButtonMasterUtils.getImportedIconFilePath(this, customIcon.name);
                        RequestBuilder request = (RequestBuilder) ((RequestBuilder) Glide.c(this).e(this).c().b())
                                .J(new File(path))
                                .g(R.drawable.ic_unknown_icon_48);
                        request.H(new IconLoadCallback(iconSize, iconView, 1), null, request, executor);
                    } else if (customIconType == 1) {
                        iconView.setImageResource(customIcon.resId);
                    }
                } else {
                    int iconSize = settings.getResources()
                            .getDimensionPixelSize(R.dimen.notification_button_icon_size);
                    String path = ButtonMasterUtils.getIconFilePath(this, customIcon.name);
                    RequestBuilder request = (RequestBuilder) ((RequestBuilder) Glide.c(this).e(this).c().b())
                            .J(new File(path))
                            .g(R.drawable.ic_unknown_icon_48);
                    request.H(new IconLoadCallback(iconSize, iconView, 0), null, request, executor);
                }
            } else {
                int iconSize = settings.getResources()
                        .getDimensionPixelSize(R.dimen.notification_button_icon_size);
                // Only action types 1, 3 and 4 try the icon URI; all others, and a null URI, let
                // Glide load the action itself at iconSize square.
                if (iconType != 1 && iconType != 3 && iconType != 4) {
                    ((RequestBuilder) Glide.with(iconView).r(action).n(iconSize, iconSize)).I(iconView);
                } else {
                    Uri uri = action.getIconUri();
                    if (uri == null) {
                        ((RequestBuilder) Glide.with(iconView).r(action).n(iconSize, iconSize)).I(iconView);
                    } else {
                        RequestBuilder request = (RequestBuilder) Glide.c(settings).c(settings).c().b();
                        RequestBuilder uriRequest = request.J(uri);
                        // Only android.resource URIs go through E on the base request; other
                        // schemes load from the plain request.
                        if ("android.resource".equals(uri.getScheme())) {
                            uriRequest = request.E(uriRequest);
                        }
                        uriRequest.H(new IconLoadCallback(iconSize, iconView, 2), null, uriRequest, executor);
                    }
                }
            }

            // For custom icons the action colour wins, then the theme colour, else no tint;
            // returning here skips the action-type rules below.
            if (customIcon != null) {
                if (action.isIconColorEnabled()) {
                    iconView.setColorFilter(action.getIconColor());
                } else if (customIcon.isThemeColor) {
                    iconView.setColorFilter(textColor, PorterDuff.Mode.SRC_IN);
                } else {
                    iconView.clearColorFilter();
                }
                return;
            }

            if (action.isIconColorEnabled()) {
                iconView.setColorFilter(action.getIconColor());
                return;
            }

            // Custom id 84 with a non-empty package name keeps its own colours, like action types
            // 1 and 3; every other icon is tinted with textColor.
            boolean hasPackage = false;
            if (action.getCustomId() == 84) {
                String pkg = action.getPackageName2();
                if (pkg != null && pkg.length() != 0) {
                    hasPackage = true;
                }
            }

            if (action.getActionType() == 1
                    || action.getActionType() == 3
                    || hasPackage) {
                iconView.clearColorFilter();
            } else {
                iconView.setColorFilter(textColor, PorterDuff.Mode.SRC_IN);
            }

        }
    }

}
