/*
 * Static helpers for finding an activity, reading a boolean setting and checking trial
 * eligibility.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public abstract class ContextUtils {

  /**
   * Unwraps ContextWrapper layers until an Activity is found; any other context reaches
   * Assertions.fail.
   */
  public static final Activity getActivity(Context context) {
    while (context instanceof ContextWrapper) {
      if (context instanceof Activity) {
        return (Activity) context;
      }
      Context context2 = ((ContextWrapper) context).getBaseContext();
      context = context2;
    }
    Assertions.fail("wrong context. need to use LocalContext");
    return null;
  }

  public static final Object getPreferenceBoolean(SettingsStore store, String key) {
    return store.prefs.getBoolean(key, false);
  }

  /**
   * Example: start 100,000,000, install 10,000,000 and now 300,000,000 give elapsed times of
   * 200,000,000 and 290,000,000, so true. Zero times or now before start give false.
   */
  public static boolean isTrialEligible(boolean trialEnabled, boolean crackStatus, long trialStartTime, long installTime, long now) {
    if (!trialEnabled || !crackStatus || trialStartTime == 0 || installTime == 0 || trialStartTime <= 0 || now < trialStartTime) {
      return false;
    }
    long trialElapsed = now - trialStartTime;
    long installElapsed = now - installTime;
    return trialElapsed <= 604_800_000L && installElapsed > 259_200_000L;
  }

}
