/*
 * Models one configurable button of the app's menus, floating buttons and gestures, and performs
 * what it is set to do. Icons, names, tags, highlight state and the press action are each chosen
 * by a switch on actionType and then customId, so a new function needs a case in every switch that
 * should know about it. performAction opens settings screens, toggles system state, sends requests
 * to ServiceAppAccessibility or starts helper activities, and many of its branches end by closing
 * the calling menu through closeMenu. writeToParcel and the Parcel constructor must keep the same
 * field order, while Gson uses the short serialized keys.
 */
package com.obvania.buttonmaster.item;

import android.app.Activity;
import android.app.ActivityOptions;
import android.app.NotificationManager;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.nfc.NfcAdapter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.obvania.base.icon.ButtonIcon;
import com.obvania.buttonmaster.newversion.todolist.ToDoListActivity;
import com.obvania.buttonmaster.screenrecorder.ActivityRecordScreen;
import com.obvania.buttonmaster.screenrecorder.ScreenRecorderConfig;
import com.obvania.buttonmaster.screenrecorder.ServiceRecordScreen;
import com.obvania.buttonmaster.screenshot.ActivityScreenshot;
import com.obvania.buttonmaster.service.ServiceAppAccessibility;
import com.obvania.buttonmaster.service.ServiceBackground;
import com.obvania.buttonmaster.service.ServiceLockTouchScreen;
import com.obvania.buttonmaster.service.ServiceProximitySensor;
import com.obvania.buttonmaster.ui.ActivityCustomWebPage;
import com.obvania.buttonmaster.ui.ActivityFlashLight;
import com.obvania.buttonmaster.ui.ActivityFunctionPermissionRequester;
import com.obvania.buttonmaster.ui.ActivityMediaBrowser;
import com.obvania.buttonmaster.ui.ActivityMenu;
import com.obvania.buttonmaster.ui.ActivityPerformActionHelper;
import com.obvania.buttonmasterpaid.R;
import com.obvania.slowjogging.ui.SlowJoggingActivity;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;

import unnamed.AppPreferences;
import unnamed.AppShortcutInfo;
import unnamed.AppUtils;
import unnamed.AssistantUtils;
import unnamed.AlertDialogFragment;
import unnamed.AppEnvironment;
import unnamed.AppSettings;
import unnamed.BrightnessDialogFragment;
import unnamed.ButtonItemBuilder;
import unnamed.CommonUtils;
import unnamed.ContextTask;
import unnamed.DeviceUtils;
import unnamed.DialogCloseListener;
import unnamed.FloatingButtonUtils;
import unnamed.IconLoader;
import unnamed.LocalBroadcastHelper;
import unnamed.LogUtils;
import unnamed.MediaTypeFilter;
import unnamed.MessageDialogListener;
import unnamed.NameUtils;
import unnamed.NetworkStateReceiver;
import unnamed.ParcelableCreator;
import unnamed.PermissionChecker;
import unnamed.QuickMenu;
import unnamed.ScreenStateHolder;
import unnamed.ToastHelper;
import unnamed.TorchModeListener;
import unnamed.VolumeAdjustTask;
import unnamed.VisibilityController;
import unnamed.VolumeDialogFragment;

/**
 * The class declares Cloneable but builds copies by hand in clone, which starts from
 * createEmptyItem and then copies each field. A field added here therefore also needs an entry in
 * clone, writeToParcel and the Parcel constructor, or it is lost when the item is copied or
 * parcelled.
 */
public class ButtonItem implements Parcelable, Cloneable {
    /**
     * Android finds the unparcelling factory through this public static field named CREATOR when a
     * ButtonItem is read back from a Parcel or an Intent extra. The field's name and modifiers
     * must stay as they are for that lookup to work.
     */
    public static final Parcelable.Creator<ButtonItem> CREATOR = new ParcelableCreator(3);
    /**
     * Set by getIcon when both the activity icon and the application icon of an app item fail to
     * load and the unknown icon is used instead. clone copies it, but neither Gson, because it is
     * transient, nor the parcel carries it, so a rebuilt item starts with false.
     */
    public transient boolean iconLoadFailed;
    /**
     * Cleared by setCustomName, so a label kept here never outlives a rename. Nothing else in the
     * class reads or writes it, and Gson, the parcel and clone all leave it behind.
     */
    public transient String cachedLabel;
    /**
     * Gson writes this field under the key "a" and accepts "position" as well when reading; every
     * exposed field below follows the same pattern. The factory methods pass -1 when an item has
     * no slot.
     */
    @Expose
    @SerializedName(alternate = "position", value = "a")
    private int position;
    // 0 not set, 1 app, 2 built-in function, 3 app shortcut, 4 folder
    @Expose
    @SerializedName(alternate = "actionType", value = "c")
    private int actionType;
    /**
     * Where the button is shown. The Parcel constructor sets 3 before it reads the stored value,
     * and getOrCreateCustomIcon picks a different default icon when this equals 33.
     */
    @Expose
    @SerializedName(alternate = "buttonDisplayPlace", value = "d")
    private int buttonDisplayPlace;
    /**
     * Selects the function for actionType 2. For actionType 3 it is the shortcut id, which
     * performAction looks up again on every press. For functions, -1 and 0 both make isNotSet
     * return true.
     */
    @Expose
    @SerializedName(alternate = "customId", value = "e")
    private int customId;
    /**
     * User-chosen label. getDisplayName prefers it over getDefaultName whenever it is non-null,
     * even when it is empty.
     */
    @Expose
    @SerializedName(alternate = "customName", value = "g")
    private String customName;
    /**
     * Both constructors start it at -1. It is stored and parcelled independently of
     * iconColorEnabled, which the builder constructor always sets to false.
     */
    @Expose
    @SerializedName(alternate = "iconColor", value = "o")
    private int iconColor;
    /**
     * Freeform window width for customId 84. -1 means unset, and performAction uses 75 for any
     * value outside 1 to 100.
     */
    @Expose
    @SerializedName(alternate = "freeformWidth", value = "ffw")
    private int freeformWidth;
    /**
     * Freeform window height for customId 84. Like the width, any value outside 1 to 100,
     * including the default -1, becomes 75 at launch.
     */
    @Expose
    @SerializedName(alternate = "freeformHeight", value = "ffh")
    private int freeformHeight;
    /**
     * Left edge of the freeform window. Here 0 is a valid value, and only values below 0 or above
     * 100 fall back to 12.
     */
    @Expose
    @SerializedName(alternate = "freeformPosX", value = "ffx")
    private int freeformPosX;
    /**
     * Top edge of the freeform window. It accepts 0 to 100, and any other value falls back to 12.
     */
    @Expose
    @SerializedName(alternate = "freeformPosY", value = "ffy")
    private int freeformPosY;
    /**
     * Text for the custom-text function, handed over with the whole item to
     * ActivityPerformActionHelper.launchCustomText. Both constructors start it at null.
     */
    @Expose
    @SerializedName(alternate = "customTextContent", value = "ctct")
    private String customTextContent;
    /**
     * Size of the custom text. The starting value of -1 is stored as is and left to the consumer
     * to interpret.
     */
    @Expose
    @SerializedName(alternate = "customTextSize", value = "ctsz")
    private int customTextSize;
    /**
     * Colour of the custom text. Like iconColor, it starts at -1 in both constructors.
     */
    @Expose
    @SerializedName(alternate = "customTextColor", value = "ctcl")
    private int customTextColor;
    /**
     * Starts true in both constructors. Gson stores it as a boolean, while the parcel writes it as
     * an int, 1 for true and 0 for false.
     */
    @Expose
    @SerializedName(alternate = "customTextBold", value = "ctbd")
    private boolean customTextBold;
    /**
     * Orientation of the custom text. Both constructors set 1 first, and the Parcel constructor
     * then overwrites that with the stored value.
     */
    @Expose
    @SerializedName(alternate = "customTextOrientation", value = "ctor")
    private int customTextOrientation;
    /**
     * Copied from the builder's shortcutChooser flag. It travels in the parcel's leading boolean
     * array together with iconColorEnabled, and the class itself only stores and returns it.
     */
    @Expose
    @SerializedName(alternate = "appShortcutChooser", value = "m")
    private boolean appShortcutChooser;
    /**
     * Whether iconColor should be applied. The builder constructor forces false, and
     * setIconColorEnabled is the only other writer.
     */
    @Expose
    @SerializedName(alternate = "iconColorEnabled", value = "p")
    private boolean iconColorEnabled;
    /**
     * For folder items (actionType 4) this is the folder id handed to the menu. performAction
     * opens nothing when it is 0.
     */
    @Expose
    @SerializedName(alternate = "id", value = "b")
    private long id;
    /**
     * For app items this caches the label: getDefaultName fills it from the package manager on
     * first use, and performAction also tries it as a class name when the first two launch
     * attempts fail. For shortcuts, createFunctionItem stores the shortcut label here.
     */
    @Expose
    @SerializedName(alternate = "name", value = "f")
    private String name;
    /**
     * For app items this is the target package. For customId 31 it holds the web address, for 78
     * the file Uri string, and for 84 the package to launch in a freeform window.
     */
    @Expose
    @SerializedName(alternate = "packageName", value = "h")
    private String packageName;
    /**
     * Activity class of an app item. An empty value makes the icon and label lookups use the whole
     * application instead of one activity.
     */
    @Expose
    @SerializedName(alternate = "actName", value = "i")
    private String actName;
    /**
     * Content Uri of a shortcut's icon. getIcon opens it through the ContentResolver on every call
     * for an actionType 3 item.
     */
    @Expose
    @SerializedName(alternate = "iconResourceUri", value = "k")
    private Uri iconResourceUri;
    /**
     * Marked transient, so Gson skips it. writeToParcel still writes it, and clone shares the same
     * Intent object instead of copying it.
     */
    public transient Intent intent;
    /**
     * Optional user-designed icon. clone copies it with ButtonIcon.clone, and
     * getOrCreateCustomIcon creates one only when asked to.
     */
    @Expose
    @SerializedName(alternate = "customIcon", value = "n")
    private ButtonIcon customIcon;
    /**
     * Extra numeric argument. For customId 79, performAction casts it to int and uses it as the id
     * of the floating button to toggle, so only its low 32 bits matter there.
     */
    @Expose
    @SerializedName(alternate = "argLong", value = "j")
    private long argLong;
    /**
     * Shortcut details saved with the item. clone deep-copies it, but the parcel does not carry
     * it, so an item rebuilt from a Parcel has it as null.
     */
    @Expose
    @SerializedName(alternate = "appShortcutInfo", value = "q")
    private AppShortcutInfo appShortcutInfo;
    /**
     * The builder constructor sets it to null and clone copies it. Like appShortcutInfo, it is not
     * written to the parcel.
     */
    @Expose
    @SerializedName(alternate = "myIconResourceUri", value = "l")
    private Uri myIconResourceUri;
    /**
     * Cache for getIcon, seeded from the builder's icon. It is transient and not parcelled, so
     * rebuilt items load their icon again. clone shares the same Drawable object with the
     * original.
     */
    public transient Drawable iconDrawable;

    /**
     * Rebuilds an item from a Parcel written by writeToParcel, reading the fields in exactly the
     * order they were written. Every default set first is overwritten by a read. Fields the parcel
     * does not carry, such as appShortcutInfo, myIconResourceUri and the icon cache, stay null.
     */
    public ButtonItem(Parcel parcel) {
        position = -1;
        actionType = 0;
        buttonDisplayPlace = 3;
        customId = -1;
        customName = null;
        iconColor = -1;
        freeformWidth = -1;
        freeformHeight = -1;
        freeformPosX = -1;
        freeformPosY = -1;
        customTextContent = null;
        customTextSize = -1;
        customTextColor = -1;
        customTextBold = true;
        customTextOrientation = 1;
        // readBooleanArray fills an array supplied by the caller and expects it to have the length
        // that was written. That length is two here, matching writeToParcel.
        boolean[] flags = new boolean[2];
        parcel.readBooleanArray(flags);
        appShortcutChooser = flags[0];
        iconColorEnabled = flags[1];
        position = parcel.readInt();
        actionType = parcel.readInt();
        customId = parcel.readInt();
        id = parcel.readLong();
        name = parcel.readString();
        packageName = parcel.readString();
        actName = parcel.readString();
        // Each nested Parcelable is read with its own class's loader so the concrete class can be
        // found. A null written by writeParcelable comes back as null.
        iconResourceUri = (Uri) parcel.readParcelable(Uri.class.getClassLoader());
        intent = (Intent) parcel.readParcelable(Intent.class.getClassLoader());
        customName = parcel.readString();
        customIcon = (ButtonIcon) parcel.readParcelable(ButtonIcon.class.getClassLoader());
        iconColor = parcel.readInt();
        argLong = parcel.readLong();
        buttonDisplayPlace = parcel.readInt();
        freeformWidth = parcel.readInt();
        freeformHeight = parcel.readInt();
        freeformPosX = parcel.readInt();
        freeformPosY = parcel.readInt();
        customTextContent = parcel.readString();
        customTextSize = parcel.readInt();
        customTextColor = parcel.readInt();
        // The flag was written as an int, so only 1 restores true; 0 or any other value gives
        // false.
        customTextBold = parcel.readInt() == 1;
        customTextOrientation = parcel.readInt();
    }

    /**
     * Copies identity, action and target data from the builder and resets every appearance field
     * to its default. An item made by a factory method therefore never inherits a custom icon,
     * colour, freeform bounds or custom text.
     */
    public ButtonItem(ButtonItemBuilder builder) {
        customTextOrientation = 1;
        id = builder.id;
        position = builder.position;
        actionType = builder.actionType;
        customId = builder.customId;
        iconColor = -1;
        iconColorEnabled = false;
        appShortcutInfo = builder.shortcutInfo;
        name = builder.name;
        customName = builder.customName;
        iconResourceUri = builder.iconUri;
        myIconResourceUri = null;
        customIcon = null;
        // The builder's optional preloaded icon becomes the getIcon cache, which is how
        // createAppItem avoids a second icon lookup.
        iconDrawable = builder.icon;
        packageName = builder.packageName;
        actName = builder.actName;
        argLong = builder.argLong;
        appShortcutChooser = builder.shortcutChooser;
        buttonDisplayPlace = builder.displayPlace;
        freeformWidth = -1;
        freeformHeight = -1;
        freeformPosX = -1;
        freeformPosY = -1;
        customTextContent = null;
        customTextSize = -1;
        customTextColor = -1;
        customTextBold = true;
    }

    /**
     * Shows volume controls in one of two ways. Called from a FragmentActivity, it shows a dialog
     * fragment. Called from a Service, which cannot host fragments, it starts
     * ActivityPerformActionHelper with a flag asking it to show the same dialog. Any other context
     * does nothing.
     */
    public static void showVolumeControl(Context context, boolean closeAfter) {
        if (context instanceof FragmentActivity) {
            FragmentActivity activity = (FragmentActivity) context;
            if (activity instanceof ActivityMenu) {
                ActivityMenu menu = (ActivityMenu) activity;
                QuickMenu menuPanel = menu.menuController;
                // A visible quick-menu panel is paused before the dialog appears, unless it is
                // already animating out.
                if (menuPanel != null && !menuPanel.animatingOut) {
                    menuPanel.onPause();
                }
            }
            VolumeDialogFragment dialog = new VolumeDialogFragment();
            // Both the dismiss listener and the Close button receive closeAfter. Any closing on
            // this path is left to those listeners, and nothing is closed here.
            dialog.onDismissListener = new DialogCloseListener(closeAfter, activity, 2);
            dialog.setNegativeButton(R.string.lec_nv_button_close, new DialogCloseListener(closeAfter, activity, 3), true);
            dialog.setTitleResId(R.string.lec_phone_volume);
            dialog.show(activity.getSupportFragmentManager(), "DialogFragmentVolumeControl");
            return;
        }
        if (context instanceof Service) {
            Service service = (Service) context;
            // Tells the helper activity whether to restore the floating button when its dialog
            // closes. The value is true when the calling service is the accessibility context.
            boolean showFloatingButton = FloatingButtonUtils.isAccessibilityContext(service);
            Intent intent = new Intent(service, ActivityPerformActionHelper.class);
            intent.putExtra("showVolumeControlDlg", true);
            intent.putExtra("showFloatingButtonWhenClose", showFloatingButton);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            AppUtils.launchIntent(service, intent, ActivityPerformActionHelper.REQUEST_CODE);
            // From a service the dialog lives in another activity, so the menu can be closed right
            // after the launch.
            if (closeAfter) {
                closeMenu(service);
            }
        }
    }

