/*
 * Wraps Firebase Remote Config behind the ConfigProxy interface. init sets up Firebase once, loads
 * defaults from an XML resource and requests the installation ID. update starts a
 * fetch-and-activate and arms a timeout, and whichever of fetch completion or timeout comes first
 * triggers notifyFetchComplete, which runs the completion listeners once per update. Config update
 * listeners share one Firebase real-time registration, created with the first listener and removed
 * with the last. init must run before update, since init creates mMainHandler, on which the
 * notifications are posted.
 */
package com.obvania.config.firebase;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.obvania.base.log.LogMgr;

import java.util.concurrent.ConcurrentHashMap;

import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.remoteconfig.ConfigUpdateListenerRegistration;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import unnamed.CompletionListener;
import unnamed.ConfigProxy;
import unnamed.ConfigUpdateCallbackImpl;
import unnamed.ConfigUpdateListener;
import unnamed.TaskAdapter;

public class FirebaseConfigProxy implements ConfigProxy {
	private static final String CLASSNAME = "FirebaseConfigProxy";

	private Handler mMainHandler;
	/**
	 * Keyed by listener.toString(), so adding the same listener twice keeps one entry, and two
	 * listeners with equal toString replace each other.
	 */
	private final ConcurrentHashMap<String, CompletionListener> mFetchCompleteListeners = new ConcurrentHashMap<>();
	private final ConcurrentHashMap<String, ConfigUpdateListener> mConfigUpdateListeners = new ConcurrentHashMap<>();
	private final AtomicBoolean mIsInit = new AtomicBoolean(false);
	/**
	 * Starts true so notifyFetchComplete does nothing until update clears it;
	 * notifyFetchComplete's getAndSet(true) then lets only the first caller run the listeners.
	 */
	private final AtomicBoolean mIsFetchComplete = new AtomicBoolean(true);
	private com.google.firebase.remoteconfig.ConfigUpdateListener mFirebaseConfigUpdateListener;
	private ConfigUpdateListenerRegistration mConfigUpdateListenerRegistration;
	private Set<String> mUpdatedKeys;
	/**
	 * Posted with a delay by update and cancelled by handleFetchResult, so it only fires if the
	 * fetch never completes in time.
	 */
	private final Runnable mTimeOutRunnable = new Runnable() {
		@Override
		public void run() {
			notifyFetchComplete();
		}
	};
	/**
	 * Kept as its own instance so handleFetchResult can remove a pending post of it before posting
	 * again, leaving at most one queued.
	 */
	private final Runnable mNotifyFetchCompleteRunnable = new Runnable() {
		@Override
		public void run() {
			notifyFetchComplete();
		}
	};

	private final Runnable mNotifyConfigUpdateRunnable = new Runnable() {
		@Override
		public void run() {
			notifyConfigUpdate();
		}
	};
	private static final String KEY_FIREBASE_INSTALLATION_ID = "f_installation";
	/**
	 * getString returns this for the installation key until accessSetInstallationId stores a real
	 * ID.
	 */
	private String mInstallationId = "unknown";

	// Static accessors used by the callback classes
	public static void accessNotifyFetchComplete(FirebaseConfigProxy proxy) {
		proxy.notifyFetchComplete();
	}

	public static void accessLogFetchFailure(Exception error) {
		logFetchFailure(error);
	}

	public static void accessHandleFetchResult(FirebaseConfigProxy proxy, Task task) {
		proxy.handleFetchResult(task);
	}

	public static void accessNotifyConfigUpdate(FirebaseConfigProxy proxy) {
		proxy.notifyConfigUpdate();
	}

	public static com.google.firebase.remoteconfig.ConfigUpdateListener accessConfigUpdateCallback(FirebaseConfigProxy proxy) {
		return proxy.mFirebaseConfigUpdateListener;
	}

	public static Handler accessMainHandler(FirebaseConfigProxy proxy) {
		return proxy.mMainHandler;
	}

	public static Runnable accessNotifyConfigUpdateRunnable(FirebaseConfigProxy proxy) {
		return proxy.mNotifyConfigUpdateRunnable;
	}

	public static void accessSetInstallationId(FirebaseConfigProxy proxy, String installationId) {
		proxy.mInstallationId = installationId;
	}

	public static void accessSetUpdatedKeys(FirebaseConfigProxy proxy, HashSet<String> updatedKeys) {
		proxy.mUpdatedKeys = updatedKeys;
	}

	public static String accessClassName() {
		return CLASSNAME;
	}


