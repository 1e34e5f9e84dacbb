package com.obvania.buttonmaster.service;

import android.app.ForegroundServiceStartNotAllowedException;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.os.Looper;

import com.obvania.buttonmaster.ui.ActivityAirGestureSettings;
import com.obvania.buttonmaster.ui.ActivityFlipCoverSettings;
import com.obvania.buttonmaster.ui.ActivityFunctionPermissionRequester;
import com.obvania.buttonmasterpaid.R;

import unnamed.AirGestureController;
import unnamed.AppGlobals;
import unnamed.AppPreferences;
import unnamed.BaseService;
import unnamed.ButtonMasterUtils;
import unnamed.FeatureHelper;
import unnamed.FeatureStatus;
import unnamed.FeatureType;
import unnamed.IntentFactory;
import unnamed.Logger2;
import unnamed.MultiEventHandler;
import unnamed.RecoveryResult;
import unnamed.ServiceMode;
import unnamed.StartCallback;

/**
 * Foreground service that runs the proximity sensor for the flip cover and air gesture features.
 * The static fields let callers check whether it is running and post messages to the live
 * instance.
 */
public class ServiceProximitySensor extends BaseService {
	
	/**
	 * -1 means no id yet. onCreate assigns one from the shared counter and onDestroy resets it.
	 */
	public static int notificationId = -1;
	
	public static int fallbackNotificationId = -1;
	
	public static Notification foregroundNotification;
	
	public static boolean running = false;
	
	public AirGestureController sensorManager;
	
	public boolean sensorStarted = false;
	
	public final MultiEventHandler handler = new MultiEventHandler(this, Looper.getMainLooper(), 4);
	
	public static ServiceProximitySensor instance;
	
	/**
	 * Reports status for the first enabled feature in this fixed order: flip cover open, flip
	 * cover close, air gesture screen off, air gesture screen on. If that feature still needs
	 * permission (checks 11, 10, 8, 7), the status points at its settings screen with false.
	 * Otherwise it points at the enable-service intent with true. Returns ERROR for a null context
	 * and null when no feature is enabled.
	 */
	public static FeatureStatus getFeatureStatus(Context context) {
		
		if (context == null) {

			return FeatureStatus.ERROR;
		}
		
		AppPreferences appPreferences = AppGlobals.appPreferences;
		
		FeatureStatus status;
		
		if (appPreferences.isFlipCoverOpenEnabled()) {
			
			if (ActivityFunctionPermissionRequester.needsPermission(11)) {
				
				Intent permissionIntent = new Intent(context, ActivityFlipCoverSettings.class);
				
				status = FeatureHelper.showFeatureNotification(context, FeatureType.PROXIMITY_SENSOR, R.string.lec_smart_flip_cover,
						R.string.lec_smart_flip_cover, permissionIntent, false);
			}
			else {
				
				Intent serviceIntent = IntentFactory.createServiceIntent(context, ServiceProximitySensor.class, 
						"com.obvania.buttonmasterpaidServiceProximitySensor.action.ENABLE_SERVICE");
				
				status = FeatureHelper.showFeatureNotification(context, FeatureType.PROXIMITY_SENSOR, R.string.lec_smart_flip_cover,
						R.string.lec_smart_flip_cover, serviceIntent, true);
			}
		}
		else if (appPreferences.isFlipCoverCloseEnabled()) {
			
			if (ActivityFunctionPermissionRequester.needsPermission(10)) {
				
				Intent permissionIntent = new Intent(context, ActivityFlipCoverSettings.class);
				
				status = FeatureHelper.showFeatureNotification(context, FeatureType.PROXIMITY_SENSOR, R.string.lec_smart_flip_cover,
						R.string.lec_smart_flip_cover, permissionIntent, false);
			}
			else {
				
				Intent serviceIntent = IntentFactory.createServiceIntent(context, ServiceProximitySensor.class, 
						"com.obvania.buttonmasterpaidServiceProximitySensor.action.ENABLE_SERVICE");
				
				status = FeatureHelper.showFeatureNotification(context, FeatureType.PROXIMITY_SENSOR, R.string.lec_smart_flip_cover,
						R.string.lec_smart_flip_cover, serviceIntent, true);
			}
		}
		else if (appPreferences.isAirGestureScreenOffEnabled()) {
			
			if (ActivityFunctionPermissionRequester.needsPermission(8)) {
				
				Intent permissionIntent = new Intent(context, ActivityAirGestureSettings.class);
				
				status = FeatureHelper.showFeatureNotification(context, FeatureType.PROXIMITY_SENSOR, R.string.lec_title_air_gesture,
						R.string.lec_title_air_gesture, permissionIntent, false);
			}
			else {
				
				Intent serviceIntent = IntentFactory.createServiceIntent(context, ServiceProximitySensor.class, 
						"com.obvania.buttonmasterpaidServiceProximitySensor.action.ENABLE_SERVICE");
				
				status = FeatureHelper.showFeatureNotification(context, FeatureType.PROXIMITY_SENSOR, R.string.lec_title_air_gesture,
						R.string.lec_title_air_gesture, serviceIntent, true);
			}
		}
		else if (appPreferences.isAirGestureScreenOnEnabled()) {
			
			if (ActivityFunctionPermissionRequester.needsPermission(7)) {
				
				Intent permissionIntent = new Intent(context, ActivityAirGestureSettings.class);
				
				status = FeatureHelper.showFeatureNotification(context, FeatureType.PROXIMITY_SENSOR, R.string.lec_title_air_gesture,
						R.string.lec_title_air_gesture, permissionIntent, false);
			}
			else {
				
				Intent serviceIntent = IntentFactory.createServiceIntent(context, ServiceProximitySensor.class, 
						"com.obvania.buttonmasterpaidServiceProximitySensor.action.ENABLE_SERVICE");
				
				status = FeatureHelper.showFeatureNotification(context, FeatureType.PROXIMITY_SENSOR, R.string.lec_title_air_gesture, 
						R.string.lec_title_air_gesture, serviceIntent, true);
			}
		}
		else {
			
			status = null;
		}
		
		return status;
	}
	
