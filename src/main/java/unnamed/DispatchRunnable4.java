/*
 * Packs one of many small deferred actions into a Runnable. A constructor stores up to three
 * argument objects and a kind number, and run() switches on that kind, casts the three objects to
 * the types that kind expects and performs the action. Nothing checks at construction that the
 * objects fit the kind, so a mismatch shows up only as a ClassCastException when run() executes.
 * Kinds 0 to 22 each have their own case, and every other value falls to the work-launcher call in
 * the default branch. The nested types below give the shapes of the fields and calls the cases
 * use.
 */
package unnamed;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.hardware.camera2.CameraCaptureSession;
import android.os.Bundle;
import android.util.ArrayMap;
import android.util.Log;
import android.util.Size;
import android.view.Surface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.work.WorkerParameters;
import androidx.work.impl.Processor;
import androidx.work.impl.StartStopToken;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkLauncherImpl;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.WorkerWrapper;
import androidx.work.impl.utils.CancelWorkRunnable;

import com.google.firebase.inject.Provider;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.obvania.buttonmaster.service.ServiceShakePhone;
import com.obvania.buttonmaster.ui.ActivityButtonSettings;
import com.obvania.buttonmaster.ui.ActivityMenuEditor;
import com.obvania.buttonmaster.ui.MenuPositioningActivity;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONObject;

/**
 * All four fields are final, so an instance can be posted once and holds the same arguments every
 * time it runs.
 */
public final class DispatchRunnable4 implements Runnable {

	/**
	 * Picks the branch of run(); any value outside 0 to 22, negative ones included, takes the
	 * default branch.
	 */
	public final int type;

	/**
	 * The roles of first, second and third are set by type: for kind 1 they are the ImageView, its
	 * expected tag and the Drawable, and for kind 17 the positioning activity, the start point and
	 * the menu settings.
	 */
	public final Object first;

	public final Object second;

	public final Object third;

	/**
	 * General constructor: the caller must pass objects whose runtime types match what run() casts
	 * for kind i, for example an ImageView, a String and a Drawable for kind 1.
	 */
	public DispatchRunnable4(Object first, Object second, Object third, int i) {
		this.type = i;
		this.first = first;
		this.second = second;
		this.third = third;
	}

	/**
	 * Fixes kind 10, so run() enqueues workSpec on controller's scheduler and reports the outcome
	 * to network.
	 */
	public DispatchRunnable4(TaskControllerA controller, TaskRequest workSpec, CameraRequestCallback network) {
		this.type = 10;
		Map map = Collections.EMPTY_MAP;
		this.first = controller;
		this.second = workSpec;
		this.third = network;
	}

	/**
	 * Same as the kind 10 constructor but for TaskControllerB, fixing kind 12.
	 */
	public DispatchRunnable4(TaskControllerB controller, TaskRequest workSpec, CameraRequestCallback network) {
		this.type = 12;
		Map map = Collections.EMPTY_MAP;
		this.first = controller;
		this.second = workSpec;
		this.third = network;
	}

	/**
	 * Used by kind 14: it resolves the font provider for config's request, gives the provider this
	 * task's executor and registers a wrapper pairing loadCallback with that executor.
	 */
	private final void initEmojiFont() {
		EmojiCompatConfig config = (EmojiCompatConfig) this.first;
		EmojiInitCallback loadCallback = (EmojiInitCallback) this.second;
		ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.third;
		try {
			// A null result is thrown inside the try, so it reaches the catch below and is
			// reported through onFailed like any other failure.
			FontRequestResult fontRequestResult = FontProviderResolver.resolve(config.fontRequest);
			if (fontRequestResult == null) {
				throw new RuntimeException("EmojiCompat font provider not available on this device.");
			}
			// The provider must be a FontProviderState; if it is not, the ClassCastException also
			// lands in the catch.
			FontProviderState providerState = (FontProviderState) (FontProvider) fontRequestResult.provider;
			// The executor is assigned while holding the provider's own lock, so code that
			// synchronizes on that lock sees the new value.
			synchronized (providerState.lock) {
				providerState.executor = threadPoolExecutor;
			}
			((FontProvider) fontRequestResult.provider).register(new InitCallbackWrapper(loadCallback, threadPoolExecutor));
		} catch (Throwable e2) {
			// Any Throwable ends loading: the callback learns of the failure first, then
			// shutdown() stops the executor from accepting further tasks.
			loadCallback.onFailed(e2);
			threadPoolExecutor.shutdown();
		}
	}

