package com.obvania.messaging.firebase;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;

/**
 * The app's push-message topics over Firebase Cloud Messaging. Without a set-up Firebase app there is
 * no messaging instance, and topics are not subscribed.
 */
public class FirebaseCloudMessagingProxy {
   private FirebaseMessaging mMessaging;

   public void init(Context context) {
      if (!FirebaseApp.getApps(context).isEmpty()) {
         this.mMessaging = FirebaseMessaging.getInstance();
      }
   }

   public void subscribeToTopic(Context context, String topic) {
      if (this.mMessaging != null && topic != null) {
         this.mMessaging.subscribeToTopic(topic);
      }
   }
}
