package com.obvania.crash.firebase;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * The app's crash reporter over Firebase Crashlytics. init() throws when Firebase is not set up,
 * and the caller then keeps no proxy, so its custom keys are dropped.
 */
public class FirebaseCrashMgrProxy {
   private FirebaseCrashlytics mCrashlytics;

   public void init(Context context, Bundle bundle) {
      this.mCrashlytics = FirebaseCrashlytics.getInstance();
      if (bundle != null) {
         for (String key : bundle.keySet()) {
            setCustomKey(key, String.valueOf(bundle.get(key)));
         }
      }
   }

   public void setCustomKey(String key, String value) {
      if (this.mCrashlytics != null) {
         this.mCrashlytics.setCustomKey(key, value);
      }
   }

   public void setCustomKey(String key, int value) {
      if (this.mCrashlytics != null) {
         this.mCrashlytics.setCustomKey(key, value);
      }
   }
}