	@Override // java.lang.Runnable
	public final void run() {
		switch (this.type) {
			case 0:
				final ActivityMenuEditor editor = (ActivityMenuEditor) this.first;
				String itemId = (String) this.second;
				Request request = (Request) this.third;

				openEditor(editor, itemId, request);
				return;
			case 1:
				final ImageView imageView = (ImageView) this.first;
				final String tag = (String) this.second;
				final Drawable drawable = (Drawable) this.third;
				// Guards against a stale result: the drawable is applied only if the view's tag
				// still equals the tag captured with this task, so a view that has since been
				// given another tag keeps its current image.
				if (NullChecks.areEqual(imageView.getTag(), tag)) {
					imageView.setImageDrawable(drawable);
					return;
				}
				return;
			case 2:
				ListenerHub hub = (ListenerHub) this.first;
				Executor executor = (Executor) this.second;
				ListenerCallback listenerCallback = (ListenerCallback) this.third;
				ListenerLists lists = hub.listeners;
				// The callback goes into a HashSet and its executor into a map keyed by the same
				// callback. Registering the same callback twice leaves one set entry, and the map
				// keeps the later executor.
				lists.callbacks.add(listenerCallback);
				lists.executors.put(listenerCallback, executor);
				return;
			case 3:
				SurfaceListenerHolder holder = (SurfaceListenerHolder) this.first;
				// Forwards the session and the surface to the holder's
				// StateCallback.onSurfacePrepared.
				holder.callback.onSurfacePrepared((CameraCaptureSession) this.second, (Surface) this.third);
				return;
			case 4:
				// Kind 4 passes the database, the name and the manager to CancelWorkRunnable.a
				// unchanged.
				CancelWorkRunnable.a((WorkDatabase) this.first, (String) this.second, (WorkManagerImpl) this.third);
				return;
			case 5:
				StateHolder stateHolder = (StateHolder) this.first;
				String armKey = (String) this.second;
				ExperimentPayload payload = (ExperimentPayload) this.third;
				TransitionSpec spec = stateHolder.delegate;
				// The analytics logger comes from the provider at run time; if it yields null,
				// nothing is logged.
				AnalyticsLogger analyticsConnector = (AnalyticsLogger) ((Provider) spec.provider).get();
				if (analyticsConnector != null) {
					JSONObject groups = payload.groups;
					// Logging needs every guard to pass: non-empty groups and values, a group
					// object under armKey and a non-empty choiceId. For example, groups
					// {"k":{"choiceId":"c1"}} with values {"k":"v"} passes for armKey "k", while
					// an absent "k" returns silently.
					if (groups.length() >= 1) {
						JSONObject values = payload.values;
						if (values.length() < 1) {
							return;
						}
						JSONObject groupObject = groups.optJSONObject(armKey);
						if (groupObject == null) {
							return;
						}
						String choiceId = groupObject.optString("choiceId");
						if (choiceId.isEmpty()) {
							return;
						}
						// The assignments map is read and written under its own lock. A choiceId
						// already recorded for this armKey stops here, so each new assignment is
						// logged once; "c1" logged for "k" is skipped when "c1" arrives again, but
						// "c2" is logged.
						synchronized (spec.assignments) {
							if (choiceId.equals(spec.assignments.get(armKey))) {
								return;
							}
							spec.assignments.put(armKey, choiceId);
						}
						Bundle bundle = new Bundle();
						bundle.putString("arm_key", armKey);
						bundle.putString("arm_value", values.optString(armKey));
						bundle.putString("personalization_id", groupObject.optString("personalizationId"));
						// A group without armIndex is logged with -1.
						bundle.putInt("arm_index", groupObject.optInt("armIndex", -1));
						bundle.putString("group", groupObject.optString("group"));
						// Two events go out in order: the full assignment details, then a second
						// event that carries only the choiceId.
						analyticsConnector.logEvent("fp", "personalization_assignment", bundle);
						Bundle bundle2 = new Bundle();
						bundle2.putString("_fpid", choiceId);
						analyticsConnector.logEvent("fp", "_fpc", bundle2);
						return;
					}
				}
				return;
			case 6:
				Session session = (Session) this.first;
				String key = (String) this.second;
				String value = (String) this.third;
				CrashReporter crashReporter = session.reporter;
				// Calling getClass() throws a NullPointerException here if the session has no
				// reporter, before any key is stored.
				crashReporter.getClass();
				try {
					((KeyValueStore) crashReporter.core.store).setKey(key, value);
					return;
				} catch (IllegalArgumentException e) {
					Context context = crashReporter.context;
					// Debuggable builds rethrow instead of ignoring the bad key
					if (context != null && (context.getApplicationInfo().flags & 2) != 0) {
						throw e;
					}
					// Release builds log a fixed message, without the exception, and carry on.
					Log.e("FirebaseCrashlytics", "Attempting to set custom attribute with null key, ignoring.", null);
					return;
				}
			case 7:
				CallWrapper wrapper = (CallWrapper) this.first;
				ResponseCallback responseCallback = (ResponseCallback) this.second;
				HttpResult result = (HttpResult) this.third;
				HttpCall call = (HttpCall) wrapper.call;
				// Cancellation is checked when the task runs, not when the result arrived. A call
				// canceled in between gets onFailure with an IOException "Canceled" instead of
				// onResponse, and each run delivers exactly one of the two.
				if (call.canceler.isCanceled()) {
					responseCallback.onFailure(call, new IOException("Canceled"));
					return;
				} else {
					responseCallback.onResponse(call, result);
					return;
				}
			case 8:
				CallWrapper failedWrapper = (CallWrapper) this.first;
				ResponseCallback failureCallback = (ResponseCallback) this.second;
				Throwable error = (Throwable) this.third;
				// Kind 8 passes the stored error straight to onFailure, with no cancellation
				// check.
				failureCallback.onFailure((HttpCall) failedWrapper.call, error);
				return;
			case 9:
				f fragmentAnimation = (f) this.first;
				View view = (View) this.second;
				e completeTransition = (d) this.third;
				// The container ends the view's transition before completeTransition.a() is
				// signalled.
				fragmentAnimation.a.endViewTransition(view);
				completeTransition.a();
				return;
			case 10:
				final TaskControllerA controllerA = (TaskControllerA) this.first;
				TaskRequest workSpec2 = (TaskRequest) this.second;
				Map map2 = Collections.EMPTY_MAP;
				CameraRequestCallback network2 = (CameraRequestCallback) this.third;
				// A RuntimeException thrown by enqueue or by onSuccess is passed to onFailure
				// instead of propagating out of run().
				try {
					final LocalTaskScheduler localTaskScheduler = controllerA.scheduler;
					localTaskScheduler.enqueue(workSpec2);
					network2.onSuccess(null);
					return;
				} catch (RuntimeException e2) {
					network2.onFailure(e2);
					return;
				}

			case 11: {
				final TaskControllerA checkedControllerA = (TaskControllerA) this.first;
				final Runnable unsupportedTask = (Runnable) this.second;
				final Runnable actualRunner = (Runnable) this.third;
				// The cancelled flag is read when the task runs: if it is set, only the second
				// object runs, otherwise only the third.
				if (checkedControllerA.cancelled) {
					unsupportedTask.run();
					return;
				}
				actualRunner.run();
				return;
			}
			case 12:
				TaskControllerB controllerB = (TaskControllerB) this.first;
				TaskRequest workSpec3 = (TaskRequest) this.second;
				Map map3 = Collections.EMPTY_MAP;
				CameraRequestCallback network3 = (CameraRequestCallback) this.third;

				// Same flow as kind 10, using TaskControllerB's scheduler.
				try {
					final LocalTaskScheduler localTaskScheduler = controllerB.scheduler;
					localTaskScheduler.enqueue(workSpec3);
					network3.onSuccess(null);
					return;
				} catch (RuntimeException e2) {
					network3.onFailure(e2);
					return;
				}
			case 13: {
				TaskControllerB checkedControllerB = (TaskControllerB) this.first;
				final Runnable unsupportedTask = (Runnable) this.second;
				final Runnable actualRunner = (Runnable) this.third;
				// Same choice as kind 11, made on TaskControllerB's flag.
				if (checkedControllerB.cancelled) {
					unsupportedTask.run();
					return;
				}
				actualRunner.run();
				return;
			}
			case 14:
				// Kind 14 takes its config, callback and executor from the three fields.
				initEmojiFont();
				return;
			case 15:
				FirebaseMessagingService service = (FirebaseMessagingService) this.first;
				Intent intent = (Intent) this.second;
				s96 completion = (s96) this.third;
				// The finally completes the completion object with null even when intent handling
				// throws; the exception still propagates after that.
				try {
					service.b(intent);
					return;
				} finally {
					completion.b(null);
				}
			case 16:
				RemoteConfig remoteConfig = (RemoteConfig) this.first;
				ConfigSnapshot oldSnapshot = (ConfigSnapshot) this.second;
				ConfigSnapshot newSnapshot = (ConfigSnapshot) this.third;
				ConfigStore configStore = (ConfigStoreImpl) remoteConfig.store;
				// An existing snapshot is removed before the new one is added; a null old snapshot
				// skips the removal, so on the first update only the add happens.
				if (oldSnapshot != null) {
					configStore.remove(oldSnapshot);
				}
				configStore.add(newSnapshot);
				return;
			case 17:
				MenuPositioningActivity activity = (MenuPositioningActivity) this.first;
				Point startPos = (Point) this.second;
				MenuLayoutSettings menuSettings = (MenuLayoutSettings) this.third;
				// Kind 17 places the popup, sizes the menu view from the settings and then plays
				// the popup's entrance animation; every access to binding is checked for null
				// first.
				MenuBinding binding = activity.binding;
				if (binding == null) {
					NullChecks.throwUninitialized("binding");
					throw null;
				}
				ConstraintLayout constraintLayout = (ConstraintLayout) binding.root;
				constraintLayout.getClass();
				// With no start point, or x equal to -1, the popup is centred in the root: a root
				// 1080 wide with a popup 400 wide gives x = 540 - 200 = 340, and y is worked out
				// the same way from the heights.
				if (startPos == null || startPos.x == -1) {
					MenuBinding binding2 = activity.binding;
					if (binding2 == null) {
						NullChecks.throwUninitialized("binding");
						throw null;
					}
					FrameLayout frameLayout = (FrameLayout) binding2.popup;
					float width = constraintLayout.getWidth() / 2.0f;
					MenuBinding binding3 = activity.binding;
					if (binding3 == null) {
						NullChecks.throwUninitialized("binding");
						throw null;
					}
					frameLayout.setX(width - ((FrameLayout) binding3.popup).getWidth() / 2.0f);
					MenuBinding binding4 = activity.binding;
					if (binding4 == null) {
						NullChecks.throwUninitialized("binding");
						throw null;
					}
					FrameLayout frameLayout2 = (FrameLayout) binding4.popup;
					float height = constraintLayout.getHeight() / 2.0f;
					MenuBinding binding5 = activity.binding;
					if (binding5 == null) {
						NullChecks.throwUninitialized("binding");
						throw null;
					}
					frameLayout2.setY(height - ((FrameLayout) binding5.popup).getHeight() / 2.0f);
					StringPair position = activity.defaultPosition();
					float floatValue = ((Number) position.first).floatValue();
					float floatValue2 = ((Number) position.second).floatValue();
				} else {
					// The start point is in screen coordinates; subtracting the root's on-screen
					// location turns it into root-local ones. A touch at (500, 900) on a root at
					// (0, 100) gives (500, 800).
					float touchX = startPos.x;
					float touchY = startPos.y;
					int[] location = new int[2];
					MenuBinding binding6 = activity.binding;
					if (binding6 == null) {
						NullChecks.throwUninitialized("binding");
						throw null;
					}
					((ConstraintLayout) binding6.root).getLocationOnScreen(location);
					float localX = touchX - location[0];
					float localY = touchY - location[1];
					MenuBinding binding7 = activity.binding;
					if (binding7 == null) {
						NullChecks.throwUninitialized("binding");
						throw null;
					}
					FrameLayout frameLayout3 = (FrameLayout) binding7.popup;
					if (binding7 == null) {
						NullChecks.throwUninitialized("binding");
						throw null;
					}
					float width2 = localX - (frameLayout3.getWidth() / 2.0f);
					MenuBinding binding9 = activity.binding;
					if (binding9 == null) {
						NullChecks.throwUninitialized("binding");
						throw null;
					}
					// The popup is centred on that local point and then clamped to the root: a 400
					// by 300 popup at (500, 800) gives the candidate (300, 650) before clamping.
					StringPair clampPosition = MenuPositioningActivity.clampPosition(constraintLayout, frameLayout3, width2, localY - (((FrameLayout) binding9.popup).getHeight() / 2.0f));
					float floatValue3 = ((Number) clampPosition.first).floatValue();
					float floatValue4 = ((Number) clampPosition.second).floatValue();
					MenuBinding binding10 = activity.binding;
					if (binding10 == null) {
						NullChecks.throwUninitialized("binding");
						throw null;
					}
					((FrameLayout) binding10.popup).setX(floatValue3);
					MenuBinding binding11 = activity.binding;
					if (binding11 == null) {
						NullChecks.throwUninitialized("binding");
						throw null;
					}
					((FrameLayout) binding11.popup).setY(floatValue4);
				}

				// refreshLayout() runs before the page's item count and span count are read, and
				// those two values feed both size computations.
				activity.refreshLayout();
				int itemCount = menuSettings.getItemCountPerPage();
				int spanCount = menuSettings.getSpanCountForPage(
					activity.getResources(),
					itemCount, 
					menuSettings.isItemNameVisible(), 
					menuSettings.isItemIconVisible(), 
					menuSettings.getScale(), 
					-1
				);
				float menuWidth = MenuLayoutSettings.computeMenuWidth(
					menuSettings.getScale(), 
					spanCount, 
					activity.getResources(), 
					menuSettings.isItemNameVisible(), 
					menuSettings.isItemIconVisible()
				);
				float menuHeight = MenuLayoutSettings.computeMenuHeight(
					activity.getResources(), 
					itemCount, 
					spanCount, 
					menuSettings.isItemNameVisible(), 
					menuSettings.isItemIconVisible(), 
					menuSettings.getScale(), 
					true, 
					false
				);
				// The menu view is resized and shown only when both computed sizes are positive.
				// The int casts truncate, so 512.7 becomes 512.
				if (menuWidth > 0.0f && menuHeight > 0.0f) {
					MenuBinding binding12 = activity.binding;
					if (binding12 == null) {
						NullChecks.throwUninitialized("binding");
						throw null;
					}
					((View) binding12.menuView).getLayoutParams().width = (int) menuWidth;
					MenuBinding binding13 = activity.binding;
					if (binding13 == null) {
						NullChecks.throwUninitialized("binding");
						throw null;
					}
					((View) binding13.menuView).getLayoutParams().height = (int) menuHeight;
					MenuBinding binding14 = activity.binding;
					if (binding14 == null) {
						NullChecks.throwUninitialized("binding");
						throw null;
					}
					((View) binding14.menuView).requestLayout();
					MenuBinding binding15 = activity.binding;
					if (binding15 == null) {
						NullChecks.throwUninitialized("binding");
						throw null;
					}
					((View) binding15.menuView).setVisibility(0);
					MenuBinding binding16 = activity.binding;
					if (binding16 == null) {
						NullChecks.throwUninitialized("binding");
						throw null;
					}
					((View) binding16.menuView).post(new TaskRunnable3(20, activity));
				}

				MenuBinding binding17 = activity.binding;
				if (binding17 == null) {
					NullChecks.throwUninitialized("binding");
					throw null;
				}
				((FrameLayout) binding17.popup).setAlpha(0.0f);
				MenuBinding binding18 = activity.binding;
				if (binding18 == null) {
					NullChecks.throwUninitialized("binding");
					throw null;
				}
				((FrameLayout) binding18.popup).setScaleX(0.5f);
				MenuBinding binding19 = activity.binding;
				if (binding19 == null) {
					NullChecks.throwUninitialized("binding");
					throw null;
				}
				((FrameLayout) binding19.popup).setScaleY(0.5f);
				MenuBinding binding20 = activity.binding;
				if (binding20 == null) {
					NullChecks.throwUninitialized("binding");
					throw null;
				}
				((FrameLayout) binding20.popup).animate().alpha(1.0f).scaleX(1.0f).scaleY(1.0f).setDuration(300L).start();
				return;
			case 18:
				// Kind 18 passes its three objects to Processor.c unchanged.
				Processor.c((Processor) this.first, (RequestToken) this.second, (WorkerWrapper) this.third);
				return;
			case 19:
				RequestMonitor monitor = (RequestMonitor) this.first;
				RequestInfo requestInfo = (RequestInfo) this.second;
				RequestToken token = (RequestToken) this.third;
				Log.d("RequestMonitor", "RequestListener " + requestInfo + " done " + monitor);
				// The request has finished, so its token is removed from the monitor's listener
				// list; List.remove(Object) drops only the first equal entry.
				monitor.listeners.remove(token);
				return;
			case 20:
				ShakeScheduler shakeManager = (ShakeScheduler) this.first;
				Context context2 = (Context) this.second;
				SettingsCallback settingsCallback = (SettingsCallback) this.third;
				// The shake scheduler is always stopped first. The service is then reset or
				// started only while shake is enabled in the settings.
				shakeManager.stop();
				if (AppGlobals.settings.isShakePhoneEnabled()) {
					// A service that is already running only gets a reset broadcast; otherwise it
					// is started as a foreground service with the enable action.
					if (ServiceShakePhone.serviceRunning) {
						LocalBroadcastManager.getInstance(ButtonMasterUtils.appContext).sendBroadcast(new Intent("com.obvania.buttonmasterpaidServiceShakePhone.action.RESET_SERVICE"));
					} else {
						Intent intent2 = new Intent(context2, ServiceShakePhone.class);
						intent2.setAction("com.obvania.buttonmasterpaidServiceShakePhone.action.ENABLE_SERVICE");
						ContextCompat.startForegroundService(context2, intent2);
					}
				}
				// A null callback ends the task after the service step. Otherwise the settings
				// screen rebinds its shake-sensitivity row.
				if (settingsCallback == null) {
					return;
				}

				int mode2 = ActivityButtonSettings.DEFAULT_MODE;
				settingsCallback.settings.bindShakeSensitivityRow();
				return;
			case 21:
				StateStore stateStore = (StateStore) this.first;
				StateKey stateKey = (StateKey) this.second;
				Map.Entry entry = (Map.Entry) this.third;
				// Kind 21 hands the key and the entry to the store in one call.
				stateStore.store(stateKey, entry);
				return;
			case 22:
				PreviewController previewController = (PreviewController) this.first;
				l66 previewRequest = (l66) this.second;
				CombinedFlow callback = (CombinedFlow) this.third;
				PreviewImpl previewImpl = previewController.impl;
				// The preview is reset before the pending-close flag is read.
				previewImpl.reset();
				// A pending close consumes the new request instead of showing it: the flag is
				// cleared, the request's c() runs and its completion gets null.
				if (previewImpl.pendingClose) {
					previewImpl.pendingClose = false;
					previewRequest.c();
					previewRequest.i.b(null);
				} else {
					// Otherwise the request, callback and requested size are stored, and the
					// surface is marked as not yet created.
					previewImpl.request = previewRequest;
					previewImpl.callback = callback;
					final Size size2 = previewRequest.b;
					previewImpl.surfaceSize = size2;
					previewImpl.surfaceCreated = false;
					// If the current surface is not ready, the SurfaceView's holder is asked for a
					// surface of exactly the requested width and height.
					if (!previewImpl.isSurfaceReady()) {
						Logger.debug("SurfaceViewImpl", "Wait for new Surface creation.");
						previewImpl.host.surfaceView.getHolder().setFixedSize(size2.getWidth(), size2.getHeight());
					}
				}
				return;
			default:
				// Any kind without a case of its own passes its three objects to
				// WorkLauncherImpl.a.
				WorkLauncherImpl launcher = (WorkLauncherImpl) this.first;
				StartStopToken startStopToken = (StartStopToken) this.second;
				WorkerParameters.RuntimeExtras runtimeExtras = (WorkerParameters.RuntimeExtras) this.third;
				WorkLauncherImpl.a(launcher, startStopToken, runtimeExtras);
				return;
		}
	}

