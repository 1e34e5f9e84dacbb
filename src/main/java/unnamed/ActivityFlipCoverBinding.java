/*
 * Holds the flip cover screen's views in public fields that only the constructor sets, and getRoot
 * returns the root view. Several constructor arguments fill two or three fields each, so those
 * fields are aliases for the same object: changing what one holds does not change the others.
 */
package unnamed;

import android.view.View;

/**
 * View binding of the smart flip cover screen (layout act_flip_cover_settings).
 */
public final class ActivityFlipCoverBinding {
    public View root;
    public Object allSettingsButton, featureDescription, featureTip, lightSensorGroup, lockScreen;
    public Object lockScreenDelay, permissions, phoneCall, phoneCharging, placeholderGroup, stopInApps;
    public Object wakeUp, wakeUpDelay, lightSensorRow, lockDelayItem, closeCoverItem, closeCoverRow;
    public Object callRow, chargingRow, stopInAppsItem, wakeUpDelayItem, openCoverItem, openCoverRow;
    public View allSettingsGroup, detailsGroup;

    /**
     * Arguments map to fields by position, not by name. v2 fills both View groups, and anything
     * that is not a View makes that cast throw ClassCastException. v7 and v14 each fill three
     * fields; v5, v6, v10, v11, v12 and v13 fill two each; v1, v3, v4, v8 and v9 fill one each.
     */
    public ActivityFlipCoverBinding(View root, Object v1, Object v2, Object v3, Object v4, Object v5, Object v6, Object v7, Object v8, Object v9, Object v10, Object v11, Object v12, Object v13, Object v14) {
        this.root = root;
        allSettingsButton = v1;
        allSettingsGroup = (View) v2;
        detailsGroup = (View) v2;
        featureDescription = v3;
        featureTip = v4;
        lightSensorGroup = v5;
        lightSensorRow = v5;
        lockScreenDelay = v6;
        lockDelayItem = v6;
        lockScreen = v7;
        closeCoverItem = v7;
        closeCoverRow = v7;
        placeholderGroup = v8;
        permissions = v9;
        phoneCall = v10;
        callRow = v10;
        phoneCharging = v11;
        chargingRow = v11;
        stopInApps = v12;
        stopInAppsItem = v12;
        wakeUpDelay = v13;
        wakeUpDelayItem = v13;
        wakeUp = v14;
        openCoverItem = v14;
        openCoverRow = v14;
    }

    public View getRoot() {
        return root;
    }
}
