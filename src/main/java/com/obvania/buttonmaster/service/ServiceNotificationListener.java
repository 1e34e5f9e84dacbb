package com.obvania.buttonmaster.service;

import android.app.Notification;
import android.content.Context;
import android.os.Build;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import java.util.concurrent.ConcurrentHashMap;

import unnamed.BackgroundDispatchers;
import unnamed.ButtonMasterUtils;
import unnamed.ChannelFactory;
import unnamed.ClassNameUtils;
import unnamed.ContextWrapperHelper;
import unnamed.CoroutineLauncher;
import unnamed.DispatcherProvider;
import kotlinx.coroutines.channels.Channel;
import unnamed.ImmediateDispatcherProvider;
import unnamed.NotificationCountUpdater;
import kotlinx.coroutines.CoroutineScope;

/**
 * Listens for notification changes and reruns the count on a background scope for every post and
 * removal. The static fields let other code check whether the listener is connected and reach the
 * live instance.
 */
public class ServiceNotificationListener extends NotificationListenerService {
	
	public static final ConcurrentHashMap notificationCache = new ConcurrentHashMap();
	
	public final String tag = ServiceNotificationListener.class.getSimpleName();
	
	public final CoroutineScope scope = DispatcherProvider.createScope(BackgroundDispatchers.defaultDispatcher
			.plus(ImmediateDispatcherProvider.getMainDispatcher()));
	
	public final Ranking ranking = new Ranking();
	
	public final Channel eventChannel = ChannelFactory.createChannel(0, 0, null, 6);
	
	public static volatile boolean connected = false;
	
	public static ServiceNotificationListener instance;
	
	/**
	 * Returns true for notifications that are to be skipped. From API 26 a notification is skipped
	 * if the channel forbids badges, or if it is ongoing (flag bit 2) in the default
	 * "miscellaneous" channel. Before 26, any ongoing notification is skipped.
	 */
	public static boolean isSuppressed(ServiceNotificationListener instance, StatusBarNotification sbn) {
		
		// One Ranking per instance is refilled on each call instead of allocating a new one.
		Ranking ranking = instance.ranking;

		Notification notification = sbn.getNotification();
		
		if (Build.VERSION.SDK_INT >= 26) {
			
			instance.getCurrentRanking().getRanking(sbn.getKey(), ranking);
			
			if (!ranking.canShowBadge()) { return true; }
			
			if (ranking.getChannel().getId().equals("miscellaneous") && (notification.flags & 2) != 0) {
				
				return true;
			}
		}
		else if ((notification.flags & 2) != 0) {
			
			return true;
		}
		
		// Bit 512 is Notification.FLAG_GROUP_SUMMARY, so this skips group summary notifications.
		boolean isForegroundService = (notification.flags & 512) != 0;
		
		CharSequence title = notification.extras.getCharSequence("android.title");
		CharSequence text = notification.extras.getCharSequence("android.text");
		
		// A notification whose title and text are both null or empty is also skipped.
		boolean isEmpty = TextUtils.isEmpty(title) && TextUtils.isEmpty(text);
		
		return isForegroundService || isEmpty;
	}
	
	@Override
	public final void attachBaseContext(Context context) {
		
		super.attachBaseContext(ContextWrapperHelper.wrapContext(context));
	}
	
	@Override
	public final void onCreate() {
		
		super.onCreate();
		
		// The shared app context is filled only while it is still unset, so a value set elsewhere
		// is kept.
		if (ButtonMasterUtils.appContext == null) {
			
			Context baseContext = getBaseContext();
			
			if (baseContext != null) {
				
				Context appContext = getApplicationContext();
				
				if (appContext != null) {
					
					ButtonMasterUtils.appContext = appContext;
				}
			}
		}
		
		instance = this;
		
		// Runs one count at creation. Later counts are triggered by posted and removed
		// notifications.
		CoroutineLauncher.launch(scope, null, null, new NotificationCountUpdater(this, null, 0), 3);
	}
	
	@Override
	public final void onDestroy() {
		
		super.onDestroy();
		
		// The scope is cancelled before the static instance is cleared, so pending count updates
		// do not outlive the service.
		DispatcherProvider.cancel(scope, null);
		
		instance = null;
	}
	
	@Override
	public final void onListenerConnected() {
		
		super.onListenerConnected();
		
		connected = true;
	}
	
	@Override
	public final void onListenerDisconnected() {
		
		super.onListenerDisconnected();
		
		connected = false;
	}
	
	@Override
	public final void onNotificationPosted(StatusBarNotification sbn) {
		
		// Calling getClass() only forces a NullPointerException when the argument is null.
		sbn.getClass();
		
		CoroutineLauncher.launch(scope, null, null, new NotificationCountUpdater(this, null, 1), 3);
	}
	
	@Override
	public final void onNotificationRemoved(StatusBarNotification sbn) {
		
		sbn.getClass();
		
		CoroutineLauncher.launch(scope, null, null, new NotificationCountUpdater(this, null, 1), 3);
	}
}
