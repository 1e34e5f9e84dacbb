/*
 * Keeps one badge record per key as JSON in the private "BadgeSettings" preferences and decides
 * from it whether a badge should still be shown. saveBadgeState writes a fresh record only when
 * none is stored, the stored one cannot be read, or its version code differs. shouldShowBadge
 * returns false, and incrementViewCount does nothing, for keys without a record, so saving must
 * come first. Whether a badge shows depends first on its child keys, then on an optional expiry
 * time, then on the view count against its limit. Each counted view moves that count toward the
 * limit.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.obvania.base.log.LogMgr;
import com.obvania.buttonmaster.ui.ActivityAppMainEntry;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class BadgeState {
    private static final String TAG = "mc0";
    private static final String BADGE_SETTINGS = "BadgeSettings";

    @SerializedName("key") @Expose private String key;
    @SerializedName("versionCode") @Expose private int versionCode;
    @SerializedName("viewCount") @Expose private int viewCount;
    /**
     * Upper view count for showing the badge; zero turns the badge off in shouldShowBadge.
     */
    @SerializedName("expiredViewCount") @Expose private int expiredViewCount;
    /**
     * Time text in the pattern parsed by shouldShowBadge; an empty value skips the time check.
     */
    @SerializedName("expiredTime") @Expose private String expiredTime;
    /**
     * Keys of child badges; when the list is non-empty, the parent shows only while at least one
     * of them still shows.
     */
    @SerializedName("childList") @Expose private List<String> childList;

    public BadgeState() {
    }

    public BadgeState(int i) {
    }

    public static void saveBadgeState(ActivityAppMainEntry activity, String key, int versionCode, int expiredViewCount, String... childKeyList) {
        // Stays true when no record exists or the stored JSON fails to parse, so both cases write
        // a new record.
        boolean isShowBadge = true;
        if (TextUtils.isEmpty(key)){
            return;
        }
        SharedPreferences sharedPref = activity.getSharedPreferences(BADGE_SETTINGS, Context.MODE_PRIVATE);
        String badgeSetting = sharedPref.getString(key, "");

        // Check whether enter new version or not. If yes, save the value.
        if(!TextUtils.isEmpty(badgeSetting)) {
            try {
                BadgeState badgeState = (BadgeState) JsonHelper.getInstance().fromJson(badgeSetting, BadgeState.class);
                if (badgeState == null){
                    badgeState = new BadgeState();
                }
                // An equal version keeps the stored record and its view count. Any other version,
                // e.g. stored 5 against 6, replaces it with a record whose viewCount starts at 0.
                isShowBadge = badgeState.versionCode != versionCode;
            } catch (Exception e) {
                LogMgr.Instance().e(TAG, "isShowBadge JsonSyntaxException " + e.getMessage());
            }
        }
        if (isShowBadge){
            try {
                BadgeState state = new BadgeState();
                state.versionCode = versionCode;
                state.key = key;
                // With no child keys this stores an empty list, which shouldShowBadge treats as
                // having no children.
                state.childList = Arrays.asList(childKeyList);
                state.expiredViewCount = expiredViewCount;
                state.expiredTime = "";
                String json = JsonHelper.getInstance().encoder.toJson(state);
                SharedPreferences.Editor editor = sharedPref.edit();
                editor.putString(key, json);
                editor.apply();
            } catch (Exception e) {
                LogMgr.Instance().e(TAG, "isShowBadge JsonSyntaxException " + e.getMessage());
            }

        }
    }

    public static boolean shouldShowBadge(Context context, String key) {
        if (context == null || TextUtils.isEmpty(key)) {
            return false;
        }

        SharedPreferences sharedPref = context.getSharedPreferences(
                BADGE_SETTINGS, Context.MODE_PRIVATE);
        String badgeSetting = sharedPref.getString(key, "");
        if (TextUtils.isEmpty(badgeSetting)) {
            return false;
        }

        try {
            BadgeState badgeState = (BadgeState) JsonHelper.getInstance().fromJson(badgeSetting, BadgeState.class);
            if (badgeState == null){
                badgeState = new BadgeState();
            }
            if (badgeState.childList == null || badgeState.childList.isEmpty()) {
                // No child list.
            } else {
                // Check whether any child key still shows its badge.
                boolean hasOpenedChild = false;
                for (String childKey: badgeState.childList ){
                    // Each child is judged by this same method, including its own children, expiry
                    // and count.
                    if (!TextUtils.isEmpty(childKey) && shouldShowBadge(context, childKey)){
                        hasOpenedChild = true;
                        break;
                    }
                }
                if (!hasOpenedChild){
                    return false;
                }
            }

            // Check whether the top key should shown or not
            if (!TextUtils.isEmpty(badgeState.expiredTime)){
                // Has expire time setting.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault());
                try {
                    Date date = formatter.parse(badgeState.expiredTime);
                    if (date == null){
                        return true;
                    } else {
                        long now = System.currentTimeMillis();
                        // A parsable expiry time decides the result alone: true once the current
                        // time is past it. A parse failure falls through to the view-count check.
                        return now > date.getTime();
                    }
                } catch (ParseException e) {
                    LogMgr.Instance().e(TAG, "isShowBadge ParseException for date " + e.getMessage());
                }
            }
            // With expiredViewCount 3, counts 0 through 3 show the badge and 4 does not; a limit
            // of 0 never shows it.
            return badgeState.viewCount <= badgeState.expiredViewCount && badgeState.expiredViewCount != 0;

        } catch (Exception e) {
            LogMgr.Instance().e(TAG, "isShowBadge JsonSyntaxException " + e.getMessage());
        }
        // Reached only when the stored JSON could not be read.
        return false;
    }

    public static void incrementViewCount(Context context, String key) {
        if (context == null || TextUtils.isEmpty(key)) {
            return;
        }
        SharedPreferences sharedPref = context.getSharedPreferences(
                BADGE_SETTINGS, Context.MODE_PRIVATE);
        String badgeSetting = sharedPref.getString(key, "");
        if(!TextUtils.isEmpty(badgeSetting)) {
            try {
                BadgeState badgeState = (BadgeState) JsonHelper.getInstance().fromJson(badgeSetting, BadgeState.class);
                if (badgeState == null){
                    badgeState = new BadgeState();
                }
                int viewCount = badgeState.viewCount;
                // Counting stops one past the limit: with expiredViewCount 3 the count climbs to 4
                // and stays there, which is the first value shouldShowBadge rejects.
                if (viewCount <= badgeState.expiredViewCount) {
                    viewCount += 1;
                    badgeState.viewCount = viewCount;
                }
                // The record is written back even when the count did not change.
                String json = JsonHelper.getInstance().encoder.toJson(badgeState);// return a json string
                SharedPreferences.Editor editor = sharedPref.edit();
                editor.putString(key, json);
                editor.apply();
            } catch (Exception e) {
                LogMgr.Instance().e(TAG, "isShowBadge JsonSyntaxException " + e.getMessage());
            }
        }
    }
}
