/*
 * Feature gating and host building over the service's config, app and gate stores. A feature is on
 * when it is fully rolled out, when the app is in an override, or when the caller's identifier
 * falls into the rollout percentage bucket. Host URLs add a per-feature subdomain to a configured
 * template, and a comma-separated configured list can be checked for a name.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

public final class FeatureFlagHelper extends FeatureFlagBase {
  public FeatureFlagHelper(AppMeasurementService service) {
    super(service);
  }

  /**
   * A missing flag or missing app info returns false before any rollout check.
   */
  public final boolean shouldEnable(String featureKey, String uniqueIdentifier) {
    ConfigFlag configurationFlag = getConfigStore().getFlag(featureKey);
    if (configurationFlag == null) {
      return false;
    }
    AppInfo apps = getAppStore().getAppInfo(featureKey);
    if (apps == null) {
      return false;
    }
    // The bucket is abs(hash % 100), which always lands in 0..99 because the remainder is taken
    // before abs. A hash of -1234 gives -34, then 34, so the feature is on when the rollout
    // percent exceeds 34. An empty identifier falls back to false.
    return (configurationFlag.isEnabled() && configurationFlag.getRollout().getPercent() == 100)
        ? true
        : getGateStore().isInOverride(featureKey, apps.getId())
            ? true
            : TextUtils.isEmpty(uniqueIdentifier)
                ? false
                : Math.abs(uniqueIdentifier.hashCode() % 100) < configurationFlag.getRollout().getPercent();
  }

  /**
   * A non-empty prefix p turns the template authority a into p.a. Otherwise the template is
   * returned unchanged.
   */
  public final String buildHostUrl(String s) {
    String hostPrefix = getConfigStore().getHostPrefix(s);
    if (!TextUtils.isEmpty(hostPrefix)) {
      Uri baseUri = Uri.parse(AnalyticsFlags.HOST_TEMPLATE.get(null));
      Uri.Builder uriBuilder = baseUri.buildUpon();
      uriBuilder.authority(hostPrefix + "." + baseUri.getAuthority());
      return uriBuilder.build().toString();
    }

    return AnalyticsFlags.HOST_TEMPLATE.get(null);
  }

  /**
   * Matching ignores case and whitespace around each entry; a null or empty configured list always
   * gives false.
   */
  public static boolean isInConfiguredList(String list) {
    String lstStr = AnalyticsFlags.ALLOWED_LIST.get(null);
    if (!(TextUtils.isEmpty(lstStr))) {
      String[] arr = lstStr.split(",");

      for (String listItem : arr) {
        if (list.equalsIgnoreCase(listItem.trim())) {
          return true;
        }
      }
    }

    return false;
  }
}