	// Shapes of what the never-constructed kinds 2, 3, 5-8, 10-14, 16, 19 and 21 name: library
	// internals (emoji2's font-provider registration, CameraX and camera2 listener registries,
	// Firebase personalization logging, Crashlytics keys, an HTTP call's callbacks, Remote Config's
	// snapshot store, request monitors, a local task scheduler); the real classes are private to
	// their libraries. Inside this class, StateHolder, TransitionSpec, AnalyticsLogger and
	// RemoteConfig below are these shapes, not the app's classes of those names. Nothing creates
	// them; a member with no real counterpart answers UnsupportedOperationException.
	public interface TaskRequest {
	}

	/**
	 * Scheduler that kinds 10 and 12 enqueue requests on.
	 */
	public interface LocalTaskScheduler {
		void enqueue(TaskRequest request);
	}

	/**
	 * Receives the outcome of kinds 10 and 12: onSuccess gets null, and onFailure gets the caught
	 * RuntimeException.
	 */
	public interface CameraRequestCallback {
		void onSuccess(Object result);

		void onFailure(Throwable error);
	}

	/**
	 * The scheduler is used by kind 10, and cancelled decides which runnable kind 11 runs.
	 */
	public static final class TaskControllerA {
		public LocalTaskScheduler scheduler;
		public boolean cancelled;
	}