	public static boolean isAnyFeatureEnabled() {
		
		AppPreferences appPreferences = AppGlobals.appPreferences;
			
		return appPreferences.isAirGestureScreenOffEnabled() || appPreferences.isAirGestureScreenOnEnabled()
			   || appPreferences.isFlipCoverOpenEnabled() || appPreferences.isFlipCoverCloseEnabled();
	}
	
	public static RecoveryResult startService(Context context) {
		
		if (context == null) {
			
			return RecoveryResult.FAILED;
		}
		
		// When the service is already running, no start intent is sent. Message 1 goes to the live
		// instance, and STARTED is returned even if the instance is null.
		if (running) {
			
			if (instance != null) {
				
				instance.handler.sendEmptyMessage(1);
			}
			
			return RecoveryResult.STARTED;
		}
		
		Intent serviceIntent = new Intent(context, ServiceProximitySensor.class);
		
		serviceIntent.setAction("com.obvania.buttonmasterpaidServiceProximitySensor.action.ENABLE_SERVICE");
		
		long startTimeMillis = System.currentTimeMillis();
		
		return FeatureHelper.startFeatureService(context, serviceIntent, ServiceMode.PERSISTENT_FEATURE,
														   new StartCallback(context, 2, null));
	}
	
	public static void sendResetMessage(Context context) {
		
		if (context != null && running && instance != null) {
			
			instance.handler.sendEmptyMessage(2);
		}
	}
	
	@Override
	public final int foregroundServiceType() {
		
		// From API 34 the type is FOREGROUND_SERVICE_TYPE_SPECIAL_USE (1 << 30). Older releases
		// get -1, which is FOREGROUND_SERVICE_TYPE_MANIFEST.
		return Build.VERSION.SDK_INT >= 34 ? 1073741824 : -1;
	}
	
	/**
	 * Starts the sensor once, since sensorStarted makes repeat calls return true at once. If no
	 * feature is enabled, the service stops itself and returns false. When the sensor manager is
	 * null, sensorStarted stays false, so a later call tries again.
	 */
	public final boolean initService() {
		
		if (isAnyFeatureEnabled()) {
			
			if (sensorStarted) {
				
				return true;
			}
			
			updateForegroundNotification();
			
			if (sensorManager != null) {
				
				sensorManager.start();
				
				sensorStarted = true;
				
				return true;
			}
			
			Logger2.log("ServiceProximitySensor", "initService: mProximitySensorMgr is null");
			
			return false;
		}
		
		stopSelf();
		
		return false;
	}
	
	/**
	 * Before the first start this behaves like initService. After that it calls start() again
	 * without stopping, and returns true even if the sensor manager is null.
	 */
	public final boolean restService() {
		
		if (!sensorStarted) {
			
			return initService();
		}
		
		if (!isAnyFeatureEnabled()) {
			
			stopSelf();
			
			return false;
		}
		
		if (sensorManager != null) {
			
			sensorManager.start();
		}
		else {
			
			Logger2.log("ServiceProximitySensor", "restService: mProximitySensorMgr is null");
		}
		
		return true;
	}
	
