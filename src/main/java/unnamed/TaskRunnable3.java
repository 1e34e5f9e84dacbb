/*
 * Packs many unrelated jobs behind one Runnable.run, picked by kind, and each branch casts target
 * to the type its kind expects. A kind paired with the wrong target therefore fails with
 * ClassCastException only when run reaches the cast. The jobs range from cancelling futures and
 * sending lifecycle events to loading emoji font metadata, resizing a window, wiring dialog
 * buttons and searching for a new screenshot. Several branches take the target's own lock before
 * they touch shared fields. The nested types below give those targets the fields and methods the
 * branches read.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Trace;
import android.provider.DocumentsContract;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import android.widget.AutoCompleteTextView;

import androidx.core.graphics.TypefaceCompatUtil;
import androidx.lifecycle.Lifecycle;
import androidx.work.ListenableFutureKt;

import com.obvania.buttonmaster.screenrecorder.ServiceRecordScreen;
import com.obvania.buttonmaster.screenshot.ServiceScreenshot;
import com.obvania.buttonmaster.service.ServiceAppAccessibility;
import com.obvania.buttonmaster.ui.MenuPositioningActivity;
import com.obvania.buttonmaster.ui.widget.MenuCustomRelativeLayout;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;
import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

/**
 * Each instance is bound to one job at construction, and every call to run repeats that job. Kinds
 * such as 1, 12 and 26 read state left by earlier runs.
 */
public final class TaskRunnable3 implements Runnable {
    /**
     * Kinds 0 through 28 each have their own case, and every other value, negatives included,
     * takes the default screenshot-capture check.
     */
    public final int kind;
    /**
     * For kind 28 this is a DelegatingAdapter whose own target must be a ServiceRecordScreen.
     */
    public final Object target;