	/**
	 * The TaskControllerB counterpart, read by kinds 12 and 13.
	 */
	public static final class TaskControllerB {
		public LocalTaskScheduler scheduler;
		public boolean cancelled;
	}

	public static final class EmojiCompatConfig {
		public Object fontRequest;
	}

	public interface EmojiInitCallback {
		void onFailed(Throwable error);
	}

	/**
	 * Pairs the load callback with the executor that initEmojiFont also gives the provider.
	 */
	public static final class InitCallbackWrapper {
		public final EmojiInitCallback callback;
		public final Executor executor;

		public InitCallbackWrapper(EmojiInitCallback callback, Executor executor) {
			this.callback = callback;
			this.executor = executor;
		}
	}

	public interface FontProvider {
		void register(InitCallbackWrapper callback);
	}

	/**
	 * initEmojiFont assigns executor while holding lock.
	 */
	public abstract static class FontProviderState implements FontProvider {
		public final Object lock = new Object();
		public Executor executor;
	}

	public static final class FontRequestResult {
		public Object provider;
	}

	public abstract static class FontProviderResolver {
		static FontRequestResult resolve(Object fontRequest) {
			throw new UnsupportedOperationException();
		}
	}

	public interface ListenerCallback {
	}

	/**
	 * The callbacks set and the executors map are kept in step by kind 2, keyed by the same
	 * callback object.
	 */
	public static final class ListenerLists {
		public final HashSet callbacks = new HashSet();
		public final ArrayMap executors = new ArrayMap();
	}

