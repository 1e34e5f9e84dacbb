/*
 * Process-wide logger singleton in which only error messages reach the Android log, under a shared
 * tag that setTag can change; debug, info and warning calls do nothing.
 */
package com.obvania.base.log;

import android.util.Log;

public class LogMgr {
   private static final boolean DEBUG = false;
   private static String TAG = "xxxx";
   private static volatile LogMgr ourInstance;

   /**
    * Double-checked locking on the volatile field yields one instance even under concurrent first
    * calls.
    */
   public static LogMgr Instance() {
      if (ourInstance == null) {
         synchronized(LogMgr.class) {
            if (ourInstance == null) {
               ourInstance = new LogMgr();
            }
         }
      }

      return ourInstance;
   }

   public void d(String tag, String message) {
   }

   public void e(String tag, String message) {
      Log.e(TAG, tag + " " + message);
   }

   public void i(String tag, String message) {
   }

   public LogMgr setTag(String tag) {
      TAG = tag;
      return this;
   }

   public void w(String tag, String message) {
   }
}