    /**
     * Turns the mobile hotspot on or off. Below API 26 it switches the hotspot directly through
     * hidden WifiManager methods and returns true on success. From API 26 it only opens a
     * tethering settings screen and always returns false. A null context or a missing WifiManager
     * also returns false.
     */
    public static boolean toggleWifiHotspot(Context context) {
        if (context != null) {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wifiManager != null) {
                if (Build.VERSION.SDK_INT < 26) {
                    WifiConfiguration configuration = null;
                    boolean apEnabled;
                    try {
                        // Reads the current hotspot state by reflection. If the hidden method is
                        // missing or fails, the hotspot is treated as off, so the call below tries
                        // to turn it on.
                        Method method = wifiManager.getClass().getMethod("isWifiApEnabled");
                        method.setAccessible(true);
                        apEnabled = (Boolean) method.invoke(wifiManager);
                    } catch (Exception e) {
                        CommonUtils.logException(e, new StringBuilder("toggleWifiHotspot isWifiApEnabled "), "ButtonItem");
                        apEnabled = false;
                    }
                    // The current hotspot configuration is passed back unchanged to
                    // setWifiApEnabled. If it cannot be read, it stays null and null is passed.
                    try {
                        Method method = wifiManager.getClass().getMethod("getWifiApConfiguration");
                        method.setAccessible(true);
                        configuration = (WifiConfiguration) method.invoke(wifiManager);
                    } catch (Exception e) {
                        CommonUtils.logException(e, new StringBuilder("toggleWifiHotspot getWifiApConfiguration "), "ButtonItem");
                    }
                    try {
                        Method method = wifiManager.getClass()
                                .getMethod("setWifiApEnabled", WifiConfiguration.class, boolean.class);
                        // Example: with apEnabled true, the hotspot is switched off and a turn-off
                        // toast appears. With false, Wi-Fi is switched off first when it is on,
                        // and then the hotspot is switched on.
                        if (apEnabled) {
                            method.invoke(wifiManager, configuration, Boolean.FALSE);
                            AppUtils.showToast(context,
                                    context.getString(R.string.lec_function_turn_off,
                                    context.getString(R.string.lec_mobile_hotspot)));
                        } else {
                            boolean wifiOn;
                            try {
                                // A settings value of 1 or 2 counts as Wi-Fi on. When the setting
                                // does not exist, WifiManager.isWifiEnabled decides, and an error
                                // there counts as off.
                                int wifiState = Settings.System.getInt(context.getContentResolver(), "wifi_on");
                                wifiOn = wifiState == 1 || wifiState == 2;
                            } catch (Settings.SettingNotFoundException e) {
                                try {
                                    wifiOn = wifiManager.isWifiEnabled();
                                } catch (Exception e1) {
                                    wifiOn = false;
                                }
                            }
                            // the hotspot cannot run while Wi-Fi is on
                            if (wifiOn) {
                                wifiManager.setWifiEnabled(false);
                            }
                            method.invoke(wifiManager, configuration, Boolean.TRUE);
                            AppUtils.showToast(context,
                                    context.getString(R.string.lec_function_turn_on,
                                    context.getString(R.string.lec_mobile_hotspot)));
                        }
                        // A ContextTask runs one second later on the main thread. It is posted
                        // only when the reflective call succeeded.
                        new Handler(Looper.getMainLooper()).postDelayed(new ContextTask(context, 2), 1000L);
                        return true;
                    } catch (Exception e) {
                        LogUtils.e("ButtonItem", "toggleWifiHotspot setWifiApEnabled " + e.getMessage());
                        AppUtils.showToast(context, context.getString(R.string.lec_msg_not_support_function));
                        return false;
                    }
                }
                // From here on the hotspot cannot be switched directly, so the method tries a
                // sequence of settings screens. Each one is attempted only when the previous
                // startActivity threw.
                String manufacturer;
                // The manufacturer is read only when the first vendor check fails, because ||
                // stops at the first true operand. Either check leads to the same pair of
                // tethering screens.
                if (DeviceUtils.isHuawei(context)
                        || (!TextUtils.isEmpty(manufacturer = Build.MANUFACTURER) && manufacturer.equalsIgnoreCase("Honor"))) {
                    // Each successful vendor attempt returns false at once. The generic chain
                    // below runs only when both vendor attempts threw or the device matched no
                    // vendor check.
                    try {
                        Intent intent = new Intent();
                        intent.setComponent(new ComponentName("com.android.settings",
                                "com.android.settings.Settings$TetherSettingsActivity"));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent);
                        LogUtils.e("ButtonItem", "toggleWifiHotspot use method 1 huawei");
                        return false;
                    } catch (Exception e) {
                        LogUtils.e("ButtonItem", "toggleWifiHotspot fail to use method 1 huawei");
                        try {
                            Intent intent = new Intent();
                            intent.setComponent(new ComponentName("com.android.settings",
                                    "com.android.settings.Settings$WirelessSettingsActivity"));
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(intent);
                            LogUtils.e("ButtonItem", "toggleWifiHotspot use method 2 huawei");
                            return false;
                        } catch (Exception e1) {
                            LogUtils.e("ButtonItem", "toggleWifiHotspot fail to use method 2 huawei");
                        }
                    }
                }
                // The second vendor check has a single screen, and its failure also drops through
                // to the generic chain.
                if (DeviceUtils.isSamsung(context)) {
                    try {
                        Intent intent = new Intent();
                        intent.setComponent(new ComponentName("com.android.settings",
                                "com.android.settings.wifi.mobileap.WifiApSettings"));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent);
                        LogUtils.e("ButtonItem", "toggleWifiHotspot use method samsung");
                        return false;
                    } catch (Exception e) {
                        LogUtils.e("ButtonItem", "toggleWifiHotspot fail to use method samsung");
                    }
                }
                // Generic chain of four targets: a tether settings component, an older tether
                // activity, an action string, and another component. The not-supported toast
                // appears only when all four throw, and the method returns false whichever screen
                // opened.
                try {
                    Intent intent = new Intent();
                    intent.setComponent(new ComponentName("com.android.settings",
                            "com.android.settings.wifi.tether.WifiTetherSettings"));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                    LogUtils.e("ButtonItem", "toggleWifiHotspot use method 1");
                } catch (Exception e) {
                    LogUtils.e("ButtonItem", "toggleWifiHotspot fail to us method 1");
                    try {
                        Intent intent = new Intent();
                        intent.setComponent(new ComponentName("com.android.settings",
                                "com.android.settings.Settings$TetherSettingsActivity"));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent);
                        LogUtils.e("ButtonItem", "toggleWifiHotspot use method 2");
                    } catch (Exception e1) {
                        LogUtils.e("ButtonItem", "toggleWifiHotspot fail to use method 2");
                        try {
                            Intent intent = new Intent();
                            // This attempt resolves by action rather than by a fixed component, so
                            // it does not depend on one activity class name.
                            intent.setAction("com.android.settings.WIFI_TETHER_SETTINGS");
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(intent);
                            LogUtils.e("ButtonItem", "toggleWifiHotspot use method 3");
                        } catch (Exception e2) {
                            LogUtils.e("ButtonItem", "toggleWifiHotspot fail to use method 3");
                            try {
                                Intent intent = new Intent();
                                intent.setComponent(new ComponentName("com.android.settings",
                                        "com.android.settings.TetherSettings"));
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.startActivity(intent);
                                LogUtils.e("ButtonItem", "toggleWifiHotspot use method 4");
                            } catch (Exception e3) {
                                LogUtils.e("ButtonItem", "toggleWifiHotspot fail to use method 4");
                                AppUtils.showToast(context, context.getString(R.string.lec_msg_not_support_function));
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Starts an activity and reports whether the start call returned normally. An
     * ActivityNotFoundException just yields false. A SecurityException shows a warning. With
     * checkComponent set, the method first inspects the target component to choose between a
     * disabled-component message, a permission-required message and the generic one.
     */
    public static boolean startActivitySafely(Context context, Intent intent, boolean checkComponent) {
        // Stays true unless the enabled-state checks below prove the component disabled.
        boolean componentEnabled = true;
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            // reported to the caller as a failed start
        } catch (SecurityException e) {
            LogUtils.e("ButtonItem", e.getMessage());
            if (checkComponent) {
                ComponentName component = intent.getComponent();
                // Without an explicit component there is nothing to inspect, so the generic
                // security warning is shown.
                if (component == null) {
                    AppUtils.showMessage(context, context.getString(R.string.lec_msg_warning_not_support_security));
                } else {
                    try {
                        PackageManager packageManager = context.getPackageManager();
                        ActivityInfo activityInfo = packageManager.getActivityInfo(component, 0);
                        ApplicationInfo applicationInfo = packageManager.getApplicationInfo(component.getPackageName(),
                                0);
                        // Example: DISABLED, DISABLED_USER or DISABLED_UNTIL_USED makes
                        // componentEnabled false. ENABLED keeps it true. DEFAULT falls back to the
                        // manifest value in activityInfo.enabled.
                        int enabledSetting = packageManager.getComponentEnabledSetting(component);
                        if (enabledSetting != PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                                && enabledSetting != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER
                                && enabledSetting != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED) {
                            if (enabledSetting != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
                                componentEnabled = activityInfo.enabled;
                            }
                        } else {
                            componentEnabled = false;
                        }
                        // A disabled application or component gets its own message, and the
                        // generic one is skipped.
                        if (!applicationInfo.enabled || !componentEnabled) {
                            AppUtils.showMessage(context, context.getString(R.string.lec_msg_warning_component_disabled));
                            return false;
                        }
                        // An activity guarded by a permission the app does not hold gets its own
                        // message. An empty permission string skips this test.
                        if (!TextUtils.isEmpty(activityInfo.permission)
                                && packageManager.checkPermission(activityInfo.permission, context.getPackageName())
                                != PackageManager.PERMISSION_GRANTED) {
                            AppUtils.showMessage(context, context.getString(R.string.lec_msg_warning_activity_permission_required));
                            return false;
                        }
                    } catch (Exception e1) {
                        // fall back to the generic warning below
                    }
                    // Reached both when a lookup threw and when the component was enabled and
                    // allowed, because neither test then gives a more specific message.
                    AppUtils.showMessage(context, context.getString(R.string.lec_msg_warning_not_support_security));
                }
            } else {
                // Without checkComponent no inspection is done. performAction passes false only
                // for its last launch attempt, which uses the package's own launch intent.
                AppUtils.showMessage(context, context.getString(R.string.lec_msg_warning_not_support_security));
            }
        }
        return false;
    }

    /**
     * Builds a function item or an app shortcut item for a slot, choosing by customId. A shortcut
     * that cannot be found still yields an actionType 3 item, named with the unknown-name text and
     * with no icon Uri.
     */
    public static ButtonItem createFunctionItem(int displayPlace, int position, int customId) {
        // ids above 1000 refer to app shortcuts
        if (customId > 1000) {
            AppShortcutInfo shortcutInfo = AppShortcutInfo.findById(customId);
            // An empty shortcut label counts as missing, so this path never gives an item a blank
            // name.
            String label = shortcutInfo != null && !TextUtils.isEmpty(shortcutInfo.getLabel())
                    ? shortcutInfo.getLabel() : AppUtils.getUnknownName();
            Uri iconUri = shortcutInfo != null ? shortcutInfo.getIconUri() : null;
            ButtonItemBuilder builder = new ButtonItemBuilder(displayPlace);
            builder.setPosition(position);
            builder.actionType = 3;
            builder.customId = customId;
            builder.shortcutInfo = shortcutInfo;
            builder.name = label;
            builder.iconUri = iconUri;
            return new ButtonItem(builder);
        }
        // Any customId up to 1000, including -1 and 0, becomes an actionType 2 item. Its label and
        // icon come later from getDefaultName and getIcon.
        ButtonItemBuilder builder = new ButtonItemBuilder(displayPlace);
        builder.setPosition(position);
        builder.actionType = 2;
        builder.customId = customId;
        return new ButtonItem(builder);
    }

    /**
     * Reports whether a toggle-style function is currently on. It returns false for a null
     * context, for any item that is not actionType 2, for ids without a case, and whenever the
     * state cannot be read.
     */
    public static boolean isItemHighlight(Context context, ButtonItem item) {
        boolean connected = false;
        if (context == null) {
            return false;
        }
        // The service lookups below use the application context when one exists, so the result
        // does not depend on the calling activity.
        if (context.getApplicationContext() != null) {
            context = context.getApplicationContext();
        }
        if (item.actionType != 2) {
            return false;
        }
        switch (item.customId) {
            case 2:
                try {
                    // Auto-rotate is on when the setting equals 1. A missing setting reads as off.
                    return Settings.System.getInt(context.getContentResolver(), "accelerometer_rotation") == 1;
                } catch (Settings.SettingNotFoundException e) {
                    return false;
                }
            case 3:
                // Below API 28, location counts as on when the allowed-providers string mentions
                // "gps". From API 28 the code checks whether the network provider is enabled
                // instead.
                if (Build.VERSION.SDK_INT < 28) {
                    String providers = Settings.System.getString(context.getContentResolver(),
                            "location_providers_allowed");
                    return !TextUtils.isEmpty(providers) && providers.contains("gps");
                }
                try {
                    LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                    if (locationManager != null) {
                        return locationManager.isProviderEnabled("network");
                    }
                    return false;
                } catch (SecurityException e) {
                    // Reading provider state can throw SecurityException, which is reported as
                    // off.
                    return false;
                }
            case 4:
                try {
                    // Airplane mode is read from the global settings table, where 1 means on.
                    return Settings.Global.getInt(context.getContentResolver(), "airplane_mode_on") == 1;
                } catch (Settings.SettingNotFoundException e) {
                    return false;
                }
            case 5: {
                // This case uses AppUtils.appContext, not the context passed in, to get the
                // ConnectivityManager.
                ConnectivityManager connectivityManager = (ConnectivityManager) AppUtils.appContext
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                if (connectivityManager == null) {
                    return false;
                }
                try {
                    // Mobile data is read first through the hidden getMobileDataEnabled method by
                    // reflection. When that throws, the code scans the current networks instead.
                    Method method = Class.forName(connectivityManager.getClass().getName())
                            .getDeclaredMethod("getMobileDataEnabled");
                    method.setAccessible(true);
                    return (Boolean) method.invoke(connectivityManager);
                } catch (Exception e) {
                    LogUtils.e("br6", e.getMessage());
                    // The fallback reports true as soon as one network is a mobile network in the
                    // CONNECTED state. Mobile data that is enabled but not connected therefore
                    // reads as off.
                    Network[] allNetworks = connectivityManager.getAllNetworks();
                    for (Network network : allNetworks) {
                        NetworkInfo networkInfo = connectivityManager.getNetworkInfo(network);
                        if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE
                                && networkInfo.getState().equals(NetworkInfo.State.CONNECTED)) {
                            connected = true;
                            break;
                        }
                    }
                    return connected;
                }
            }
            case 55:
                try {
                    WifiManager wifiManager = (WifiManager) context.getApplicationContext()
                            .getSystemService(Context.WIFI_SERVICE);
                    // When no WifiManager is available, or the reflective hotspot check throws,
                    // execution continues into the Wi-Fi case. The hotspot button then mirrors the
                    // Wi-Fi state.
                    if (wifiManager != null) {
                        Method method = wifiManager.getClass().getMethod("isWifiApEnabled");
                        method.setAccessible(true);
                        return (Boolean) method.invoke(wifiManager);
                    }
                } catch (Exception e) {
                    CommonUtils.logException(e, new StringBuilder("isItemHighlight isWifiApEnabled "), "ButtonItem");
                }
                // falls through to the Wi-Fi state when the hotspot state is unavailable
            case 6:
                try {
                    int wifiState = Settings.System.getInt(context.getContentResolver(), "wifi_on");
                    // True only for values 1 and 2. The values 0, 3 and any other value read as
                    // off.
                    return wifiState != 0 && wifiState != 3 && (wifiState == 1 || wifiState == 2);
                } catch (Settings.SettingNotFoundException e) {
                    return false;
                }
            case 7:
                // Bluetooth, both screen-recording ids, keep-screen-on and the gesture and
                // flip-cover preferences each delegate to a single query.
                return AppUtils.isBluetoothEnabled(context);
            case 9:
                return ServiceRecordScreen.isRecordingRunning();
            case 20:
                // A device without NFC returns a null adapter. The resulting exception is caught
                // and reported as off.
                try {
                    return NfcAdapter.getDefaultAdapter(context).isEnabled();
                } catch (Exception e) {
                    return false;
                }
            case 22:
                return AppUtils.isKeepScreenOnEnabled();
            case 23:
                return AppPreferences.getInstance().isAirGestureScreenOnEnabled();
            case 24:
                return AppPreferences.getInstance().isAirGestureScreenOffEnabled();
            case 25:
                return AppPreferences.getInstance().isSmartFlipCoverEnabled();
            case 46: {
                // Silent and vibrate are separate buttons. Each one is on only when the ringer
                // mode matches its own mode exactly.
                AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                return audioManager != null && audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT;
            }
            case 47: {
                AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                return audioManager != null && AudioManager.RINGER_MODE_VIBRATE == audioManager.getRingerMode();
            }
            case 48:
            case 49:
            case 50:
            case 51:
            case 52:
            case 53:
            case 76:
            case 77:
            case 79:
                // Every floating-button id shares one rule: the feature is enabled, its service is
                // running, and the buttons are not hidden to the notification.
                return AppPreferences.getInstance().isFloatingButtonEnabled() && FloatingButtonUtils.isServiceRunning()
                        && !VisibilityController.instance.isHiddenToNotification();
            // Both recording ids report the same running state.
            case 71:
                return ServiceRecordScreen.isRecordingRunning();
            case 72:
                return ServiceAppAccessibility.magnifierOn;
            default:
                return false;
        }
    }

    /**
     * The test is strictly greater than 10000, so 10000 itself is not large and 10001 is.
     */
    public static boolean isLargeCustomId(int customId) {
        return customId > 10000;
    }

    /**
     * The range is inclusive, so 60000 and 61999 both count. performAction uses this to choose how
     * the back action is sent.
     */
    public static boolean isGestureTriggerId(long triggerId) {
        return triggerId >= 60000L && triggerId <= 61999L;
    }

    /**
     * Enables keep-screen-on by writing a very large screen-off timeout and saving the previous
     * value, or asks ServiceBackground to turn it off. When the function's permission is missing,
     * it opens the permission requester instead and does nothing else.
     */
    public static void setKeepScreenOn(Context context, boolean enable, boolean closeAfter) {
        if (context != null) {
            // While the permission is missing, the requester is opened. An ActivityMenu caller has
            // autoFinish cleared instead of being closed. Any other caller's menu is closed,
            // regardless of closeAfter.
            if (ActivityFunctionPermissionRequester.needsPermission(20)) {
                context.startActivity(ActivityFunctionPermissionRequester.createIntentWithButton(context, 20,
                        context.getString(R.string.lec_nv_button_finish), 1000));
                if (context instanceof ActivityMenu) {
                    ((ActivityMenu) context).autoFinish = false;
                    return;
                }
                closeMenu(context);
                return;
            }
            // A missing screen_off_timeout setting makes getInt throw before anything is written.
            // The exception is logged, and closeAfter is still honoured afterwards.
            try {
                if (enable) {
                    // The current timeout is read before it is overwritten, so the value saved
                    // next is the one that was in effect.
                    int timeout = Settings.System.getInt(context.getContentResolver(), "screen_off_timeout");
                    Settings.System.putInt(context.getContentResolver(), "screen_off_timeout", 1296000000);
                    AppSettings screenSettings = AppSettings.get();
                    // remember the system timeout so it can be restored later
                    int defaultTimeout = timeout > 3600000 ? 60000 : timeout;
                    // Example: a previous timeout of 30000 is saved as 30000. A previous timeout
                    // of 7200000, above the one-hour limit of 3600000, is saved as 60000.
                    screenSettings.store.putInt(defaultTimeout, "SystemDefaultScreenOffTimeout");
                    AppUtils.showKeepScreenOnNotification(context);
                    AppUtils.showToast(context,
                            context.getString(R.string.lec_function_turn_on,
                            context.getString(R.string.lec_keep_screen_on)));
                    // Refreshes the ongoing notification through the application context after the
                    // keep-screen-on notification is shown.
                    AppUtils.updateNotification(AppUtils.appContext, true, false, true);
                } else {
                    ServiceBackground.requestTurnOffKeepScreenOn(context);
                }
            } catch (Exception e) {
                LogUtils.e("ButtonItem", e.getMessage());
            }
            // Runs on both the enable and the disable path, and also after a logged failure.
            if (closeAfter) {
                closeMenu(context);
            }
        }
    }

    /**
     * Shows the media volume panel without changing the level, because ADJUST_SAME leaves the
     * volume where it is. It then posts a VolumeAdjustTask, with this method's own code, to run
     * half a second later on the main looper. The five sibling methods follow the same pattern
     * with other codes and streams.
     */
    public static void mediaVolumeDown() {
        Context appContext = AppUtils.appContext;
        try {
            AudioManager audioManager = (AudioManager) appContext.getSystemService(Context.AUDIO_SERVICE);
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_SAME,
                    AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
            new Handler(Looper.getMainLooper()).postDelayed(new VolumeAdjustTask(audioManager, appContext, 5), 500L);
        } catch (SecurityException e) {
            LogUtils.e("ButtonItem", e.getMessage());
        }
    }

    /**
     * Same sequence as mediaVolumeDown but with its own VolumeAdjustTask code. A SecurityException
     * from AudioManager is only logged.
     */
    public static void mediaVolumeMute() {
        Context appContext = AppUtils.appContext;
        try {
            AudioManager audioManager = (AudioManager) appContext.getSystemService(Context.AUDIO_SERVICE);
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_SAME,
                    AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
            new Handler(Looper.getMainLooper()).postDelayed(new VolumeAdjustTask(audioManager, appContext, 2), 500L);
        } catch (SecurityException e) {
            LogUtils.e("ButtonItem", e.getMessage());
        }
    }

    /**
     * Media stream variant with the up code. The panel appears at once, and the delayed task runs
     * afterwards.
     */
    public static void mediaVolumeUp() {
        Context appContext = AppUtils.appContext;
        try {
            AudioManager audioManager = (AudioManager) appContext.getSystemService(Context.AUDIO_SERVICE);
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_SAME,
                    AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
            new Handler(Looper.getMainLooper()).postDelayed(new VolumeAdjustTask(audioManager, appContext, 3), 500L);
        } catch (SecurityException e) {
            LogUtils.e("ButtonItem", e.getMessage());
        }
    }

    /**
     * System variant. adjustSuggestedStreamVolume with USE_DEFAULT_STREAM_TYPE lets the system
     * choose the stream in use instead of fixing it to media.
     */
    public static void systemVolumeDown() {
        Context appContext = AppUtils.appContext;
        try {
            AudioManager audioManager = (AudioManager) appContext.getSystemService(Context.AUDIO_SERVICE);
            audioManager.adjustSuggestedStreamVolume(AudioManager.ADJUST_SAME, AudioManager.USE_DEFAULT_STREAM_TYPE,
                    AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
            new Handler(Looper.getMainLooper()).postDelayed(new VolumeAdjustTask(audioManager, appContext, 1), 500L);
        } catch (SecurityException e) {
            LogUtils.e("ButtonItem", e.getMessage());
        }
    }

    /**
     * System mute. It makes the same panel call as the other system methods, followed by the
     * delayed task with its own code.
     */
    public static void systemVolumeMute() {
        Context appContext = AppUtils.appContext;
        try {
            AudioManager audioManager = (AudioManager) appContext.getSystemService(Context.AUDIO_SERVICE);
            audioManager.adjustSuggestedStreamVolume(AudioManager.ADJUST_SAME, AudioManager.USE_DEFAULT_STREAM_TYPE,
                    AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
            new Handler(Looper.getMainLooper()).postDelayed(new VolumeAdjustTask(audioManager, appContext, 4), 500L);
        } catch (SecurityException e) {
            LogUtils.e("ButtonItem", e.getMessage());
        }
    }

    /**
     * System up. It has the same shape as systemVolumeDown; only the code handed to
     * VolumeAdjustTask differs.
     */
    public static void systemVolumeUp() {
        Context appContext = AppUtils.appContext;
        try {
            AudioManager audioManager = (AudioManager) appContext.getSystemService(Context.AUDIO_SERVICE);
            audioManager.adjustSuggestedStreamVolume(AudioManager.ADJUST_SAME, AudioManager.USE_DEFAULT_STREAM_TYPE,
                    AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
            new Handler(Looper.getMainLooper()).postDelayed(new VolumeAdjustTask(audioManager, appContext, 0), 500L);
        } catch (SecurityException e) {
            LogUtils.e("ButtonItem", e.getMessage());
        }
    }

    /**
     * Sends one full press of a media key, a down event followed by an up event. Without an
     * AudioManager nothing is sent.
     */
    public static void sendMediaKey(int keyCode) {
        AudioManager audioManager = (AudioManager) AppUtils.appContext.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager == null) {
            return;
        }
        audioManager.dispatchMediaKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        audioManager.dispatchMediaKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    }

    /**
     * Closes the calling menu. The close is animated unless the context is the accessibility
     * context; the flag only matters for services.
     */
    public static void closeMenu(Context context) {
        closeAllMenus(context, !FloatingButtonUtils.isAccessibilityContext(context));
    }

    /**
     * For an Activity, calls finishAffinity, which finishes it together with the activities below
     * it in the same task that share its affinity. For a Service, broadcasts a local close-all
     * request, animated or not. Other context types are ignored.
     */
    public static void closeAllMenus(Context context, boolean animated) {
        if (context instanceof Activity) {
            try {
                Activity activity = (Activity) context;
                // A finishing or destroyed activity is skipped. Any exception from finishAffinity
                // is ignored, because the activity is closing either way.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    activity.finishAffinity();
                }
            } catch (Exception e) {
                // the activity is already going away
            }
        } else if (context instanceof Service) {
            if (animated) {
                LocalBroadcastHelper.getInstance(context)
                        .sendBroadcast(new Intent("com.obvania.buttonmasterpaid.MenuBuilder.action.CLOSE_ALL_MENU"));
                return;
            }
            LocalBroadcastHelper.getInstance(context)
                    .sendBroadcast(new Intent("com.obvania.buttonmasterpaid.MenuBuilder.action.CLOSE_ALL_MENU_NO_ANIMATION"));
        }
    }

    /**
     * Builds an app item with a known label and stores it both as the custom name and as the
     * cached name. Neither getDisplayName nor getDefaultName then has to ask the package manager.
     */
    public static ButtonItem createAppItemWithLabel(int displayPlace, String packageName, String actName, String label) {
        ButtonItemBuilder builder = new ButtonItemBuilder(displayPlace);
        builder.setPosition(-1);
        builder.packageName = packageName;
        builder.actionType = 1;
        builder.actName = actName;
        builder.customName = label;
        builder.name = label;
        return new ButtonItem(builder);
    }

    /**
     * Builds an app item and loads its activity icon at once. An empty activity name, or any
     * lookup failure, gives the unknown icon, so the item always has a cached icon.
     */
    public static ButtonItem createAppItem(int displayPlace, String packageName, String actName) {
        PackageManager packageManager = AppUtils.appContext.getPackageManager();
        Drawable drawable;
        if (TextUtils.isEmpty(actName)) {
            drawable = AppUtils.appContext.getDrawable(R.drawable.ic_unknown_icon_48);
        } else {
            try {
                drawable = packageManager.getActivityInfo(new ComponentName(packageName, actName), 0)
                        .loadIcon(packageManager);
            } catch (Exception e) {
                drawable = AppUtils.appContext.getDrawable(R.drawable.ic_unknown_icon_48);
            }
        }
        ButtonItemBuilder builder = new ButtonItemBuilder(displayPlace);
        builder.setPosition(-1);
        builder.actionType = 1;
        builder.packageName = packageName;
        builder.actName = actName;
        builder.icon = drawable;
        return new ButtonItem(builder);
    }

    /**
     * Builds an item with actionType 0, which isNotSet reports as unset. clone also starts from
     * this method.
     */
    public static ButtonItem createEmptyItem(int displayPlace, int position) {
        ButtonItemBuilder builder = new ButtonItemBuilder(displayPlace);
        builder.setPosition(position);
        builder.actionType = 0;
        return new ButtonItem(builder);
    }

    /**
     * Shows the brightness dialog the same way showVolumeControl shows the volume dialog. It first
     * checks the brightness function's permission and opens the requester when it is missing.
     */
    public static void showScreenBrightness(Context context, boolean closeAfter) {
        if (context != null) {
            if (ActivityFunctionPermissionRequester.needsPermission(23)) {
                context.startActivity(ActivityFunctionPermissionRequester.createIntentWithButton(context, 23,
                        context.getString(R.string.lec_nv_button_finish), 1000));
                // As in setKeepScreenOn, an ActivityMenu caller stays open with autoFinish
                // cleared, and any other caller's menu is closed.
                if (context instanceof ActivityMenu) {
                    ((ActivityMenu) context).autoFinish = false;
                    return;
                }
                closeMenu(context);
                return;
            }
            if (context instanceof FragmentActivity) {
                FragmentActivity activity = (FragmentActivity) context;
                if (activity instanceof ActivityMenu) {
                    ActivityMenu menu = (ActivityMenu) activity;
                    QuickMenu menuPanel = menu.menuController;
                    if (menuPanel != null && !menuPanel.animatingOut) {
                        menuPanel.onPause();
                    }
                }
                BrightnessDialogFragment dialog = new BrightnessDialogFragment();
                dialog.setTitleResId(R.string.lec_screen_brightness);
                dialog.onDismissListener = new DialogCloseListener(closeAfter, activity, 0);
                dialog.setNegativeButton(R.string.lec_nv_button_close, new DialogCloseListener(closeAfter, activity, 1), true);
                dialog.show(activity.getSupportFragmentManager(), "DialogFragmentScreenBrightness");
                return;
            }
            if (context instanceof Service) {
                Service service = (Service) context;
                boolean showFloatingButton = FloatingButtonUtils.isAccessibilityContext(service);
                Intent intent = new Intent(service, ActivityPerformActionHelper.class);
                intent.putExtra("showScreenBrightnessControlDlg", true);
                intent.putExtra("showFloatingButtonWhenClose", showFloatingButton);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                AppUtils.launchIntent(service, intent, ActivityPerformActionHelper.REQUEST_CODE);
                if (closeAfter) {
                    closeMenu(service);
                }
            }
        }
    }

    /**
     * Only brings up the system volume panel. The level is not changed, and a SecurityException is
     * logged.
     */
    public static void showVolumePanel() {
        Context appContext = AppUtils.appContext;
        try {
            ((AudioManager) appContext.getSystemService(Context.AUDIO_SERVICE)).adjustSuggestedStreamVolume(
                    AudioManager.ADJUST_SAME, AudioManager.USE_DEFAULT_STREAM_TYPE,
                    AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
        } catch (SecurityException e) {
            LogUtils.e("ButtonItem", e.getMessage());
        }
    }

    /**
     * Tells the user a function is unavailable. A FragmentActivity gets a non-cancelable dialog
     * whose OK listener receives closeAfter. A Service gets a plain message. Other contexts get
     * nothing.
     */
    public static void showNotSupported(Context context, boolean closeAfter) {
        if (context instanceof FragmentActivity) {
            FragmentActivity activity = (FragmentActivity) context;
            AlertDialogFragment dialog = new AlertDialogFragment();
            dialog.setCancelable(false);
            dialog.setMessageResId(R.string.lec_msg_not_support_function);
            dialog.setNegativeButton(android.R.string.ok, new MessageDialogListener(dialog, closeAfter, activity, 2), true);
            dialog.show(activity.getSupportFragmentManager(), "not support feature");
            return;
        }
        if (context instanceof Service) {
            Service service = (Service) context;
            AppUtils.showMessage(service, service.getString(R.string.lec_msg_not_support_function));
        }
    }

    /**
     * Returns the stored value as is, including -1 or out-of-range values. Only performAction
     * replaces them with defaults.
     */
    public final int getFreeformWidth() {
        return freeformWidth;
    }

    public final int getIconColor() {
        return iconColor;
    }

    public final Uri getIconResourceUri() {
        return iconResourceUri;
    }

    /**
     * For folder items this is the id that performAction opens; 0 means no folder.
     */
    public final long getId() {
        return id;
    }

    /**
     * Shared counter for getItemId. Because incrementAndGet starts from 0, the first id handed out
     * is 1, and 0 stays free to mean not yet assigned.
     */
    private static final java.util.concurrent.atomic.AtomicLong NEXT_ITEM_ID = new java.util.concurrent.atomic.AtomicLong();
    /**
     * Transient and not copied by clone. Copies, parcelled items and deserialized items all
     * receive a new id on their first request.
     */
    private transient long itemId;

    /** A menu list's stable id for this item: its own for each item object, kept while the item moves. */
    public final long getItemId() {
        if (itemId == 0) {
            itemId = NEXT_ITEM_ID.incrementAndGet();
        }
        return itemId;
    }

    /**
     * Returns the stored name without loading anything. getDefaultName is what fills it for app
     * items.
     */
    public final String getName() {
        return name;
    }

    /**
     * Returns the icon to draw. Built-in functions get a bundled drawable looked up on every call,
     * app items load their icon once and cache it, shortcuts read their icon Uri, and folders get
     * a fixed icon. Empty items and function ids without a case return whatever is cached, which
     * may be null.
     */
    public final Drawable getIcon() {
        int type = actionType;
        if (type == 2) {
            switch (customId) {
                // -1 and 0 both mean not set, but they get different icons: the unknown icon and
                // the not-set icon.
                case -1:
                    return AppUtils.appContext.getDrawable(R.drawable.ic_unknown_icon_48);
                case 0:
                    return AppUtils.appContext.getDrawable(R.drawable.ic_not_set);
                case 1:
                    return AppUtils.appContext.getDrawable(R.drawable.ic_quick_menu_24);
                case 2:
                    return AppUtils.appContext.getDrawable(R.drawable.ic_screen_rotation_24);
                case 3:
                    return AppUtils.appContext.getDrawable(R.drawable.ic_location_24);
                case 4:
                    return AppUtils.appContext.getDrawable(R.drawable.ic_airplane_mode_24);
                case 5:
                    return AppUtils.appContext.getDrawable(R.drawable.ic_mobile_data_24);
                case 6:
                    return AppUtils.appContext.getDrawable(R.drawable.ic_wifi_24);
                case 7:
                    return AppUtils.appContext.getDrawable(R.drawable.ic_bluetooth_24);
                case 8:
                    return AppUtils.appContext.getDrawable(R.drawable.ic_screenshot_24);
                case 9:
                    return AppUtils.appContext.getDrawable(R.drawable.ic_record_screen_24);
                // Some ids share artwork with another id, such as 10 and 74 for volume and 11 and
                // 73 for the flashlight.
                case 10:
                case 74:
                    return AppUtils.appContext.getDrawable(R.drawable.ic_system_volume_up_24);
                case 11:
                case 73:
                    return AppUtils.appContext.getDrawable(R.drawable.ic_flashlight_24);
                case 12:
                    return AppUtils.appContext.getDrawable(R.drawable.ic_key_power_24);
                case 13:
                    return AppUtils.appContext.getDrawable(R.drawable.ic_key_home_24);
                case 14:
                    return AppUtils.appContext.getDrawable(R.drawable.ic_key_back_24);
                case 15:
                    return AppUtils.appContext.getDrawable(R.drawable.ic_key_recently_apps_24);
                case 16:
                    return AppUtils.appContext.getDrawable(R.drawable.ic_lock_24);
                case 17:
                    return AppUtils.appContext.getDrawable(R.drawable.ic_screen_brightness_24);
                case 18:
                    return AppUtils.appContext.getDrawable(R.drawable.ic_last_used_app_24);
                case 19:
                    return AppUtils.appContext.getDrawable(R.drawable.ic_notifications_panel_24);
                case 20:
                    return AppUtils.appContext.getDrawable(R.drawable.ic_nfc_24);
                case 21:
                    return AppUtils.appContext.getDrawable(R.drawable.ic_lock_touch_screen_24);
                case 22:
                    return AppUtils.appContext.getDrawable(R.drawable.ic_keep_screen_on_48);
                case 23:
                    return AppUtils.appContext.getDrawable(R.drawable.ic_gesture_lock);
                case 24:
                    return AppUtils.appContext.getDrawable(R.drawable.ic_gesture_wake_up);
                case 25:
                    return AppUtils.appContext.getDrawable(R.drawable.ic_flip_cover);
                case 26:
                    return AppUtils.appContext.getDrawable(R.drawable.ic_screenshot_list_48);
                case 27:
                    return AppUtils.appContext.getDrawable(R.drawable.ic_record_screen_list_48);
                case 28:
                    return AppUtils.appContext.getDrawable(R.drawable.ic_call_24);
                case 29:
                    return AppUtils.appContext.getDrawable(R.drawable.ic_sync_48);
                case 30:
                    return AppUtils.appContext.getDrawable(R.drawable.ic_split_screen_24);
                case 31:
                    return AppUtils.appContext.getDrawable(R.drawable.ic_web_24);
                case 32:
                    return AppUtils.appContext.getDrawable(R.drawable.ic_qr_code_scanner_24);
                case 33:
                    return AppUtils.appContext.getDrawable(R.drawable.ic_screen_timeout_24);
                case 34:
                    return AppUtils.appContext.getDrawable(R.drawable.ic_play_pause_24);
                case 35:
                    return AppUtils.appContext.getDrawable(R.drawable.ic_skip_next_24);
                case 36:
                    return AppUtils.appContext.getDrawable(R.drawable.ic_skip_previous_24);
                case 37:
                    return AppUtils.appContext.getDrawable(R.drawable.ic_fast_forward_24);
                case 38:
                    return AppUtils.appContext.getDrawable(R.drawable.ic_fast_rewind_24);
                case 39:
                    return AppUtils.appContext.getDrawable(R.drawable.ic_stop_24);
                case 40:
                    return AppUtils.appContext.getDrawable(R.drawable.ic_media_volume_mute_24);
                case 41:
                    return AppUtils.appContext.getDrawable(R.drawable.ic_media_volume_up_24);
                case 42:
                    return AppUtils.appContext.getDrawable(R.drawable.ic_media_volume_down_24);
                case 43:
                    return AppUtils.appContext.getDrawable(R.drawable.ic_system_volume_mute_24);
                case 44:
                    return AppUtils.appContext.getDrawable(R.drawable.ic_system_volume_up_24);
                case 45:
                    return AppUtils.appContext.getDrawable(R.drawable.ic_system_volume_down_24);
                case 46:
                    return AppUtils.appContext.getDrawable(R.drawable.ic_do_not_disturb);
                case 47:
                    return AppUtils.appContext.getDrawable(R.drawable.ic_vibration_24);
                case 48:
                case 49:
                case 50:
                case 51:
                case 52:
                case 53:
                case 76:
                case 77:
                case 79:
                    return AppUtils.appContext.getDrawable(R.drawable.ic_floating_ball_24);
                case 54:
                    return AppUtils.appContext.getDrawable(R.drawable.ic_gesture_wake_up);
                case 55:
                    return AppUtils.appContext.getDrawable(R.drawable.ic_mobile_hotspot_24);
                case 56:
                    return AppUtils.appContext.getDrawable(R.drawable.ic_quick_settings_24);
                case 57:
                    return AppUtils.appContext.getDrawable(R.drawable.ic_event_note_24);
                case 58:
                    return AppUtils.appContext.getDrawable(R.drawable.ic_devices_other_24);
                case 59:
                    return AppUtils.appContext.getDrawable(R.drawable.ic_swipe_down_24);
                case 60:
                    return AppUtils.appContext.getDrawable(R.drawable.ic_swipe_up_24);
                case 61:
                    return AppUtils.appContext.getDrawable(R.drawable.ic_swipe_right_24);
                case 62:
                    return AppUtils.appContext.getDrawable(R.drawable.ic_swipe_left_24);
                case 63:
                    return AppUtils.appContext.getDrawable(R.drawable.ic_developer_mode_24);
                case 64:
                    return AppUtils.appContext.getDrawable(R.drawable.ic_settings_accessibility_24);
                case 65:
                    return AppUtils.appContext.getDrawable(R.drawable.ic_alarm_24);
                case 66:
                    return AppUtils.appContext.getDrawable(R.drawable.ic_timer_24);
                case 67:
                    return AppUtils.appContext.getDrawable(R.drawable.ic_cleaning_phone_space_24);
                case 68:
                    return AppUtils.appContext.getDrawable(R.drawable.ic_voice_recorder_24);
                case 69:
                    return AppUtils.appContext.getDrawable(R.drawable.ic_power_usage_24);
                case 70:
                    return AppUtils.appContext.getDrawable(R.drawable.ic_apps_24);
                case 71:
                    return AppUtils.appContext.getDrawable(R.drawable.ic_record_screen_24);
                case 72:
                    return AppUtils.appContext.getDrawable(R.drawable.ic_magnification_24);
                case 75:
                    return AppUtils.appContext.getDrawable(R.drawable.ic_device_diagnostic_24);
                case 78:
                    return AppUtils.appContext.getDrawable(R.drawable.ic_file_24);
                case 80:
                    return AppUtils.appContext.getDrawable(R.drawable.ic_keyboard_24);
                case 81:
                    return AppUtils.appContext.getDrawable(R.drawable.ic_digital_assistant);
                case 82:
                    return AppUtils.appContext.getDrawable(R.drawable.ic_launcher_slow_jogging);
                case 83:
                    return AppUtils.appContext.getDrawable(R.drawable.ic_slide_menu_24p);
                // For the freeform app function, the icon is the target package's application
                // icon, cached like an app item's. The break leads to the final return of that
                // cache.
                case 84:
                    if (!TextUtils.isEmpty(packageName)) {
                        Drawable drawable = this.iconDrawable;
                        if (drawable != null) {
                            return drawable;
                        }
                        PackageManager packageManager = AppUtils.appContext.getPackageManager();
                        try {
                            this.iconDrawable = packageManager.getApplicationInfo(packageName, 0).loadIcon(packageManager);
                        } catch (Exception e) {
                            this.iconDrawable = AppUtils.appContext.getDrawable(R.drawable.ic_freeform_app_24);
                        }
                        break;
                    }
                    // With no target package set, the generic freeform icon is returned and
                    // nothing is cached.
                    return AppUtils.appContext.getDrawable(R.drawable.ic_freeform_app_24);
                case 85:
                    return AppUtils.appContext.getDrawable(R.drawable.ic_bs_text_40);
                case 86:
                    return AppUtils.appContext.getDrawable(R.drawable.ic_notification_clear_all_24);
                // Ids without a case fall through to return iconDrawable, which may be null.
                default:
                    break;
            }
        } else if (type == 1) {
            // A cached icon is reused, so changing packageName or actName shows no new icon until
            // iconDrawable is cleared.
            Drawable drawable = this.iconDrawable;
            if (drawable != null) {
                return drawable;
            }
            PackageManager packageManager = AppUtils.appContext.getPackageManager();
            // Without an activity name the application icon is used. If that fails, the unknown
            // icon is used and iconLoadFailed is set.
            if (TextUtils.isEmpty(actName)) {
                try {
                    this.iconDrawable = packageManager.getApplicationInfo(packageName, 0).loadIcon(packageManager);
                } catch (Exception e) {
                    this.iconDrawable = AppUtils.appContext.getDrawable(R.drawable.ic_unknown_icon_48);
                    iconLoadFailed = true;
                    LogUtils.e("ButtonItem", e.getMessage());
                }
            } else {
                // The activity icon is tried first, then the application icon. Only when both fail
                // is the unknown icon used and iconLoadFailed set.
                try {
                    this.iconDrawable = packageManager.getActivityInfo(new ComponentName(packageName, actName), 0)
                            .loadIcon(packageManager);
                } catch (Exception e) {
                    try {
                        this.iconDrawable = packageManager.getApplicationInfo(packageName, 0).loadIcon(packageManager);
                    } catch (Exception e1) {
                        this.iconDrawable = AppUtils.appContext.getDrawable(R.drawable.ic_unknown_icon_48);
                        iconLoadFailed = true;
                        LogUtils.e("ButtonItem", e1.getMessage());
                    }
                }
            }
        } else if (type == 3) {
            // Shortcut icons are decoded from the Uri on every call, replacing the cache. An
            // IOException, including a missing file, leaves the previous cache in place.
            if (iconResourceUri != null) {
                try (InputStream stream = AppUtils.appContext.getContentResolver().openInputStream(iconResourceUri)) {
                    this.iconDrawable = Drawable.createFromStream(stream, iconResourceUri.toString());
                } catch (IOException e) {
                    LogUtils.e("ButtonItem", e.getMessage());
                }
            }
            // A shortcut item never returns null. No Uri, a failed read, or a stream that decodes
            // to null all end with the unknown icon.
            if (this.iconDrawable == null) {
                this.iconDrawable = AppUtils.appContext.getDrawable(R.drawable.ic_unknown_icon_48);
            }
        } else if (type == 4) {
            // Folders always use the folder icon and ignore any cached drawable.
            return AppUtils.appContext.getDrawable(R.drawable.ic_folder_24);
        }
        return this.iconDrawable;
    }

    /**
     * For websites, files and freeform launches this returns the stored address, Uri or package,
     * not only an app item's package.
     */
    public final String getPackageName() {
        return packageName;
    }

    /**
     * Returns the search tags for an item as a new list on each call, never null. Most functions
     * get one tag, id 80 gets two, and folders get one. Everything else gets an empty list.
     */
    public final ArrayList<String> getTags() {
        ArrayList<String> list = new ArrayList<>();
        int type = actionType;
        if (type == 2) {
            switch (customId) {
                case 1:
                    list.add("tag_menu");
                    return list;
                case 2:
                    list.add("tag_auto_rotate");
                    return list;
                case 3:
                    list.add("tag_gps");
                    return list;
                case 4:
                    list.add("tag_airplane_mode");
                    return list;
                case 5:
                    list.add("tag_mobile_data");
                    return list;
                case 6:
                    list.add("tag_wifi");
                    return list;
                case 7:
                    list.add("tag_bluetooth");
                    return list;
                case 8:
                    list.add("tag_screen_capture");
                    return list;
                case 9:
                    list.add("tag_screen_record");
                    return list;
                // Ids that share a function share a tag, for example 10 and 74, 11 and 73, and 24
                // and 54. Id 58 also reuses the Bluetooth tag of 7.
                case 10:
                case 74:
                    list.add("tag_volume");
                    return list;
                case 11:
                case 73:
                    list.add("tag_flashlight");
                    return list;
                case 12:
                    list.add("tag_power_menu");
                    return list;
                case 13:
                    list.add("tag_home");
                    return list;
                case 14:
                    list.add("tag_back");
                    return list;
                case 15:
                    list.add("tag_recent_apps");
                    return list;
                case 16:
                    list.add("tag_lock");
                    return list;
                case 17:
                    list.add("tag_screen_brightness");
                    return list;
                case 18:
                    list.add("tag_last_app");
                    return list;
                case 19:
                    list.add("tag_notification");
                    return list;
                case 20:
                    list.add("tag_nfc");
                    return list;
                case 21:
                    list.add("tag_lock_touch_screen");
                    return list;
                case 22:
                    list.add("tag_keep_screen_on");
                    return list;
                case 23:
                    list.add("tag_gesture_lock");
                    return list;
                case 24:
                case 54:
                    list.add("tag_gesture_wake_up");
                    return list;
                case 25:
                    list.add("tag_flip_cover");
                    return list;
                case 26:
                    list.add("tag_screenshot_list");
                    return list;
                case 27:
                    list.add("tag_recorded_video_list");
                    return list;
                case 28:
                    list.add("tag_phone");
                    return list;
                case 29:
                    list.add("tag_sync_account");
                    return list;
                case 30:
                    list.add("tag_split_screen");
                    return list;
                case 31:
                    list.add("tag_open_website");
                    return list;
                case 32:
                    list.add("tag_qr_scanner");
                    return list;
                case 33:
                    list.add("tag_screen_timeout");
                    return list;
                case 34:
                    list.add("tag_media_play_pause");
                    return list;
                case 35:
                    list.add("tag_media_next_track");
                    return list;
                case 36:
                    list.add("tag_media_previous_track");
                    return list;
                case 37:
                    list.add("tag_media_fast_forward");
                    return list;
                case 38:
                    list.add("tag_media_rewind");
                    return list;
                case 39:
                    list.add("tag_media_stop");
                    return list;
                case 40:
                    list.add("tag_media_volume_mute");
                    return list;
                case 41:
                    list.add("tag_media_volume_up");
                    return list;
                case 42:
                    list.add("tag_media_volume_down");
                    return list;
                case 43:
                    list.add("tag_system_volume_mute");
                    return list;
                case 44:
                    list.add("tag_system_volume_up");
                    return list;
                case 45:
                    list.add("tag_system_volume_down");
                    return list;
                case 46:
                    list.add("tag_do_not_disturb");
                    return list;
                case 47:
                    list.add("tag_do_not_disturb_vibrate");
                    return list;
                case 48:
                case 49:
                case 50:
                case 51:
                case 52:
                case 53:
                case 76:
                case 77:
                case 79:
                    // Every floating-button id maps to the same tag.
                    list.add("tag_circle");
                    return list;
                case 55:
                    list.add("tag_mobile_hotspot");
                    return list;
                case 58:
                    list.add("tag_bluetooth");
                    return list;
                case 59:
                    list.add("tag_swipe_down");
                    return list;
                case 60:
                    list.add("tag_swipe_up");
                    return list;
                case 61:
                    list.add("tag_swipe_right");
                    return list;
                case 62:
                    list.add("tag_swipe_left");
                    return list;
                case 64:
                    list.add("tag_settings");
                    return list;
                case 65:
                    list.add("tag_todo_list");
                    return list;
                case 67:
                    list.add("tag_cleaner");
                    return list;
                case 71:
                    list.add("tag_screen_record");
                    return list;
                case 78:
                    list.add("tag_open_file");
                    return list;
                // Keyboard settings is the only function with two tags, so it is found both as a
                // keyboard entry and as a settings entry.
                case 80:
                    list.add("tag_keyboard_settings");
                    list.add("tag_settings");
                    return list;
                case 81:
                    list.add("tag_digital_assistant");
                    return list;
                case 83:
                    list.add("tag_menu");
                    return list;
                // Unlisted ids, such as 0, 56 or 84, return the empty list.
                default:
                    break;
            }
        } else if (type == 4) {
            // Folders are the only items outside actionType 2 that get a tag. Apps, shortcuts and
            // empty items return an empty list.
            list.add("tag_folder");
        }
        return list;
    }

    // website and file buttons keep their target in the custom name
    public final String getTargetName() {
        // The check uses customId alone and does not look at actionType. A website or file item
        // with a null custom name falls back to actName.
        int id = customId;
        if (id == 31) {
            String customName = this.customName;
            if (customName != null) {
                return customName;
            }
        } else if (id == 78) {
            String customName = this.customName;
            if (customName != null) {
                return customName;
            }
        }
        return actName;
    }

    public final boolean isAppShortcutChooser() {
        return appShortcutChooser;
    }

    public final boolean isCustomTextBold() {
        return customTextBold;
    }

    /**
     * True for actionType 0, and for actionType 2 with customId -1 or 0. Example: a function item
     * with customId 6 counts as set, and this method never reports an app item as unset, even one
     * with an empty package.
     */
    public final boolean isNotSet() {
        int type = actionType;
        if (type == 0) {
            return true;
        }
        if (type == 2) {
            int id = customId;
            if (id == -1 || id == 0) {
                return true;
            }
        }
        return false;
    }

    public final boolean isIconColorEnabled() {
        return iconColorEnabled;
    }

    /**
     * Runs the item's action for a press. posX and posY place a folder, anchorX and anchorY go to
     * folders and custom text, sourceId identifies the pressed button, parentId the enclosing
     * menu, and gestureId the triggering gesture. The method returns true only after auto-rotate,
     * keep-screen-on, a ringer toggle, a direct hotspot toggle, the floating-button toggle or a
     * launch of the external jogging app; every other path returns false.
     */
    public final boolean performAction(int menuType, int posX, int posY, int anchorX, int anchorY, int sourceId,
            long parentId, long gestureId, Context context, String source, boolean closeAfter) {
        // A null context does nothing and returns false.
        if (context != null) {
            int type = getActionType();
            if (type == 2) {
                switch (getCustomId()) {
                    // The quick menu and the side menu both open ActivityMenu. When the caller is
                    // an activity, overridePendingTransition(0, 0) removes the switch animation,
                    // and the break leads to the shared close at the end.
                    case 1:
                    case 83:
                        context.startActivity(ActivityMenu.createIntent(context, menuType, parentId, source, sourceId));
                        if (context instanceof Activity) {
                            ((Activity) context).overridePendingTransition(0, 0);
                        }
                        break;
                    case 2:
                        return toggleAutoRotate(context, closeAfter);
                    // Opens location settings and closes the menu itself when asked. The case
                    // returns directly, so the shared close at the end does not run a second time.
                    case 3:
                        try {
                            Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(intent);
                            if (closeAfter) {
                                closeMenu(context);
                            }
                            return false;
                        } catch (ActivityNotFoundException e1) {
                            showNotSupported(context, closeAfter);
                            return false;
                        }
                    // Airplane mode opens its own settings screen, or the general settings screen
                    // when that one is missing.
                    case 4:
                        try {
                            Intent intent = new Intent("android.settings.AIRPLANE_MODE_SETTINGS");
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(intent);
                            if (closeAfter) {
                                closeMenu(context);
                            }
                            return false;
                        } catch (ActivityNotFoundException e1) {
                            try {
                                DeviceUtils.openSettings(context);
                                if (closeAfter) {
                                    closeMenu(context);
                                }
                                return false;
                            } catch (ActivityNotFoundException e2) {
                                showNotSupported(context, closeAfter);
                                return false;
                            }
                        }
                    // API 29 and above use the internet connectivity panel, and older versions
                    // open the data usage activity by component. A SecurityException counts as a
                    // failure too, after which general settings is tried.
                    case 5:
                        try {
                            Intent intent;
                            if (Build.VERSION.SDK_INT >= 29) {
                                intent = new Intent("android.settings.panel.action.INTERNET_CONNECTIVITY");
                            } else {
                                intent = new Intent(Intent.ACTION_MAIN);
                                intent.setComponent(new ComponentName("com.android.settings",
                                        "com.android.settings.Settings$DataUsageSummaryActivity"));
                            }
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(intent);
                            break;
                        } catch (ActivityNotFoundException | SecurityException e1) {
                            try {
                                DeviceUtils.openSettings(context);
                                break;
                            } catch (ActivityNotFoundException e2) {
                                showNotSupported(context, closeAfter);
                                return false;
                            }
                        }
                    case 6: {
                        boolean panelOpened;
                        // From API 29 the Wi-Fi panel is preferred. Wi-Fi is toggled directly only
                        // when that panel could not be opened, or on older versions.
                        if (Build.VERSION.SDK_INT >= 29) {
                            try {
                                Intent intent = new Intent("android.settings.panel.action.WIFI");
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.startActivity(intent);
                                panelOpened = true;
                            } catch (ActivityNotFoundException e1) {
                                panelOpened = false;
                            }
                        } else {
                            panelOpened = false;
                        }
                        WifiManager wifiManager = (WifiManager) context.getApplicationContext()
                                .getSystemService(Context.WIFI_SERVICE);
                        // The current state comes from the wifi_on setting, where 1 or 2 means on,
                        // or from WifiManager when the setting is missing. The requested state is
                        // the opposite.
                        if (!panelOpened) {
                            boolean wifiOn;
                            try {
                                int wifiState = Settings.System.getInt(context.getContentResolver(), "wifi_on");
                                wifiOn = wifiState == 1 || wifiState == 2;
                            } catch (Settings.SettingNotFoundException e1) {
                                LogUtils.e("ButtonItem", e1.getMessage());
                                if (wifiManager != null) {
                                    try {
                                        wifiOn = wifiManager.isWifiEnabled();
                                    } catch (Exception e2) {
                                        wifiOn = false;
                                    }
                                } else {
                                    wifiOn = false;
                                }
                            }
                            try {
                                if (wifiManager != null) {
                                    wifiManager.setWifiEnabled(!wifiOn);
                                }
                                // The message reports the requested state. It is chosen from the
                                // value read before the toggle, not from the result.
                                if (!wifiOn) {
                                    AppUtils.showMessage(context, context.getString(R.string.lec_function_turn_on, getDisplayName()));
                                } else {
                                    AppUtils.showMessage(context, context.getString(R.string.lec_function_turn_off, getDisplayName()));
                                }
                            } catch (SecurityException e1) {
                                // A SecurityException from setWifiEnabled opens the permission
                                // requester when the Wi-Fi function's permission is missing. It
                                // then dismisses an ActivityMenu caller, or closes other menus
                                // when asked.
                                LogUtils.e("ButtonItem", e1.getMessage());
                                if (ActivityFunctionPermissionRequester.needsPermission(24)) {
                                    context.startActivity(ActivityFunctionPermissionRequester.createIntentWithButton(context, 24,
                                            context.getString(R.string.lec_nv_button_finish), 1000));
                                }
                                if (context instanceof ActivityMenu) {
                                    ((ActivityMenu) context).dismissMenu();
                                    return false;
                                }
                                if (closeAfter) {
                                    closeMenu(context);
                                }
                                return false;
                            } catch (NullPointerException e1) {
                                // A NullPointerException from the toggle sends the user to the
                                // Wi-Fi settings screen, then to general settings, and finally to
                                // the not-supported dialog.
                                try {
                                    Intent intent = new Intent("android.settings.WIFI_SETTINGS");
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    context.startActivity(intent);
                                } catch (ActivityNotFoundException e2) {
                                    try {
                                        DeviceUtils.openSettings(context);
                                    } catch (ActivityNotFoundException e3) {
                                        showNotSupported(context, closeAfter);
                                        return false;
                                    }
                                }
                            }
                        }
                        // Every Wi-Fi path that does not return reaches the shared close at the
                        // end.
                        break;
                    }
                    // Bluetooth has three paths chosen by API level. From API 33 the adapter is
                    // never switched here: when Bluetooth is on, a connected-devices screen opens,
                    // and when it is off, the system enable request is shown. API 31 and 32 need
                    // BLUETOOTH_CONNECT before toggling, and older versions toggle the adapter
                    // directly.
                    case 7: {
                        int sdkInt = Build.VERSION.SDK_INT;
                        if (sdkInt >= 33) {
                            if (AppUtils.isBluetoothEnabled(context)) {
                                try {
                                    Intent intent = new Intent();
                                    intent.setClassName("com.android.settings",
                                            "com.android.settings.Settings$AdvancedConnectedDeviceActivity");
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    context.startActivity(intent);
                                } catch (Exception e1) {
                                    try {
                                        Intent intent = new Intent("android.settings.BLUETOOTH_SETTINGS");
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        context.startActivity(intent);
                                    } catch (Exception e2) {
                                        try {
                                            DeviceUtils.openSettings(context);
                                        } catch (Exception e3) {
                                            showNotSupported(context, closeAfter);
                                            return false;
                                        }
                                    }
                                }
                                // On API 33 and above, the menu is left open for an ActivityMenu
                                // caller or when closeAfter is false, and is closed otherwise. The
                                // method returns false either way.
                                if (context instanceof ActivityMenu || !closeAfter) {
                                    return false;
                                }
                                closeMenu(context);
                                return false;
                            }
                            // The enable request needs BLUETOOTH_CONNECT. The permission is
                            // requested from the menu activity, from the helper activity, or from
                            // a newly launched helper, in that order of preference. closeMenu is
                            // called only in the last case.
                            if (PermissionChecker.needsRequest(new String[]{"android.permission.BLUETOOTH_CONNECT"})) {
                                if (context instanceof ActivityMenu) {
                                    ActivityMenu menu = (ActivityMenu) context;
                                    menu.dismissMenu();
                                    menu.requestPermissions(new String[]{"android.permission.BLUETOOTH_CONNECT"});
                                    return false;
                                }
                                if (context instanceof ActivityPerformActionHelper) {
                                    ((ActivityPerformActionHelper) context)
                                            .requestPermissions(new String[]{"android.permission.BLUETOOTH_CONNECT"});
                                    return false;
                                }
                                ActivityPerformActionHelper.launchRequestPermissions(context,
                                        new String[]{"android.permission.BLUETOOTH_CONNECT"});
                                closeMenu(context);
                                return false;
                            }
                            try {
                                Intent intent = new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE");
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.startActivity(intent);
                            } catch (ActivityNotFoundException e1) {
                                try {
                                    DeviceUtils.openSettings(context);
                                } catch (ActivityNotFoundException e2) {
                                    showNotSupported(context, closeAfter);
                                    return false;
                                }
                            }
                            if (context instanceof ActivityMenu || !closeAfter) {
                                return false;
                            }
                            closeMenu(context);
                            return false;
                        }
                        // On API 31 and 32 the same permission request comes before the direct
                        // toggle. Below API 31 no runtime permission is checked.
                        if (sdkInt >= 31 && PermissionChecker.needsRequest(new String[]{"android.permission.BLUETOOTH_CONNECT"})) {
                            if (context instanceof ActivityMenu) {
                                ActivityMenu menu = (ActivityMenu) context;
                                menu.dismissMenu();
                                menu.requestPermissions(new String[]{"android.permission.BLUETOOTH_CONNECT"});
                                return false;
                            }
                            if (context instanceof ActivityPerformActionHelper) {
                                ((ActivityPerformActionHelper) context)
                                        .requestPermissions(new String[]{"android.permission.BLUETOOTH_CONNECT"});
                                return false;
                            }
                            ActivityPerformActionHelper.launchRequestPermissions(context,
                                    new String[]{"android.permission.BLUETOOTH_CONNECT"});
                            closeMenu(context);
                            return false;
                        }
                        // Direct toggle: enable when off and disable when on. The message reflects
                        // the requested change, not the result.
                        BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
                        if (defaultAdapter != null) {
                            boolean enabled = defaultAdapter.isEnabled();
                            if (enabled) {
                                defaultAdapter.disable();
                            } else {
                                defaultAdapter.enable();
                            }
                            if (!enabled) {
                                AppUtils.showMessage(context, context.getString(R.string.lec_function_turn_on, getDisplayName()));
                            } else {
                                AppUtils.showMessage(context, context.getString(R.string.lec_function_turn_off, getDisplayName()));
                            }
                            // When the caller is a service, a MENU_UI_UPDATED local broadcast
                            // follows the toggle.
                            if (context instanceof Service) {
                                Intent intent = new Intent("com.obvania.buttonmasterpaid.MenuBuilder.action.MENU_UI_UPDATED");
                                LocalBroadcastHelper.getInstance(context).sendBroadcast(intent);
                            }
                            break;
                        }
                        // Without a Bluetooth adapter the not-supported message is shown, and the
                        // break still leads to the shared close.
                        AppUtils.showMessage(context, context.getString(R.string.lec_msg_not_support_function));
                        break;
                    }
                    case 8:
                        // From API 29, unless the environment uses media projection, screenshots
                        // need the accessibility service. In this case and the later accessibility
                        // cases, the method returns at once when requestAccessibility returns
                        // true. Otherwise an ActivityMenu caller is dismissed, or the menu is
                        // closed when closeAfter is set.
                        if (Build.VERSION.SDK_INT >= 29 && !AppEnvironment.getInstance().useMediaProjection()
                                && !ServiceAppAccessibility.isServiceReady()) {
                            if (AppUtils.requestAccessibility(context, context.getString(R.string.lec_bypass_system_warning_message), closeAfter)) {
                                return false;
                            }
                            if (context instanceof ActivityMenu) {
                                ((ActivityMenu) context).dismissMenu();
                                return false;
                            }
                            if (closeAfter) {
                                closeMenu(context);
                            }
                            return false;
                        }
                        // The screenshot activity is told whether a capture delay greater than 0
                        // is configured.
                        ActivityScreenshot.start(context, AppEnvironment.getInstance().getCaptureDelay() > 0);
                        break;
                    case 9:
                        // The pressed button's id is stored in ServiceRecordScreen first.
                        // Recording starts here only when requestRecordPermissions returns false,
                        // and the countdown flag is true for any countdown above 0.
                        ServiceRecordScreen.sourceButtonId = sourceId;
                        if (!AppUtils.requestRecordPermissions(context, ScreenStateHolder.instance().getCountdownMillis() > 0)) {
                            ActivityRecordScreen.startRecording(context, ScreenStateHolder.instance().getCountdownMillis() > 0);
                        }
                        break;
                    case 10:
                        // API 29 and above try the system volume panel and close the menu. Older
                        // versions, or a missing panel, fall back to showVolumeControl, which
                        // handles closing itself.
                        if (Build.VERSION.SDK_INT >= 29) {
                            try {
                                Intent intent = new Intent("android.settings.panel.action.VOLUME");
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.startActivity(intent);
                                if (closeAfter) {
                                    closeMenu(context);
                                }
                                return false;
                            } catch (ActivityNotFoundException e1) {
                                showVolumeControl(context, closeAfter);
                                return false;
                            }
                        }
                        showVolumeControl(context, closeAfter);
                        return false;
                    case 11:
                        ActivityFlashLight.start(context);
                        break;
                    // Power menu: the menu is closed before the request reaches the accessibility
                    // service, and a toast names the action.
                    case 12: {
                        if (!ServiceAppAccessibility.isServiceReady()) {
                            if (AppUtils.requestAccessibility(context, context.getString(R.string.lec_power_off_phone_menu), closeAfter)) {
                                return false;
                            }
                            if (context instanceof ActivityMenu) {
                                ((ActivityMenu) context).dismissMenu();
                                return false;
                            }
                            if (closeAfter) {
                                closeMenu(context);
                            }
                            return false;
                        }
                        if (closeAfter) {
                            closeMenu(context);
                        }
                        Intent intent = new Intent(context, ServiceAppAccessibility.class);
                        intent.setAction("com.obvania.buttonmasterpaid.ServiceAppAccessibility.action.SHOW_POWER_MENU");
                        context.startService(intent);
                        ToastHelper.show(context.getString(R.string.lec_power_off_phone_menu));
                        return false;
                    }
                    case 13: {
                        if (!ServiceAppAccessibility.isServiceReady()) {
                            if (AppUtils.requestAccessibility(context, context.getString(R.string.lec_home_screen), closeAfter)) {
                                return false;
                            }
                            if (context instanceof ActivityMenu) {
                                ((ActivityMenu) context).dismissMenu();
                                return false;
                            }
                            if (closeAfter) {
                                closeMenu(context);
                            }
                            return false;
                        }
                        // In the accessibility context with the overlay menu enabled, every menu
                        // is closed at once without animation before the home action. Whether the
                        // call came from outside that context is passed on to sendHome.
                        boolean overlayMenu = FloatingButtonUtils.isAccessibilityContext(context);
                        if (closeAfter) {
                            if (overlayMenu && AppPreferences.getInstance().isOverlayMenuEnabled()) {
                                closeAllMenus(context, false);
                            } else {
                                closeMenu(context);
                            }
                        }
                        ServiceAppAccessibility.sendHome(context, !overlayMenu);
                        return false;
                    }
                    case 14: {
                        if (!ServiceAppAccessibility.isServiceReady()) {
                            if (AppUtils.requestAccessibility(context, context.getString(R.string.lec_key_back), closeAfter)) {
                                return false;
                            }
                            if (context instanceof ActivityMenu) {
                                ((ActivityMenu) context).dismissMenu();
                                return false;
                            }
                            if (closeAfter) {
                                closeMenu(context);
                            }
                            return false;
                        }
                        boolean overlayMenu = FloatingButtonUtils.isAccessibilityContext(context);
                        if (closeAfter) {
                            if (overlayMenu && AppPreferences.getInstance().isOverlayMenuEnabled()) {
                                closeAllMenus(context, false);
                            } else {
                                closeMenu(context);
                            }
                        }
                        // The second argument is true outside the accessibility context, or when
                        // the action came from a gesture id between 60000 and 61999.
                        ServiceAppAccessibility.sendBack(context, !overlayMenu || isGestureTriggerId(gestureId));
                        return false;
                    }
                    case 15:
                        if (!ServiceAppAccessibility.isServiceReady()) {
                            if (AppUtils.requestAccessibility(context, context.getString(R.string.lec_key_recent_apps), closeAfter)) {
                                return false;
                            }
                            if (context instanceof ActivityMenu) {
                                ((ActivityMenu) context).dismissMenu();
                                return false;
                            }
                            if (closeAfter) {
                                closeMenu(context);
                            }
                            return false;
                        }
                        if (closeAfter) {
                            closeMenu(context);
                        }
                        // Recents follows the same order as home: close first, then send the
                        // action.
                        ServiceAppAccessibility.sendRecents(context);
                        return false;
                    case 16:
                        // When lockScreen returns true, the menu is always closed, regardless of
                        // closeAfter. When it returns false, the usual dismiss-or-close handling
                        // runs.
                        if (AppUtils.lockScreen(context, false, true)) {
                            closeMenu(context);
                            return false;
                        }
                        if (context instanceof ActivityMenu) {
                            ((ActivityMenu) context).dismissMenu();
                            return false;
                        }
                        if (closeAfter) {
                            closeMenu(context);
                        }
                        return false;
                    // Closing for brightness is left to showScreenBrightness and its dialog
                    // listeners, so this case returns without the shared close.
                    case 17:
                        showScreenBrightness(context, closeAfter);
                        return false;
                    case 18: {
                        if (!ServiceAppAccessibility.isServiceReady()) {
                            if (AppUtils.requestAccessibility(context, context.getString(R.string.lec_key_last_used_app), closeAfter)) {
                                return false;
                            }
                            if (context instanceof ActivityMenu) {
                                ((ActivityMenu) context).dismissMenu();
                                return false;
                            }
                            if (closeAfter) {
                                closeMenu(context);
                            }
                            return false;
                        }
                        if (closeAfter) {
                            closeMenu(context);
                        }
                        // Last app, notifications, split screen and the swipe cases all close the
                        // menu first. They then send one action string to ServiceAppAccessibility
                        // through startService and show a toast naming the action.
                        Intent intent = new Intent(context, ServiceAppAccessibility.class);
                        intent.setAction("com.obvania.buttonmasterpaid.ServiceAppAccessibility.action.LAST_APP");
                        context.startService(intent);
                        ToastHelper.show(context.getString(R.string.lec_key_last_used_app));
                        return false;
                    }
                    case 19: {
                        if (!ServiceAppAccessibility.isServiceReady()) {
                            if (AppUtils.requestAccessibility(context, context.getString(R.string.lec_show_system_notification_list), closeAfter)) {
                                return false;
                            }
                            if (context instanceof ActivityMenu) {
                                ((ActivityMenu) context).dismissMenu();
                                return false;
                            }
                            if (closeAfter) {
                                closeMenu(context);
                            }
                            return false;
                        }
                        if (closeAfter) {
                            closeMenu(context);
                        }
                        Intent intent = new Intent(context, ServiceAppAccessibility.class);
                        intent.setAction("com.obvania.buttonmasterpaid.ServiceAppAccessibility.action.NOTIFICATION");
                        context.startService(intent);
                        ToastHelper.show(context.getString(R.string.lec_show_system_notification_list));
                        return false;
                    }
                    // NFC opens its settings screen, or general settings when that screen is
                    // missing. Both successful paths continue to the shared close.
                    case 20:
                        try {
                            Intent intent = new Intent("android.settings.NFC_SETTINGS");
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(intent);
                            break;
                        } catch (ActivityNotFoundException e1) {
                            try {
                                DeviceUtils.openSettings(context);
                                break;
                            } catch (ActivityNotFoundException e2) {
                                showNotSupported(context, closeAfter);
                                return false;
                            }
                        }
                    case 21:
                        // Touch locking needs the accessibility service only on API 31 and above
                        // with notification-panel locking enabled. Otherwise it starts straight
                        // away.
                        if (Build.VERSION.SDK_INT >= 31 && AppEnvironment.lockTouch().isLockNotificationPanelEnabled()
                                && !ServiceAppAccessibility.isServiceReady()) {
                            if (AppUtils.requestAccessibility(context, context.getString(R.string.lec_lock_sys_notification_list), closeAfter)) {
                                return false;
                            }
                            if (context instanceof ActivityMenu) {
                                ((ActivityMenu) context).dismissMenu();
                                return false;
                            }
                            if (closeAfter) {
                                closeMenu(context);
                            }
                            return false;
                        }
                        ServiceLockTouchScreen.startLockTouchScreen(context);
                        break;
                    case 22:
                        // Passes the opposite of the current state, so each press flips
                        // keep-screen-on. setKeepScreenOn handles closing, and the case returns
                        // true.
                        setKeepScreenOn(context, !AppUtils.isKeepScreenOnEnabled(), closeAfter);
                        return true;
                    case 25:
                        // When the flip-cover setting is on, this branch switches it off, starts
                        // ServiceProximitySensor if it is not already running, and broadcasts a
                        // menu update. When the setting is off, the branch only dismisses or
                        // closes the menu.
                        if (AppPreferences.getInstance().isSmartFlipCoverEnabled()) {
                            AppPreferences.getInstance().setSmartFlipCoverEnabled(false);
                            if (!ServiceProximitySensor.running) {
                                ServiceProximitySensor.startService(AppUtils.appContext);
                            }
                            AppUtils.showMessage(context,
                                    context.getString(R.string.lec_function_turn_off,
                                    context.getString(R.string.lec_smart_flip_cover)));
                            Intent intent = new Intent("com.obvania.buttonmasterpaid.MenuBuilder.action.MENU_UI_UPDATED");
                            LocalBroadcastHelper.getInstance(context).sendBroadcast(intent);
                            break;
                        }
                        if (context instanceof ActivityMenu) {
                            ((ActivityMenu) context).dismissMenu();
                            return false;
                        }
                        if (closeAfter) {
                            closeMenu(context);
                        }
                        return false;
                    case 26:
                        // The screenshot list and the recording list open the media browser on the
                        // default image filter and on the recorder's output folder respectively.
                        ActivityMediaBrowser.openImageBrowser(context, MediaTypeFilter.getDefault(), "", true, true);
                        break;
                    case 27:
                        ActivityMediaBrowser.openVideoBrowser(context, ScreenRecorderConfig.getOutputFolder(), "", true, true);
                        break;
                    case 28:
                        try {
                            // Any exception from opening the dialer shows the not-supported
                            // dialog.
                            DeviceUtils.openDialer(context);
                            break;
                        } catch (Exception e1) {
                            showNotSupported(context, closeAfter);
                            return false;
                        }
                    case 29:
                        // Shows a no-network toast when offline. Either way the case ends at the
                        // shared close.
                        if (NetworkStateReceiver.isNetworkConnected(context)) {
                            break;
                        }
                        AppUtils.showToast(context, context.getString(R.string.lec_msg_no_network));
                        break;
                    case 30: {
                        if (!ServiceAppAccessibility.isServiceReady()) {
                            if (AppUtils.requestAccessibility(context, context.getString(R.string.lec_split_screen), closeAfter)) {
                                return false;
                            }
                            if (context instanceof ActivityMenu) {
                                ((ActivityMenu) context).dismissMenu();
                                return false;
                            }
                            if (closeAfter) {
                                closeMenu(context);
                            }
                            return false;
                        }
                        if (closeAfter) {
                            closeMenu(context);
                        }
                        Intent intent = new Intent(context, ServiceAppAccessibility.class);
                        intent.setAction("com.obvania.buttonmasterpaid.ServiceAppAccessibility.action.SPLIT_SCREEN");
                        context.startService(intent);
                        ToastHelper.show(context.getString(R.string.lec_split_screen));
                        return false;
                    }
                    case 31: {
                        String url = getPackageName();
                        String decodedUrl = Uri.decode(url);
                        try {
                            if (!decodedUrl.contains("://")) {
                                decodedUrl = "https://" + url;
                            }
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(decodedUrl));
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(intent);
                            break;
                        } catch (Exception e1) {
                            ActivityCustomWebPage.open("UnDefined", "", decodedUrl);
                            break;
                        }
                    }
                    case 32:
                        // The QR scanner and screen-timeout helpers are launched and the menu is
                        // closed when asked. The break then reaches the shared close.
                        ActivityPerformActionHelper.launchQRScanner(context);
                        if (closeAfter) {
                            closeMenu(context);
                        }
                        break;
                    case 33:
                        ActivityPerformActionHelper.launchScreenTimeoutControl(context);
                        if (closeAfter) {
                            closeMenu(context);
                        }
                        break;
                    case 34:
                        // Each media control id sends one key press through sendMediaKey and then
                        // reaches the shared close.
                        sendMediaKey(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
                        break;
                    case 35:
                        sendMediaKey(KeyEvent.KEYCODE_MEDIA_NEXT);
                        break;
                    case 36:
                        sendMediaKey(KeyEvent.KEYCODE_MEDIA_PREVIOUS);
                        break;
                    case 37:
                        sendMediaKey(KeyEvent.KEYCODE_MEDIA_FAST_FORWARD);
                        break;
                    case 38:
                        sendMediaKey(KeyEvent.KEYCODE_MEDIA_REWIND);
                        break;
                    case 39:
                        sendMediaKey(KeyEvent.KEYCODE_MEDIA_STOP);
                        break;
                    case 40:
                        // The volume ids delegate to the six helpers, which show the panel now and
                        // act after a delay.
                        mediaVolumeMute();
                        break;
                    case 41:
                        mediaVolumeUp();
                        break;
                    case 42:
                        mediaVolumeDown();
                        break;
                    case 43:
                        systemVolumeMute();
                        break;
                    case 44:
                        systemVolumeUp();
                        break;
                    case 45:
                        systemVolumeDown();
                        break;
                    case 46:
                    case 47:
                        try {
                            AudioManager audioManager = (AudioManager) AppUtils.appContext
                                    .getSystemService(Context.AUDIO_SERVICE);
                            // A device that reports fixed volume gets the not-supported message,
                            // and the ringer mode is left unchanged.
                            if (audioManager.isVolumeFixed()) {
                                AppUtils.showMessage(context, context.getString(R.string.lec_msg_not_support_function));
                                if (closeAfter) {
                                    closeMenu(context);
                                }
                                return false;
                            }
                            if (getCustomId() == 46) {
                                // Pressing silent while already silent returns to normal and
                                // reports it as off; otherwise silent mode is set and explained.
                                // Vibrate works the same way with its own mode.
                                if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
                                    audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                                    AppUtils.showMessage(context,
                                            context.getString(R.string.lec_function_turn_off,
                                            context.getString(R.string.lec_do_not_disturb_silent)));
                                } else {
                                    audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
                                    AppUtils.showMessage(context, context.getString(R.string.lec_do_not_disturb_silent_explain));
                                }
                            } else if (getCustomId() == 47) {
                                if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
                                    audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                                    AppUtils.showMessage(context,
                                            context.getString(R.string.lec_function_turn_off,
                                            context.getString(R.string.lec_do_not_disturb_vibrate)));
                                } else {
                                    audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                                    AppUtils.showMessage(context, context.getString(R.string.lec_do_not_disturb_vibrate_explain));
                                }
                            }
                            if (closeAfter) {
                                closeMenu(context);
                            }
                            return true;
                        } catch (SecurityException e1) {
                            // Changing the ringer mode can throw SecurityException when the app
                            // lacks notification policy access. The policy settings screen opens
                            // only when that access is actually missing, and the menu is then
                            // dismissed or closed.
                            LogUtils.e("ButtonItem", e1.getMessage());
                            NotificationManager notificationManager = (NotificationManager) AppUtils.appContext
                                    .getSystemService(Context.NOTIFICATION_SERVICE);
                            if (notificationManager != null && !notificationManager.isNotificationPolicyAccessGranted()) {
                                AppUtils.openNotificationPolicySettings();
                                if (context instanceof ActivityMenu) {
                                    ((ActivityMenu) context).dismissMenu();
                                    return false;
                                }
                                if (closeAfter) {
                                    closeMenu(context);
                                    return false;
                                }
                            }
                            return false;
                        }
                    case 48:
                        // Forcing the floating buttons to show always closes the menu, whatever
                        // closeAfter says.
                        ActivityPerformActionHelper.launchForceShowFloatingButtons(context);
                        closeMenu(context);
                        return false;
                    case 49:
                        // Each show or hide id from 49 to 53 first needs the overlay permission,
                        // and on API 26 and above an enabled notification channel. When either is
                        // missing, the matching settings screen opens and the break reaches the
                        // shared close.
                        if (!PermissionChecker.canDrawOverlays(context)) {
                            AppUtils.requestOverlayPermission();
                            break;
                        }
                        if (Build.VERSION.SDK_INT >= 26 && AppUtils.isChannelDisabled("channel_show_floating_button")) {
                            AppUtils.openChannelSettings("channel_show_floating_button");
                            break;
                        }
                        // Each id passes its own index, 0 for 49 up to 4 for 53, together with the
                        // item and whether parentId is 0. The menu is always closed afterwards.
                        ActivityPerformActionHelper.launchHideFloatingButton(context, 0, this, parentId == 0L, sourceId);
                        closeMenu(context);
                        return false;
                    case 50:
                        if (!PermissionChecker.canDrawOverlays(context)) {
                            AppUtils.requestOverlayPermission();
                            break;
                        }
                        if (Build.VERSION.SDK_INT >= 26 && AppUtils.isChannelDisabled("channel_show_floating_button")) {
                            AppUtils.openChannelSettings("channel_show_floating_button");
                            break;
                        }
                        ActivityPerformActionHelper.launchHideFloatingButton(context, 1, this, parentId == 0L, sourceId);
                        closeMenu(context);
                        return false;
                    case 51:
                        if (!PermissionChecker.canDrawOverlays(context)) {
                            AppUtils.requestOverlayPermission();
                            break;
                        }
                        if (Build.VERSION.SDK_INT >= 26 && AppUtils.isChannelDisabled("channel_show_floating_button")) {
                            AppUtils.openChannelSettings("channel_show_floating_button");
                            break;
                        }
                        ActivityPerformActionHelper.launchHideFloatingButton(context, 2, this, parentId == 0L, sourceId);
                        closeMenu(context);
                        return false;
                    case 52:
                        if (!PermissionChecker.canDrawOverlays(context)) {
                            AppUtils.requestOverlayPermission();
                            break;
                        }
                        if (Build.VERSION.SDK_INT >= 26 && AppUtils.isChannelDisabled("channel_show_floating_button")) {
                            AppUtils.openChannelSettings("channel_show_floating_button");
                            break;
                        }
                        ActivityPerformActionHelper.launchHideFloatingButton(context, 3, this, parentId == 0L, sourceId);
                        closeMenu(context);
                        return false;
                    case 53:
                        if (!PermissionChecker.canDrawOverlays(context)) {
                            AppUtils.requestOverlayPermission();
                            break;
                        }
                        if (Build.VERSION.SDK_INT >= 26 && AppUtils.isChannelDisabled("channel_show_floating_button")) {
                            AppUtils.openChannelSettings("channel_show_floating_button");
                            break;
                        }
                        ActivityPerformActionHelper.launchHideFloatingButton(context, 4, this, parentId == 0L, sourceId);
                        closeMenu(context);
                        return false;
                    case 55:
                        // Returns true only when the hotspot was switched directly. When
                        // toggleWifiHotspot opened a settings screen instead, the case continues
                        // to the shared close.
                        if (toggleWifiHotspot(context)) {
                            return true;
                        }
                        break;
                    case 56:
                        if (!ServiceAppAccessibility.isServiceReady()) {
                            if (AppUtils.requestAccessibility(context, context.getString(R.string.lec_show_system_quick_settings_list), closeAfter)) {
                                return false;
                            }
                            if (context instanceof ActivityMenu) {
                                ((ActivityMenu) context).dismissMenu();
                                return false;
                            }
                            if (closeAfter) {
                                closeMenu(context);
                            }
                            return false;
                        }
                        if (closeAfter) {
                            closeMenu(context);
                        }
                        // Quick settings closes the menu first, then asks the accessibility
                        // service to open the panel.
                        ServiceAppAccessibility.openQuickSettings(context);
                        return false;
                    case 57: {
                        Intent intent = new Intent(context, ToDoListActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent);
                        break;
                    }
                    case 58:
                        // A successful launch of the Bluetooth settings screen returns before the
                        // shared close. The connected-devices and general-settings fallbacks break
                        // and reach it.
                        try {
                            Intent intent = new Intent("android.settings.BLUETOOTH_SETTINGS");
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(intent);
                            return false;
                        } catch (Exception e1) {
                            try {
                                Intent intent = new Intent();
                                intent.setClassName("com.android.settings",
                                        "com.android.settings.Settings$ConnectedDeviceDashboardActivity");
                                context.startActivity(intent);
                                break;
                            } catch (Exception e2) {
                                try {
                                    DeviceUtils.openSettings(context);
                                    break;
                                } catch (Exception e3) {
                                    showNotSupported(context, closeAfter);
                                    return false;
                                }
                            }
                        }
                    case 59: {
                        if (!ServiceAppAccessibility.isServiceReady()) {
                            if (AppUtils.requestAccessibility(context, context.getString(R.string.lec_action_swipe_down), closeAfter)) {
                                return false;
                            }
                            if (context instanceof ActivityMenu) {
                                ((ActivityMenu) context).dismissMenu();
                                return false;
                            }
                            if (closeAfter) {
                                closeMenu(context);
                            }
                            return false;
                        }
                        if (closeAfter) {
                            closeMenu(context);
                        }
                        // Swipe down, up, right and left each map to their own action string, sent
                        // to ServiceAppAccessibility after the menu has closed.
                        Intent intent = new Intent(context, ServiceAppAccessibility.class);
                        intent.setAction("com.obvania.buttonmasterpaid.ServiceAppAccessibility.action.SWIPE_DOWN");
                        context.startService(intent);
                        ToastHelper.show(context.getString(R.string.lec_action_swipe_down));
                        return false;
                    }
                    case 60: {
                        if (!ServiceAppAccessibility.isServiceReady()) {
                            if (AppUtils.requestAccessibility(context, context.getString(R.string.lec_action_swipe_up), closeAfter)) {
                                return false;
                            }
                            if (context instanceof ActivityMenu) {
                                ((ActivityMenu) context).dismissMenu();
                                return false;
                            }
                            if (closeAfter) {
                                closeMenu(context);
                            }
                            return false;
                        }
                        if (closeAfter) {
                            closeMenu(context);
                        }
                        Intent intent = new Intent(context, ServiceAppAccessibility.class);
                        intent.setAction("com.obvania.buttonmasterpaid.ServiceAppAccessibility.action.SWIPE_UP");
                        context.startService(intent);
                        ToastHelper.show(context.getString(R.string.lec_action_swipe_up));
                        return false;
                    }
                    case 61: {
                        if (!ServiceAppAccessibility.isServiceReady()) {
                            if (AppUtils.requestAccessibility(context, context.getString(R.string.lec_action_swipe_right), closeAfter)) {
                                return false;
                            }
                            if (context instanceof ActivityMenu) {
                                ((ActivityMenu) context).dismissMenu();
                                return false;
                            }
                            if (closeAfter) {
                                closeMenu(context);
                            }
                            return false;
                        }
                        if (closeAfter) {
                            closeMenu(context);
                        }
                        Intent intent = new Intent(context, ServiceAppAccessibility.class);
                        intent.setAction("com.obvania.buttonmasterpaid.ServiceAppAccessibility.action.SWIPE_RIGHT");
                        context.startService(intent);
                        ToastHelper.show(context.getString(R.string.lec_action_swipe_right));
                        return false;
                    }
                    case 62: {
                        if (!ServiceAppAccessibility.isServiceReady()) {
                            if (AppUtils.requestAccessibility(context, context.getString(R.string.lec_action_swipe_left), closeAfter)) {
                                return false;
                            }
                            if (context instanceof ActivityMenu) {
                                ((ActivityMenu) context).dismissMenu();
                                return false;
                            }
                            if (closeAfter) {
                                closeMenu(context);
                            }
                            return false;
                        }
                        if (closeAfter) {
                            closeMenu(context);
                        }
                        Intent intent = new Intent(context, ServiceAppAccessibility.class);
                        intent.setAction("com.obvania.buttonmasterpaid.ServiceAppAccessibility.action.SWIPE_LEFT");
                        context.startService(intent);
                        ToastHelper.show(context.getString(R.string.lec_action_swipe_left));
                        return false;
                    }
                    case 63:
                        // With floating buttons on and the developer-options shortcut enabled, a
                        // warning screen from ActivityPerformActionHelper is shown instead of the
                        // settings screen.
                        if (AppPreferences.getInstance().isFloatingButtonEnabled()
                                && AppSettings.get().isDevOptionsShortcutEnabled()) {
                            ActivityPerformActionHelper.launchDevOptionsWarning(context);
                            break;
                        }
                        if (context instanceof FragmentActivity) {
                            FragmentActivity activity = (FragmentActivity) context;
                            try {
                                // developer options are hidden until the user unlocks them
                                if (Settings.Global.getInt(context.getContentResolver(), "development_settings_enabled",
                                        0) == 0) {
                                    // The dialog's OK and Cancel buttons both get listeners that
                                    // receive closeAfter, and the method returns without the
                                    // shared close.
                                    AlertDialogFragment dialog = new AlertDialogFragment();
                                    dialog.setCancelable(false);
                                    dialog.setTitleResId(R.string.lec_dev_options);
                                    dialog.setMessageResId(R.string.lec_msg_not_support_function);
                                    dialog.setPositiveButton(android.R.string.ok, new MessageDialogListener(dialog, closeAfter, activity, 0));
                                    dialog.setNegativeButton(android.R.string.cancel, new MessageDialogListener(dialog, closeAfter, activity, 1), true);
                                    dialog.show(activity.getSupportFragmentManager(), "not support feature");
                                    return false;
                                }
                            } catch (Exception e1) {
                                // open the settings page below
                            }
                        }
                        try {
                            // Reached when developer options are enabled, when the setting could
                            // not be read, or when the caller is not a FragmentActivity.
                            Intent intent = new Intent("android.settings.APPLICATION_DEVELOPMENT_SETTINGS");
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(intent);
                            break;
                        } catch (ActivityNotFoundException e1) {
                            showNotSupported(context, closeAfter);
                            return false;
                        }
                    case 64:
                        try {
                            Intent intent = new Intent("android.settings.ACCESSIBILITY_SETTINGS");
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(intent);
                            break;
                        } catch (ActivityNotFoundException e1) {
                            showNotSupported(context, closeAfter);
                            return false;
                        }
                    case 65:
                        try {
                            // Alarms and timers treat a SecurityException from the clock app the
                            // same as a missing app.
                            Intent intent = new Intent("android.intent.action.SHOW_ALARMS");
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(intent);
                            break;
                        } catch (ActivityNotFoundException e1) {
                            showNotSupported(context, closeAfter);
                            return false;
                        } catch (SecurityException e1) {
                            showNotSupported(context, closeAfter);
                            return false;
                        }
                    case 66:
                        try {
                            Intent intent = new Intent("android.intent.action.SHOW_TIMERS");
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(intent);
                            break;
                        } catch (ActivityNotFoundException e1) {
                            showNotSupported(context, closeAfter);
                            return false;
                        } catch (SecurityException e1) {
                            showNotSupported(context, closeAfter);
                            return false;
                        }
                    case 67:
                        // Storage management tries the manage-storage action first, then the
                        // internal storage settings screen.
                        try {
                            Intent intent = new Intent("android.os.storage.action.MANAGE_STORAGE");
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(intent);
                            break;
                        } catch (ActivityNotFoundException e1) {
                            try {
                                Intent intent = new Intent("android.settings.INTERNAL_STORAGE_SETTINGS");
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.startActivity(intent);
                                break;
                            } catch (ActivityNotFoundException e2) {
                                showNotSupported(context, closeAfter);
                                return false;
                            }
                        }
                    case 68:
                        try {
                            // The recorder opens through its package's launch intent, or through
                            // the generic sound-recording action when that package has no launcher
                            // entry. setFlags leaves only FLAG_ACTIVITY_NEW_TASK set.
                            Intent launchIntent = context.getPackageManager()
                                    .getLaunchIntentForPackage("com.google.android.apps.recorder");
                            if (launchIntent == null) {
                                launchIntent = new Intent("android.provider.MediaStore.RECORD_SOUND");
                            }
                            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(launchIntent);
                            break;
                        } catch (ActivityNotFoundException e1) {
                            showNotSupported(context, closeAfter);
                            return false;
                        }
                    case 69:
                        try {
                            Intent intent = new Intent("android.intent.action.POWER_USAGE_SUMMARY");
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(intent);
                            break;
                        } catch (ActivityNotFoundException e1) {
                            showNotSupported(context, closeAfter);
                            return false;
                        }
                    // Unlike most settings cases, a missing all-apps screen breaks instead of
                    // returning, so the shared close runs after the not-supported dialog is shown.
                    case 70:
                        try {
                            Intent intent = new Intent("android.intent.action.ALL_APPS");
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(intent);
                            break;
                        } catch (ActivityNotFoundException e1) {
                            showNotSupported(context, closeAfter);
                            break;
                        }
                    case 71:
                        // While a recording is running, startRecording is called with no
                        // countdown. Otherwise this behaves like the record function: it stores
                        // the source button and checks permissions first.
                        if (ServiceRecordScreen.isRecordingRunning()) {
                            ActivityRecordScreen.startRecording(context, false);
                            break;
                        }
                        ServiceRecordScreen.sourceButtonId = sourceId;
                        if (!AppUtils.requestRecordPermissions(context, ScreenStateHolder.instance().getCountdownMillis() > 0)) {
                            ActivityRecordScreen.startRecording(context, ScreenStateHolder.instance().getCountdownMillis() > 0);
                        }
                        break;
                    case 72:
                        // The magnifier follows the accessibility pattern and then asks the
                        // service to toggle magnification.
                        if (!ServiceAppAccessibility.isServiceReady()) {
                            if (AppUtils.requestAccessibility(context, context.getString(R.string.lec_action_magnifier_short), closeAfter)) {
                                return false;
                            }
                            if (context instanceof ActivityMenu) {
                                ((ActivityMenu) context).dismissMenu();
                                return false;
                            }
                            if (closeAfter) {
                                closeMenu(context);
                            }
                            return false;
                        }
                        if (closeAfter) {
                            closeMenu(context);
                        }
                        if (!ServiceAppAccessibility.isServiceReady()) {
                            Context appContext = AppUtils.appContext;
                        }
                        ServiceAppAccessibility.toggleMagnifier(context);
                        return false;
                    // Id 73 shares its name and icon with 11 but does not use ActivityFlashLight.
                    case 73:
                        try {
                            // Creating the TorchModeListener is the whole action here. Any
                            // exception from it shows not supported.
                            new TorchModeListener(this, context, closeAfter);
                            break;
                        } catch (Exception e1) {
                            showNotSupported(context, closeAfter);
                            return false;
                        }
                    case 74:
                        // Id 74 shares its name with 10 but only brings up the volume panel.
                        showVolumePanel();
                        break;
                    case 75:
                        try {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_MAIN);
                            intent.setPackage("com.android.devicediagnostics");
                            if (intent.resolveActivity(context.getPackageManager()) == null) {
                                intent = null;
                            }
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(intent);
                            break;
                        } catch (Exception e1) {
                            showNotSupported(context, closeAfter);
                            return false;
                        }
                    case 77:
                        // The floating-button on/off toggle is delegated to the helper, with this
                        // item and the source button. The menu is always closed, and the case
                        // returns true.
                        ActivityPerformActionHelper.launchToggleFloatingButton(context, this, sourceId);
                        closeMenu(context);
                        return true;
                    case 78: {
                        // packageName holds the file Uri string. The view intent grants read and
                        // write access to the receiving app, and a failure only shows a toast
                        // before the shared close.
                        Uri uri = Uri.parse(getPackageName());
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(intent);
                            break;
                        } catch (Exception e1) {
                            AppUtils.showToast(context, context.getString(R.string.lec_msg_not_support_function));
                            break;
                        }
                    }
                    case 79: {
                        // argLong holds the target floating button's id, truncated to int.
                        // fromSameButton is true when that same button triggered this action. The
                        // menu is always closed.
                        int buttonId = (int) getArgLong();
                        boolean fromSameButton = sourceId == buttonId;
                        if (AppPreferences.getInstance().isFloatingButtonEnabled()) {
                            FloatingButtonUtils.sendToggleEnabledButtons(buttonId, context, fromSameButton);
                        } else {
                            AppUtils.showToast(context,
                                    context.getString(R.string.lec_no_feature_is_enabled,
                                    context.getString(R.string.lec_title_floating_button)));
                        }
                        closeMenu(context);
                        return false;
                    }
                    case 80:
                        try {
                            // Keyboard settings opens the input method settings screen.
                            Intent intent = new Intent("android.settings.INPUT_METHOD_SETTINGS");
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(intent);
                            break;
                        } catch (ActivityNotFoundException e1) {
                            showNotSupported(context, closeAfter);
                            return false;
                        }
                    case 81:
                        try {
                            // The voice command is first sent to one specific package, then to any
                            // app that handles the action.
                            Intent intent = new Intent("android.intent.action.VOICE_COMMAND");
                            intent.setPackage("com.google.android.googlequicksearchbox");
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(intent);
                            break;
                        } catch (ActivityNotFoundException e1) {
                            try {
                                Intent intent = new Intent("android.intent.action.VOICE_COMMAND");
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.startActivity(intent);
                                break;
                            } catch (ActivityNotFoundException e2) {
                                showNotSupported(context, closeAfter);
                                return false;
                            }
                        }
                    case 82:
                        try {
                            // The standalone app is launched with an extra that turns its ads off,
                            // and the case returns true. When the app has no launch intent or is
                            // not found, the built-in SlowJoggingActivity opens instead.
                            Intent launchIntent = context.getPackageManager()
                                    .getLaunchIntentForPackage("com.obvania.slowjogging.metronome");
                            if (launchIntent != null) {
                                launchIntent.putExtra("adsEnabled", false);
                                launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.startActivity(launchIntent);
                                return true;
                            }
                        } catch (ActivityNotFoundException e1) {
                            // fall back to the built-in screen
                        }
                        try {
                            Intent intent = new Intent(context, SlowJoggingActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(intent);
                            break;
                        } catch (ActivityNotFoundException e1) {
                            showNotSupported(context, closeAfter);
                            return false;
                        }
                    case 84: {
                        // Launches the target app in a new task with requested freeform bounds. An
                        // empty package does nothing. An app without a launch intent gets the
                        // app-removed prompt, which shows its label when that label is known.
                        String targetPackage = getPackageName();
                        if (TextUtils.isEmpty(targetPackage)) {
                            break;
                        }
                        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(targetPackage);
                        if (launchIntent == null) {
                            String label = getDisplayName();
                            ActivityPerformActionHelper.launchAppRemovedPrompt(context, targetPackage,
                                    !TextUtils.isEmpty(label) && !label.equals(AppUtils.getUnknownName()) ? label : null);
                            break;
                        }
                        // FLAG_ACTIVITY_MULTIPLE_TASK asks for a new task even when the app
                        // already has one.
                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                        int sdkInt = Build.VERSION.SDK_INT;
                        // Below API 24 the app starts normally, without bounds.
                        if (sdkInt >= 24) {
                            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                            Rect rect = new Rect();
                            int width;
                            int height;
                            // API 30 and above read the current window bounds. Older versions use
                            // the default display's metrics.
                            if (sdkInt >= 30) {
                                Rect bounds = windowManager.getCurrentWindowMetrics().getBounds();
                                width = bounds.width();
                                height = bounds.height();
                            } else {
                                DisplayMetrics metrics = new DisplayMetrics();
                                windowManager.getDefaultDisplay().getMetrics(metrics);
                                width = metrics.widthPixels;
                                height = metrics.heightPixels;
                            }
                            // size and position are stored as percentages of the screen
                            int freeformWidth = this.freeformWidth;
                            // Example: on a 1080 by 2400 screen with all four values at -1, the
                            // percentages become 75, 75, 12 and 12. With integer division this
                            // gives left 129, top 288, right 939 and bottom 2088.
                            int widthPercent = freeformWidth <= 0 || freeformWidth > 100 ? 75 : freeformWidth;
                            int freeformHeight = this.freeformHeight;
                            int heightPercent = freeformHeight <= 0 || freeformHeight > 100 ? 75 : freeformHeight;
                            int freeformPosX = this.freeformPosX;
                            int leftPercent = freeformPosX < 0 || freeformPosX > 100 ? 12 : freeformPosX;
                            int freeformPosY = this.freeformPosY;
                            int topPercent = freeformPosY >= 0 && freeformPosY <= 100 ? freeformPosY : 12;
                            int left = leftPercent * width / 100;
                            int top = topPercent * height / 100;
                            int right = widthPercent * width / 100 + left;
                            int bottom = heightPercent * height / 100 + top;
                            // Bounds are clipped to the screen. Example: posX 50 on a width of
                            // 1080 gives left 540 and right 1350, which is clipped to 1080.
                            if (right > width) {
                                right = width;
                            }
                            if (bottom > height) {
                                bottom = height;
                            }
                            // An empty or inverted rectangle is replaced by the default one.
                            // Example: posX 100 puts left at 1080 and right is clipped to 1080, so
                            // the 12 and 75 defaults are used instead.
                            if (right <= left || bottom <= top) {
                                left = width * 12 / 100;
                                top = height * 12 / 100;
                                right = width * 75 / 100 + left;
                                bottom = height * 75 / 100 + top;
                            }
                            rect.set(left, top, right, bottom);
                            // Launch bounds come from ActivityOptions, and the windowing mode is
                            // added directly to the resulting bundle.
                            ActivityOptions options = ActivityOptions.makeBasic();
                            options.setLaunchBounds(rect);
                            Bundle bundle = options.toBundle();
                            if (bundle != null) {
                                // windowing mode 5 is freeform
                                bundle.putInt("android.activity.windowingMode", 5);
                            }
                            // If the launch with options throws, the app is started again without
                            // them.
                            try {
                                context.startActivity(launchIntent, bundle);
                                LogUtils.d("ButtonItem", "FREEFORM: startActivity with bundle injected succeeded");
                                break;
                            } catch (Exception e1) {
                                LogUtils.e("ButtonItem", "FREEFORM: startActivity with bundle failed: " + e1);
                                context.startActivity(launchIntent);
                                break;
                            }
                        }
                        context.startActivity(launchIntent);
                        break;
                    }
                    case 85:
                        // Custom text receives the item together with the menu type, gesture,
                        // anchor and source information, and the helper decides how to show it.
                        ActivityPerformActionHelper.launchCustomText(context, this, menuType, gestureId, anchorX, anchorY, sourceId, closeAfter, false);
                        break;
                    case 86:
                        ActivityPerformActionHelper.launchClearNotifications(context, sourceId);
                        break;
                    // Unknown ids do nothing but still reach the shared close.
                    default:
                        break;
                }
                // Shared close for every case that ended with break. Cases that handle closing
                // themselves return before this point.
                if (closeAfter) {
                    closeMenu(context);
                }
            } else if (isNotSet()) {
                if (closeAfter) {
                    closeMenu(context);
                    return false;
                }
            } else if (type == 1) {
                String targetPackage = getPackageName();
                String targetName = getTargetName();
                Intent intent;
                boolean started;
                // Needs both a package and a target. getTargetName gives actName unless customId
                // is 31 or 78.
                if (!TextUtils.isEmpty(targetPackage) && !TextUtils.isEmpty(targetName)) {
                    intent = new Intent();
                    intent.setComponent(new ComponentName(targetPackage, targetName));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    started = startActivitySafely(context, intent, true);
                } else {
                    started = false;
                    intent = null;
                }
                // A second try with ACTION_MAIN and CATEGORY_LAUNCHER.
                if (!started && !TextUtils.isEmpty(targetPackage) && !TextUtils.isEmpty(targetName)) {
                    intent = new Intent(Intent.ACTION_MAIN);
                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                    intent.setClassName(targetPackage, targetName);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    started = startActivitySafely(context, intent, true);
                }
                if (!started && !TextUtils.isEmpty(targetPackage) && !TextUtils.isEmpty(name)) {
                    // the stored name may be a relative or short class name
                    String className = name;
                    // Example of the class-name choice: ".Main" is joined to the package by
                    // NameUtils.concat, "Main" is joined with a dot by CommonUtils.concat, and
                    // "com.example.Main" is used unchanged.
                    if (className.startsWith(".")) {
                        className = NameUtils.concat(targetPackage, className);
                    } else if (!className.contains(".")) {
                        className = CommonUtils.concat(targetPackage, ".", className);
                    }
                    intent = new Intent();
                    intent.setComponent(new ComponentName(targetPackage, className));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    started = startActivitySafely(context, intent, true);
                }
                if (!started) {
                    // The last try passes checkComponent false, so a SecurityException shows only
                    // the generic warning.
                    intent = context.getPackageManager().getLaunchIntentForPackage(targetPackage);
                    if (intent != null) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        started = startActivitySafely(context, intent, false);
                    }
                }
                if (!started || intent == null) {
                    String label = getDisplayName();
                    // The prompt gets no name when the label is empty or equals the unknown-name
                    // text.
                    String appName = !TextUtils.isEmpty(label) && !label.equals(AppUtils.getUnknownName()) ? label : null;
                    ActivityPerformActionHelper.launchAppRemovedPrompt(context, getPackageName(), appName);
                }
                if (closeAfter) {
                    closeMenu(context);
                    return false;
                }
            } else if (type == 3) {
                // The shortcut is looked up again by customId rather than read from the saved
                // appShortcutInfo. A missing shortcut, or one without an intent, opens the
                // app-removed prompt with no package.
                AppShortcutInfo shortcutInfo = AppShortcutInfo.findById(getCustomId());
                if (shortcutInfo != null) {
                    Intent intent = shortcutInfo.getIntent();
                    if (intent != null) {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        try {
                            context.startActivity(intent);
                        } catch (ActivityNotFoundException e1) {
                            // When the shortcut's target is missing, the prompt names the intent's
                            // package. If that is empty and a component is set, it names the
                            // component's package instead.
                            String label = getDisplayName();
                            String appName = !TextUtils.isEmpty(label) && !label.equals(AppUtils.getUnknownName()) ? label : null;
                            String intentPackage = intent.getPackage();
                            ActivityPerformActionHelper.launchAppRemovedPrompt(context,
                                    TextUtils.isEmpty(intentPackage) && intent.getComponent() != null
                                    ? intent.getComponent().getPackageName() : intentPackage, appName);
                        } catch (SecurityException e1) {
                            LogUtils.e("ButtonItem", e1.getMessage());
                            // A call shortcut blocked for lack of CALL_PHONE requests that
                            // permission from the helper activity, the menu activity, or a newly
                            // launched helper. Other security failures show the generic warning.
                            if (Intent.ACTION_CALL.equalsIgnoreCase(intent.getAction())
                                    && PermissionChecker.needsRequest(new String[]{"android.permission.CALL_PHONE"})) {
                                if (context instanceof ActivityPerformActionHelper) {
                                    ((ActivityPerformActionHelper) context)
                                            .requestPermissions(new String[]{"android.permission.CALL_PHONE"});
                                    return false;
                                }
                                if (context instanceof ActivityMenu) {
                                    ActivityMenu menu = (ActivityMenu) context;
                                    menu.dismissMenu();
                                    menu.requestPermissions(new String[]{"android.permission.CALL_PHONE"});
                                    return false;
                                }
                                ActivityPerformActionHelper.launchRequestPermissions(context, new String[]{"android.permission.CALL_PHONE"});
                                closeMenu(context);
                                return false;
                            }
                            intent.getPackage();
                            AppUtils.showMessage(context, context.getString(R.string.lec_msg_warning_not_support_security));
                        }
                    } else {
                        String label = getDisplayName();
                        ActivityPerformActionHelper.launchAppRemovedPrompt(context, null,
                                TextUtils.isEmpty(label) || label.equals(AppUtils.getUnknownName()) ? null : label);
                    }
                } else {
                    String label = getDisplayName();
                    ActivityPerformActionHelper.launchAppRemovedPrompt(context, null,
                            TextUtils.isEmpty(label) || label.equals(AppUtils.getUnknownName()) ? null : label);
                }
                // Whenever closeAfter is set, the menu is closed after a shortcut, whether the
                // launch succeeded, the prompt opened or the warning appeared.
                if (closeAfter) {
                    closeMenu(context);
                }
            } else if (type == 4) {
                // Folders open only with a non-zero id. In the accessibility context with the
                // overlay menu enabled, the folder is drawn natively at posX and posY and the
                // current menu is left as it is. Otherwise any current ActivityMenu is dismissed
                // and a new one is launched for the folder.
                long folderId = getId();
                if (folderId != 0L) {
                    if (FloatingButtonUtils.isAccessibilityContext(context) && AppPreferences.getInstance().isOverlayMenuEnabled()) {
                        FloatingButtonUtils.showNativeFolder(posX, posY, folderId, getDisplayName(), gestureId, anchorX, anchorY, sourceId);
                        return false;
                    }
                    if (context instanceof ActivityMenu) {
                        ((ActivityMenu) context).dismissMenu();
                    }
                    ActivityMenu.launch(context, 17, posX, posY, folderId, getDisplayName(), gestureId, anchorX, anchorY, sourceId);
                }
            }
        }
        return false;
    }

    /**
     * Flips the auto-rotate setting, reports the new state, and returns true only when the setting
     * was written. A missing setting reads as -1 and shows the not-supported dialog.
     */
    public final boolean toggleAutoRotate(Context context, boolean closeAfter) {
        int rotation = Settings.System.getInt(context.getContentResolver(), "accelerometer_rotation", -1);
        if (rotation == -1) {
            showNotSupported(context, closeAfter);
            return false;
        }
        int newRotation;
        // 0 becomes 1, and any other stored value, not only 1, becomes 0.
        if (rotation == 0) {
            newRotation = 1;
        } else {
            newRotation = 0;
        }
        // Writing system settings needs this function's permission. When it is missing, the
        // requester opens and nothing is written.
        if (ActivityFunctionPermissionRequester.needsPermission(21)) {
            context.startActivity(ActivityFunctionPermissionRequester.createIntentWithButton(context, 21,
                    context.getString(R.string.lec_nv_button_finish), 1000));
            if (context instanceof ActivityMenu) {
                ((ActivityMenu) context).autoFinish = false;
                return false;
            }
            closeMenu(context);
            return false;
        }
        Settings.System.putInt(context.getContentResolver(), "accelerometer_rotation", newRotation);
        if (newRotation == 1) {
            AppUtils.showMessage(context, context.getString(R.string.lec_function_turn_on, getDisplayName()));
        } else {
            AppUtils.showMessage(context, context.getString(R.string.lec_function_turn_off, getDisplayName()));
        }
        // The menu is closed here and the method returns true. performAction returns this result
        // directly, so its shared close does not run.
        if (closeAfter) {
            closeMenu(context);
        }
        return true;
    }

    @Override
    public final ButtonItem clone() {
        // Starting from createEmptyItem gives the copy builder defaults and a new getItemId; every
        // persisted field is then copied. customIcon and appShortcutInfo are cloned, while intent,
        // iconDrawable and both Uris are shared references. cachedLabel is not copied.
        ButtonItem item = createEmptyItem(buttonDisplayPlace, position);
        item.actionType = actionType;
        item.customId = customId;
        item.id = id;
        item.iconDrawable = iconDrawable;
        item.customName = customName;
        item.name = name;
        item.packageName = packageName;
        item.iconResourceUri = iconResourceUri;
        item.myIconResourceUri = myIconResourceUri;
        item.appShortcutChooser = appShortcutChooser;
        item.intent = intent;
        item.actName = actName;
        item.argLong = argLong;
        ButtonIcon customIcon = this.customIcon;
        // A null custom icon stays null. Otherwise the copy gets its own ButtonIcon, so editing
        // one item's icon does not change the other.
        item.customIcon = customIcon != null ? customIcon.clone() : null;
        item.iconColor = iconColor;
        item.iconColorEnabled = iconColorEnabled;
        AppShortcutInfo appShortcutInfo = this.appShortcutInfo;
        item.appShortcutInfo = appShortcutInfo != null ? appShortcutInfo.clone() : null;
        item.iconLoadFailed = iconLoadFailed;
        item.freeformWidth = freeformWidth;
        item.freeformHeight = freeformHeight;
        item.freeformPosX = freeformPosX;
        item.freeformPosY = freeformPosY;
        item.customTextContent = customTextContent;
        item.customTextSize = customTextSize;
        item.customTextColor = customTextColor;
        item.customTextBold = customTextBold;
        item.customTextOrientation = customTextOrientation;
        return item;
    }

    /**
     * Changing the target leaves the cached icon and label in place, and getIcon and
     * getDefaultName keep returning them while they are set.
     */
    public final void setActName(String actName) {
        this.actName = actName;
    }

    /**
     * Switches only the type to app. The package, activity and cached values must be set
     * separately.
     */
    public final void setAppActionType() {
        actionType = 1;
    }

    public final String getActName() {
        return actName;
    }

    /**
     * For customId 79 this is the id of the floating button to toggle, of which performAction
     * keeps only the low 32 bits.
     */
    public final void setArgLong(long argLong) {
        this.argLong = argLong;
    }

    /**
     * No file descriptors are written, so 0 is returned.
     */
    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * 0 means not set, and the values 1 to 4 select the branch taken by performAction, getIcon and
     * getDefaultName.
     */
    public final int getActionType() {
        return actionType;
    }

    /**
     * Changes where the button is shown. The next getOrCreateCustomIcon call that creates an icon
     * uses the new place.
     */
    public final void setButtonDisplayPlace(int buttonDisplayPlace) {
        this.buttonDisplayPlace = buttonDisplayPlace;
    }

    public final void setCustomIcon(ButtonIcon customIcon) {
        this.customIcon = customIcon;
    }

    /**
     * Function icons and labels are chosen by id on each call, so most functions show the new id
     * at once. The freeform app function keeps its cached icon until iconDrawable is cleared.
     */
    public final void setCustomId(int customId) {
        this.customId = customId;
    }

    /**
     * A null name makes getDisplayName fall back to the default name. Clearing cachedLabel
     * discards any label built from the old name.
     */
    public final void setCustomName(String customName) {
        this.customName = customName;
        cachedLabel = null;
    }

    public final void setCustomTextBold(boolean customTextBold) {
        this.customTextBold = customTextBold;
    }

    public final long getArgLong() {
        return argLong;
    }

    public final void setCustomTextColor(int customTextColor) {
        this.customTextColor = customTextColor;
    }

    public final int getButtonDisplayPlace() {
        return buttonDisplayPlace;
    }

    /**
     * Text for the custom-text function. Null is allowed and is parcelled as null.
     */
    public final void setCustomTextContent(String customTextContent) {
        this.customTextContent = customTextContent;
    }

    public final void setCustomTextOrientation(int customTextOrientation) {
        this.customTextOrientation = customTextOrientation;
    }

    public final ButtonIcon getCustomIcon() {
        return customIcon;
    }

    public final void setCustomTextSize(int customTextSize) {
        this.customTextSize = customTextSize;
    }

    /**
     * Meaning depends on actionType: a function id for 2, a shortcut id for 3.
     */
    public final int getCustomId() {
        return customId;
    }

    /**
     * Stored without validation. performAction replaces out-of-range values and clips the
     * resulting bounds at launch.
     */
    public final void setFreeformHeight(int freeformHeight) {
        this.freeformHeight = freeformHeight;
    }

    /**
     * Null means no custom name, in which case getDisplayName uses getDefaultName.
     */
    public final String getCustomName() {
        return customName;
    }

    /**
     * Stored without validation. Values outside 0 to 100 are replaced by 12 when the freeform
     * window is launched.
     */
    public final void setFreeformPosX(int freeformPosX) {
        this.freeformPosX = freeformPosX;
    }

    public final int getCustomTextColor() {
        return customTextColor;
    }

    public final void setFreeformPosY(int freeformPosY) {
        this.freeformPosY = freeformPosY;
    }

    public final String getCustomTextContent() {
        return customTextContent;
    }

    public final void setFreeformWidth(int freeformWidth) {
        this.freeformWidth = freeformWidth;
    }

    public final int getCustomTextOrientation() {
        return customTextOrientation;
    }

    /**
     * The colour is kept even while iconColorEnabled is false.
     */
    public final void setIconColor(int iconColor) {
        this.iconColor = iconColor;
    }

    public final int getCustomTextSize() {
        return customTextSize;
    }

    public final void setIconColorEnabled(boolean iconColorEnabled) {
        this.iconColorEnabled = iconColorEnabled;
    }

    /**
     * Creates a default custom icon only when none exists and createDefault is true, choosing a
     * different style when buttonDisplayPlace is 33. With createDefault false it may return null.
     * A created icon is stored, so later calls return the same object.
     */
    public final ButtonIcon getOrCreateCustomIcon(boolean createDefault) {
        if (customIcon == null && createDefault) {
            if (buttonDisplayPlace == 33) {
                customIcon = IconLoader.createIcon(AppUtils.appContext, 54);
            } else {
                customIcon = IconLoader.createIcon(AppUtils.appContext, 1);
            }
        }
        return customIcon;
    }

    /**
     * For shortcut items, getIcon reads the new Uri on its next call, because it decodes the Uri
     * every time.
     */
    public final void setIconResourceUri(Uri iconResourceUri) {
        this.iconResourceUri = iconResourceUri;
    }

    /**
     * A non-null custom name always wins, even an empty one. Example: customName "" returns "",
     * while null gives the default name.
     */
    public final String getDisplayName() {
        String customName = this.customName;
        if (customName != null) {
            return customName;
        }
        return getDefaultName();
    }

    public final void setId(long id) {
        this.id = id;
    }

    /**
     * Returns the built-in name for the item. Functions map ids to string resources, and ids
     * without a case, such as 23 and 24, return the stored name. App labels are loaded once into
     * name. Folders have a fixed label, and empty items and shortcuts return name as stored.
     */
    public final String getDefaultName() {
        int type = actionType;
        if (type == 2) {
            switch (customId) {
                case -1:
                    // -1 gives an empty string rather than a not-set label, while 0 gives the
                    // not-set text.
                    return "";
                case 0:
                    return AppUtils.appContext.getString(R.string.lec_action_not_set);
                case 1:
                    return AppUtils.appContext.getString(R.string.lec_quick_menu);
                case 2:
                    return AppUtils.appContext.getString(R.string.lec_screen_auto_rotate);
                case 3:
                    return AppUtils.appContext.getString(R.string.lec_gps);
                case 4:
                    return AppUtils.appContext.getString(R.string.lec_airplane_mode);
                case 5:
                    return AppUtils.appContext.getString(R.string.lec_mobile_data);
                case 6:
                    return AppUtils.appContext.getString(R.string.lec_wi_fi);
                case 7:
                    return AppUtils.appContext.getString(R.string.lec_bluetooth);
                case 8:
                    return AppUtils.appContext.getString(R.string.lec_title_screenshot);
                case 9:
                    return AppUtils.appContext.getString(R.string.lec_title_record_screen);
                case 10:
                case 74:
                    return AppUtils.appContext.getString(R.string.lec_phone_volume);
                case 11:
                case 73:
                    return AppUtils.appContext.getString(R.string.lec_flashlight);
                case 12:
                    return AppUtils.appContext.getString(R.string.lec_power_off_phone_menu);
                case 13:
                    return AppUtils.appContext.getString(R.string.lec_home_screen);
                case 14:
                    return AppUtils.appContext.getString(R.string.lec_key_back);
                case 15:
                    return AppUtils.appContext.getString(R.string.lec_key_recent_apps);
                case 16:
                    return AppUtils.appContext.getString(R.string.lec_lock_screen);
                case 17:
                    return AppUtils.appContext.getString(R.string.lec_screen_brightness);
                case 18:
                    return AppUtils.appContext.getString(R.string.lec_key_last_used_app);
                case 19:
                    return AppUtils.appContext.getString(R.string.lec_show_system_notification_list);
                case 20:
                    return AppUtils.appContext.getString(R.string.lec_nfc);
                case 21:
                    return AppUtils.appContext.getString(R.string.lec_lock_touch_screen);
                case 22:
                    return AppUtils.appContext.getString(R.string.lec_keep_screen_on);
                case 25:
                    return AppUtils.appContext.getString(R.string.lec_smart_flip_cover);
                case 26:
                    return AppUtils.appContext.getString(R.string.lec_title_screenshot_list);
                case 27:
                    return AppUtils.appContext.getString(R.string.lec_title_record_screen_list);
                case 28:
                    return AppUtils.appContext.getString(R.string.lec_phone_dialer);
                case 29:
                    return AppUtils.appContext.getString(R.string.lec_sync_account_data);
                case 30:
                    return AppUtils.appContext.getString(R.string.lec_split_screen);
                case 31:
                    return AppUtils.appContext.getString(R.string.lec_open_website);
                case 32:
                    return AppUtils.appContext.getString(R.string.lec_qr_code_scanner);
                case 33:
                    return AppUtils.appContext.getString(R.string.lec_screen_timeout);
                case 34:
                    return AppUtils.appContext.getString(R.string.lec_media_play_pause);
                case 35:
                    return AppUtils.appContext.getString(R.string.lec_media_next_track);
                case 36:
                    return AppUtils.appContext.getString(R.string.lec_media_previous_track);
                case 37:
                    return AppUtils.appContext.getString(R.string.lec_media_fast_forward);
                case 38:
                    return AppUtils.appContext.getString(R.string.lec_media_rewind);
                case 39:
                    return AppUtils.appContext.getString(R.string.lec_media_stop);
                case 40:
                    return AppUtils.appContext.getString(R.string.lec_phone_media_volume_mute);
                // The media and system variants share their up and down labels, while the two mute
                // ids have separate labels.
                case 41:
                    return AppUtils.appContext.getString(R.string.lec_phone_volume_increase);
                case 42:
                    return AppUtils.appContext.getString(R.string.lec_phone_volume_decrease);
                case 43:
                    return AppUtils.appContext.getString(R.string.lec_phone_system_volume_mute);
                case 44:
                    return AppUtils.appContext.getString(R.string.lec_phone_volume_increase);
                case 45:
                    return AppUtils.appContext.getString(R.string.lec_phone_volume_decrease);
                case 46:
                    return AppUtils.appContext.getString(R.string.lec_do_not_disturb_silent);
                case 47:
                    return AppUtils.appContext.getString(R.string.lec_do_not_disturb_vibrate);
                case 48:
                case 49:
                case 50:
                case 51:
                case 52:
                case 53: {
                    Context appContext = AppUtils.appContext;
                    // The show/hide ids 48 to 53 and 79 build their label from the same format:
                    // the floating-button title followed by the show/hide text in parentheses. Ids
                    // 76 and 77 use the on/off text instead.
                    return AppUtils.formatString(appContext, "%1$s (%2$s)", appContext.getString(R.string.lec_title_floating_button),
                            appContext.getString(R.string.lec_show_hide));
                }
                case 54:
                    return AppUtils.appContext.getString(R.string.lec_wake_up_screen);
                case 55:
                    return AppUtils.appContext.getString(R.string.lec_mobile_hotspot);
                case 56:
                    return AppUtils.appContext.getString(R.string.lec_show_system_quick_settings_list);
                case 57:
                    return AppUtils.appContext.getString(R.string.lec_to_do_list);
                case 58:
                    return AppUtils.appContext.getString(R.string.lec_bluetooth_devices);
                case 59:
                    return AppUtils.appContext.getString(R.string.lec_action_swipe_down);
                case 60:
                    return AppUtils.appContext.getString(R.string.lec_action_swipe_up);
                case 61:
                    return AppUtils.appContext.getString(R.string.lec_action_swipe_right);
                case 62:
                    return AppUtils.appContext.getString(R.string.lec_action_swipe_left);
                case 63:
                    return AppUtils.appContext.getString(R.string.lec_dev_options);
                case 64:
                    return AppUtils.appContext.getString(R.string.lec_acc_settings);
                case 65:
                    return AppUtils.appContext.getString(R.string.lec_alarms);
                case 66:
                    return AppUtils.appContext.getString(R.string.lec_timers);
                case 67:
                    return AppUtils.appContext.getString(R.string.lec_clear_phone_storage);
                case 68:
                    return AppUtils.appContext.getString(R.string.lec_voice_recorder);
                case 69:
                    return AppUtils.appContext.getString(R.string.lec_battery_usage);
                case 70:
                    return AppUtils.appContext.getString(R.string.lec_all_apps);
                case 71:
                    return AppUtils.appContext.getString(R.string.lec_title_record_screen);
                case 72:
                    return AppUtils.appContext.getString(R.string.lec_action_magnifier_short);
                case 75:
                    return AppUtils.appContext.getString(R.string.lec_device_diagnostic);
                case 76:
                case 77: {
                    Context appContext = AppUtils.appContext;
                    return AppUtils.formatString(appContext, "%1$s (%2$s)", appContext.getString(R.string.lec_title_floating_button),
                            appContext.getString(R.string.lec_feature_on_off));
                }
                case 78:
                    return AppUtils.appContext.getString(R.string.lec_open_file);
                case 79: {
                    Context appContext = AppUtils.appContext;
                    return AppUtils.formatString(appContext, "%1$s (%2$s)", appContext.getString(R.string.lec_title_floating_button),
                            appContext.getString(R.string.lec_show_hide));
                }
                case 80:
                    return AppUtils.appContext.getString(R.string.lec_keyboard_settings);
                case 81: {
                    Context appContext = AppUtils.appContext;
                    // the check for an installed Gemini app is cached after the first lookup
                    if (AssistantUtils.geminiInstalled == null) {
                        // A missing package throws NameNotFoundException, and false is stored. The
                        // lookup runs only while the static field is null, so a later install or
                        // removal has no effect until that field is reset.
                        boolean installed = true;
                        try {
                            appContext.getPackageManager().getPackageInfo("com.google.android.apps.bard", 0);
                        } catch (PackageManager.NameNotFoundException e) {
                            installed = false;
                        }
                        AssistantUtils.geminiInstalled = installed;
                    }
                    Boolean geminiInstalled = AssistantUtils.geminiInstalled;
                    if (geminiInstalled != null && geminiInstalled) {
                        return AppUtils.appContext.getString(R.string.lec_gemini);
                    }
                    return AppUtils.appContext.getString(R.string.lec_digital_assistant);
                }
                case 82:
                    return AppUtils.appContext.getString(R.string.lec_title_slow_jogging);
                case 83:
                    return AppUtils.appContext.getString(R.string.lec_side_menu);
                case 84:
                    return AppUtils.appContext.getString(R.string.lec_freeform_app);
                case 85:
                    return AppUtils.appContext.getString(R.string.lec_action_show_custom_text);
                case 86:
                    return AppUtils.appContext.getString(R.string.lec_action_clear_notifications);
                default:
                    break;
            }
        } else if (type == 1) {
            // The label is loaded only when name is empty, and it is then stored in name, so Gson
            // saves it with the item. On failure the unknown-name text is stored, and later calls
            // return it without trying again.
            if (!TextUtils.isEmpty(name)) {
                return name;
            }
            try {
                PackageManager packageManager = AppUtils.appContext.getPackageManager();
                if (TextUtils.isEmpty(actName)) {
                    name = packageManager.getApplicationInfo(packageName, 0).loadLabel(packageManager).toString();
                } else {
                    name = packageManager.getActivityInfo(new ComponentName(packageName, actName), 0)
                            .loadLabel(packageManager).toString();
                }
            } catch (Exception e) {
                name = AppUtils.getUnknownName();
            }
        } else if (type == 4) {
            // Folders ignore name and always use the folder label.
            return AppUtils.appContext.getString(R.string.lec_quick_menu_folder);
        }
        // Reached for empty items, shortcuts and function ids without a case; the result may be
        // null.
        return name;
    }

    /**
     * The cached icon from the old package stays in iconDrawable until it is cleared.
     */
    public final void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    /**
     * Only records the slot. Nothing in this class reorders items by it.
     */
    public final void setPosition(int position) {
        this.position = position;
    }

    /**
     * Writes fields in the same order the Parcel constructor reads them. Inserting, removing or
     * reordering a write without the matching read shifts every later field. appShortcutInfo,
     * myIconResourceUri and the transient caches are not written.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The two flags are packed into one boolean array, whose length must match the array the
        // constructor reads into.
        parcel.writeBooleanArray(new boolean[]{appShortcutChooser, iconColorEnabled});
        parcel.writeInt(position);
        parcel.writeInt(actionType);
        parcel.writeInt(customId);
        parcel.writeLong(id);
        parcel.writeString(name);
        parcel.writeString(packageName);
        parcel.writeString(actName);
        parcel.writeParcelable(iconResourceUri, flags);
        // The transient intent is parcelled even though Gson skips it.
        parcel.writeParcelable(intent, flags);
        parcel.writeString(customName);
        parcel.writeParcelable(customIcon, flags);
        parcel.writeInt(iconColor);
        parcel.writeLong(argLong);
        parcel.writeInt(buttonDisplayPlace);
        parcel.writeInt(freeformWidth);
        parcel.writeInt(freeformHeight);
        parcel.writeInt(freeformPosX);
        parcel.writeInt(freeformPosY);
        parcel.writeString(customTextContent);
        parcel.writeInt(customTextSize);
        parcel.writeInt(customTextColor);
        // Written as an int, so the reading side restores true only for 1.
        parcel.writeInt(customTextBold ? 1 : 0);
        parcel.writeInt(customTextOrientation);
    }

    /**
     * Returns the raw stored height, -1 when unset.
     */
    public final int getFreeformHeight() {
        return freeformHeight;
    }

    /**
     * Returns the raw stored left edge, -1 when unset.
     */
    public final int getFreeformPosX() {
        return freeformPosX;
    }

    /**
     * Returns the raw stored top edge, -1 when unset.
     */
    public final int getFreeformPosY() {
        return freeformPosY;
    }
}