	@Override
	public void init(Context context, Bundle params) {
		// getAndSet makes repeated init calls no-ops until deInit clears the flag.
		if (mIsInit.getAndSet(true)) {
			return;
		}
		// The no-argument Handler binds to the calling thread's Looper, so every posted
		// notification runs on the thread that called init.
		mMainHandler = new Handler();
		FirebaseApp.initializeApp(context.getApplicationContext());
		FirebaseRemoteConfig configKmp = FirebaseRemoteConfig.getInstance();
		// Fetches within 20 seconds of the last successful one may be served from the cached
		// values.
		FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(20).build();
		configKmp.setConfigSettingsAsync(settings);
		// Bundle.getInt returns 0 when the key is missing, which skips the defaults block below.
		int localConfig = params.getInt("def_config");
		// Load default values from the given XML resource
		defaults:
		if (localConfig > 0) {
			HashMap<String, String> defaultsMap = new HashMap<>();
			try {
				Resources resources = context.getResources();
				if (resources == null) {
					Log.e("FirebaseRemoteConfig",
							"Could not find the resources of the current context while trying to set defaults from an XML.");
				} else {
					XmlResourceParser xml = resources.getXml(localConfig);
					try {
					int eventType = xml.getEventType();
					String tag = null;
					String key = null;
					String value = null;
					// The last start tag's name is kept in tag, TEXT under key or value is stored,
					// and each closing entry tag saves the pair; for example,
					// <entry><key>a</key><value>1</value></entry> yields a mapped to "1".
					for (; eventType != XmlPullParser.END_DOCUMENT; eventType = xml.next()) {
						if (eventType == XmlPullParser.START_TAG) {
							tag = xml.getName();
						} else if (eventType == XmlPullParser.END_TAG) {
							// An entry missing its key or value is dropped with a warning; a
							// repeated key overwrites the earlier value.
							if (xml.getName().equals("entry")) {
								if (key != null && value != null) {
									defaultsMap.put(key, value);
								} else {
									Log.w("FirebaseRemoteConfig",
											"An entry in the defaults XML has an invalid key and/or value tag.");
								}
								key = null;
								value = null;
							}
							// Clearing tag on every end tag makes text between elements fall
							// outside the key/value check.
							tag = null;
						} else if (eventType == XmlPullParser.TEXT && tag != null) {
							if (tag.equals("key")) {
								key = xml.getText();
							} else if (tag.equals("value")) {
								value = xml.getText();
							} else {
								Log.w("FirebaseRemoteConfig",
										"Encountered an unexpected tag while parsing the defaults XML.");
							}
						}
					}
					} finally {
						xml.close();
					}
				}
			} catch (XmlPullParserException | IOException e) {
				// Pairs parsed before the error are still applied below, since the defaults call
				// sits outside the try.
				Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
			}
			// Copied into a Map of Object values to match setDefaultsAsync's parameter type.
			configKmp.setDefaultsAsync(new HashMap<String, Object>(defaultsMap));
		}
		FirebaseInstallations.getInstance().getId()
				.addOnCompleteListener(new TaskAdapter(6, this));
	}

	private void handleFetchResult(Task task) {
		// A failed fetch is only logged; listeners are still notified below.
		if (!task.isSuccessful()) {
			LogMgr.Instance().e(CLASSNAME, "OnCompleteListener fetch failed");
		}
		// Cancels the timeout and any queued notify before posting one, so listeners run once on
		// the handler thread.
		mMainHandler.removeCallbacks(mTimeOutRunnable);
		mMainHandler.removeCallbacks(mNotifyFetchCompleteRunnable);
		mMainHandler.post(mNotifyFetchCompleteRunnable);
	}

	private static void logFetchFailure(Exception error) {
		LogMgr.Instance().e(CLASSNAME, "OnFailureListener fetch failed " + error.getMessage());
	}


	@Override
	public void update(long timeOutMill) {
		// Before init, the flag is cleared and notifyFetchComplete is called directly so listeners
		// still get onComplete without any fetch.
		if (!mIsInit.get()) {
			LogMgr.Instance().e(CLASSNAME, "update not init");
			mIsFetchComplete.set(false);
			notifyFetchComplete();
			return;
		}
		// Cleared before the fetch starts so the next notifyFetchComplete is the one that runs the
		// listeners.
		mIsFetchComplete.getAndSet(false);
		FirebaseRemoteConfig configKmp = FirebaseRemoteConfig.getInstance();
		try {
			Task fetchTask = configKmp.fetchAndActivate();
			fetchTask.addOnCompleteListener(task -> handleFetchResult(task));
			fetchTask.addOnFailureListener(error -> logFetchFailure(error));
		} catch (Exception e) {
			// On a synchronous exception the flag is set back to true, so no timeout is armed and
			// no listener is notified for this update.
			mIsFetchComplete.getAndSet(true);
			LogMgr.Instance().e(CLASSNAME, "fetch exception " + e.getMessage());
		}
		if (!mIsFetchComplete.get()) {
			// If the fetch completes first, handleFetchResult removes this timeout; otherwise it
			// fires after timeOutMill milliseconds.
			mMainHandler.postDelayed(mTimeOutRunnable, timeOutMill);
		}
	}


