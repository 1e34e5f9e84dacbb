/*
 * Holds four untyped slots that each interface method casts to its own types, so an instance works
 * only for the method its constructor arguments were chosen for. onCancel ends a fragment view's
 * cancelled animation. onItemSelected applies a chosen app language, or first requests it as a
 * split install. apply opens a camera capture session and builds a second TaskWrapper holding the
 * session, surfaces, wrapped device and config, in the order attachCompleter casts them back, as
 * the resolver for FlowUtils.getFuture. Both camera methods synchronize on the session's lock, and
 * attachCompleter runs inside apply's locked block through that resolver.
 */
package unnamed;

import android.content.Context;
import android.hardware.camera2.CameraDevice;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.utils.futures.AsyncFunction;
import androidx.concurrent.futures.AbstractResolvableFuture;
import androidx.concurrent.futures.DirectExecutor;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory;
import com.google.android.play.core.splitinstall.SplitInstallRequest;
import com.obvania.buttonmaster.ui.FragmentAdvancedSettings;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CancellationException;

import com.google.common.util.concurrent.ListenableFuture;

import unnamed.TaskWrapperShapes.AsyncTransform;
import unnamed.TaskWrapperShapes.CompleterResolver;

public final class TaskWrapper implements AsyncTransform, ItemSelectionListener, CancelListener, CompleterResolver {
    /**
     * Slot 1: the animating View for onCancel, the settings fragment for onItemSelected, or the
     * capture session for apply and attachCompleter.
     */
    public final Object first;
    /**
     * Slot 2: the f container info, the LocaleOption list, the CameraDevice, or the surfaces to
     * hold.
     */
    public final Object second;
    /**
     * Slot 3: a d, the FragmentActivity, the SessionConfig, or the DelegatingHolder around the
     * device.
     */
    public final Object third;
    /**
     * Slot 4: a c0 that is only logged, the language dialog, the surface list that apply passes
     * on, or the SessionConfig.
     */
    public final Object fourth;