    /**
     * Nothing is checked here, so a mismatched kind and target surface only inside run.
     */
    public TaskRunnable3(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((RefreshTarget) this.target).refresh(true);
                return;
            case 1:
                PendingActionHolder holder = (PendingActionHolder) this.target;
                // The action runs once and is then cleared, and an empty holder does nothing. The
                // field is nulled only after run returns, so an action that throws stays set.
                Runnable runnable = holder.pendingAction;
                if (runnable != null) {
                    runnable.run();
                    holder.pendingAction = null;
                    return;
                }
                return;
            case 2:
                ScheduledWork.perform((ScheduledWork) this.target);
                return;
            case 3:
                BatchDispatcher.dispatch(4, (ArrayList) this.target);
                return;
            case 4:
                ((CloseableHandle) this.target).close();
                return;
            case 5:
                TriggerState triggerState = (TriggerState) this.target;
                // The flag is set before evaluate, so the evaluation already sees the state as
                // triggered.
                triggerState.triggered = true;
                triggerState.evaluate();
                return;
            case 6:
                ((java.util.concurrent.Future) this.target).cancel(true);
                return;
            case 7:
                DropdownToggleHelper toggleHelper = (DropdownToggleHelper) this.target;
                // updateToggleState is called before dropdownShown is overwritten, so during that
                // call the field still holds the previous popup state.
                boolean isPopupShowing = toggleHelper.autoCompleteView.isPopupShowing();
                toggleHelper.updateToggleState(isPopupShowing);
                toggleHelper.dropdownShown = isPopupShowing;
                return;
            case 8:
                ReadyState readyState = (ReadyState) this.target;
                // Same order as kind 5: ready is set first so that evaluate observes it.
                readyState.ready = true;
                readyState.evaluate();
                return;
            case 9:
                AbstractMap map = ((ListenerRegistry) this.target).listeners;
                // A null map means nothing is registered and nothing is released. Otherwise every
                // listener is released in the map's iteration order.
                if (map != null) {
                    for (RegisteredListener listener : (Collection<RegisteredListener>) map.values()) {
                        listener.release();
                    }
                    return;
                }
                return;
            case 10:
                EdgeSlideMenuView edgeSlideMenuView = (EdgeSlideMenuView) this.target;
                try {
                    // The WindowManager is fetched by the service name window. A null service
                    // makes getClass throw NullPointerException, which the catch below drops.
                    Object systemService = edgeSlideMenuView.getContext().getSystemService("window");
                    systemService.getClass();
                    WindowManager windowManager = (WindowManager) systemService;
                    // Only a view added with WindowManager.LayoutParams is resized. -1 for width
                    // and height is MATCH_PARENT, so the view is stretched to fill the window
                    // before updateViewLayout applies it.
                    if (edgeSlideMenuView.getLayoutParams() instanceof WindowManager.LayoutParams) {
                        ViewGroup.LayoutParams layoutParams = edgeSlideMenuView.getLayoutParams();
                        layoutParams.getClass();
                        WindowManager.LayoutParams windowParams = (WindowManager.LayoutParams) layoutParams;
                        windowParams.width = -1;
                        windowParams.height = -1;
                        windowManager.updateViewLayout(edgeSlideMenuView, windowParams);
                        return;
                    }
                    return;
                } catch (Exception ignored) {
                    return;
                }
            case 11:
                FontMetadataLoader loader = (FontMetadataLoader) this.target;
                // A null callback means nobody awaits the result, so the fetch is skipped
                // entirely. The lock is released again before the fetch starts.
                synchronized (loader.lock) {
                    if (loader.callback == null) {
                        return;
                    }
                }
                try {
                    FetchedFont font = loader.fetchFont();
                    // A resultCode other than 0 becomes a RuntimeException, which the outer catch
                    // passes to onFailed.
                    int resultCode = font.resultCode;
                    if (resultCode == 2) {
                        synchronized (loader.lock) {
                        }
                    }
                    if (resultCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }
                    EmojiMetadataStore metadata;
                    try {
                        Method traceMethod = TraceHelper.traceMethod;
                        // The outer trace section is closed in the outer finally. Each inner
                        // beginSection has its own finally, so sections stay nested even when a
                        // step throws.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        FontFetcher fontFetcher = loader.fontFetcher;
                        Context context = loader.context;
                        fontFetcher.getClass();
                        FetchedFont[] fonts = new FetchedFont[]{font};
                        TypefaceBuilderImpl builderImpl = TypefaceBuilder.impl;
                        Trace.beginSection(TraceNames.sectionName("TypefaceCompat.createFromFontInfo"));
                        Typeface typeface;
                        try {
                            // The single fetched font is passed in a one-element array with style
                            // 0, and a null typeface is rejected below.
                            typeface = TypefaceBuilder.impl.createFromFonts(context, fonts, 0);
                        } finally {
                            Trace.endSection();
                        }
                        // The font file is memory-mapped from the fetched uri. Both the buffer and
                        // the typeface must be non-null, or the load fails with Unable to open
                        // file.
                        MappedByteBuffer buffer = FileMapping.mapUri(loader.context, font.uri);
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            // The metadata read from the mapped buffer is paired with the typeface
                            // in one store.
                            metadata = new EmojiMetadataStore(typeface, MetadataReader.read(buffer));
                        } finally {
                            Trace.endSection();
                        }
                    } finally {
                        Method traceMethod = TraceHelper.traceMethod;
                        Trace.endSection();
                    }
                    // The callback is read again under the lock instead of reusing the earlier
                    // check. If it is null by now, the loaded metadata is dropped.
                    synchronized (loader.lock) {
                        MetadataCallback callback = loader.callback;
                        if (callback != null) {
                            callback.onLoaded(metadata);
                        }
                    }
                    // cleanUp runs after the callback on both the success path and the failure
                    // path.
                    loader.cleanUp();
                    return;
                } catch (Throwable th) {
                    synchronized (loader.lock) {
                        MetadataCallback failedCallback = loader.callback;
                        if (failedCallback != null) {
                            failedCallback.onFailed(th);
                        }
                    }
                    loader.cleanUp();
                    return;
                }
            case 12:
                ToggleGate toggleGate = (ToggleGate) this.target;
                // pending survives only if it was true and cancelled is false. Example: pending
                // true with cancelled true gives false, and a false pending stays false whatever
                // cancelled is.
                toggleGate.pending = toggleGate.pending && (toggleGate.cancelled ^ true);
                return;
            case 13:
                ((ClockFragment) this.target).updateClock();
                return;
            case 14:
                ((ScheduledFuture) this.target).cancel(true);
                return;
            case 15:
                ((CameraRequestCallback) this.target).complete(null);
                return;
            case 16:
                BatchingDispatcher batchingDispatcher = (BatchingDispatcher) this.target;
                // All steps hold the dispatcher's lock, dispatch included. The batch is detached
                // before dispatch, so a later run finds nothing and cannot send it twice.
                synchronized (batchingDispatcher.lock) {
                    batchingDispatcher.scheduledFlush = null;
                    EventBatch pendingBatch = batchingDispatcher.pendingBatch;
                    if (pendingBatch != null) {
                        batchingDispatcher.pendingBatch = null;
                        batchingDispatcher.dispatch(pendingBatch);
                    }
                }
                return;
            case 17:
                ListenableFutureKt.c((CoroutineJob) this.target);
                return;
            case 18:
                AlertDialogFragment alertDialogFragment = (AlertDialogFragment) this.target;
                // Only an appcompat AlertDialog is adjusted. A null dialog or any other dialog
                // type fails instanceof, and run does nothing.
                Dialog dialog = alertDialogFragment.getDialog();
                if (dialog instanceof androidx.appcompat.app.AlertDialog) {
                    androidx.appcompat.app.AlertDialog buttonAwareDialog = (androidx.appcompat.app.AlertDialog) dialog;
                    // For each button that has a listener while its flag is false, a
                    // DialogButtonClickListener with index 0, 1 or 2 replaces that button's click
                    // handling. getButton takes -1, -2 and -3 for the positive, negative and
                    // neutral buttons.
                    if (alertDialogFragment.positiveListener != null && !alertDialogFragment.positiveListenerEnabled) {
                        // getButton can return null before the dialog is created. The resulting
                        // exception is swallowed here so the other buttons are still tried.
                        try {
                            buttonAwareDialog.getButton(-1).setOnClickListener(new DialogButtonClickListener(alertDialogFragment, 0));
                        } catch (Exception ignored) {
                        }
                    }
                    if (alertDialogFragment.negativeListener != null && !alertDialogFragment.negativeUseText) {
                        try {
                            buttonAwareDialog.getButton(-2).setOnClickListener(new DialogButtonClickListener(alertDialogFragment, 1));
                        } catch (Exception ignored) {
                        }
                    }
                    if (alertDialogFragment.neutralListener != null && !alertDialogFragment.neutralListenerEnabled) {
                        try {
                            buttonAwareDialog.getButton(-3).setOnClickListener(new DialogButtonClickListener(alertDialogFragment, 2));
                        } catch (Exception ignored) {
                        }
                    }
                    // The positive button's enabled state is copied from positiveEnabled on every
                    // run, whether or not a listener was attached.
                    boolean z = alertDialogFragment.positiveEnabled;
                    try {
                        View button = buttonAwareDialog.getButton(-1);
                        if (button != null) {
                            button.setEnabled(z);
                        }
                        return;
                    } catch (Exception ignored) {
                        return;
                    }
                }
                return;
            case 19:
                ((MenuCustomRelativeLayout) this.target).longPressPending = false;
                return;
            case 20:
                MenuPositioningActivity menuPositioningActivity = (MenuPositioningActivity) this.target;
                PositioningBinding binding = menuPositioningActivity.binding;
                // A null binding goes to throwUninitialized with the name binding, and throw null
                // keeps run from continuing.
                if (binding == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                ((View) binding.container).getWidth();
                PositioningBinding binding2 = menuPositioningActivity.binding;
                if (binding2 == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                ((View) binding2.container).getHeight();
                // onLayoutReady is reached only after both binding checks pass.
                menuPositioningActivity.onLayoutReady();
                return;
            case 21:
                ((LayoutUpdater) this.target).applyUpdate();
                return;
            case 22:
                ((StateSyncer) this.target).sync();
                return;
            case 23:
                AppLifecycleTracker lifecycleTracker = (AppLifecycleTracker) this.target;
                LifecycleStateRegistry registry = lifecycleTracker.registry;
                // ON_STOP needs both zero started and a recorded pause, so it never goes out
                // before ON_PAUSE. Example: resumed 0 and started 1 sends only ON_PAUSE, while
                // both at 0 sends ON_PAUSE then ON_STOP.
                if (lifecycleTracker.resumedCount == 0) {
                    lifecycleTracker.pauseSent = true;
                    registry.handleEvent(LifecycleEvent.ON_PAUSE);
                }
                if (lifecycleTracker.startedCount == 0 && lifecycleTracker.pauseSent) {
                    registry.handleEvent(LifecycleEvent.ON_STOP);
                    lifecycleTracker.stopSent = true;
                    return;
                }
                return;
            case 24:
                WorkScheduler scheduler = ((WorkHandle) this.target).scheduler;
                // The work is not done on this thread. A ScreenStateRunnable of kind 10 is queued
                // on the scheduler's executor.
                scheduler.executor.execute(new ScreenStateRunnable(10, scheduler));
                return;
            case 25:
                RippleView.access$clearRipple((RippleView) this.target);
                return;
            case 26:
                PendingSyncController syncController = (PendingSyncController) this.target;
                // pendingCount is read before the flag. The compareAndSet from false to true lets
                // only one of several runs launch, and it flips the flag even when pendingCount is
                // zero.
                boolean z2 = syncController.pendingCount > 0;
                if (syncController.launched.compareAndSet(false, true) && z2) {
                    // SyncCoroutine is launched on the owner's coroutine scope using the
                    // controller's dispatcher.
                    CoroutineLauncher.launch(syncController.owner.getCoroutineScope(), syncController.dispatcher, null, new SyncCoroutine(syncController, null, 0), 2);
                }
                return;
            case 27:
                ScreenshotWatcher screenshotWatcher = (ScreenshotWatcher) this.target;
                Context watcherContext = screenshotWatcher.context;
                // The document-tree search runs only outside legacy mode and only with a non-empty
                // uri stored under SystemScreenshotTreeUri. Otherwise, or when the search finds
                // nothing, the folder scan below runs.
                if (!AppEnvironment.getInstance().isLegacyMode()) {
                    String string = AppEnvironment.getInstance().settings.preferences.getString("SystemScreenshotTreeUri", "");
                    if (!TextUtils.isEmpty(string)) {
                        string.getClass();
                        String documentUri = null;
                        Cursor cursor = null;
                        try {
                            Uri uri = Uri.parse(string);
                            String treeDocumentId = DocumentsContract.getTreeDocumentId(uri);
                            // An empty tree document id skips the query and leaves documentUri
                            // null.
                            if (!TextUtils.isEmpty(treeDocumentId)) {
                                Uri childDocumentsUri = DocumentsContract.buildChildDocumentsUriUsingTree(uri, treeDocumentId);
                                String[] projection = {"document_id", "_display_name", "mime_type", "last_modified"};
                                // Children are requested newest first by last_modified, so the
                                // first accepted row is the most recent match and the loop stops
                                // there.
                                cursor = watcherContext.getContentResolver().query(childDocumentsUri, projection, null, null, "last_modified DESC");
                                treeDocumentId.getClass();
                                String lowerCase = treeDocumentId.toLowerCase(Locale.ROOT);
                                lowerCase.getClass();
                                // If the tree's own id contains screenshot in any case, every
                                // image in it qualifies. Otherwise each file name must pass
                                // looksLikeScreenshot.
                                boolean inScreenshotFolder = TextMatching.contains(lowerCase, "screenshot", false);
                                while (cursor != null && cursor.moveToNext()) {
                                    String documentId = cursor.getString(cursor.getColumnIndexOrThrow("document_id"));
                                    String displayName = cursor.getString(cursor.getColumnIndexOrThrow("_display_name"));
                                    // Null names and MIME types become empty strings, so the affix
                                    // checks below never see null.
                                    if (displayName == null) {
                                        displayName = "";
                                    }
                                    String mimeType = cursor.getString(cursor.getColumnIndexOrThrow("mime_type"));
                                    if (mimeType == null) {
                                        mimeType = "";
                                    }
                                    int columnIndex = cursor.getColumnIndex("last_modified");
                                    // A missing or null last_modified reads as 0, which is below
                                    // any positive start time and so rejects the row.
                                    long lastModified = (columnIndex < 0 || cursor.isNull(columnIndex)) ? 0L : cursor.getLong(columnIndex);
                                    // Accept image MIME types, or otherwise common image file extensions
                                    if (!TextAffixes.startsWith(mimeType, "image/", false)
                                            && !TextAffixes.endsWith(displayName, ".png", true)
                                            && !TextAffixes.endsWith(displayName, ".jpg", true)
                                            && !TextAffixes.endsWith(displayName, ".jpeg", true)) {
                                        continue;
                                    }
                                    // Directories and files older than the watcher's start are
                                    // skipped. Example: a startTimeSeconds of 120 requires a
                                    // last_modified of at least 120000 milliseconds.
                                    if ("vnd.android.document/directory".equals(mimeType)
                                            || lastModified < screenshotWatcher.startTimeSeconds * 1000L
                                            || !inScreenshotFolder && !ScreenshotWatcher.looksLikeScreenshot(displayName)) {
                                        continue;
                                    }
                                    // The accepted child becomes a document uri under the same
                                    // tree.
                                    documentUri = DocumentsContract.buildDocumentUriUsingTree(uri, documentId).toString();
                                    break;
                                }
                            }
                        } catch (Exception e2) {
                            // A failing query is logged and treated as no match. The finally
                            // closes the cursor on every path.
                            Logger2.error("tk5", "Failed to query screenshot SAF tree: " + e2.getMessage());
                        } finally {
                            if (cursor != null) {
                                cursor.close();
                            }
                        }
                        // A match ends the run here, and a null documentUri falls through to the
                        // folder scan.
                        if (documentUri != null) {
                            screenshotWatcher.onScreenshotFound(documentUri);
                            return;
                        }
                    }
                }
                String str = screenshotWatcher.picturesPath;
                ActionArgs actionArgs = screenshotWatcher.directoryResolver;
                // Pictures and DCIM are scanned with their own snapshots, then both folders are
                // checked, and only then is finish called. The same resolved path strings feed
                // both steps.
                screenshotWatcher.scanDirectory((File) actionArgs.invoke(str), screenshotWatcher.picturesSnapshot, ScreenshotFolder.PICTURES);
                String str2 = screenshotWatcher.dcimPath;
                screenshotWatcher.scanDirectory((File) actionArgs.invoke(str2), screenshotWatcher.dcimSnapshot, ScreenshotFolder.DCIM);
                screenshotWatcher.checkDirectory((File) actionArgs.invoke(str));
                screenshotWatcher.checkDirectory((File) actionArgs.invoke(str2));
                screenshotWatcher.finish();
                // If a screenshot is still marked as starting after all this, the flag is reset
                // and sendFinishScreenshot is called with the watcher's context.
                if (ServiceAppAccessibility.screenshotInProgress.get()) {
                    Logger2.warn("tk5", "Screenshot timeout: forcing reset of isScreenshotStarting");
                    AccessibilityChecker.setScreenshotStarting(false);
                    FloatingButtonUtils.sendFinishScreenshot(watcherContext);
                    return;
                }
                return;
            case 28:
                // Kind 28 unwraps one level, taking the adapter's target as the recording service
                // to stop.
                ServiceRecordScreen serviceRecordScreen = (ServiceRecordScreen) ((DelegatingAdapter) this.target).target;
                boolean z3 = ServiceRecordScreen.isRecordingRunning;
                serviceRecordScreen.stopRecording();
                return;
            default:
                ServiceScreenshot serviceScreenshot = (ServiceScreenshot) this.target;
                // Any kind outside 0 to 28 lands here. If the static imageReceived flag is still
                // false, an error is logged and the capture finishes with false. Otherwise nothing
                // happens.
                if (!ServiceScreenshot.imageReceived) {
                    Logger2.error("ServiceScreenshot", "Capture timeout: onImageAvailable was not called within 5000ms");
                    serviceScreenshot.finishCapture(false);
                    return;
                }
                return;
        }
    }

