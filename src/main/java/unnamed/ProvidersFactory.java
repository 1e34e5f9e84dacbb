/*
 * Indexed factory whose invoke builds or returns one value per index, from 0 to 28. Indices
 * outside that range fall to the default. The values include Compose mutable states, main-thread
 * Handlers, view scale animations, reflected SQLite methods, a thread pool, a view-model factory
 * and a settings store. Indices 12 and 13 throw instead of returning. No state is shared between
 * calls: each call that constructs something builds a fresh instance.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder;

import com.obvania.buttonmaster.newversion.premium.ui.PremiumActivity;
import com.obvania.buttonmaster.ui.MainApplication;

import java.lang.reflect.Method;
import java.util.concurrent.Executors;

/**
 * The index is fixed at construction and alone decides what invoke returns.
 */
public final class ProvidersFactory implements CompletionAction {
    public final int index;

    public ProvidersFactory(int index) {
        this.index = index;
    }

    /**
     * The owner argument is not stored; only the index is kept.
     */
    public ProvidersFactory(Object owner, int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        int which = this.index;
        Method method = null;
        Object unit = Unit.INSTANCE;
        switch (which) {
            // Reached only for indices below 0 or above 28; yields an int state starting at 3.
            default: {
                return SnapshotIntStateKt.mutableIntStateOf(3);
            }
            // A new Handler bound to the main thread's Looper, so its posted work runs on the UI
            // thread.
            case 28: {
                return new Handler(Looper.getMainLooper());
            }
            case 27: {
                // Structural equality means setting a value equal to the current one does not
                // notify readers; indices 19 to 27, except 25, all start false this way.
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            }
            case 26: {
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            }
            case 25: {
                return unit;
            }
            case 24: {
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            }
            case 23: {
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            }
            case 22: {
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            }
            case 21: {
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            }
            case 20: {
                // The only Boolean state here that starts true.
                return SnapshotStateKt.mutableStateOf(Boolean.TRUE, SnapshotStateKt.structuralEqualityPolicy());
            }
            case 19: {
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            }
            // Returns the same constant string on every call.
            case 18: {
                int tab = PremiumActivity.DEFAULT_TAB;
                return "PremiumUpgrade";
            }
            // Builds a view-model factory with a single initializer, supplied by
            // InitializerLambda(8), registered for AppViewModel's Kotlin class.
            case 17: {
                InitializerViewModelFactoryBuilder builder = new InitializerViewModelFactoryBuilder();
                InitializerLambda initializer = new InitializerLambda(8);
                builder.addInitializer(Reflection.getOrCreateKotlinClass(AppViewModel.class), initializer);
                return builder.build();
            }
            case 16: {
                return new StoreContainer();
            }
            // Creates a new pool of exactly four threads on each call.
            case 15: {
                Object companion = MainApplication.Companion;
                return Executors.newFixedThreadPool(4);
            }
            case 14: {
                return null;
            }
            // Throws on every call with a message naming the missing CompositionLocal, so any
            // caller reaching index 12 or 13 fails.
            case 13: {
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            }
            case 12: {
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            }
            case 11: {
                return unit;
            }
            case 10: {
                return unit;
            }
            case 9: {
                return null;
            }
            case 8: {
                return new StateContainer();
            }
            // Looks up the type returned by the thread-session method, then its
            // beginTransaction(int, SQLiteTransactionListener, int, CancellationSignal) overload.
            case 7: {
                try {
                    String[] values = SqliteReflection.VALUES;
                    Method sessionMethod = (Method) SqliteReflection.threadSessionMethod.getValue();
                    // A null session method or return type leaves method null, with no exception.
                    if (sessionMethod != null) {
                        Class returnType = sessionMethod.getReturnType();
                        if (returnType != null) {
                            Class[] classArray = new Class[4];
                            Class clazz = int.class;
                            classArray[0] = clazz;
                            classArray[1] = SQLiteTransactionListener.class;
                            classArray[2] = clazz;
                            classArray[3] = CancellationSignal.class;
                            method = returnType.getDeclaredMethod("beginTransaction", classArray);
                        }
                    }
                } catch (Throwable e) {
                    // reflection not available; fall back to null
                }
                return method;
            }
            // Reflects SQLiteDatabase's no-argument getThreadSession and opens its access; on
            // failure the result is null.
            case 6: {
                try {
                    Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", new Class[0]);
                    declaredMethod.setAccessible(true);
                    method = declaredMethod;
                } catch (Throwable e) {
                    // reflection not available; fall back to null
                }
                return method;
            }
            // Grow-back press effect: scales from 90% to full size about the view's centre, since
            // pivot type 1 is relative to self with value 0.5.
            case 5: {
                AnimationSet set = new AnimationSet(true);
                ScaleAnimation animation = new ScaleAnimation(0.9f, 1.0f, 0.9f, 1.0f, 1, 0.5f, 1, 0.5f);
                // Lasts 50 ms; fill before and after keep the start scale applied before it runs
                // and hold the end scale once it ends.
                set.setDuration(50L);
                set.setFillAfter(true);
                set.setFillBefore(true);
                set.addAnimation(animation);
                return set;
            }
            // Mirror of index 5: shrinks from full size to 90% about the centre over 50 ms,
            // holding the shrunken scale afterward.
            case 4: {
                AnimationSet set = new AnimationSet(true);
                ScaleAnimation animation = new ScaleAnimation(1.0f, 0.9f, 1.0f, 0.9f, 1, 0.5f, 1, 0.5f);
                set.setDuration(50L);
                set.setFillAfter(true);
                set.setFillBefore(true);
                set.addAnimation(animation);
                return set;
            }
            case 3: {
                return unit;
            }
            // Settings store opened on the shared application context under a fixed store name.
            case 2: {
                return new SettingsStore(ButtonMasterUtils.appContext, "AppFTSettingMgr");
            }
            case 1: {
                return new Handler(Looper.getMainLooper());
            }
            case 0: {
                return "BTChooser";
            }
        }
    }
}