    public TaskWrapper(Object first, Object second, Object third, Object fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public void onCancel() {
        // The third slot is cast to d but kept as its superclass e, because only e.a() is called.
        View view = (View) this.first;
        f container = (f) this.second;
        e this_ = (d) this.third;
        c0 operation = (c0) this.fourth;

        // The animation is stopped, and the view's transition in the container's ViewGroup is
        // ended, before e.a() runs, so the parent no longer treats the view as transitioning when
        // that call happens.
        view.clearAnimation();
        container.a.endViewTransition(view);
        this_.a();
        // Level 2 is Log.VERBOSE, so this message is written only when fragment logging is enabled
        // at verbose.
        if (androidx.fragment.app.FragmentManager.isLoggingEnabled(2)) {
            Log.v("FragmentManager",
                    "Animation from operation " + operation + " has been cancelled."
            );
        }
    }

    @Override
    public void onItemSelected(int i) {
        FragmentAdvancedSettings fragmentAdvancedSettings = (FragmentAdvancedSettings) this.first;
        ArrayList arrayList = (ArrayList) this.second;
        androidx.fragment.app.FragmentActivity qVar = (androidx.fragment.app.FragmentActivity) this.third;
        AlertDialogFragment alertDialogFragment = (AlertDialogFragment) this.fourth;

        // i indexes the same list the dialog was built from; an index outside it throws
        // IndexOutOfBoundsException.
        Locale locale = ((LocaleOption) arrayList.get(i)).locale;
        String language = locale.getLanguage();
        Context appContext = ButtonMasterUtils.appContext;
        // An empty language or the literal "default" needs no download: the locale is applied at
        // once and only this activity is finished.
        if (TextUtils.isEmpty(language) || "default".equalsIgnoreCase(language)) {
            fragmentAdvancedSettings.applyLanguage(locale);
            qVar.finish();
        } else {
            // A new manager is created for each non-default pick and stored on the fragment, so
            // the check, the listener and the install below all use the same one.
            fragmentAdvancedSettings.splitInstallManager =
                    SplitInstallManagerFactory.create(qVar);
            boolean available = false;
            for (String lan : fragmentAdvancedSettings.splitInstallManager.getInstalledLanguages()) {
                Logger2.debug("FragmentAdvancedSettings",
                        "showAppLanguageSettingDlg installed lan: " + lan);
                // The match is a substring test on the chosen code: with language "pt" and
                // installed {"en", "pt"} the loop stops at "pt"; with {"en", "de"} nothing matches
                // and available stays false.
                if (language.contains(lan)) {
                    available = true;
                    break;
                }
            }

            Logger2.debug("FragmentAdvancedSettings",
                    "showAppLanguageSettingDlg installed: " + available + " " + language);
            if (!available) {
                // The listener is registered before startInstall, so state updates from this
                // install reach it; it gets the locale and the activity to act on.
                fragmentAdvancedSettings.splitInstallManager.registerListener(
                        new LanguageInstallListener(fragmentAdvancedSettings, locale, qVar));
                SplitInstallRequest.Builder builder =
                        SplitInstallRequest.newBuilder();
                // The request is rebuilt from the language code alone, so any country or variant
                // in the chosen locale is not part of the download.
                Locale forLanguageTag = Locale.forLanguageTag(language);
                Logger2.debug("FragmentAdvancedSettings",
                        "showAppLanguageSettingDlg addLanguage: " + forLanguageTag);
                builder.addLanguage(forLanguageTag);
                Task installTask = fragmentAdvancedSettings.splitInstallManager.startInstall(
                        builder.build());
                AdvancedSettingsInstallListener successListener =
                        new AdvancedSettingsInstallListener(fragmentAdvancedSettings);
                Task task = installTask;
                // Success callbacks run on ObjectPools.primaryPool and failure callbacks on the
                // Task's main-thread default; each goes to its own listener over the same
                // fragment.
                task.addOnSuccessListener(ObjectPools.primaryPool, successListener);
                task.addOnFailureListener(new AdvancedSettingsInstallListener(fragmentAdvancedSettings));
                // Only the dialog is dismissed here; the activity stays open while the install
                // runs.
                alertDialogFragment.dismiss();
            } else {
                // Already installed: the locale is applied and every activity in the task is
                // closed with finishAffinity, unlike the default branch, which finishes only this
                // one.
                fragmentAdvancedSettings.applyLanguage(locale);
                qVar.finishAffinity();
            }
        }

    }

    @Override
    public AsyncResult apply(Object obj) {
        CaptureSessionImpl session = (CaptureSessionImpl) this.first;
        CameraDevice cameraDevice = (CameraDevice) this.second;
        SessionConfig config = (SessionConfig) this.third;
        List list = (List) this.fourth;
        List list2 = (List) obj;
        // With the quirk on, every session still being created is closed first, outside the lock,
        // so this open does not start alongside them.
        if (session.closeQuirk.enabled) {
            ArrayList sessions = session.repository.getCreatingSessions();
            int size = sessions.size();
            for (int i = 0; i < size; i++) {
                ((CaptureSessionImpl) sessions.get(i)).closeSession();
            }
        }
        session.debugLog("start openCaptureSession");
        synchronized (session.lock) {
            // A disabled opener yields an already-failed future holding a CancellationException
            // instead of throwing, so callers see the cancellation through the future.
            if (session.openerDisabled) {
                return new ImmediateFuture(1, new CancellationException("Opener is disabled"));
            }
            // The session is recorded as being created before its future exists, so a later open
            // with the quirk on closes it too.
            session.repository.onCreateSession(session);
            // Pairs the device with the session's handler for the createCaptureSession call that
            // attachCompleter makes.
            DelegatingHolder delegatingHolder = new DelegatingHolder(cameraDevice, session.handler);
            // The resolver's slots are session, surfaces, device holder and config, matching the
            // casts in attachCompleter.
            CompleterFuture future = FlowUtils.getFuture(new TaskWrapper(session, list, delegatingHolder, config));
            // Stored on the session before the listener is added, so the cleanup task and any
            // other reader of openFuture see this future.
            session.openFuture = future;
            ViewStructureWrapper viewStructureWrapper = new ViewStructureWrapper(3, session);
            DirectExecutor executor = Dispatchers2.direct();
            // DirectExecutor runs the cleanup on whichever thread completes the future, with no
            // thread hop.
            future.addListener(new DeferredCleanupTask(future, 0, viewStructureWrapper), executor);
            // A wrapper around openFuture is returned, not openFuture itself.
            return ConnectionMapper.nonCancellationPropagating(session.openFuture);
        }
    }

    @Override
    public Object attachCompleter(CameraRequestCallback completer) throws CameraAccessExceptionCompat,
            DeferrableSurface.SurfaceClosedException {
        CaptureSessionImpl session = (CaptureSessionImpl) this.first;
        List surfaces = (List) this.second;
        DelegatingHolder device = (DelegatingHolder) this.third;
        SessionConfig config = (SessionConfig) this.fourth;
        synchronized (session.lock) {
            // Surfaces are held before the completer is stored, so a SurfaceClosedException leaves
            // completer null and a later call can still set it.
            session.holdSurfaces(surfaces);
            // A second call on the same session fails this check, since attachCompleter does not
            // clear the completer.
            PreconditionUtils.checkState("The openCaptureSessionCompleter can only set once!",
                    session.completer == null);
            session.completer = completer;
            ((DeviceImpl) device.value).createCaptureSession(config);
            // The returned string only labels the future for debugging output.
            return "openCaptureSession[session=" + session + "]";
        }
    }

    // Shapes of what the camera branch (apply, attachCompleter) names: Camera2's capture-session
    // opener internals, private to CameraX, whose camera2 compat layer is gone from CameraX 1.6.
    // TaskWrapper is never constructed with a session, so nothing creates them; a member with no
    // real counterpart answers UnsupportedOperationException.
    public interface AsyncResult extends ListenableFuture {
    }

    public static final class CameraAccessExceptionCompat extends Exception {
    }

    public interface CameraRequestCallback {
    }

    public interface SessionRepository {
        ArrayList getCreatingSessions();

        void onCreateSession(CaptureSessionImpl session);
    }

    public static final class CloseQuirk {
        public boolean enabled;
    }

    /**
     * lock guards openerDisabled, openFuture and completer across apply and attachCompleter.
     */
    public abstract static class CaptureSessionImpl {
        public final Object lock = new Object();
        public CloseQuirk closeQuirk;
        public SessionRepository repository;
        public boolean openerDisabled;
        public android.os.Handler handler;
        public AsyncResult openFuture;
        public CameraRequestCallback completer;

        public abstract void closeSession();

        public abstract void debugLog(String message);

        public abstract void holdSurfaces(List surfaces) throws DeferrableSurface.SurfaceClosedException;
    }

    public interface DeviceImpl {
        void createCaptureSession(SessionConfig config) throws CameraAccessExceptionCompat;
    }

    /** A future that has already failed with the given error. */
    public static final class ImmediateFuture extends AbstractResolvableFuture implements AsyncResult {
        /**
         * kind is ignored; the future fails at construction, so get() throws an ExecutionException
         * wrapping error.
         */
        public ImmediateFuture(int kind, Throwable error) {
            setException(error);
        }
    }

    public interface CompleterFuture extends AsyncResult {
    }

    public static final class FlowUtils {
        public static CompleterFuture getFuture(TaskWrapper resolver) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class Dispatchers2 {
        public static DirectExecutor direct() {
            return DirectExecutor.INSTANCE;
        }
    }

    public static final class DeferredCleanupTask implements Runnable {
        public DeferredCleanupTask(CompleterFuture future, int kind, ViewStructureWrapper wrapper) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void run() {
        }
    }

    public static final class ConnectionMapper {
        public static AsyncResult nonCancellationPropagating(AsyncResult future) {
            throw new UnsupportedOperationException();
        }
    }

    // Shapes of what onCancel names: androidx.fragment's animation effect, its container info and
    // the special-effects operation (private to the library, obfuscated f, e, d and c0 in the first
    // commit). Nothing calls onCancel here; a member answers UnsupportedOperationException.
    public static final class f {
        public android.view.ViewGroup a;
    }

    public abstract static class e {
        public abstract void a();
    }

    public abstract static class d extends e {
    }

    public static final class c0 {
    }
}

/**
 * Compile-only shapes of the interfaces that TaskWrapper implements for its camera branch: CameraX's
 * async transform (its AsyncFunction, which it extends) and the concurrent-futures completer resolver,
 * under the first commit's names. A class cannot implement its own nested types, so they stand here.
 */
final class TaskWrapperShapes {
    private TaskWrapperShapes() {
    }

    /**
     * apply's signature comes from AsyncFunction, and AsyncResult, being a ListenableFuture,
     * satisfies its return type.
     */
    interface AsyncTransform extends AsyncFunction {
    }

    interface CompleterResolver {
        /**
         * Declared to throw Exception, so attachCompleter's narrower camera and surface exceptions
         * are allowed in the override.
         */
        Object attachCompleter(TaskWrapper.CameraRequestCallback completer) throws Exception;
    }
}
