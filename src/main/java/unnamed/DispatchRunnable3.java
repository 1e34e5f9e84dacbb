/*
 * Runs one action chosen by an opcode, casting the stored target and argument to the types that
 * action expects. The actions fall into groups. One group supplies or clears camera surfaces: 0,
 * 3, 4, 17, 18, 26 and 27. Another completes tasks or continuations from a computed value: 2, 8
 * and 10. Others deliver events or subscriptions (5, 12 to 15), finish or schedule background work
 * (11, 16, 19, 28), or release resources and guard runs (9, 21, 25 and the default). The rest
 * drive app screens: the floating button, the shortcut icon, screen recording and screenshot
 * hand-off (6, 7, 22, 23, 24). Each run executes exactly one case and returns. If an opcode is
 * paired with the wrong types, run throws ClassCastException.
 */
package unnamed;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Size;
import android.view.Surface;
import android.widget.RelativeLayout;

import androidx.camera.view.PreviewView;
import androidx.core.content.res.ResourcesCompat.FontCallback;
import androidx.core.util.Consumer;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.StartStopToken;
import androidx.work.impl.background.greedy.TimeLimiter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.util.Executors;
import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.obvania.base.icon.ButtonIcon;
import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.screenrecorder.ServiceRecordScreen;
import com.obvania.buttonmaster.screenshot.ActivityScreenshot;
import com.obvania.buttonmaster.screenshot.ServiceScreenshot;
import com.obvania.buttonmaster.service.ServiceAppAccessibility;
import com.obvania.buttonmaster.startup.PremiumVersionWorker;
import com.obvania.buttonmaster.ui.ActivityMediaBrowser;
import com.obvania.buttonmaster.ui.FragmentBasicSettings;
import com.obvania.buttonmasterpaid.R;

import java.io.File;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;

import kotlinx.coroutines.CancellableContinuation;

// Runnable that performs one of several small actions, selected by opcode, on a target and an argument.
public final class DispatchRunnable3 implements Runnable {
    /**
     * Its type depends on opcode; the default case needs a Releaser, and case 9 allows null.
     */
    public final Object argument;
    /**
     * Values 0 to 28 pick a named case; any other value, negative ones included, runs the default
     * case.
     */
    public final int opcode;
    /**
     * Cast in run to the type its opcode needs; run uses it without a null check except in case 9.
     */
    public final Object target;

