/*
 * Sends the app's analytics events to Firebase Analytics. init must run first: it creates the
 * analytics handle, sets user properties and sets mInited. Every logging method checks that flag
 * and silently drops the event until then. Each fixed log method wraps its argument in a Bundle
 * under a set parameter key and logs it under a set event name, while logEvent and
 * setUserProperties pass caller-supplied names straight through.
 */
package com.obvania.bi.firebase;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Map;

public class FirebaseTracker {
   private static final String CLASSNAME = "FirebaseTracker";
   private static final String GA_APP_STORE = "bm_app_store";
   private static final String GA_EVENT_ADS_CLICK = "bm_ads_click";
   private static final String GA_EVENT_ADS_IMPRESSION = "bm_ads_impression";
   private static final String GA_EVENT_CLICK_FLASHLIGHT_INSTALL_BTN = "bm_click_btn_flashlight_install";
   private static final String GA_EVENT_CLICK_LOCK_TODO = "bm_click_btn_lock_todo";
   private static final String GA_EVENT_EXCEPTION_LOG = "bm_event_exception_log";
   private static final String GA_EVENT_RUN_ACTION = "bm_run_action";
   private static final String GA_EVENT_SCREEN_NAME = "bm_event_screen_name2";
   private static final String GA_EVENT_SETTING_VALUE = "bm_setting_value";
   private static final String GA_EVENT_UNINSTALL = "bm_event_uninstall";
   private static final String GA_FB_ICON_KEY = "bm_fb_icon_key";
   private static final String GA_PARAM_ACTION_TYPE = "bm_param_action_type";
   private static final String GA_PARAM_ADS_CLICK = "bm_param_ads_click";
   private static final String GA_PARAM_ADS_IMPRESSION = "bm_param_ads_impression";
   private static final String GA_PARAM_MESSAGE = "bm_param_message";
   private static final String GA_PARAM_SCREEN_NAME = "bm_param_screen_name";
   private static final String GA_PARAM_SETTING_VALUE = "bm_param_setting_value";
   private static final String GA_PARAM_TODO_COUNT = "bm_param_todo_count";
   private static final String GA_PARAM_UNINSTALL_REASON = "bm_param_uninstall_reason";
   private static final String GA_PKG_NAME = "bm_package_name";
   private static final String GA_USER_CHANNEL = "bm_user_channel";
   private static final String GA_USER_OS = "bm_user_os";
   private static final String GA_USER_PAYMENT = "bm_user_payment";
   /**
    * Null until init runs; the mInited check in each method keeps calls from reaching it early.
    */
   private FirebaseAnalytics mFirebaseAnalytics;
   private boolean mInited = false;

   public void init(Context context, Bundle bundle) {
      FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
      this.mFirebaseAnalytics = analytics;
      analytics = this.mFirebaseAnalytics;
      String value = String.valueOf(Build.VERSION.SDK_INT);
      analytics.setUserProperty("bm_user_os", value);
      analytics = this.mFirebaseAnalytics;
      // getInstallerPackageName returns null when no installer is recorded, as for a sideloaded
      // install, and that null is passed on as the property value.
      value = context.getPackageManager().getInstallerPackageName(context.getPackageName());
      analytics.setUserProperty("bm_app_store", value);
      // Without a bundle only the OS and store properties are set. With one, absent keys fall back
      // to the defaults given, e.g. no payment key yields free.
      if (bundle != null) {
         analytics = this.mFirebaseAnalytics;
         value = bundle.getString("channel", "unknown_channel");
         analytics.setUserProperty("bm_user_channel", value);
         analytics = this.mFirebaseAnalytics;
         value = bundle.getString("payment", "free");
         analytics.setUserProperty("bm_user_payment", value);
         analytics = this.mFirebaseAnalytics;
         value = bundle.getString("package_name", "");
         analytics.setUserProperty("bm_package_name", value);
         analytics = this.mFirebaseAnalytics;
         value = bundle.getString("fb_icon_key", "0");
         analytics.setUserProperty("bm_fb_icon_key", value);
      }

      this.mInited = true;
   }