    // Shapes of what the never-constructed kinds 1, 5, 7-9, 11, 12, 16, 23, 24, 26 and 27 name:
    // library internals (emoji2's font loader, Material's dropdown, lifecycle's process owner,
    // batching and listener registries; the real classes are private to their libraries) and
    // kind 27's screenshot poll, which the accessibility service runs through ScreenshotObserver
    // and PollTask instead. Nothing creates them; a member with no real counterpart answers
    // UnsupportedOperationException.
    public static final class PendingActionHolder {
        /**
         * Run and then cleared by kind 1.
         */
        public Runnable pendingAction;
    }

    public abstract static class TriggerState {
        public boolean triggered;

        public abstract void evaluate();
    }

    public abstract static class ReadyState {
        public boolean ready;

        public abstract void evaluate();
    }

    public abstract static class DropdownToggleHelper {
        /**
         * Kind 7 asks this view whether its popup is showing.
         */
        public AutoCompleteTextView autoCompleteView;
        public boolean dropdownShown;

        public abstract void updateToggleState(boolean showing);
    }

    public interface RegisteredListener {
        void release();
    }

    public static final class ListenerMap extends HashMap<Object, RegisteredListener> {
    }

    public static final class ListenerRegistry {
        /**
         * Kind 9 treats a null map as nothing to release.
         */
        public ListenerMap listeners;
    }

