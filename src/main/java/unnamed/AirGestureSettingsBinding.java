/*
 * Holds the views of the air gesture settings screen, with the root view returned by getRoot.
 * Several fields are aliases: the constructor stores one argument under two or three names, so
 * each of those names reaches the same object.
 */
package unnamed;

import android.view.View;

/**
 * View binding of the air gesture screen (layout act_air_gesture_settings).
 */
public final class AirGestureSettingsBinding {
    public View root;
    public Object allSettings, allSettingsGroup, featureDescriptionGroup, featureTip, lunaGroup;
    public Object permissionsGroup, screenOffActionTypeGroup, screenOffGestureAnimationGroup;
    public Object screenOffGestureTypeGroup, screenOffPhoneCallGroup, screenOnActionTypeGroup;
    public Object screenOnGestureAnimationGroup, screenOnGestureTypeGroup, screenOnPhoneCallGroup;
    public Object screenOnStopInAppsGroup, testingModeGroup, featureDescription, permissions;
    public Object screenOffAction, screenOffAnimation, screenOffLayout, screenOffGesture;
    public Object screenOffPhoneCall, screenOnAction, screenOnAnimation, screenOnLayout, screenOnGesture;
    public Object screenOnPhoneCall, stopInApps, testingMode, tipImageOff, screenOffImage, tipImageOn;
    public Object screenOnImage;

    /**
     * Arguments are taken in order, v1 to v18. Each of v3 and v6 to v18 is stored in more than one
     * field. Reassigning one field later leaves its partners pointing at the old object.
     */
    public AirGestureSettingsBinding(View root, Object v1, Object v2, Object v3, Object v4, Object v5, Object v6, Object v7, Object v8, Object v9, Object v10, Object v11, Object v12, Object v13, Object v14, Object v15, Object v16, Object v17, Object v18) {
        this.root = root;
        allSettings = v1;
        allSettingsGroup = v2;
        featureDescription = v3;
        featureDescriptionGroup = v3;
        featureTip = v4;
        lunaGroup = v5;
        permissions = v6;
        permissionsGroup = v6;
        screenOffAction = v7;
        screenOffActionTypeGroup = v7;
        screenOffAnimation = v8;
        screenOffGestureAnimationGroup = v8;
        // screenOffLayout is the same object as screenOffAnimation and its group, all from v8;
        // screenOnLayout likewise shares v12 with the screen-on animation fields.
        screenOffLayout = v8;
        screenOffGesture = v9;
        screenOffGestureTypeGroup = v9;
        screenOffPhoneCall = v10;
        screenOffPhoneCallGroup = v10;
        screenOnAction = v11;
        screenOnActionTypeGroup = v11;
        screenOnAnimation = v12;
        screenOnGestureAnimationGroup = v12;
        screenOnLayout = v12;
        screenOnGesture = v13;
        screenOnGestureTypeGroup = v13;
        screenOnPhoneCall = v14;
        screenOnPhoneCallGroup = v14;
        stopInApps = v15;
        screenOnStopInAppsGroup = v15;
        testingMode = v16;
        testingModeGroup = v16;
        tipImageOff = v17;
        screenOffImage = v17;
        tipImageOn = v18;
        screenOnImage = v18;
    }

    public View getRoot() {
        return root;
    }
}