	/**
	 * A prepared foregroundNotification takes precedence and is posted under notificationId.
	 * Otherwise any leftover fallback notification is cancelled first. A generic notification is
	 * then posted, titled after the flip cover, else the air gesture, else the premium app name.
	 */
	public final void updateForegroundNotification() {
		
		if (Build.VERSION.SDK_INT >= 26) {
			
			if (foregroundNotification != null) {
				
				if (Build.VERSION.SDK_INT >= 31) {
					
					// The try is limited to API 31+ because
					// ForegroundServiceStartNotAllowedException exists only there.
					try {
						
						startForegroundNotification(notificationId, foregroundNotification);
					}
					catch (ForegroundServiceStartNotAllowedException e) {
						
						getFeatureStatus(this);
					}
				}
				else {
					
					startForegroundNotification(notificationId, foregroundNotification);
				}
				
				return;
			}
			
			if (fallbackNotificationId != -1) {
				
				NotificationManager mgr = (NotificationManager) ButtonMasterUtils.appContext.getSystemService("notification");
				
				if (mgr != null) {
					
					mgr.cancel(fallbackNotificationId);
				}
				
				fallbackNotificationId = -1;
			}
			
			String title = ButtonMasterUtils.getPremiumAppName();
			AppPreferences appPreferences = AppGlobals.appPreferences;
			
			if (appPreferences.isFlipCoverOpenEnabled() || appPreferences.isFlipCoverCloseEnabled()) {
				
				title = getString(R.string.lec_smart_flip_cover);
			}
			else if (appPreferences.isAirGestureScreenOffEnabled() || appPreferences.isAirGestureScreenOnEnabled()) {
				
				title = getString(R.string.lec_title_air_gesture);
			}
			
			if (Build.VERSION.SDK_INT >= 31) {
				
				try {
					
					startForegroundNotification(R.string.lec_service_running_in_background, buildNotification(title));
				}
				catch (ForegroundServiceStartNotAllowedException e) {
					
					getFeatureStatus(this);
				}
			}
			else {
				
				startForegroundNotification(R.string.lec_service_running_in_background, buildNotification(title));
			}
		}
	}
	
	@Override
	public final IBinder onBind(Intent intent) {
		
		return null;
	}
	
	@Override
	public final void onCreate() {
		
		if (notificationId == -1) {
			
			notificationId = ButtonMasterUtils.notificationIdCounter.get();
		}
		
		super.onCreate();
		
		sensorManager = new AirGestureController();
		
		// The notification is posted before instance and running are set. startService only
		// messages the instance after setup has finished.
		updateForegroundNotification();
		
		instance = this;
		
		running = true;
	}
	
	@Override
	public final void onDestroy() {
		
		// Pending messages are dropped first so none reach a destroyed instance. The statics are
		// reset so the next onCreate starts fresh.
		handler.removeCallbacksAndMessages(null);
		
		if (sensorStarted && sensorManager != null) {
			
			sensorManager.stop();
		}
		
		sensorStarted = false;
		
		instance = null;
		
		foregroundNotification = null;
		
		notificationId = -1;
		
		fallbackNotificationId = -1;
		
		running = false;
		
		super.onDestroy();
	}
	
	@Override
	public final int onStartCommand(Intent intent, int flags, int startId) {
		
		updateForegroundNotification();
		
		// A null intent is a system restart of a sticky service. 1 is START_STICKY and 2 is
		// START_NOT_STICKY.
		if (intent == null) {
			
			return initService() ? 1 : 2;
		}
		
		String action = intent.getAction();
		
		// ENABLE starts the sensor, and DISABLE stops it, removes the notification and returns
		// not-sticky. RESET, matched without regard to case, restarts the sensor. Any other action
		// returns sticky and changes nothing.
		if (!"com.obvania.buttonmasterpaidServiceProximitySensor.action.ENABLE_SERVICE".equals(action)) {
			
			if ("com.obvania.buttonmasterpaidServiceProximitySensor.action.DISABLE_SERVICE".equals(action)) {
				
				if (sensorStarted) {
					
					if (sensorManager != null) {
						
						sensorManager.stop();
					}
					else {
						
						Logger2.log("ServiceProximitySensor", "deInitService: mProximitySensorMgr is null");
					}
					
					sensorStarted = false;
				}
				
				stopForegroundNotification(true);
				
				return 2;
			}
			else if (!"com.obvania.buttonmasterpaidServiceProximitySensor.action.RESET_SERVICE".equalsIgnoreCase(action)) {
				
				return 1;
			}
			
			return restService() ? 1 : 2;
		}
		
		return initService() ? 1 : 2;
	}
}