    public static final class FetchedFont {
        /**
         * Kind 11 accepts only 0 and reports any other value as a failure.
         */
        public int resultCode;
        /**
         * The location kind 11 memory-maps to read emoji metadata.
         */
        public Uri uri;
    }

    public static final class FontFetcher {
    }

    public static final class EmojiMetadataStore {
        public final Typeface typeface;
        public final Object metadata;

        public EmojiMetadataStore(Typeface typeface, Object metadata) {
            this.typeface = typeface;
            this.metadata = metadata;
        }
    }

    public interface MetadataCallback {
        void onLoaded(EmojiMetadataStore metadata);

        void onFailed(Throwable error);
    }

    public abstract static class FontMetadataLoader {
        /**
         * Guards callback. Kind 11 reads callback only while holding this lock and never holds it
         * during the fetch.
         */
        public final Object lock = new Object();
        public MetadataCallback callback;
        public FontFetcher fontFetcher;
        public Context context;

        public abstract FetchedFont fetchFont();

        public abstract void cleanUp();
    }

    public abstract static class TypefaceBuilderImpl {
        public abstract Typeface createFromFonts(Context context, FetchedFont[] fonts, int style);
    }

    public abstract static class TypefaceBuilder {
        public static TypefaceBuilderImpl impl;
    }

