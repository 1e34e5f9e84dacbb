/*
 * Collects whether each user-facing feature is enabled into a map of string flags and hands it to
 * the analytics tracker as user properties. Flags come from the shared preferences, the key
 * settings, the edge gesture check or the accessibility button service. Any exception during
 * collection or upload is printed and the work asks to retry; otherwise it succeeds.
 */
package unnamed

import androidx.work.ListenableWorker
import com.obvania.bi.firebase.FirebaseTracker
import com.obvania.buttonmaster.service.ServiceAccBtn
import com.obvania.buttonmaster.workers.FeatureStatusWorker
import java.util.Objects

suspend fun FeatureStatusWorker.uploadFeatureStatus(): ListenableWorker.Result {
    try {
        // LinkedHashMap keeps the keys in insertion order; every value is the string "true" or
        // "false".
        val featureStatus = LinkedHashMap<String, String>()
        featureStatus["bm_user_fb"] = AppGlobals.preferences.isFloatingButtonEnabled().toString()
        val edgeGesture = EdgeGestureChecker(Objects.requireNonNull(applicationContext))
        featureStatus["bm_user_edge_gesture"] = edgeGesture.isEnabled().toString()
        val preferences = AppGlobals.preferences
        featureStatus["bm_user_shake"] = preferences.isShakePhoneEnabled().toString()
        featureStatus["bm_user_notify"] = preferences.isNotificationEnabled().toString()
        // Air gesture counts as on if either the screen-on or the screen-off variant is enabled;
        // flip cover is combined the same way.
        featureStatus["bm_user_air_gesture"] =
            (preferences.isAirGestureScreenOnEnabled() || preferences.isAirGestureScreenOffEnabled()).toString()
        featureStatus["bm_user_flip_cover"] =
            (preferences.isFlipCoverOpenEnabled() || preferences.isFlipCoverCloseEnabled()).toString()
        var left = AppSettings.getKeys().isVolumeUpEnabled() || AppSettings.getKeys().isVolumeDownEnabled()

        // Any single enabled hard key also counts as using the hard key feature.
        if (!left) {
            val instance = AppSettings.getKeys()
            for (keyCode in instance.getKeyCodes()) {
                if (instance.isKeyEnabled(keyCode)) {
                    left = true
                    break
                }
            }
        }

        featureStatus["bm_user_hard_key"] = left.toString()
        featureStatus["bm_user_home_button"] = preferences.getBoolean("HomeButtonUsed", false).toString()
        featureStatus["bm_user_acc_button"] = ServiceAccBtn.isEnabled().toString()
        // Reported as the user's properties in analytics.
        (WrapperHolder.getInstance().value as FirebaseTracker?)?.setUserProperties(featureStatus)
        // Success is returned even when no tracker is held, in which case the flags are not sent
        // anywhere.
        return ListenableWorker.Result.success()
    } catch (e: Exception) {
        e.printStackTrace()
        return ListenableWorker.Result.retry()
    }
}