	private void notifyConfigUpdate() {
		// Listeners run only when accessSetUpdatedKeys has stored at least one key; the set is not
		// cleared here.
		if (mUpdatedKeys == null || mUpdatedKeys.isEmpty()) {
			return;
		}
		Set<Map.Entry<String, ConfigUpdateListener>> entries = mConfigUpdateListeners.entrySet();
		Iterator<Map.Entry<String, ConfigUpdateListener>> iterator = entries.iterator();
		while (iterator.hasNext()) {
			Map.Entry<String, ConfigUpdateListener> entry = iterator.next();
			if (entry != null) {
				entry.getValue().onConfigUpdate();
			}
		}
	}

	private void notifyFetchComplete() {
		// The atomic getAndSet lets only the first of timeout and fetch completion through; the
		// later call returns here.
		if (mIsFetchComplete.getAndSet(true)) {
			return;
		}
		Set<Map.Entry<String, CompletionListener>> entries = mFetchCompleteListeners.entrySet();
		for (Map.Entry<String, CompletionListener> entry : entries) {
			if (entry == null) {
				return;
			}
			CompletionListener listener = entry.getValue();
			listener.onComplete();
		}
	}

	@Override
	public void addFetchCompleteListener(CompletionListener listener) {
		String id = listener.toString();
		mFetchCompleteListeners.put(id, listener);
	}

	@Override
	public void removeFetchCompleteListener(CompletionListener listener) {
		String id = listener.toString();
		mFetchCompleteListeners.remove(id);
	}

	@Override
	public long getLong(String key) {
		return FirebaseRemoteConfig.getInstance().getLong(key);
	}

	public double getDouble(String key) {
		return FirebaseRemoteConfig.getInstance().getDouble(key);
	}

	@Override
	public boolean getBoolean(String param) {
		return FirebaseRemoteConfig.getInstance().getBoolean(param);
	}

	@Override
	public String getString(String key) {
		// Matched case-insensitively, so "F_Installation" also returns mInstallationId instead of
		// a Remote Config value.
		if (KEY_FIREBASE_INSTALLATION_ID.equalsIgnoreCase(key)) {
			return mInstallationId;
		}
		return FirebaseRemoteConfig.getInstance().getString(key);
	}


	public void addConfigUpdateListener(ConfigUpdateListener listener) {
		String id = listener.toString();
		mConfigUpdateListeners.put(id, listener);
		//listen to update
		if (mFirebaseConfigUpdateListener == null) {
			mFirebaseConfigUpdateListener = new ConfigUpdateCallbackImpl(1, FirebaseConfigProxy.this);
		}
		// Only one Firebase registration exists however many listeners are added.
		if (mConfigUpdateListenerRegistration == null) {
			FirebaseRemoteConfig configKmp = FirebaseRemoteConfig.getInstance();
			mConfigUpdateListenerRegistration = configKmp.addOnConfigUpdateListener(mFirebaseConfigUpdateListener);
		}
	}

	public void removeConfigUpdateListener(ConfigUpdateListener listener) {
		String id = listener.toString();
		mConfigUpdateListeners.remove(id);
		// Dropping both the callback and the registration when the last listener leaves makes the
		// next add create and register them again.
		if (mConfigUpdateListeners.isEmpty()) {
			mFirebaseConfigUpdateListener = null;
			if (mConfigUpdateListenerRegistration != null) {
				mConfigUpdateListenerRegistration.remove();
				mConfigUpdateListenerRegistration = null;
			}
		}
	}

	@Override
	public void deInit() {
		// Resetting mIsInit at the end lets a later init repeat its whole setup;
		// mFirebaseConfigUpdateListener is kept and reused by the next addConfigUpdateListener.
		mFetchCompleteListeners.clear();
		mConfigUpdateListeners.clear();
		if (mConfigUpdateListenerRegistration != null) {
			mConfigUpdateListenerRegistration.remove();
			mConfigUpdateListenerRegistration = null;
		}
		mIsInit.getAndSet(false);
	}


}
