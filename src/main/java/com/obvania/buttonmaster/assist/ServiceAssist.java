/*
 * Voice interaction service that lets the app act as the device assistant; it also fills the
 * shared ButtonMasterUtils.appContext with the application context as early as it can.
 */
package com.obvania.buttonmaster.assist;

import android.content.ComponentName;
import android.content.Context;
import android.service.voice.VoiceInteractionService;

import unnamed.ButtonMasterUtils;

public class ServiceAssist extends VoiceInteractionService {
   /**
    * Checks the component named by these fixed package and class strings, so renaming either
    * breaks this; it relies on the shared appContext.
    */
   public static boolean isActive() {
      return VoiceInteractionService.isActiveService(ButtonMasterUtils.appContext, new ComponentName("com.obvania.buttonmasterpaid", "com.obvania.buttonmaster.assist.ServiceAssist"));
   }

   @Override
   public final void attachBaseContext(Context base) {
      super.attachBaseContext(base);
      if (ButtonMasterUtils.appContext == null && this.getBaseContext() != null) {
         Context applicationContext = this.getApplicationContext();
         if (applicationContext != null) {
            ButtonMasterUtils.appContext = applicationContext;
         }
      }

   }

   @Override
   public final void onCreate() {
      super.onCreate();
      // Repeats the attachBaseContext step in case the context was still unset then; an existing
      // value is kept.
      if (ButtonMasterUtils.appContext == null && this.getBaseContext() != null) {
         Context applicationContext = this.getApplicationContext();
         if (applicationContext != null) {
            ButtonMasterUtils.appContext = applicationContext;
         }
      }

   }
}