	public static final class ListenerHub {
		public final ListenerLists listeners = new ListenerLists();
	}

	public static final class SurfaceListenerHolder {
		public CameraCaptureSession.StateCallback callback;
	}

	/**
	 * assignments maps each arm key to the last choiceId logged for it, and kind 5 guards it with
	 * synchronized.
	 */
	public static final class TransitionSpec {
		public Object provider;
		public final Map assignments = new HashMap();
	}

	public static final class StateHolder {
		public TransitionSpec delegate;
	}

	/**
	 * groups maps each arm key to an object with choiceId, personalizationId, armIndex and group,
	 * and values maps the same keys to their arm values.
	 */
	public static final class ExperimentPayload {
		public JSONObject groups;
		public JSONObject values;
	}

	public interface AnalyticsLogger {
		void logEvent(String origin, String name, Bundle params);
	}

	public interface KeyValueStore {
		void setKey(String key, String value);
	}

	public static final class CrashCore {
		public Object store;
	}

	/**
	 * context decides whether kind 6 rethrows or logs a rejected key.
	 */
	public static final class CrashReporter {
		public CrashCore core;
		public Context context;
	}

	public static final class Session {
		public CrashReporter reporter;
	}

	public interface Canceler {
		boolean isCanceled();
	}

	/**
	 * The canceler is checked by kind 7 before a response is delivered.
	 */
	public static final class HttpCall {
		public Canceler canceler;
	}