    public abstract static class TraceHelper {
        public static Method traceMethod;
    }

    public abstract static class TraceNames {
        static String sectionName(String name) {
            throw new UnsupportedOperationException();
        }
    }

    public abstract static class FileMapping {
        static MappedByteBuffer mapUri(Context context, Uri uri) {
            // No cancellation signal is passed. Kind 11 treats a null result as a failure to open
            // the file.
            return (MappedByteBuffer) TypefaceCompatUtil.mmap(context, null, uri);
        }
    }

    public abstract static class MetadataReader {
        static Object read(MappedByteBuffer buffer) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class ToggleGate {
        /**
         * Kind 12 can only clear pending, when cancelled is true, and never sets it.
         */
        public boolean pending;
        public boolean cancelled;
    }

    public interface EventBatch {
    }

    public abstract static class BatchingDispatcher {
        /**
         * Kind 16 holds this lock across clearing scheduledFlush, detaching pendingBatch and
         * dispatching it.
         */
        public final Object lock = new Object();
        public Object scheduledFlush;
        public EventBatch pendingBatch;

        public abstract void dispatch(EventBatch batch);
    }

    public interface LifecycleEvent {
        Lifecycle.Event ON_PAUSE = Lifecycle.Event.ON_PAUSE;
        Lifecycle.Event ON_STOP = Lifecycle.Event.ON_STOP;
    }

