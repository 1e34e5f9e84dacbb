package unnamed;

import android.content.Context;
import android.hardware.camera2.CameraDevice;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat;
import androidx.camera.core.impl.DeferrableSurface;

import com.google.android.play.core.splitinstall.SplitInstallManagerFactory;
import com.google.android.play.core.splitinstall.SplitInstallRequest;
import com.obvania.buttonmaster.ui.FragmentAdvancedSettings;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CancellationException;

public final class TaskWrapper implements AsyncTransform, ItemSelectionListener, CancelListener, CompleterResolver {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public TaskWrapper(Object first, Object second, Object third, Object fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public void onCancel() {
        View view = (View) this.first;
        androidx.fragment.app.f container = (androidx.fragment.app.f) this.second;
        androidx.fragment.app.e this_ = (androidx.fragment.app.d) this.third;
        androidx.fragment.app.c0 operation = (androidx.fragment.app.c0) this.fourth;

        view.clearAnimation();
        container.a.endViewTransition(view);
        this_.a();
        if (androidx.fragment.app.w.I(2)) {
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
        DialogBase alertDialogFragment = (AlertDialogFragment) this.fourth;

        Locale locale = ((LocaleOption) arrayList.get(i)).locale;
        String language = locale.getLanguage();
        Context appContext = ButtonMasterUtils.appContext;
        if (TextUtils.isEmpty(language) || "default".equalsIgnoreCase(language)) {
            fragmentAdvancedSettings.applyLanguage(locale);
            qVar.finish();
        } else {
            fragmentAdvancedSettings.splitInstallManager =
                    SplitInstallManagerFactory.create(qVar);
            boolean available = false;
            for (String lan : fragmentAdvancedSettings.splitInstallManager.getInstalledLanguages()) {
                Logger2.debug("FragmentAdvancedSettings",
                        "showAppLanguageSettingDlg installed lan: " + lan);
                if (language.contains(lan)) {
                    available = true;
                    break;
                }
            }

            Logger2.debug("FragmentAdvancedSettings",
                    "showAppLanguageSettingDlg installed: " + available + " " + language);
            if (!available) {
                fragmentAdvancedSettings.splitInstallManager.registerListener(
                        new LanguageInstallListener(fragmentAdvancedSettings, locale, qVar));
                SplitInstallRequest.Builder builder =
                        SplitInstallRequest.newBuilder();
                Locale forLanguageTag = Locale.forLanguageTag(language);
                Logger2.debug("FragmentAdvancedSettings",
                        "showAppLanguageSettingDlg addLanguage: " + forLanguageTag);
                builder.addLanguage(forLanguageTag);
                PendingTask installTask = fragmentAdvancedSettings.splitInstallManager.startInstall(
                        builder.build());
                AdvancedSettingsInstallListener successListener =
                        new AdvancedSettingsInstallListener(fragmentAdvancedSettings);
                TaskImpl task = (TaskImpl) installTask;
                task.addSuccessListener(ObjectPools.primaryPool, successListener);
                task.addFailureListener(new AdvancedSettingsInstallListener(fragmentAdvancedSettings));
                alertDialogFragment.dismiss();
            } else {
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
        if (session.closeQuirk.enabled) {
            ArrayList sessions = session.repository.getCreatingSessions();
            int size = sessions.size();
            for (int i = 0; i < size; i++) {
                ((CaptureSessionImpl) sessions.get(i)).closeSession();
            }
        }
        session.debugLog("start openCaptureSession");
        synchronized (session.lock) {
            if (session.openerDisabled) {
                return new ImmediateFuture(1, new CancellationException("Opener is disabled"));
            }
            session.repository.onCreateSession(session);
            DelegatingHolder delegatingHolder = new DelegatingHolder(cameraDevice, session.handler);
            CompleterFuture future = FlowUtils.getFuture(new TaskWrapper(session, list, delegatingHolder, config));
            session.openFuture = future;
            ViewStructureWrapper viewStructureWrapper = new ViewStructureWrapper(3, session);
            DirectExecutor executor = Dispatchers2.direct();
            future.addListener(new DeferredCleanupTask(future, 0, viewStructureWrapper), executor);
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
            session.holdSurfaces(surfaces);
            PreconditionUtils.checkState("The openCaptureSessionCompleter can only set once!",
                    session.completer == null);
            session.completer = completer;
            ((DeviceImpl) device.value).createCaptureSession(config);
            return "openCaptureSession[session=" + session + "]";
        }
    }
}
