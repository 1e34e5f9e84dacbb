package unnamed

import androidx.work.ListenableWorker
import com.obvania.buttonmaster.service.ServiceAccBtn
import com.obvania.buttonmaster.workers.FeatureStatusWorker
import java.util.Objects

suspend fun FeatureStatusWorker.uploadFeatureStatus(): ListenableWorker.Result {
    try {
        val featureStatus = LinkedHashMap<String, String>()
        featureStatus["bm_user_fb"] = AppGlobals.preferences.isFloatingButtonEnabled().toString()
        // requireNonNull throws on a null context, and the catch below then requests a retry.
        val edgeGesture = EdgeGestureChecker(Objects.requireNonNull(applicationContext))
        featureStatus["bm_user_edge_gesture"] = edgeGesture.isEnabled().toString()
        val preferences = AppGlobals.preferences
        featureStatus["bm_user_shake"] = preferences.isShakeEnabled().toString()
        featureStatus["bm_user_notify"] = preferences.isNotificationEnabled().toString()
        // Counts as enabled if either the primary or the secondary setting is.
        featureStatus["bm_user_air_gesture"] =
            (preferences.isAirGesturePrimaryEnabled() || preferences.isAirGestureSecondaryEnabled()).toString()
        featureStatus["bm_user_flip_cover"] =
            (preferences.isFlipCoverPrimaryEnabled() || preferences.isFlipCoverSecondaryEnabled()).toString()
        var left = preferences.isHardKeyPrimaryEnabled() || preferences.isHardKeySecondaryEnabled()

        // Any single enabled hard key also counts as using the hard key feature.
        if (!left) {
            val instance = AppPreferences.getInstance()
            // Stops at the first enabled key code; with no key codes, left stays false.
            for (keyCode in instance.getHardKeyCodes()) {
                if (instance.isHardKeyEnabled(keyCode)) {
                    left = true
                    break
                }
            }
        }

        featureStatus["bm_user_hard_key"] = left.toString()
        featureStatus["bm_user_home_button"] = HomeButtonHelper.isEnabled(applicationContext).toString()
        featureStatus["bm_user_acc_button"] = ServiceAccBtn.isEnabled().toString()
        return ListenableWorker.Result.success()
    } catch (e: Exception) {
        e.printStackTrace()
        // Any failure asks WorkManager to run the work again rather than fail it.
        return ListenableWorker.Result.retry()
    }
}