    /**
     * Nothing here checks that the opcode matches the types; a mismatch shows up only when run
     * executes.
     */
    public DispatchRunnable3(Object target, int opcode, Object argument) {
        this.opcode = opcode;
        this.target = target;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.opcode) {
            case 0:
                FrameAvailableListener frameAvailableListener = (FrameAvailableListener) this.target;
                SurfaceRequest surfaceRequest = (SurfaceRequest) this.argument;
                // Counts this request on the listener before the texture checks run.
                frameAvailableListener.frameCount++;
                TextureHolder textureHolder = frameAvailableListener.holder;
                Checks.setFlag((AtomicBoolean) textureHolder.released, true);
                Checks.assertNotOnThread((Thread) textureHolder.thread);
                // The new SurfaceTexture uses the holder's GL texture id and is sized to the
                // requested resolution before it is wrapped in a Surface.
                SurfaceTexture surfaceTexture = new SurfaceTexture(textureHolder.textureId);
                Size resolution = surfaceRequest.resolution;
                surfaceTexture.setDefaultBufferSize(resolution.getWidth(), resolution.getHeight());
                Surface surface = new Surface(surfaceTexture);
                FlowContext flowContext = frameAvailableListener.context;
                // The cancel action, kind 24 bound to this listener and request, is registered on
                // the same context before the surface is provided.
                surfaceRequest.registerCancel(flowContext, new MultiActionHandler(frameAvailableListener, 24, surfaceRequest));
                surfaceRequest.provide(surface, flowContext, new SurfaceCallback(frameAvailableListener, surfaceRequest, surfaceTexture, surface));
                // The frame listener is attached only after the surface has been provided, and
                // frames arrive on the listener's own handler.
                surfaceTexture.setOnFrameAvailableListener(frameAvailableListener, frameAvailableListener.handler);
                return;
            case 1:
                ConnectionItem connectionItem = (ConnectionItem) this.target;
                String str = (String) this.argument;
                try {
                    // Blocks until the surface's termination future completes; on normal
                    // completion the active count drops by one and is logged with the total.
                    connectionItem.terminationFuture.get();
                    connectionItem.logState("Surface terminated", ConnectionItem.activeCount.decrementAndGet(), ConnectionItem.totalCount.get());
                    return;
                } catch (Exception e) {
                    AppLog.w("DeferrableSurface", "Unexpected surface termination for " + connectionItem + "\nStack Trace:\n" + str);
                    // The closed flag and use count are read under the surface's lock, and the
                    // exception leaves run with the failure as its cause.
                    synchronized (connectionItem.lock) {
                        throw new IllegalArgumentException(String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.", connectionItem, Boolean.valueOf(connectionItem.closed), Integer.valueOf(connectionItem.useCount)), e);
                    }
                }
            case 2:
                Callable callable = (Callable) this.target;
                CrashlyticsComponent crashlyticsComponent = (CrashlyticsComponent) this.argument;
                AbstractTask task = (ScheduledFutureWrapper) crashlyticsComponent.value;
                try {
                    // The task gets the callable's result or, if the call throws an Exception,
                    // that exception; Errors are not caught.
                    task.setResult(callable.call());
                    return;
                } catch (Exception e) {
                    task.setException(e);
                    return;
                }
            case 3:
                TextureSlot textureSlot = (TextureSlot) this.target;
                SurfaceRequest surfaceRequest2 = (SurfaceRequest) this.argument;
                textureSlot.counter++;
                TextureSource textureSource = textureSlot.source;
                boolean isPrimaryTextureNeeded = surfaceRequest2.isPrimaryTextureNeeded;
                Size resolution2 = surfaceRequest2.resolution;
                Checks.setFlag((AtomicBoolean) textureSource.released, true);
                Checks.assertNotOnThread((Thread) textureSource.thread);
                // The request's flag picks which of the source's two texture ids backs the new
                // SurfaceTexture.
                int textureId = isPrimaryTextureNeeded ? textureSource.primaryTextureId : textureSource.secondaryTextureId;
                SurfaceTexture surfaceTexture2 = new SurfaceTexture(textureId);
                surfaceTexture2.setDefaultBufferSize(resolution2.getWidth(), resolution2.getHeight());
                Surface surface2 = new Surface(surfaceTexture2);
                surfaceRequest2.provide(surface2, textureSlot.context, new ReleaseCallback(textureSlot, surfaceTexture2, surface2));
                if (isPrimaryTextureNeeded) {
                    textureSlot.secondaryTexture = surfaceTexture2;
                    return;
                }
                textureSlot.primaryTexture = surfaceTexture2;
                // In this branch the slot also becomes the frame listener, on its handler.
                surfaceTexture2.setOnFrameAvailableListener(textureSlot, textureSlot.handler);
                return;
            case 4:
                TextureSlot textureSlot2 = (TextureSlot) this.target;
                SurfaceOutput surfaceOutput = (SurfaceOutput) this.argument;
                // The release action has kind 2 and points back to this slot and output; the
                // Surface it returns becomes the source's output surface.
                Surface attachTo = surfaceOutput.attachTo(textureSlot2.context, new ReleaseAction(textureSlot2, 2, surfaceOutput));
                textureSlot2.source.setOutputSurface(attachTo);
                // The map keys the attached Surface by its output, so that output's surface can be
                // found later.
                textureSlot2.surfaces.put(surfaceOutput, attachTo);
                return;
            case 5:
                ((IntentReceiver) this.target).onReceive((Intent) this.argument);
                return;
            case 6:
                FloatingBallController floatingBallController = (FloatingBallController) this.target;
                // Reads the duration extra, 50000 when it is missing, and passes it with true to
                // toggleHidden.
                final long longExtra = ((Intent) this.argument).getLongExtra("duration", 50000L);
                final RelativeLayout.LayoutParams layoutParams = FloatingBallController.fullSizeParams;
                floatingBallController.toggleHidden(true, longExtra);
                return;
            case 7:
                FragmentBasicSettings fragmentBasicSettings = (FragmentBasicSettings) this.target;
                ButtonItem buttonItem = (ButtonItem) this.argument;
                // Acts only while the list view exists, the item's display place is 3 and the
                // fragment has a context; otherwise the case does nothing.
                if (fragmentBasicSettings.recyclerView != null && 3 == buttonItem.getButtonDisplayPlace() && fragmentBasicSettings.getContext() != null) {
                    // An empty display name becomes a single space, so the name passed on is never
                    // empty.
                    String str2 = TextUtils.isEmpty(buttonItem.getDisplayName()) ? " " : buttonItem.getDisplayName();
                    ButtonIcon resolveCustomIcon = buttonItem.getOrCreateCustomIcon(true);
                    int sourceType = resolveCustomIcon.sourceType;
                    // Source type 1 loads the bundled resource id; 3, 4 and 102 load the custom
                    // icon file; 105 loads the custom GIF file; any other type gives null, which
                    // is logged, and nothing is loaded.
                    Object file = sourceType != 1 ? (sourceType == 3 || sourceType == 4) ? new File(ButtonMasterUtils.getCustomIconPath(fragmentBasicSettings.getContext(), resolveCustomIcon.key)) : sourceType != 102 ? sourceType != 105 ? null : new File(ButtonMasterUtils.getCustomGifIconPath(fragmentBasicSettings.getContext(), resolveCustomIcon.key)) : new File(ButtonMasterUtils.getCustomIconPath(fragmentBasicSettings.getContext(), resolveCustomIcon.key)) : resolveCustomIcon.iconResId;
                    if (file == null) {
                        Logger2.error("FragmentBasicSettings", "Invalid icon source for shortcut creation.");
                        return;
                    }
                    str2.getClass();
                    // The icon is requested at the launcher icon size in pixels and decoded as a
                    // Drawable.
                    int dimensionPixelSize = fragmentBasicSettings.getResources().getDimensionPixelSize(R.dimen.launcher_icon_size);
                    RequestBuilder<Drawable> glideRequest = Glide.with(fragmentBasicSettings).as(Drawable.class).load(file);
                    // directExecutor runs the callback on whichever thread finishes the load, not
                    // on a chosen thread.
                    glideRequest.into(new ShortcutIconCallback(dimensionPixelSize, buttonItem, fragmentBasicSettings, str2), null, Executors.directExecutor());
                    return;
                }
                return;
            case 8:
                ((CancellableContinuation) this.target).resumeWith((CoroutineContextType) this.argument);
                return;
            case 9:
                ResourceHolder resourceHolder = (ResourceHolder) this.target;
                ResourceHolder resourceHolder2 = (ResourceHolder) this.argument;
                // The first holder is always released; the second is optional and is released only
                // when present.
                resourceHolder.release();
                if (resourceHolder2 != null) {
                    resourceHolder2.release();
                    return;
                }
                return;
            case 10:
                TaskSupplier taskSupplier = (TaskSupplier) this.target;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.argument;
                try {
                    // Same pattern as case 2: the supplier's value or its Exception settles the
                    // completion source, so Exceptions never leave run.
                    taskCompletionSource.setResult(taskSupplier.get());
                    return;
                } catch (Exception e) {
                    taskCompletionSource.setException(e);
                    return;
                }
            case 11:
                JobService jobInfoSchedulerService = (JobInfoSchedulerService) this.target;
                JobParameters jobParameters = (JobParameters) this.argument;
                // Passing false reports the job as done without asking JobScheduler to reschedule
                // it.
                jobInfoSchedulerService.jobFinished(jobParameters, false);
                return;
            case 12:
                ConcurrentOnce concurrentOnce = (ConcurrentOnce) this.target;
                StateHolder stateHolder = (StateHolder) this.argument;
                ((ListenerRegistry) concurrentOnce.registry).register(stateHolder);
                return;
            case 13:
                StateHolder stateHolder2 = (StateHolder) this.target;
                UpdateEvent updateEvent = (UpdateEvent) this.argument;
                // An event that arrives after the holder has been deactivated is dropped, not sent
                // to the sink.
                if (stateHolder2.active.get()) {
                    stateHolder2.sink.onNext(updateEvent.value);
                }
                return;
            case 14:
                SafeSubscriberImpl safeSubscriberImpl = (SafeSubscriberImpl) this.target;
                ((Publisher) this.argument).subscribe(safeSubscriberImpl);
                return;
            case 15:
                ((Emitter) this.target).emit((Payload) this.argument, Unit.INSTANCE);
                return;
            case 16:
                Future future = (Future) this.target;
                WorkManager workManager = (WorkManager) this.argument;
                try {
                    // Blocks until the list of existing work infos is ready; a null list makes
                    // getClass throw, and the catch below logs it.
                    List list = (List) future.get();
                    list.getClass();
                    Iterable iterable = (Iterable) list;
                    // Nothing is enqueued while a check is already running.
                    if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                        Iterator it = iterable.iterator();
                        while (it.hasNext()) {
                            if (((WorkInfo) it.next()).getState() == WorkInfo.State.RUNNING) {
                                return;
                            }
                        }
                    }
                    // The check runs only with a connected network, and its input marks it as
                    // forced and as a foreground query.
                    Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
                    Data data = new Data.Builder().putBoolean("forceUpdate", true).putBoolean("isForegroundQuery", true).build();
                    OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(PremiumVersionWorker.PremiumStateCheckWorker.class).setInputData(data).setConstraints(constraints).addTag("PREMIUM_STATE_IMMEDIATE_CHECK_V1").build();
                    // KEEP leaves any pending request with this unique name in place, so repeat
                    // calls while one is queued add nothing.
                    workManager.enqueueUniqueWork("PREMIUM_STATE_IMMEDIATE_CHECK_V1", ExistingWorkPolicy.KEEP, workRequest);
                } catch (Exception e) {
                    // Every failure, including an interrupted or failed future.get, is logged and
                    // swallowed, so run returns normally.
                    Logger2.error("px4", "Error checking or enqueuing immediate work " + e);
                }
                return;
            case 17:
                ((RequestProcessor) this.target).process((SurfaceRequest) this.argument);
                return;
            case 18:
                ((PreviewView) ((TaskAdapter) this.target).target).i0.i((SurfaceRequest) this.argument);
                return;
            case 19:
                ReportTransportQueue reportTransportQueue = (ReportTransportQueue) this.target;
                CountDownLatch countDownLatch = (CountDownLatch) this.argument;
                try {
                    TransportFactory transportFactory = reportTransportQueue.transport;
                    Priority priority = Priority.HIGHEST;
                    // Derives a transport context with the highest priority and schedules it as
                    // attempt 1.
                    TransportContext transportContext = transportFactory.backend.withPriority(priority);
                    TransportRuntime.getInstance().scheduler.schedule(transportContext, 1);
                } catch (Exception ignoredException) {
                    // failures are ignored; the latch is released either way
                }
                // Counted down after the try, so the thread waiting on the latch is released
                // whether scheduling worked or not.
                countDownLatch.countDown();
                return;
            case 20:
                ((FontCallback) this.target).onFontRetrieved((Typeface) this.argument);
                return;
            case 21:
                CancelGuard cancelGuard = (CancelGuard) this.target;
                Runnable runnable = (Runnable) this.argument;
                // The guard is read once; a cancel that comes after this check does not stop a
                // runnable that has already started.
                if (!cancelGuard.cancelled.get()) {
                    runnable.run();
                    return;
                }
                return;
            case 22:
                ServiceRecordScreen serviceRecordScreen = (ServiceRecordScreen) this.target;
                RecordState recordState = (RecordState) this.argument;
                // From API 29, with audio source 2 or 3, the state goes to the background handler
                // as message 0 and no RecordTask is sent; if that handler is null, these sources
                // get nothing at all.
                if (Build.VERSION.SDK_INT >= 29) {
                    int audioSource = serviceRecordScreen.audioSource;
                    if (audioSource == 2 || audioSource == 3) {
                        Handler handler = serviceRecordScreen.backgroundHandler;
                        if (handler != null) {
                            Message obtainMessage = handler.obtainMessage(0, recordState);
                            serviceRecordScreen.backgroundHandler.sendMessage(obtainMessage);
                        }
                        return;
                    }
                } else {
                    boolean recordingRunning = ServiceRecordScreen.isRecordingRunning;
                }
                ((ExecutorService) serviceRecordScreen.executorHolder.getValue()).submit(new RecordTask(serviceRecordScreen, true, 0));
                return;
            case 23:
                ServiceRecordScreen serviceRecordScreen2 = (ServiceRecordScreen) this.target;
                String str3 = (String) this.argument;
                // The duration text is forwarded only while a duration timer exists and the
                // recording state is 4.
                if (serviceRecordScreen2.durationTimer != null && serviceRecordScreen2.recordingState == 4) {
                    FloatingButtonUtils.sendScreenRecordDuration(str3);
                    return;
                }
                return;
            case 24:
                ServiceScreenshot serviceScreenshot = (ServiceScreenshot) this.target;
                String str4 = (String) this.argument;
                boolean serviceRunning = ServiceAppAccessibility.serviceRunning;
                // The screenshot flags are cleared and the floating button is told the capture
                // finished before any screen is launched.
                AccessibilityChecker.setScreenshotStarting(false);
                ServiceScreenshot.setInProgress(false);
                FloatingButtonUtils.sendFinishScreenshot(serviceScreenshot);
                Intent intent;
                // The paid build opens the media browser at the captured file and folder as a
                // photo; otherwise ActivityScreenshot receives the file through its finish-capture
                // action.
                if (AppEnvironment.get().isPaid()) {
                    intent = new Intent(serviceScreenshot, ActivityMediaBrowser.class);
                    intent.addCategory("android.intent.category.DEFAULT");
                    intent.putExtra("filePath", str4);
                    intent.putExtra("folderPath", MediaTypeFilter.getFolderPath());
                    intent.putExtra("settings", true);
                    intent.putExtra("launched", false);
                    intent.putExtra("video", false);
                    intent.putExtra("directLaunch", false);
                } else {
                    intent = new Intent("com.obvania.buttonmasterpaid.action.FINISH_SCREEN_CAPTURE");
                    intent.setClass(serviceScreenshot, ActivityScreenshot.class);
                    intent.putExtra("filePath", str4);
                }
                // NEW_TASK is required to start an activity from a Service; CLEAR_TOP brings back
                // an existing instance instead of stacking another.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                try {
                    ButtonMasterUtils.launchIntent(serviceScreenshot, intent, 100);
                } catch (Exception e) {
                    boolean captureActive = ServiceScreenshot.captureActive;
                    Logger2.error("ServiceScreenshot", e.getMessage());
                }
                // The service finishes whether the launch worked or not, because the catch above
                // only logs.
                serviceScreenshot.finishService(false);
                return;
            case 25:
                f controller = (f) this.target;
                c0 operation = (c0) this.argument;
                // The same operation is removed from both lists; a list that does not hold it
                // stays unchanged.
                controller.b.remove(operation);
                controller.c.remove(operation);
                return;
            case 26:
                SurfaceOutput surfaceOutput2 = (SurfaceOutput) this.target;
                ((Consumer) ((AtomicReference) this.argument).get()).accept(new SurfaceOutputEvent(surfaceOutput2));
                return;
            case 27:
                SurfaceProvider surfaceProvider = (SurfaceProvider) this.target;
                SurfaceRequest surfaceRequest3 = (SurfaceRequest) this.argument;
                SurfaceRequest surfaceRequest4 = surfaceProvider.request;
                // The stored request and surface are cleared only if the finished request is the
                // same instance still held, so a newer request stays; the pending handle is
                // cancelled either way.
                if (surfaceRequest4 != null && surfaceRequest4 == surfaceRequest3) {
                    surfaceProvider.request = null;
                    surfaceProvider.surface = null;
                }
                CombinedFlow combinedFlow = surfaceProvider.handle;
                if (combinedFlow != null) {
                    combinedFlow.cancel();
                    surfaceProvider.handle = null;
                    return;
                }
                return;
            case 28:
                TimeLimiter.a((TimeLimiter) this.target, (StartStopToken) this.argument);
                return;
            default:
                Runnable runnable2 = (Runnable) this.target;
                Releaser releaser = (Releaser) this.argument;
                try {
                    // The finally calls the releaser even if the runnable throws, and the
                    // exception still leaves run.
                    runnable2.run();
                    return;
                } finally {
                    releaser.release();
                }
        }
    }

    // Shapes of what the never-constructed kinds 0, 3, 4, 9, 21, 22, 27 and the default name
    // (kind 1's deferrable surface is ConnectionItem): CameraX surface-processor internals (texture
    // slots, surface requests and outputs), library release and cancel guards, and kind 22's
    // hand-off of the recorder's internal-audio stop, which ServiceRecordScreen does through
    // ReleaseTask.
    // Nothing creates them; a member with no real counterpart answers UnsupportedOperationException.
    public abstract static class Checks {
        static void setFlag(AtomicBoolean flag, boolean value) {
            throw new UnsupportedOperationException();
        }

        static void assertNotOnThread(Thread thread) {
            throw new UnsupportedOperationException();
        }
    }

    public interface FlowContext {
    }

    public abstract static class SurfaceRequest {
        public Size resolution;
        public boolean isPrimaryTextureNeeded;

        public abstract void registerCancel(FlowContext context, Object listener);

        public abstract void provide(Surface surface, FlowContext context, Object callback);
    }

    public static final class TextureHolder {
        public Object released;
        public Object thread;
        public int textureId;
    }

    public abstract static class FrameAvailableListener implements SurfaceTexture.OnFrameAvailableListener {
        public int frameCount;
        public TextureHolder holder;
        public FlowContext context;
        public Handler handler;
    }

    public static final class SurfaceCallback {
        public final Object listener;
        public final SurfaceRequest request;
        public final SurfaceTexture texture;
        public final Surface surface;

        public SurfaceCallback(Object listener, SurfaceRequest request, SurfaceTexture texture, Surface surface) {
            this.listener = listener;
            this.request = request;
            this.texture = texture;
            this.surface = surface;
        }
    }

    public abstract static class TextureSource {
        public Object released;
        public Object thread;
        public int primaryTextureId;
        public int secondaryTextureId;

        public abstract void setOutputSurface(Surface surface);
    }

    public abstract static class TextureSlot implements SurfaceTexture.OnFrameAvailableListener {
        public int counter;
        public TextureSource source;
        public FlowContext context;
        public Handler handler;
        public SurfaceTexture primaryTexture;
        public SurfaceTexture secondaryTexture;
        /**
         * Case 4 fills this map, keyed by output with the Surface attached for it.
         */
        public final Map<SurfaceOutput, Surface> surfaces = new HashMap<>();
    }

    public static final class ReleaseCallback {
        public final TextureSlot slot;
        public final SurfaceTexture texture;
        public final Surface surface;

        public ReleaseCallback(TextureSlot slot, SurfaceTexture texture, Surface surface) {
            this.slot = slot;
            this.texture = texture;
            this.surface = surface;
        }
    }

    public interface SurfaceOutput {
        Surface attachTo(FlowContext context, ReleaseAction onRelease);
    }

    public static final class ReleaseAction {
        public final TextureSlot slot;
        public final int kind;
        public final SurfaceOutput output;

        public ReleaseAction(TextureSlot slot, int kind, SurfaceOutput output) {
            this.slot = slot;
            this.kind = kind;
            this.output = output;
        }
    }

    public interface ResourceHolder {
        void release();
    }

    public static final class CancelGuard {
        /**
         * Starts false; case 21 reads it once, just before it decides whether to run its runnable.
         */
        public final AtomicBoolean cancelled = new AtomicBoolean(false);
    }

    public static final class RecordState {
    }

    public static final class RecordTask implements Runnable {
        public final ServiceRecordScreen service;
        public final boolean stop;
        public final int kind;

        public RecordTask(ServiceRecordScreen service, boolean stop, int kind) {
            this.service = service;
            this.stop = stop;
            this.kind = kind;
        }

        @Override
        public void run() {
            throw new UnsupportedOperationException();
        }
    }

    public interface CombinedFlow {
        void cancel();
    }

    public static final class SurfaceProvider {
        /**
         * Case 27 clears request and surface together, but cancels and clears handle on its own.
         */
        public SurfaceRequest request;
        public Surface surface;
        public CombinedFlow handle;
    }

    public interface Releaser {
        void release();
    }

    // Shapes of what the never-constructed kinds 5, 12-15, 17-19, 25, 26 and 28 name, under the
    // first commit's names: library internals (an intent receiver, a listener registry and its
    // state holders, an Rx subscriber and publisher, a flow emitter, CameraX's request processor,
    // PreviewView's surface provider (i0, taking a request through i), its surface output event,
    // Crashlytics' report queue with DataTransport's runtime scheduler, androidx.fragment's special
    // effects controller (obfuscated f, c0) and WorkManager's TimeLimiter lambda a). Inside this
    // class StateHolder, ReportTransportQueue, PreviewView and TimeLimiter are these shapes, not the
    // app's or the library's classes. Compile-only: nothing creates them, and a member answers
    // UnsupportedOperationException.
    public interface IntentReceiver {
        void onReceive(Intent intent);
    }

    public interface ListenerRegistry {
        void register(StateHolder holder);
    }

    public static final class ConcurrentOnce {
        public Object registry;
    }

    public interface Sink {
        void onNext(Object value);
    }

    public static final class StateHolder {
        public AtomicBoolean active;
        public Sink sink;
    }

    public static final class UpdateEvent {
        public Object value;
    }

    public static final class SafeSubscriberImpl {
    }

    public interface Publisher {
        void subscribe(SafeSubscriberImpl subscriber);
    }

    public interface Payload {
    }

    public interface Emitter {
        void emit(Payload payload, Unit unit);
    }

    public interface RequestProcessor {
        void process(SurfaceRequest request);
    }

    public interface PreviewSurfaceProvider {
        void i(SurfaceRequest request);
    }

    public static final class PreviewView {
        public PreviewSurfaceProvider i0;
    }

    public static final class TransportFactory {
        public TransportContext backend;
    }

    public static final class ReportTransportQueue {
        public TransportFactory transport;
    }

    public static final class TransportRuntime {
        public WorkScheduler scheduler;

        static TransportRuntime getInstance() {
            throw new UnsupportedOperationException();
        }
    }

    public static final class f {
        public List b;
        public List c;
    }

    public static final class c0 {
    }

    public static final class SurfaceOutputEvent {
        public SurfaceOutputEvent(SurfaceOutput output) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class TimeLimiter {
        static void a(TimeLimiter limiter, StartStopToken token) {
            throw new UnsupportedOperationException();
        }
    }

    // Shapes of what the never-constructed kinds 8 and 10 name: a coroutine result value and a task
    // supplier (library internals). Compile-only.
    public interface CoroutineContextType {
    }

    public interface TaskSupplier {
        Object get() throws Exception;
    }
}