	public interface HttpResult {
	}

	public interface ResponseCallback {
		void onFailure(HttpCall call, Throwable error);

		void onResponse(HttpCall call, HttpResult result);
	}

	public static final class CallWrapper {
		public Object call;
	}

	public interface ConfigSnapshot {
	}

	public interface ConfigStore {
		void remove(ConfigSnapshot snapshot);

		void add(ConfigSnapshot snapshot);
	}

	public abstract static class ConfigStoreImpl implements ConfigStore {
	}

	public static final class RemoteConfig {
		public Object store;
	}

	public interface RequestInfo {
	}

	public interface RequestToken {
	}

	/**
	 * Tokens removed by kind 19 when a request finishes.
	 */
	public static final class RequestMonitor {
		public final List listeners = new java.util.ArrayList();
	}

	public interface StateKey {
	}

	public interface StateStore {
		void store(StateKey key, Map.Entry entry);
	}

	// Shapes of what the never-constructed kinds 0, 4, 9, 15, 18, 22 and the default name, under the
	// first commit's names: the ActivityMenuEditor.openEditor(editor, id, Request) that kind 0 calls
	// (no member of the first commit's ActivityMenuEditor), WorkManager's private lambdas (a of
	// CancelWorkRunnable, c of Processor, a of WorkLauncherImpl), androidx.fragment's animation effect
	// (obfuscated f, e, d), FirebaseMessagingService's intent handling (b) with its completion (s96),
	// and CameraX's SurfaceView preview (its controller, request l66 and logger). Inside this class
	// CancelWorkRunnable, Processor, WorkLauncherImpl and FirebaseMessagingService are these shapes,
	// not the library's classes. Compile-only: nothing creates them, and a member answers
	// UnsupportedOperationException.
	static void openEditor(ActivityMenuEditor editor, String itemId, Request request) {
		throw new UnsupportedOperationException();
	}