    public interface LifecycleStateRegistry {
        void handleEvent(Lifecycle.Event event);
    }

    public static final class AppLifecycleTracker {
        public LifecycleStateRegistry registry;
        /**
         * Kind 23 takes a zero resumedCount as the cue for ON_PAUSE and a zero startedCount as the
         * cue for ON_STOP.
         */
        public int resumedCount;
        public int startedCount;
        /**
         * Record what kind 23 has sent. ON_STOP requires pauseSent to be true already.
         */
        public boolean pauseSent;
        public boolean stopSent;
    }

    public static final class WorkScheduler {
        public Executor executor;
    }

    public static final class WorkHandle {
        public WorkScheduler scheduler;
    }

    public interface SyncOwner {
        CoroutineScope getCoroutineScope();
    }

    public static final class PendingSyncController {
        public int pendingCount;
        /**
         * Starts false, and kind 26 sets it through compareAndSet so that only one run launches.
         */
        public final AtomicBoolean launched = new AtomicBoolean(false);
        public SyncOwner owner;
        public CoroutineContext dispatcher;
    }

    public static final class SyncCoroutine implements Function2<Object, Object, Object> {
        public final PendingSyncController controller;

        public SyncCoroutine(PendingSyncController controller, Object completion, int kind) {
            this.controller = controller;
        }

