/*
 * Packs one of many unrelated deferred actions into a single Runnable: a constructor stores an op
 * code with a target and a payload, and run switches on the code and casts both objects to the
 * types that case expects. The code and the objects must match, since a wrong pairing only fails,
 * with ClassCastException, when run executes. Any code without its own case runs the default
 * branch, which finishes a fragment transition effect. Some cases work in pairs: code 3 lists
 * media and posts a code 4 TaskRunnable through the activity's main handler, and code 4 applies
 * that list to the same activity.
 */
package unnamed;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.TotalCaptureResult;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.util.LongSparseArray;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.concurrent.futures.AbstractResolvableFuture;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.constraints.trackers.ConstraintTracker;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.abt.AbtException;
import com.obvania.buttonmaster.ui.ActivityFakeScreenOffSettings;
import com.obvania.buttonmaster.ui.ActivityMainPage;
import com.obvania.buttonmaster.ui.ActivityMediaBrowser;
import com.obvania.buttonmaster.ui.ActivityMenuEditor;
import com.obvania.buttonmaster.ui.ActivityPickerAction;
import com.obvania.buttonmaster.ui.FragmentAdvancedSettings;
import com.obvania.buttonmasterpaid.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import kotlin.io.FilesKt;

public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch of run; codes 0 to 27 each have a case, and every other value takes the
     * default.
     */
    public final int opCode;
    /**
     * Cast in run to the type the chosen case needs; what target and payload hold differs per
     * code.
     */
    public final Object target;
    public final Object payload;

    /**
     * Note the argument order: target, then code, then payload.
     */
    public TaskRunnable(final Object target, final int opCode, final Object payload) {
        this.opCode = opCode;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Fixes the code at 27, so run calls ViewRectHelper.applyRect with the rect and view; only the
     * view and rect are kept.
     */
    public TaskRunnable(final ViewRectHelper helper, final View target, final Rect rect) {
        this.opCode = 27;
        this.target = target;
        this.payload = rect;
    }

    /**
     * Used by code 23. While values is still null the provider is parked in pendingProviders
     * unresolved; once values exists the provider is resolved at once and its result added.
     * Holding the set's monitor makes the check and the add a single step for any code that also
     * synchronizes on the set.
     */
    private final void deliverResult() {
        final LazyProviderSet providerSet = (LazyProviderSet)this.target;
        final ValueProvider provider = (ValueProvider)this.payload;
        synchronized (providerSet) {
            if (providerSet.values == null) {
                providerSet.pendingProviders.add(provider);
            }
            else {
                providerSet.values.add(provider.get());
            }
        }
    }

    @Override
    public final void run() {
        switch (this.opCode) {
            // Reached by every code without a case: completes the transition effect, then logs the
            // operation only when FragmentManager verbose logging (level 2) is on.
            default: {
                final e effectInfo = (TransitionEffectInfo)this.target;
                final c0 operation = (c0)this.payload;
                effectInfo.a();
                if (FragmentManager.isLoggingEnabled(2)) {
                    final StringBuilder sb = new StringBuilder();
                    sb.append("Transition for operation ");
                    sb.append(operation);
                    sb.append(" has completed");
                    Log.v("FragmentManager", sb.toString());
                    return;
                }
                return;
            }
            case 27: {
                ViewRectHelper.applyRect((Rect)this.payload, (View)this.target);
                break;
            }
            case 26: {
                final ThreadConfig config = (ThreadConfig)this.target;
                final Runnable runnable = (Runnable)this.payload;
                // Priority and StrictMode policy are set on the calling thread before the wrapped
                // runnable so it runs under them; neither is restored afterwards, so both stay on
                // that thread. A null policy leaves the current one in place.
                android.os.Process.setThreadPriority(config.threadPriority);
                final StrictMode.ThreadPolicy policy = config.threadPolicy;
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy);
                }
                runnable.run();
                break;
            }
            case 25: {
                final CrashReporter crashReporter = (CrashReporter)this.target;
                final String key = (String)this.payload;
                // Code 25 stores false under the given key through setFlag.
                crashReporter.setFlag(key, Boolean.FALSE);
                break;
            }
            case 24: {
                final List list = (List)this.target;
                final ConstraintTracker constraintTracker = (ConstraintTracker)this.payload;
                ConstraintTracker.a(list, constraintTracker);
                break;
            }
            case 23: {
                this.deliverResult();
                break;
            }
            case 22: {
                final OptionalValueProvider optionalProvider = (OptionalValueProvider)this.target;
                final ValueProvider provider = (ValueProvider)this.payload;
                // A provider may be installed once: EMPTY_PROVIDER, compared by identity, marks
                // the not-yet-provided state, and any later call goes to CoroutineErrors.fail
                // instead.
                if (optionalProvider.delegate == OptionalValueProvider.EMPTY_PROVIDER) {
                    final ProviderHandler handler;
                    synchronized (optionalProvider) {
                        // The pending handler is taken and cleared in the same locked step that
                        // installs the provider, then called after the lock is released.
                        handler = optionalProvider.pendingHandler;
                        optionalProvider.pendingHandler = null;
                        optionalProvider.delegate = provider;
                    }
                    handler.handle(provider);
                }
                else {
                    CoroutineErrors.fail("provide() can be called only once.");
                    break;
                }
                break;
            }
            case 21: {
                // Code 21 hands the dispatcher to the activity's back-invoker registration.
                BackInvokerActivity._access$addObserverForBackInvoker((BackInvokerActivity)this.target, (BackPressDispatcher)this.payload);
                break;
            }
            case 20: {
                final ScannerViewModel holder = (ScannerViewModel)this.target;
                final java.util.concurrent.Future providerFuture = (java.util.concurrent.Future)this.payload;
                try {
                    // get blocks until the future is done; on ExecutionException or
                    // InterruptedException the live data keeps its old value and only a warning is
                    // logged.
                    holder.liveData.setValue(providerFuture.get());
                }
                catch (ExecutionException | InterruptedException ex) {
                    Logger2.warn("os0", "mCameraProviderLiveData setValue");
                    break;
                }
                break;
            }
            case 19: {
                ((EventSink)this.target).post((EventItem)this.payload);
                break;
            }
            case 18: {
                final CameraController cameraController = (CameraController)this.target;
                final String useCaseId = (String)this.payload;
                cameraController.debugLog("Use case " + useCaseId + " INACTIVE", null);
                final LinkedHashMap attachedUseCases = (LinkedHashMap)cameraController.useCaseAttachState.attachedUseCases;
                // Only the active flag is cleared here; the entry is dropped just when it is also
                // not attached, so a use case stays tracked while either flag is set. The session
                // config is refreshed in both cases.
                if (attachedUseCases.containsKey(useCaseId)) {
                    final UseCaseAttachInfo attachInfo = (UseCaseAttachInfo)attachedUseCases.get(useCaseId);
                    attachInfo.active = false;
                    if (!attachInfo.attached) {
                        attachedUseCases.remove(useCaseId);
                    }
                }
                cameraController.updateSessionConfig();
                break;
            }
            case 17: {
                final CameraController cameraController2 = (CameraController)this.target;
                final CameraRequestCallback cameraRequestCallback = (CameraRequestCallback)this.payload;
                // With no repeating session the answer is false; otherwise it is whether that
                // session's use case is still attached.
                if (cameraController2.repeatingSession == null) {
                    cameraRequestCallback.set(Boolean.FALSE);
                    break;
                }
                cameraRequestCallback.set(cameraController2.useCaseAttachState.isUseCaseAttached(CameraController.sessionIdOf(cameraController2.repeatingSession)));
                break;
            }
            case 16: {
                final Surface surface = (Surface)this.target;
                final SurfaceTexture surfaceTexture = (SurfaceTexture)this.payload;
                // The surface is released before the texture it was made from.
                surface.release();
                surfaceTexture.release();
                break;
            }
            case 15: {
                final CaptureResultDispatcher dispatcher = (CaptureResultDispatcher)this.target;
                final TotalCaptureResult totalCaptureResult = (TotalCaptureResult)this.payload;
                // Listeners that return true are done and leave the set; they are gathered first
                // and removed after the loop, since removing from the HashSet while iterating it
                // would make the iterator fail with ConcurrentModificationException.
                final HashSet set = new HashSet();
                final HashSet listeners = (HashSet)dispatcher.resultListeners;
                final Iterator iterator = listeners.iterator();
                while (iterator.hasNext()) {
                    final CaptureResultListener listener = (CaptureResultListener)iterator.next();
                    if (listener.onCaptureResult(totalCaptureResult)) {
                        set.add(listener);
                    }
                }
                if (!set.isEmpty()) {
                    listeners.removeAll((Collection)set);
                    break;
                }
                break;
            }
            case 14: {
                final CameraControlImpl cameraControl = (CameraControlImpl)this.target;
                final CameraRequestCallback resultCallback = (CameraRequestCallback)this.payload;
                // The id of the session update just requested is what the SessionUpdateWaiter
                // holds; updateCallback is wired to a fresh CompleterFuture and CancellationFuture
                // before the waiter receives it.
                final long sessionUpdateId = cameraControl.updateSessionConfigSynchronous();
                final CameraRequestCallback updateCallback = new CameraRequestCallback();
                final CancellationFuture cancellationFuture = new CancellationFuture();
                updateCallback.cancellationFuture = cancellationFuture;
                final CompleterFuture future = new CompleterFuture(updateCallback);
                updateCallback.future = future;
                updateCallback.tag = CameraStateUtils.class;
                try {
                    cameraControl.addCaptureResultListener(new SessionUpdateWaiter(sessionUpdateId, updateCallback));
                    // The tag is changed to name the awaited id only after the listener was added;
                    // if adding throws, the future carries that exception instead.
                    updateCallback.tag = "waitForSessionUpdateId:" + sessionUpdateId;
                }
                catch (Exception ex2) {
                    future.setException(ex2);
                }
                // The future is handed with resultCallback to ConnectionMapper.propagate on the
                // direct executor.
                ConnectionMapper.propagate(true, future, resultCallback, Dispatchers2.directExecutor());
                break;
            }
            case 13: {
                final CameraControlImpl cameraControl2 = (CameraControlImpl)this.target;
                final SessionCaptureCallback captureCallback = (SessionCaptureCallback)this.payload;
                final CaptureCallbackSet callbackSet = cameraControl2.captureCallbackSet;
                ((HashSet)callbackSet.callbacks).remove(captureCallback);
                ((ArrayMap)callbackSet.callbackExecutors).remove(captureCallback);
                break;
            }
            case 12: {
                final BackupManager backupManager = (BackupManager)this.target;
                final String backupName = (String)this.payload;
                final TaskAdapter actionButton = (TaskAdapter)backupManager.actionButton;
                // With no listener attached nothing happens; otherwise the finish dialog appears
                // only for a non-empty backup name, while the progress indicator is hidden either
                // way.
                if (actionButton != null) {
                    final FragmentAdvancedSettings fragmentAdvancedSettings = (FragmentAdvancedSettings)actionButton.target;
                    if (!TextUtils.isEmpty((CharSequence)backupName)) {
                        final AlertDialogFragment alertDialogFragment = new AlertDialogFragment();
                        alertDialogFragment.setTitleResId(R.string.lec_backup);
                        alertDialogFragment.setMessage(fragmentAdvancedSettings.getString(R.string.lec_msg_backup_finish, new Object[] { backupName }));
                        alertDialogFragment.setPositiveButton(android.R.string.ok, new DialogClickAction(5), true);
                        alertDialogFragment.show(fragmentAdvancedSettings.getChildFragmentManager(), "backup finish dlg");
                    }
                    fragmentAdvancedSettings.showProgress(false);
                    break;
                }
                break;
            }
            case 11: {
                final FragmentHost fragmentHost = (FragmentHost)this.target;
                final MaterialCardView materialCardView = (MaterialCardView)this.payload;
                // Only a fragment that is added and has a context reacts; the previous pulse is
                // ended first so the stored animator is the only one started here that still runs,
                // and the new one is kept for the next call to end.
                if (fragmentHost.isAdded() && fragmentHost.getContext() != null) {
                    if (fragmentHost.isAdded()) {
                        final Context context = fragmentHost.getContext();
                        if (context != null) {
                            final ValueAnimator pulseAnimator = fragmentHost.pulseAnimator;
                            if (pulseAnimator != null) {
                                pulseAnimator.end();
                            }
                            final int color = context.getColor(R.color.intro_error);
                            final int backgroundColor = ThemeColors.resolveAttrColor(materialCardView.getContext(), R.attr.colorBackgroundFloating, -65536);
                            // The card's colour swings from the error colour to the floating
                            // background over 900 ms; repeat mode 2 is ValueAnimator.REVERSE and
                            // count -1 is INFINITE, so it pulses until ended.
                            final ValueAnimator ofObject = ValueAnimator.ofObject(new ArgbEvaluator(), new Object[] { color, backgroundColor });
                            ofObject.setDuration(900L);
                            ofObject.setInterpolator(new AccelerateDecelerateInterpolator());
                            ofObject.addUpdateListener(new CardColorUpdater(materialCardView, 1));
                            ofObject.addListener(new CardColorResetListener(materialCardView, backgroundColor));
                            ofObject.setRepeatMode(2);
                            ofObject.setRepeatCount(-1);
                            fragmentHost.pulseAnimator = ofObject;
                            ofObject.start();
                        }
                    }
                    final Context requiredContext = fragmentHost.requireContext();
                    final PermissionBinding bindingView = fragmentHost.binding;
                    // Duration -1 is Snackbar.LENGTH_SHORT; anchoring to the card places the
                    // message above it.
                    final Snackbar snackbar = Snackbar.make(requiredContext, (ConstraintLayout)bindingView.rootLayout, fragmentHost.getString(R.string.lec_request_necessary_permission, new Object[] { fragmentHost.getString(R.string.lec_title_floating_button) }), -1);
                    snackbar.setAnchorView(materialCardView);
                    snackbar.show();
                    break;
                }
                break;
            }
            case 10: {
                final SerialTaskRunner taskRunner = (SerialTaskRunner)this.target;
                final Runnable runnable2 = (Runnable)this.payload;
                try {
                    // scheduleNext runs in finally, so the next task is scheduled even when this
                    // one throws; the exception still propagates out of run.
                    runnable2.run();
                }
                finally {
                    taskRunner.scheduleNext();
                }
                break;
            }
            case 9: {
                ((ValueObserver)this.payload).onValue((ObservedValue)this.target);
                break;
            }
            case 8: {
                final SemanticsTreeUpdater semanticsTreeUpdater = (SemanticsTreeUpdater)this.target;
                final LongSparseArray responses = (LongSparseArray)this.payload;
                TranslationResponseHandler.applyResponses(semanticsTreeUpdater, responses);
                break;
            }
            case 7: {
                final ActivityPickerAction.ActionCategoryFragment actionCategoryFragment = (ActivityPickerAction.ActionCategoryFragment)this.target;
                final Parcelable parcelable = (Parcelable)this.payload;
                final RecyclerView recyclerView = actionCategoryFragment.recyclerView;
                // The saved layout state is restored only when both the list and its layout
                // manager exist; otherwise it is dropped.
                if (recyclerView != null) {
                    final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager != null) {
                        layoutManager.onRestoreInstanceState(parcelable);
                        break;
                    }
                    break;
                }
                break;
            }
            case 6: {
                final File file = (File)this.target;
                final Bitmap bitmap = (Bitmap)this.payload;
                try {
                    try (final FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                        // PNG is lossless, so the quality argument 90 has no effect.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 90, fileOutputStream);
                        fileOutputStream.flush();
                    }
                }
                catch (Exception ex3) {
                    ex3.printStackTrace();
                }
                finally {
                    // The bitmap is recycled whether or not the write succeeded, so it must not be
                    // used after this runs; write failures are only printed.
                    bitmap.recycle();
                }
                break;
            }
            case 5: {
                final ActivityMenuEditor activityMenuEditor = (ActivityMenuEditor)this.target;
                final String templateName = (String)this.payload;
                // Saves the menu being edited as a new template under a fresh id: copies its
                // layout preferences, theme preferences and any background image, then appends the
                // template record to the stored list and tells the activity on the UI thread.
                final long sourceMenuId = activityMenuEditor.menuId;
                final boolean templateFlag = activityMenuEditor.isFolder;
                final Collection templates = (Collection)MenuTemplateStore.loadTemplates();
                // The loaded templates are copied into a new list so the new record can be
                // appended to it.
                final ArrayList templateList = new ArrayList(templates);
                final long newMenuId = MenuTemplateStore.newTemplateId();
                final MenuLayoutSettings layoutSettings = new MenuLayoutSettings(sourceMenuId);
                final MenuLayoutSettings layoutSettings2 = new MenuLayoutSettings(newMenuId);
                final SharedPreferences.Editor edit = layoutSettings2.settings.edit();
                // The target preferences are cleared first so only keys copied from the source
                // remain.
                edit.clear();
                final LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<String, String>();
                for (final Map.Entry<String, ?> entry : layoutSettings.settings.getAll().entrySet()) {
                    final String key = entry.getKey();
                    final Object value = entry.getValue();
                    // Keys starting with MenuSet keep only string values, rewritten by
                    // remapMenuSet with one map shared across every such key; non-string values
                    // under these keys are skipped, and every other key is copied as is.
                    if (StringMatcher.startsWith(key, "MenuSet", false)) {
                        final String menuSet = (value instanceof String) ? ((String)value) : null;
                        if (menuSet == null) {
                            continue;
                        }
                        edit.putString(key, MenuTemplateStore.remapMenuSet(menuSet, (Map)linkedHashMap));
                    }
                    else {
                        MenuTemplateStore.putValue(edit, key, value);
                    }
                }
                edit.apply();
                final SharedPreferences sourceTheme = ThemeSettings.getPrefs(sourceMenuId).preferences;
                final SharedPreferences targetTheme = ThemeSettings.getPrefs(newMenuId).preferences;
                MenuTemplateStore.copyPreferences(sourceTheme, targetTheme);
                final Context appContext = ButtonMasterUtils.appContext;
                final ThemeSettings themeSettings = new ThemeSettings(appContext, sourceMenuId);
                // Only an IMAGE theme, compared ignoring case, with an existing image file gets
                // its file copied, overwriting any file at the new menu's background path, and the
                // new theme then points at the copy; a failed copy is printed and the new
                // ThemeImagePath is not written.
                if ("IMAGE".equalsIgnoreCase(themeSettings.themeName)) {
                    final String imagePath = themeSettings.imagePath;
                    if (imagePath != null && imagePath.length() != 0) {
                        final File parent = new File(imagePath);
                        if (parent.exists()) {
                            final String menuBackgroundPath = ButtonMasterUtils.getMenuBackgroundPath(appContext, newMenuId);
                            try {
                                FilesKt.copyTo(parent, new File(menuBackgroundPath), true, 8192);
                                targetTheme.edit().putString("ThemeImagePath", menuBackgroundPath).apply();
                            }
                            catch (Exception ex4) {
                                ex4.printStackTrace();
                            }
                        }
                    }
                }
                // The record stores the name, the current time and the source's folder flag; the
                // whole list, old entries included, is serialized to JSON and stored under
                // TemplateList in the private MenuTemplates preferences (mode 0).
                templateList.add(new MenuTemplate(newMenuId, templateName, System.currentTimeMillis(), templateFlag));
                final String templatesJson = MenuTemplateStore.serializer.toJson(templateList);
                final SharedPreferences.Editor edit2 = ButtonMasterUtils.appContext.getSharedPreferences("MenuTemplates", 0).edit();
                edit2.putString("TemplateList", templatesJson);
                edit2.apply();
                activityMenuEditor.runOnUiThread(new TemplateSavedNotifier(activityMenuEditor, newMenuId));
                break;
            }
            case 4: {
                final Object corner_RADIUS_UTILS = this.payload;
                final int flag_NONE = ActivityMediaBrowser.FLAG_NONE;
                final ActivityMediaBrowser cachedMetadata = (ActivityMediaBrowser)this.target;
                // The pending task is cleared first; a destroyed activity stops here, and
                // otherwise the loading dialog is dismissed whatever the payload, but only an
                // ItemList replaces the entries, so the EmptyHolder posted on failure just closes
                // the dialog.
                cachedMetadata.pendingTask = null;
                if (!cachedMetadata.destroyed) {
                    cachedMetadata.showLoadingDialog(null, false);
                    if (corner_RADIUS_UTILS instanceof ItemList) {
                        cachedMetadata.entries = ((ItemList)corner_RADIUS_UTILS).items;
                        cachedMetadata.scrolling = true;
                        // Without a direct launch the index is chosen here: with a selected path
                        // the first entry flagged selected wins and also sets directLaunch and the
                        // path; if none is flagged the index is left as it was; with no selected
                        // path the index starts at 0.
                        if (!cachedMetadata.directLaunch) {
                            if (!TextUtils.isEmpty((CharSequence)cachedMetadata.selectedPath)) {
                                for (int k = 0; k < cachedMetadata.entries.size(); ++k) {
                                    final MediaEntry mediaEntry = (MediaEntry)cachedMetadata.entries.get(k);
                                    if (mediaEntry.selected) {
                                        cachedMetadata.currentIndex = k;
                                        cachedMetadata.directLaunch = true;
                                        cachedMetadata.selectedPath = mediaEntry.path;
                                        break;
                                    }
                                }
                            }
                            else {
                                cachedMetadata.currentIndex = 0;
                            }
                        }
                        // Once data is loaded, a non-direct launch arms message 0 five seconds
                        // out, removing any earlier one so the delay restarts; a direct launch
                        // instead posts browser task 2 after 50 ms. The handler is created lazily
                        // on the main looper.
                        if (cachedMetadata.dataLoaded) {
                            if (!cachedMetadata.directLaunch) {
                                if (cachedMetadata.handler == null) {
                                    cachedMetadata.handler = new FullscreenHandler(Looper.getMainLooper(), cachedMetadata);
                                }
                                cachedMetadata.handler.removeMessages(0);
                                cachedMetadata.handler.sendEmptyMessageDelayed(0, 5000L);
                            }
                            else {
                                cachedMetadata.postDelayedIfAlive(50L, new ActivityMediaBrowserTask(cachedMetadata, 2));
                            }
                            break;
                        }
                        break;
                    }
                    break;
                }
                break;
            }
            case 3: {
                final ActivityMediaBrowser activityMediaBrowser = (ActivityMediaBrowser)this.target;
                final String query = (String)this.payload;
                try {
                    // The result is posted back as code 4 through the main handler; if that
                    // handler is null the list is dropped.
                    final ArrayList mediaList = activityMediaBrowser.listMedia(activityMediaBrowser.folderPath, query, activityMediaBrowser.isVideo);
                    final ItemList itemList = new ItemList();
                    itemList.items = mediaList;
                    final Handler handler = activityMediaBrowser.mainHandler;
                    if (handler != null) {
                        handler.post(new TaskRunnable(activityMediaBrowser, 4, itemList));
                        return;
                    }
                }
                catch (Exception ex5) {
                    IntentFactory.logException(ex5, new StringBuilder("fail to queryMediaList "), "ActivityMediaBrowser");
                    // For a SAF source, a SecurityException or IllegalArgumentException also posts
                    // browser task 3; every failure then posts, when the handler exists, code 4
                    // with an EmptyHolder so the loading dialog still closes.
                    if (activityMediaBrowser.isSafSource && (ex5 instanceof SecurityException || ex5 instanceof IllegalArgumentException)) {
                        final ActivityMediaBrowserTask activityMediaBrowserTask = new ActivityMediaBrowserTask(activityMediaBrowser, 3);
                        final Handler mainHandler = activityMediaBrowser.mainHandler;
                        if (mainHandler != null) {
                            mainHandler.post(activityMediaBrowserTask);
                        }
                    }
                    final EmptyHolder emptyHolder = new EmptyHolder();
                    final Handler handler2 = activityMediaBrowser.mainHandler;
                    if (handler2 != null) {
                        handler2.post(new TaskRunnable(activityMediaBrowser, 4, emptyHolder));
                    }
                }
                return;
            }
            case 2: {
                final ActivityMainPage activityMainPage = (ActivityMainPage)this.target;
                final PendingTask pendingTask = (PendingTask)this.payload;
                // A finishing or destroyed activity skips the tip entirely; otherwise the tip runs
                // before its time and type are recorded.
                if (!activityMainPage.isFinishing() && !activityMainPage.isDestroyed()) {
                    pendingTask.task.run();
                    final int priority = pendingTask.priority;
                    final long currentTimeMillis = System.currentTimeMillis();
                    final AppPreferences appPreferences = AppGlobals.preferences;
                    appPreferences.settings.putLong("last_tip_shown_time", currentTimeMillis);
                    String tipType;
                    // Priority 1 maps to RELEASE_NOTE, 2 to RATING, 3 to PREMIUM_FULL and 4 to
                    // PREMIUM_SNACKBAR; any other value throws NullPointerException, after the
                    // task ran and the time was stored.
                    if (priority != 1) {
                        if (priority != 2) {
                            if (priority != 3) {
                                if (priority != 4) {
                                    throw null;
                                }
                                tipType = "PREMIUM_SNACKBAR";
                            }
                            else {
                                tipType = "PREMIUM_FULL";
                            }
                        }
                        else {
                            tipType = "RATING";
                        }
                    }
                    else {
                        tipType = "RELEASE_NOTE";
                    }
                    appPreferences.settings.putString("last_tip_type", tipType);
                    return;
                }
                return;
            }
            case 1: {
                final TaskAdapter taskAdapter = (TaskAdapter)this.target;
                final ActivityFakeScreenOffSettings activityFakeScreenOffSettings = (ActivityFakeScreenOffSettings)this.payload;
                try {
                    ((ViewGroup)((LockTouchScreenBinding)taskAdapter.target).root.getParent()).setBackgroundColor(ThemeColors.resolveAttrColor(activityFakeScreenOffSettings, R.attr.colorSurface, -65536));
                }
                catch (Exception ex6) {
                    // Failing to recolour the preview's parent is ignored.
                }
                return;
            }
            case 0: {
                final AbtExperimentUpdater updater = (AbtExperimentUpdater)this.target;
                final ExperimentPayload experiment = (ExperimentPayload)this.payload;
                try {
                    // The full map, triggerEvent included, is validated first; the copy registered
                    // as active has triggerEvent removed and is added as a one-element list.
                    HeadlessLogging.logd("Updating active experiment: " + experiment.toString());
                    final AbTestingClient abTesting = updater.abTesting;
                    final String experimentId = experiment.getExperimentId();
                    final String variantId = experiment.getVariantId();
                    final String triggerEvent = experiment.getTriggerEvent();
                    // The start time is rebuilt as a Date from the payload's epoch milliseconds;
                    // the timeout and time-to-live pass through unchanged.
                    final ExperimentInfo info = new ExperimentInfo(experimentId, variantId, triggerEvent, new Date(experiment.getExperimentStartTimeMillis()), experiment.getTriggerTimeoutMillis(), experiment.getTimeToLiveMillis());
                    abTesting.prepare();
                    ExperimentInfo.validateMap(info.toStringMap());
                    final ArrayList experiments = new ArrayList();
                    final HashMap infoMap = info.toStringMap();
                    infoMap.remove("triggerEvent");
                    experiments.add(ExperimentInfo.fromMap(infoMap));
                    abTesting.addActiveExperiments((List)experiments);
                }
                catch (AbtException ex7) {
                    // An AbtException from validation, conversion or registration is logged and
                    // run returns normally.
                    Log.e("FIAM.Headless", "Unable to set experiment as active with ABT, missing analytics?\n" + ex7.getMessage());
                }
                return;
            }
        }
    }

    // Shapes of the library internals that only the never-constructed kinds 0, 8-10, 13-15, 17-19,
    // 22, 23, 25-27 name (Firebase components, ABT and in-app messaging, CameraX's camera2 core,
    // Compose translation; the real classes are private to their libraries). Nothing creates them,
    // so those kinds never run; a static member answers UnsupportedOperationException.
    public abstract static class ViewRectHelper {
        static void applyRect(Rect rect, View view) {
            throw new UnsupportedOperationException();
        }
    }

    public interface ValueProvider {
        Object get();
    }

    public static final class LazyProviderSet {
        /**
         * Null until values can be collected; deliverResult parks providers in pendingProviders
         * while it is null.
         */
        public java.util.Set values;
        public final java.util.Set pendingProviders = new HashSet();
    }

    public static final class ThreadConfig {
        /**
         * Applied by code 26 to the running thread before its runnable; a null threadPolicy is
         * skipped.
         */
        public int threadPriority;
        public StrictMode.ThreadPolicy threadPolicy;
    }

    public interface CrashReporter {
        void setFlag(String key, Boolean value);
    }

    public interface ProviderHandler {
        void handle(ValueProvider provider);
    }

    public static final class OptionalValueProvider {
        /**
         * Sentinel compared by identity in code 22 to mean no provider has been installed yet.
         */
        public static final ValueProvider EMPTY_PROVIDER = () -> null;
        public ValueProvider delegate = EMPTY_PROVIDER;
        /**
         * Taken and cleared by code 22 in the same locked step that installs the provider.
         */
        public ProviderHandler pendingHandler;
    }

    public interface EventItem {
    }

    public interface EventSink {
        void post(EventItem item);
    }

    /**
     * Code 18 drops an entry only when both active and attached are false.
     */
    public static final class UseCaseAttachInfo {
        public boolean active;
        public boolean attached;
    }

    public abstract static class UseCaseAttachState {
        public final Map attachedUseCases = new LinkedHashMap();

        public abstract boolean isUseCaseAttached(String id);
    }

    public abstract static class CameraController {
        public UseCaseAttachState useCaseAttachState;
        public Object repeatingSession;

        static String sessionIdOf(Object session) {
            throw new UnsupportedOperationException();
        }

        public abstract void debugLog(String message, Throwable error);

        public abstract void updateSessionConfig();
    }

    public static final class CancellationFuture extends AbstractResolvableFuture<Void> {
    }

    /**
     * The overrides widen the protected set and setException of AbstractResolvableFuture to public
     * so code outside the future can complete it.
     */
    public static final class CompleterFuture extends AbstractResolvableFuture<Object> {
        public final CameraRequestCallback completer;

        public CompleterFuture(CameraRequestCallback completer) {
            this.completer = completer;
        }

        @Override
        public boolean set(Object value) {
            return super.set(value);
        }

        @Override
        public boolean setException(Throwable error) {
            return super.setException(error);
        }
    }

    public static final class CameraRequestCallback {
        public Object tag;
        public CompleterFuture future;
        public CancellationFuture cancellationFuture;

        /**
         * Returns false without a wired future; otherwise the future's own result for set.
         */
        public boolean set(Object value) {
            return future != null && future.set(value);
        }
    }

    public interface CaptureResultListener {
        boolean onCaptureResult(TotalCaptureResult result);
    }

    public static final class CaptureResultDispatcher {
        /**
         * Code 15 removes a listener once its onCaptureResult returns true.
         */
        public final java.util.Set resultListeners = new HashSet();
    }

    public static final class SessionUpdateWaiter {
        public final long sessionUpdateId;
        public final CameraRequestCallback callback;

        public SessionUpdateWaiter(long sessionUpdateId, CameraRequestCallback callback) {
            this.sessionUpdateId = sessionUpdateId;
            this.callback = callback;
        }
    }

    public static final class CaptureCallbackSet {
        /**
         * callbacks and callbackExecutors hold the same callbacks; code 13 removes from both.
         */
        public final java.util.Set callbacks = new HashSet();
        public final Map callbackExecutors = new ArrayMap();
    }

    public interface SessionCaptureCallback {
    }

    public abstract static class CameraControlImpl {
        public final CaptureCallbackSet captureCallbackSet = new CaptureCallbackSet();

        public abstract long updateSessionConfigSynchronous();

        public abstract void addCaptureResultListener(SessionUpdateWaiter listener);
    }

    public abstract static class ConnectionMapper {
        static void propagate(boolean ignoreCancel, CompleterFuture future, CameraRequestCallback callback, java.util.concurrent.Executor executor) {
            throw new UnsupportedOperationException();
        }
    }

    public abstract static class Dispatchers2 {
        static java.util.concurrent.Executor directExecutor() {
            throw new UnsupportedOperationException();
        }
    }

    public interface SerialTaskRunner {
        void scheduleNext();
    }

    public interface ObservedValue {
    }

    public interface ValueObserver {
        void onValue(ObservedValue value);
    }

    public interface SemanticsTreeUpdater {
    }

    public abstract static class TranslationResponseHandler {
        static void applyResponses(SemanticsTreeUpdater updater, LongSparseArray responses) {
            throw new UnsupportedOperationException();
        }
    }

    public interface ExperimentPayload {
        String getExperimentId();

        String getVariantId();

        String getTriggerEvent();

        long getExperimentStartTimeMillis();

        long getTriggerTimeoutMillis();

        long getTimeToLiveMillis();
    }

    public static final class ExperimentInfo {
        public final String experimentId;
        public final String variantId;
        public final String triggerEvent;
        public final Date startTime;
        public final long triggerTimeoutMillis;
        public final long timeToLiveMillis;

        public ExperimentInfo(String experimentId, String variantId, String triggerEvent, Date startTime, long triggerTimeoutMillis, long timeToLiveMillis) {
            this.experimentId = experimentId;
            this.variantId = variantId;
            this.triggerEvent = triggerEvent;
            this.startTime = startTime;
            this.triggerTimeoutMillis = triggerTimeoutMillis;
            this.timeToLiveMillis = timeToLiveMillis;
        }

        static void validateMap(Map map) throws AbtException {
            throw new UnsupportedOperationException();
        }

        static ExperimentInfo fromMap(Map map) throws AbtException {
            throw new UnsupportedOperationException();
        }

        public HashMap toStringMap() {
            throw new UnsupportedOperationException();
        }
    }

    public interface AbTestingClient {
        void prepare();

        void addActiveExperiments(List experiments) throws AbtException;
    }

    public static final class AbtExperimentUpdater {
        public AbTestingClient abTesting;
    }

    public abstract static class HeadlessLogging {
        static void logd(String message) {
            throw new UnsupportedOperationException();
        }
    }

    // Shapes of what the never-constructed kinds 21, 24 and the default name: androidx.fragment's
    // transition effect and its operation (obfuscated e and c0), WorkManager's ConstraintTracker
    // lambda a (inside this class ConstraintTracker is this shape, not the library's class) and
    // ComponentActivity's back-invoker registration. Compile-only: nothing creates them, and a
    // member answers UnsupportedOperationException.
    public abstract static class e {
        public abstract void a();
    }

    public abstract static class TransitionEffectInfo extends e {
    }

    public static final class c0 {
    }

    public static final class ConstraintTracker {
        static void a(List listeners, ConstraintTracker tracker) {
            throw new UnsupportedOperationException();
        }
    }

    public interface BackPressDispatcher {
    }

    public static final class BackInvokerActivity {
        static void _access$addObserverForBackInvoker(BackInvokerActivity activity, BackPressDispatcher dispatcher) {
            throw new UnsupportedOperationException();
        }
    }
}