	public static final class CancelWorkRunnable {
		static void a(WorkDatabase database, String name, WorkManagerImpl workManager) {
			throw new UnsupportedOperationException();
		}
	}

	public static final class f {
		public android.view.ViewGroup a;
	}

	public abstract static class e {
		public abstract void a();
	}

	public abstract static class d extends e {
	}

	public abstract static class FirebaseMessagingService {
		public abstract void b(Intent intent);
	}

	public interface s96 {
		void b(Object result);
	}

	public static final class Processor {
		static void c(Processor processor, RequestToken token, WorkerWrapper wrapper) {
			throw new UnsupportedOperationException();
		}
	}

	public abstract static class l66 {
		public s96 i;
		public Size b;

		public abstract void c();
	}

	public static final class PreviewHost {
		public android.view.SurfaceView surfaceView;
	}

	/**
	 * Kind 22 fills request, callback and surfaceSize and resets surfaceCreated; pendingClose
	 * makes the next request be consumed instead of displayed.
	 */
	public abstract static class PreviewImpl {
		public l66 request;
		public CombinedFlow callback;
		public Size surfaceSize;
		public boolean pendingClose;
		public boolean surfaceCreated;
		public PreviewHost host;

		public abstract void reset();

		public abstract boolean isSurfaceReady();
	}

	public static final class PreviewController {
		public PreviewImpl impl;
	}

	public static final class Logger {
		static void debug(String tag, String message) {
			throw new UnsupportedOperationException();
		}
	}

	public static final class WorkLauncherImpl {
		static void a(WorkLauncherImpl launcher, StartStopToken token, WorkerParameters.RuntimeExtras extras) {
			throw new UnsupportedOperationException();
		}
	}
}
