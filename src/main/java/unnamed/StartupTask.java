/*
 * Runs one of five application start-up jobs in a coroutine, chosen by the arity field. The jobs
 * are clearing Glide's memory cache, applying the pure-dark theme, enabling Material dynamic
 * colours, scheduling a daily feature-status worker, and checking the app's signature. create
 * rebuilds the task with the same arity for a new continuation, and invoke runs that fresh copy at
 * once and returns Unit. The signature job reports failures through a crash-reporter custom key
 * and the log instead of throwing.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.bumptech.glide.Glide;
import com.google.android.material.color.DynamicColors;

import com.obvania.buttonmaster.ui.MainApplication;
import com.obvania.buttonmaster.workers.FeatureStatusWorker;
import com.obvania.buttonmasterpaid.R;
import com.obvania.crash.firebase.FirebaseCrashMgrProxy;

import java.util.concurrent.TimeUnit;

public final class StartupTask extends SuspendLambda2 implements SuspendFunction2 {

    public final int arity;
    public final MainApplication application;

    public StartupTask(MainApplication application, Continuation continuation3, int arity) {
        super(2, continuation3);
        this.arity = arity;
        this.application = application;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation3) {
        // Any arity outside 0–3 becomes 4, which invokeSuspend handles in its default branch like
        // any other unmatched value.
        return switch (arity) {
            case 0 -> new StartupTask(application, continuation3, 0);
            case 1 -> new StartupTask(application, continuation3, 1);
            case 2 -> new StartupTask(application, continuation3, 2);
            case 3 -> new StartupTask(application, continuation3, 3);
            default -> new StartupTask(application, continuation3, 4);
        };
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return switch (arity) {
            case 0 -> {
                ((StartupTask) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
                yield Unit.INSTANCE;
            }
            case 1 -> {
                ((StartupTask) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
                yield Unit.INSTANCE;
            }
            case 2 -> {
                ((StartupTask) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
                yield Unit.INSTANCE;
            }
            case 3 -> {
                ((StartupTask) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
                yield Unit.INSTANCE;
            }
            default -> {
                ((StartupTask) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
                yield Unit.INSTANCE;
            }
        };
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (arity) {
            case 0:
                ResultHelper.throwOnFailure(obj);
                Glide.get(application).clearMemory();
                break;
            case 1:
                ResultHelper.throwOnFailure(obj);
                application.setTheme(R.style.AppTheme_PureDark);
                break;
            case 2:
                ResultHelper.throwOnFailure(obj);
                // Material's dynamic colours for every activity started from now on.
                DynamicColors.applyToActivitiesIfAvailable(application);
                break;
            case 3:
                ResultHelper.throwOnFailure(obj);
                // Uses a 24-hour period. Under KEEP, work already enqueued under the unique name
                // FeatureStatusWorker stays as it is and this request is dropped, so running this
                // on every start doesn't reset the schedule.
                PeriodicWorkRequest requestFeat = new PeriodicWorkRequest.Builder(FeatureStatusWorker.class, 24L, TimeUnit.HOURS).build();
                WorkManager.Companion.getInstance(application).enqueueUniquePeriodicWork("FeatureStatusWorker",
                        ExistingPeriodicWorkPolicy.KEEP, requestFeat);
                break;
            default:
                ResultHelper.throwOnFailure(obj);

                try {
                    // A false result records -1 under sys_config_status, when a crash reporter
                    // instance is available, and logs an error; nothing is thrown.
                    if (!application.verifySignature(application, true)) {
                        FirebaseCrashMgrProxy hFirebaseCrash = (FirebaseCrashMgrProxy) CrashlyticsComponent.getDefault().value;
                        if (hFirebaseCrash != null) hFirebaseCrash.setCustomKey("sys_config_status", -1);
                        Logger2.error(MainApplication.access$getCLASSNAME$cp(), "Native config integrity check failed!");
                    }
                } catch (UnsatisfiedLinkError e) {
                    // Recorded as -2. This catch has to come before the Throwable one, because
                    // Java rejects a catch for a subtype placed after its supertype.
                    Logger2.error(MainApplication.access$getCLASSNAME$cp(), "Native library missing! Treating as piracy attempt.");
                    FirebaseCrashMgrProxy hFirebaseCrash = (FirebaseCrashMgrProxy) CrashlyticsComponent.getDefault().value;
                    if (hFirebaseCrash != null) hFirebaseCrash.setCustomKey("sys_config_status", -2);
                } catch (Throwable e) {
                    // Any other failure is only logged with its message, and the crash key is left
                    // unset.
                    String tag = MainApplication.access$getCLASSNAME$cp();
                    LogUtils.logJoined("Config loader failed unknown error: ", e.getMessage(), tag);
                }
        }
        return unit;
    }
}