        @Override
        public Object invoke(Object scope, Object continuation) {
            throw new UnsupportedOperationException();
        }
    }

    public enum ScreenshotFolder {
        /**
         * Tells scanDirectory which of the two scanned folders a snapshot belongs to.
         */
        PICTURES, DCIM
    }

    public abstract static class ScreenshotWatcher {
        public Context context;
        /**
         * In seconds, and kind 27 multiplies it by 1000 before comparing it with last_modified in
         * milliseconds.
         */
        public long startTimeSeconds;
        public String picturesPath;
        public String dcimPath;
        /**
         * Turns a folder path string into the File passed to scanDirectory and checkDirectory.
         */
        public ActionArgs directoryResolver;
        /**
         * Passed back to scanDirectory with the Pictures folder, while dcimSnapshot goes with
         * DCIM.
         */
        public Object picturesSnapshot;
        public Object dcimSnapshot;

        static boolean looksLikeScreenshot(String name) {
            throw new UnsupportedOperationException();
        }

        public abstract void scanDirectory(File dir, Object snapshot, ScreenshotFolder folder);

        public abstract void checkDirectory(File dir);

        public abstract void finish();

        public abstract void onScreenshotFound(String uri);
    }

    /** kotlin.text's prefix and suffix checks under the name kind 27 uses. */
    public abstract static class TextAffixes {
        static boolean startsWith(String text, String prefix, boolean ignoreCase) {
            return StringsKt.startsWith(text, prefix, ignoreCase);
        }

        static boolean endsWith(String text, String suffix, boolean ignoreCase) {
            return StringsKt.endsWith(text, suffix, ignoreCase);
        }
    }

    // Shapes of what the never-constructed kinds 0, 2-4, 15, 17, 21 and 22 name: library internals
    // (a refresh target, scheduled work, a batch dispatcher, a closeable handle, CameraX's request
    // completer, layout-update and state-sync owners) and androidx.work's ListenableFutureKt, whose
    // private launchFuture lambda c cancels the job. Compile-only: nothing creates them, and a
    // member answers UnsupportedOperationException.
    public interface RefreshTarget {
        void refresh(boolean force);
    }

    public static final class ScheduledWork {
        static void perform(ScheduledWork work) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class BatchDispatcher {
        static void dispatch(int kind, ArrayList batch) {
            throw new UnsupportedOperationException();
        }
    }

    public interface CloseableHandle {
        void close();
    }

    public interface CameraRequestCallback {
        boolean complete(Object value);
    }

    public static final class ListenableFutureKt {
        static void c(CoroutineJob job) {
            throw new UnsupportedOperationException();
        }
    }

    public interface LayoutUpdater {
        void applyUpdate();
    }

    public interface StateSyncer {
        void sync();
    }
}