   /**
    * Logs the ad name as the only parameter of the click event; logAdsImpression works the same
    * way with its own names.
    */
   public void logAdsClick(String name) {
      if (this.mInited) {
         Bundle params = new Bundle();
         params.putString("bm_param_ads_click", name);
         this.mFirebaseAnalytics.logEvent("bm_ads_click", params);
      }
   }

   public void logAdsImpression(String name) {
      if (this.mInited) {
         Bundle params = new Bundle();
         params.putString("bm_param_ads_impression", name);
         this.mFirebaseAnalytics.logEvent("bm_ads_impression", params);
      }
   }

   public void logClickBtn(int button) {
      // Only button id 1 produces an event; every other value is ignored even after init.
      if (this.mInited && button == 1) {
         Bundle params = new Bundle();
         this.mFirebaseAnalytics.logEvent("bm_click_btn_flashlight_install", params);
      }
   }

   public void logClickLockTodo(int count) {
      if (this.mInited) {
         Bundle params = new Bundle();
         // A count of 3 is sent as Lock_3.
         String value = "Lock_" + count;
         params.putString("bm_param_todo_count", value);
         this.mFirebaseAnalytics.logEvent("bm_click_btn_lock_todo", params);
      }
   }

   public void logEvent(String event, Map<String, String> values) {
      if (this.mInited) {
         Bundle params = new Bundle();
         // A null map still logs the event, just with no parameters.
         if (values != null) {
            for (Map.Entry<String, String> entry : values.entrySet()) {
               params.putString(entry.getKey(), entry.getValue());
            }
         }

         this.mFirebaseAnalytics.logEvent(event, params);
      }
   }

   public void logException(String message) {
      if (this.mInited) {
         // Messages of 100 or more chars are cut to their first 99, so a 150-char message sends 99
         // chars and a 99-char one is unchanged; a null message throws here.
         if (message.length() >= 100) {
            message = message.substring(0, 99);
         }

         Bundle params = new Bundle();
         params.putString("bm_param_message", message);
         this.mFirebaseAnalytics.logEvent("bm_event_exception_log", params);
      }
   }

   public void logRunAction(String action) {
      if (this.mInited) {
         Bundle params = new Bundle();
         params.putString("bm_param_action_type", action);
         this.mFirebaseAnalytics.logEvent("bm_run_action", params);
      }
   }

   /**
    * Does nothing; only screen starts are reported.
    */
   public void logScreenEnd(String screen) {
   }

   public void logScreenStart(String screen) {
      if (this.mInited) {
         Bundle params = new Bundle();
         // Logs the standard screen_view event with the class set to the name plus _C, e.g. Home
         // gives Home_C. It then logs a second, custom event with the name under two keys in a
         // fresh bundle.
         params.putString("screen_name", screen);
         String screenClass = screen + "_C";
         params.putString("screen_class", screenClass);
         this.mFirebaseAnalytics.logEvent("screen_view", params);
         params = new Bundle();
         params.putString("bm_param_screen_name", screen);
         params.putString("item_name", screen);
         this.mFirebaseAnalytics.logEvent("bm_event_screen_name2", params);
      }
   }

   public void logSettingValue(String value) {
      if (this.mInited) {
         Bundle params = new Bundle();
         params.putString("bm_param_setting_value", value);
         this.mFirebaseAnalytics.logEvent("bm_setting_value", params);
      }
   }

   public void logUninstallReason(String reason) {
      if (this.mInited) {
         Bundle params = new Bundle();
         params.putString("bm_param_uninstall_reason", reason);
         // The reason is also copied under the page_location key, so it appears in both
         // parameters.
         params.putString("page_location", reason);
         this.mFirebaseAnalytics.logEvent("bm_event_uninstall", params);
      }
   }

   public void setUserProperties(Map<String, String> properties) {
      if (this.mInited) {
         // Unlike logEvent, this has no null check, so a null map throws once init has run.
         for (Map.Entry<String, String> entry : properties.entrySet()) {
            this.mFirebaseAnalytics.setUserProperty(entry.getKey(), entry.getValue());
         }
      }

   }
}
