/*
 * Runs one of twenty-one unrelated coroutine bodies, chosen by stateIndex, covering picker
 * screens, database access, preferences, analytics and messaging setup, and screenshot handling.
 * create builds a fresh instance that carries the same index and argument; for some cases it also
 * stores the first argument given to invoke as receiver. invoke casts its two arguments, calls
 * create and runs invokeSuspend on that copy at once with Unit. invokeSuspend reads receiver and
 * argument back with the casts create used, so for each index the types in create, invoke and
 * invokeSuspend must agree.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.collections.EmptyList;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.InterruptibleKt;
import kotlinx.coroutines.Job;
import kotlin.jvm.functions.Function0;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.room.PooledConnection;
import androidx.room.coroutines.RawConnectionAccessor;
import androidx.sqlite.SQLiteConnection;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;
import kotlin.jvm.internal.Ref;

import kotlin.coroutines.Continuation;

import android.app.Service;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvania.base.log.LogMgr;
import com.obvania.bi.firebase.FirebaseTracker;
import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.service.ServiceAppAccessibility;
import com.obvania.buttonmaster.ui.ActivityAppPicker;
import com.obvania.buttonmaster.ui.ActivityBTDevicesPicker;
import com.obvania.buttonmaster.ui.ActivityMediaBrowser;
import com.obvania.buttonmaster.ui.MainApplication;
import com.obvania.buttonmasterpaid.R;
import com.obvania.messaging.firebase.FirebaseCloudMessagingProxy;

import java.io.File;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * One class carries 21 separate suspend bodies chosen by stateIndex: cases 0 to 19, and 20 as
 * default. A new body needs matching branches in create, invoke and invokeSuspend. Any index above
 * 19 falls into default, which casts receiver to ActionArgs and argument to g84.
 */
public final class ActionSuspendLambda extends SuspendLambda implements TwoArgFunction {
    /**
     * Picks the branch in create, invoke and invokeSuspend. create hands the value on unchanged
     * for 0 to 19, so a copy runs the same body as the instance it came from; any other value
     * becomes 20 in the copy.
     */
    public final int stateIndex;
    /**
     * Per-case input fixed at construction, such as an activity, a list, an intent, a Function1, a
     * Ref.ObjectRef or a string. invokeSuspend casts it back to the type create used for the same
     * index.
     */
    public final Object argument;
    /**
     * Not final because create assigns it after construction in cases 0, 4, 5, 6, 7, 8, 11, 12, 13
     * and 17, where it takes the first argument given to invoke. In every other case it is copied
     * from this instance, and the first invoke argument is ignored.
     */
    public Object receiver;

    /**
     * Used by cases 5 and 6, which carry a Function1 and get their receiver later from create. The
     * arity 2 passed to SuspendLambda matches the two-argument invoke.
     */
    public ActionSuspendLambda(int i, Continuation continuation, Function1 function) {
        super(2, continuation);
        this.stateIndex = i;
        this.argument = function;
    }

    /**
     * Used when both values are known before the body runs: cases 1, 2, 3, 9, 10, 14, 15, 16, 18,
     * 19 and the default.
     */
    public ActionSuspendLambda(Object receiver, Object argument, Continuation continuation, int i) {
        super(2, continuation);
        this.stateIndex = i;
        this.receiver = receiver;
        this.argument = argument;
    }

    /**
     * Used by cases 0, 4, 7, 8, 11, 12, 13 and 17. receiver stays null until create fills it.
     */
    public ActionSuspendLambda(Object argument, Continuation continuation, int i) {
        super(2, continuation);
        this.stateIndex = i;
        this.argument = argument;
    }

    /**
     * Builds the instance that actually runs the body. The casts here check the runtime types of
     * this instance's receiver and argument, so a mismatch surfaces as a ClassCastException before
     * any body starts.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.stateIndex) {
            case 0:
                ActionSuspendLambda actionSuspendLambda = new ActionSuspendLambda((ActivityAppPicker) this.argument, continuation, 0);
                actionSuspendLambda.receiver = obj;
                return actionSuspendLambda;
            case 1:
                return new ActionSuspendLambda((ActivityBTDevicesPicker) this.receiver, (Ref.ObjectRef) this.argument, continuation, 1);
            case 2:
                return new ActionSuspendLambda((ActivityBTDevicesPicker) this.receiver, (Intent) this.argument, continuation, 2);
            case 3:
                return new ActionSuspendLambda((AppPickerViewModel) this.receiver, (List) this.argument, continuation, 3);
            case 4:
                ActionSuspendLambda actionSuspendLambda2 = new ActionSuspendLambda((JobHolder) this.argument, continuation, 4);
                actionSuspendLambda2.receiver = obj;
                return actionSuspendLambda2;
            case 5:
                ActionSuspendLambda actionSuspendLambda3 = new ActionSuspendLambda(5, continuation, (Function1) this.argument);
                actionSuspendLambda3.receiver = obj;
                return actionSuspendLambda3;
            case 6:
                ActionSuspendLambda actionSuspendLambda4 = new ActionSuspendLambda(6, continuation, (Function1) this.argument);
                actionSuspendLambda4.receiver = obj;
                return actionSuspendLambda4;
            case 7:
                ActionSuspendLambda actionSuspendLambda5 = new ActionSuspendLambda((ResultValue) this.argument, continuation, 7);
                actionSuspendLambda5.receiver = obj;
                return actionSuspendLambda5;
            case 8:
                ActionSuspendLambda actionSuspendLambda6 = new ActionSuspendLambda((SoundChoice) this.argument, continuation, 8);
                actionSuspendLambda6.receiver = obj;
                return actionSuspendLambda6;
            case 9:
                return new ActionSuspendLambda((FloatingBallController) this.receiver, (ButtonItem) this.argument, continuation, 9);
            case 10:
                return new ActionSuspendLambda((FloatingBallController) this.receiver, (Service) this.argument, continuation, 10);
            case 11:
                ActionSuspendLambda actionSuspendLambda7 = new ActionSuspendLambda((Callback2) this.argument, continuation, 11);
                actionSuspendLambda7.receiver = obj;
                return actionSuspendLambda7;
            case 12:
                ActionSuspendLambda actionSuspendLambda8 = new ActionSuspendLambda((TaskHost) this.argument, continuation, 12);
                actionSuspendLambda8.receiver = obj;
                return actionSuspendLambda8;
            case 13:
                ActionSuspendLambda actionSuspendLambda9 = new ActionSuspendLambda((LifecycleCoroutineScopeImpl) this.argument, continuation, 13);
                actionSuspendLambda9.receiver = obj;
                return actionSuspendLambda9;
            case 14:
                return new ActionSuspendLambda((MainApplication) this.receiver, (String) this.argument, continuation, 14);
            case 15:
                return new ActionSuspendLambda((Context) this.receiver, (Bundle) this.argument, continuation, 15);
            case 16:
                return new ActionSuspendLambda((Context) this.receiver, (Ref.ObjectRef) this.argument, continuation, 16);
            case 17:
                ActionSuspendLambda actionSuspendLambda10 = new ActionSuspendLambda((TwoArgFunction) this.argument, continuation, 17);
                actionSuspendLambda10.receiver = obj;
                return actionSuspendLambda10;
            case 18:
                return new ActionSuspendLambda((ScreenshotTask) this.receiver, (String) this.argument, continuation, 18);
            case 19:
                return new ActionSuspendLambda((ScreenshotTask) this.receiver, (Uri) this.argument, continuation, 19);
            default:
                // Any stateIndex outside 0 to 19 lands here and is rewritten to 20, so the copy
                // also takes the default branch of invokeSuspend.
                return new ActionSuspendLambda((ActionArgs) this.receiver, (g84) this.argument, continuation, 20);
        }
    }

    /**
     * Cases 4, 5, 6, 7, 10, 11, 17 and 19 return what invokeSuspend returns, such as a Boolean, an
     * invoke result or a path string. The other cases discard it and return Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object obj3;
        // Each branch casts obj to the type its body expects, such as List, CoroutineScope,
        // PooledConnection, ResultValue or MutablePreferences. In cases where create ignores obj,
        // that cast only checks the type.
        int i = this.stateIndex;
        Unit unit = Unit.INSTANCE;
        // The body runs directly on the copy that create returns, not on this instance. This
        // instance therefore keeps no state from the call and can be invoked again.
        switch (i) {
            case 0:
                ((ActionSuspendLambda) create((List) obj, (Continuation) obj2)).invokeSuspend(unit);
                obj3 = unit;
                break;
            case 1:
                ((ActionSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                obj3 = unit;
                break;
            case 2:
                ((ActionSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                obj3 = unit;
                break;
            case 3:
                ((ActionSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                obj3 = unit;
                break;
            case 4:
                obj3 = ((ActionSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                break;
            case 5:
                obj3 = ((ActionSuspendLambda) create((PooledConnection) obj, (Continuation) obj2)).invokeSuspend(unit);
                break;
            case 6:
                obj3 = ((ActionSuspendLambda) create((PooledConnection) obj, (Continuation) obj2)).invokeSuspend(unit);
                break;
            case 7:
                obj3 = ((ActionSuspendLambda) create((ResultValue) obj, (Continuation) obj2)).invokeSuspend(unit);
                break;
            case 8:
                ((ActionSuspendLambda) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(unit);
                obj3 = unit;
                break;
            case 9:
                ((ActionSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                obj3 = unit;
                break;
            case 10:
                obj3 = ((ActionSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                break;
            case 11:
                obj3 = ((ActionSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                break;
            case 12:
                ((ActionSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                obj3 = unit;
                break;
            case 13:
                ((ActionSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                obj3 = unit;
                break;
            case 14:
                ((ActionSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                obj3 = unit;
                break;
            case 15:
                ((ActionSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                obj3 = unit;
                break;
            case 16:
                ((ActionSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                obj3 = unit;
                break;
            case 17:
                obj3 = ((ActionSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                break;
            case 18:
                ((ActionSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                obj3 = unit;
                break;
            case 19:
                obj3 = ((ActionSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                break;
            default:
                ((ActionSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                obj3 = unit;
                break;
        }
        return obj3;
    }

    /**
     * Each case passes obj to ResultKt.throwOnFailure, which rethrows the exception held by a
     * failed Result. invoke always passes Unit, so that check only matters when a caller resumes
     * with a failure. No case stores a resume label, so every branch runs to its return or throw
     * in one pass.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        // The Unit result returned by the cases that produce no value.
        Object obj3 = Unit.INSTANCE;
        Object obj4 = this.argument;
        switch (this.stateIndex) {
            case 0:
                // In case 0, create has stored the first argument of invoke here as the list to
                // show.
                List list = (List) this.receiver;
                ResultKt.throwOnFailure(obj);
                ActivityAppPicker activityAppPicker = (ActivityAppPicker) obj4;
                RecyclerAdapterBase recyclerAdapterBase = activityAppPicker.adapter;
                // If the adapter does not exist yet, the list is not submitted. The empty state
                // below is still updated from the same list and the view model's current loading
                // value.
                if (recyclerAdapterBase != null) {
                    DispatchRunnable dispatchRunnable = new DispatchRunnable(0, activityAppPicker);
                    recyclerAdapterBase.submitList(list, dispatchRunnable);
                }
                ActivityAppPicker.updateEmptyState(activityAppPicker, list, (Boolean) activityAppPicker.getViewModel().loading.getValue());
                return obj3;
            case 1:
                ResultKt.throwOnFailure(obj);
                ActivityBTDevicesPicker activityBTDevicesPicker = (ActivityBTDevicesPicker) this.receiver;
                // The element may still be null if the ObjectRef was never filled.
                List devices = (List) ((Ref.ObjectRef) this.argument).element;
                HashSet selectedDevices = new HashSet<>();
                Intent intent = activityBTDevicesPicker.getIntent();
                if (intent != null) {
                    // Devices named in the "selectedList" string-list extra start out selected. A
                    // missing intent or a missing extra leaves the set empty.
                    Collection selectedList = intent.getStringArrayListExtra("selectedList");
                    if (selectedList != null && !selectedList.isEmpty()) {
                        selectedDevices.addAll(selectedList);
                    }
                }
                // Replacing null here means the adapter and the isEmpty check below receive EmptyList.INSTANCE
                // instead of null.
                if (devices == null) {
                    devices = EmptyList.INSTANCE;
                }
                // The adapter is stored before the binding check, so it exists even when the view
                // setup below is skipped.
                activityBTDevicesPicker.deviceAdapter = new DeviceAdapter(activityBTDevicesPicker, devices, selectedDevices, activityBTDevicesPicker.viewSpec);
                DevicesPickerBinding pickerBinding = activityBTDevicesPicker.binding;
                if (pickerBinding != null) {
                    RecyclerView recyclerView = pickerBinding.recyclerView;
                    recyclerView.setHasFixedSize(true);
                    recyclerView.setNestedScrollingEnabled(false);
                    recyclerView.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(activityBTDevicesPicker, R.anim.layout_animation_fall_down));
                    recyclerView.setLayoutManager(new LinearLayoutManager(activityBTDevicesPicker));
                    recyclerView.setAdapter(activityBTDevicesPicker.deviceAdapter);
                    RelativeLayout relativeLayout = (RelativeLayout) pickerBinding.emptyLayout;
                    // Visibility 0 (View.VISIBLE) shows the empty layout with the
                    // no-paired-devices text; 8 (View.GONE) hides it.
                    if (devices.isEmpty()) {
                        relativeLayout.setVisibility(0);
                        ((TextView) pickerBinding.emptyText).setText(R.string.lec_no_paired_devices);
                    } else {
                        relativeLayout.setVisibility(8);
                    }
                }
                // Runs whether or not a binding exists.
                activityBTDevicesPicker.refreshList(null, false);
                return obj3;
            // Case 2 only hands the intent to the activity's permission launcher.
            case 2:
                ResultKt.throwOnFailure(obj);
                ((ActivityBTDevicesPicker) this.receiver).permissionLauncher.launch((Intent) obj4);
                return obj3;
            case 3:
                ResultKt.throwOnFailure(obj);
                AppPickerViewModel appPickerViewModel = (AppPickerViewModel) this.receiver;
                List appList = (List) obj4;
                // The same list goes to setApps and to the appList flow, so both hold one
                // reference. Collectors of appList get the new value only after setApps has run.
                appPickerViewModel.setApps(appList);
                MutableStateFlow appListFlow = appPickerViewModel.appList;
                appListFlow.setValue(appList);
                return obj3;
            case 4:
                ResultKt.throwOnFailure(obj);
                // Case 4 trace: the slot holds job A. getAndSet returns A and leaves the slot
                // null. Job B is launched with A passed to JobSwapLambda, then compareAndSet(null,
                // B) succeeds and TRUE is returned.
                fd1 scope = (fd1) this.receiver;
                JobHolder jobHolder = (JobHolder) obj4;
                rc3 previousJob = (rc3) jobHolder.jobRef.getAndSet(null);
                AtomicReference atomicReference = jobHolder.jobRef;
                i16 job = m28.c(scope, null, null, new JobSwapLambda(previousJob, jobHolder, null, 20), 3);
                // If another caller stores job C after the slot was cleared, compareAndSet fails,
                // get returns C and the result is FALSE, although B has already been launched. The
                // loop retries only while the slot is still null.
                do {
                    if (atomicReference.compareAndSet(null, job)) {
                        return Boolean.TRUE;
                    }
                } while (atomicReference.get() == null);
                return Boolean.FALSE;
            case 5:
                ResultKt.throwOnFailure(obj);
                PooledConnection connection = (PooledConnection) this.receiver;
                // Cases 5 and 6 are identical. The pooled connection is cast to
                // RawConnectionAccessor to reach its SQLiteConnection, and whatever the Function1
                // returns for it becomes the result of invoke.
                SQLiteConnection rawConnection = ((RawConnectionAccessor) connection).getRawConnection();
                return ((Function1) obj4).invoke(rawConnection);
            case 6:
                ResultKt.throwOnFailure(obj);
                PooledConnection connection2 = (PooledConnection) this.receiver;
                SQLiteConnection rawConnection2 = ((RawConnectionAccessor) connection2).getRawConnection();
                return ((Function1) obj4).invoke(rawConnection2);
            case 7:
                ResultKt.throwOnFailure(obj);
                ResultValue resultValue = (ResultValue) this.receiver;
                // Case 7 gives TRUE only for a RangeValue whose value is at most the argument's
                // value. A RangeValue of 3 against 5 gives TRUE, 7 against 5 gives FALSE, and a
                // plain ResultValue always gives FALSE.
                return Boolean.valueOf(resultValue instanceof RangeValue && resultValue.value <= ((ResultValue) obj4).value);
            case 8:
                MutablePreferences mutableStore = (MutablePreferences) this.receiver;
                ResultKt.throwOnFailure(obj);
                SoundChoice soundChoice = (SoundChoice) obj4;
                // The stored value is the Kotlin simple class name of the chosen sound,
                // lowercased: a class named SoundClick is stored as "soundclick", so renaming such
                // a class changes the stored value. Locale.ROOT keeps the result the same under
                // every device locale.
                String simpleName = Reflection.getOrCreateKotlinClass(soundChoice.getClass()).getSimpleName();
                String soundName;
                if (simpleName != null) {
                    soundName = simpleName.toLowerCase(Locale.ROOT);
                } else {
                    // getSimpleName returns null for anonymous classes, which therefore fall back
                    // to this name.
                    soundName = "metronome";
                }
                mutableStore.set(RecordingSettingsUtil.selectedSoundKey, soundName);
                return obj3;
            case 9:
                ResultKt.throwOnFailure(obj);
                FloatingBallController floatingBallLayouts = (FloatingBallController) this.receiver;
                // Case 9 performs the item action with the localized long-press label. The two
                // numeric codes are passed through unchanged.
                String string = floatingBallLayouts.appContext.getString(R.string.lec_action_long_press);
                floatingBallLayouts.performItemAction(2002, 1002L, string, (ButtonItem) obj4);
                return obj3;
            case 10:
                ResultKt.throwOnFailure(obj);
                // Case 10 gives TRUE only when isAccBtnSettings is false and AccessibilityUtils
                // reports the service as not ready; either condition alone gives FALSE.
                return Boolean.valueOf(!((FloatingBallController) this.receiver).isAccBtnSettings && !AccessibilityUtils.isServiceReady((Service) obj4));
            case 11:
                ResultKt.throwOnFailure(obj);
                // Case 11 takes the context from the receiver's A(). It then builds a thread state
                // and stores in c0 what sm7.k returns for sm7.j of that context, passing true and
                // the state itself.
                wc1 coroutineContext = ((fd1) this.receiver).A();
                Callback2 callback2 = (Callback2) obj4;
                try {
                    // the block may throw InterruptedException without declaring it
                    if (false) {
                        throw (InterruptedException) null;
                    }
                    re6 threadState = new re6();
                    threadState.c0 = sm7.k(sm7.j(coroutineContext), true, threadState);
                    AtomicIntegerFieldUpdater atomicIntegerFieldUpdater = re6.d0;
                    // Reads the state through re6.d0. The value 0 is confirmed by compareAndSet
                    // before the body runs, and a failed compareAndSet re-reads the state. The
                    // values 2 and 3 go straight to the body, and any other value goes to re6.u.
                    while (true) {
                        int i2 = atomicIntegerFieldUpdater.get(threadState);
                        if (i2 != 0) {
                            if (i2 != 2 && i2 != 3) {
                                re6.u(i2);
                                throw null;
                            }
                        } else if (!atomicIntegerFieldUpdater.compareAndSet(threadState, i2, 0)) {
                            continue;
                        }
                        try {
                            return ch0.a((ch0) callback2.result);
                        } finally {
                            threadState.t();
                        }
                    }
                } catch (InterruptedException e) {
                    // An interrupt is rethrown as a CancellationException whose cause is the
                    // original InterruptedException, so callers see coroutine cancellation rather
                    // than a checked exception.
                    CancellationException cancellationException = new CancellationException("Blocking call was interrupted due to parent cancellation");
                    cancellationException.initCause(e);
                    throw cancellationException;
                }
            case 12:
                fd1 scope2 = (fd1) this.receiver;
                ResultKt.throwOnFailure(obj);
                TaskHost taskHost = (TaskHost) obj4;
                // Case 12 makes four separate m28.c calls in the receiver scope, one for each step
                // index from 0 to 3 in that order. The handles they return are dropped, and the
                // case returns Unit.
                m28.c(scope2, null, null, new TaskStep(taskHost, null, 0), 3);
                m28.c(scope2, null, null, new TaskStep(taskHost, null, 1), 3);
                m28.c(scope2, null, null, new TaskStep(taskHost, null, 2), 3);
                m28.c(scope2, null, null, new TaskStep(taskHost, null, 3), 3);
                return obj3;
            case 13:
                ResultKt.throwOnFailure(obj);
                CoroutineScope scope3 = (CoroutineScope) this.receiver;
                LifecycleCoroutineScopeImpl lifecycleScope = (LifecycleCoroutineScopeImpl) obj4;
                Lifecycle lifecycle = lifecycleScope.getLifecycle$lifecycle_common();
                // Lifecycle states are ordered DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED,
                // so only a DESTROYED lifecycle fails this check. In that case the scope's job is
                // cancelled instead of an observer being added.
                if (lifecycle.getCurrentState().compareTo(Lifecycle.State.INITIALIZED) >= 0) {
                    lifecycle.addObserver(lifecycleScope);
                } else {
                    JobKt.cancel(scope3.getCoroutineContext(), null);
                }
                return obj3;
            case 14:
                ResultKt.throwOnFailure(obj);
                // offer does not suspend, and its result is ignored, so a string the channel does
                // not accept is dropped.
                MainApplication.access$getSystemSettingsChangeChannel$p((MainApplication) this.receiver).offer((String) obj4);
                return obj3;
            case 15:
                ResultKt.throwOnFailure(obj);
                WrapperHolder wrapperHolder = WrapperHolder.getInstance();
                Context context = (Context) this.receiver;
                Bundle bundle = (Bundle) obj4;
                // Case 15 creates the tracker once per WrapperHolder instance. The tracker is
                // stored only after init succeeds. On an exception the failure is logged, nothing
                // is stored, and a later call tries again.
                if (((FirebaseTracker) wrapperHolder.value) == null) {
                    FirebaseTracker firebaseTracker;
                    try {
                        firebaseTracker = FirebaseTracker.class.newInstance();
                        firebaseTracker.init(context, bundle);
                    } catch (Exception e2) {
                        Logger2.log("wl", "fail to init FirebaseTracker proxyType ");
                        IntentFactory.logWithException(e2, new StringBuilder("fail to init FirebaseTracker "), "wl");
                        return obj3;
                    }
                    wrapperHolder.value = firebaseTracker;
                }
                return obj3;
            case 16:
                ResultKt.throwOnFailure(obj);
                ProxyInitializer proxyInitializer = ProxyInitializer.getInstance();
                Context context2 = (Context) this.receiver;
                AnalyticsLogger analyticsLogger = new AnalyticsLogger(15);
                // Case 16 retries setup on each call while initialized is false. proxy is assigned
                // before init runs, so if init throws one of the three caught exceptions the proxy
                // is still non-null and initialized becomes true. An exception of any other type
                // leaves this case.
                if (!proxyInitializer.initialized) {
                    FirebaseCloudMessagingProxy proxy = null;
                    try {
                        // init() may throw ClassNotFoundException without declaring it
                        if (false) {
                            throw (ClassNotFoundException) null;
                        }
                        proxy = FirebaseCloudMessagingProxy.class.newInstance();
                        proxy.init(context2);
                    } catch (InstantiationException e3) {
                        LogMgr.Instance().e("gz0", "init InstantiationException " + e3.getMessage());
                    } catch (ClassNotFoundException e4) {
                        LogMgr.Instance().e("gz0", "init ClassNotFoundException " + e4.getMessage());
                    } catch (IllegalAccessException e5) {
                        LogMgr.Instance().e("gz0", "init IllegalAccessException " + e5.getMessage());
                    }
                    // proxy and analytics are overwritten on every attempt made while
                    // uninitialized, with null when newInstance fails.
                    proxyInitializer.proxy = proxy;
                    if (proxy != null) {
                        proxyInitializer.initialized = true;
                    }
                    proxyInitializer.analytics = analyticsLogger;
                }
                ProxyInitializer proxyInitializer2 = ProxyInitializer.getInstance();
                String topic = (String) ((Ref.ObjectRef) obj4).element;
                // The topic comes from the ObjectRef argument. It is subscribed only when an
                // attempt has succeeded, in this call or an earlier one.
                if (proxyInitializer2.initialized) {
                    ((FirebaseCloudMessagingProxy) proxyInitializer2.proxy).subscribeToTopic(context2, topic);
                }
                return obj3;
            case 17:
                ResultKt.throwOnFailure(obj);
                // Case 17 reads the ContinuationInterceptor entry of the receiver's context as the
                // dispatcher. It then starts the argument function as a ChildCoroutine on that
                // dispatcher through m28.b, with ju2.U and id1.UNDISPATCHED.
                uc1 contextElement = ((fd1) this.receiver).A().get(ContinuationInterceptor.Key);
                yc1 dispatcher = (yc1) contextElement;
                Object obj6;
                xc3 deferred = yb8.a();
                ChildCoroutine childCoroutine = new ChildCoroutine(deferred, (TwoArgFunction) obj4, null, 5);
                m28.b(ju2.U, dispatcher, id1.UNDISPATCHED, childCoroutine);
                // While deferred.P() is false, m28.e waits on the dispatcher with a
                // DeferredAwaitLambda and its value is returned; an InterruptedException only
                // restarts the loop. Once P() is true, deferred.C() supplies the result without
                // waiting.
                while (!deferred.P()) {
                    try {
                        // the blocking wait may throw InterruptedException without declaring it
                        if (false) {
                            throw (InterruptedException) null;
                        }
                        obj6 = m28.e(dispatcher, new DeferredAwaitLambda(deferred, null, 15));
                    } catch (InterruptedException e) {
                        continue;
                    }
                    return obj6;
                }
                return deferred.C();
            case 18:
                String str6 = (String) obj4;
                ResultKt.throwOnFailure(obj);
                ScreenshotTask screenshotTask = (ScreenshotTask) this.receiver;
                // Case 18 removes the pending scan callback and stops the task before the finish
                // notice is sent. This keeps a queued scan post from running after the capture
                // ends.
                screenshotTask.handler.removeCallbacks(screenshotTask.scanRunnable);
                screenshotTask.stop();
                boolean z2 = ServiceAppAccessibility.serviceRunning;
                AccessibilityChecker.setEnabled(false);
                FloatingButtonUtils.sendFinishScreenshot(screenshotTask.context);
                // The image browser opens only when the open-after-capture setting is on. The
                // other steps above run either way.
                if (AppEnvironment.getInstance().openBrowserAfterCapture()) {
                    boolean q = AppEnvironment.getInstance().useFileFolder();
                    String string2 = AppEnvironment.getInstance().settings.preferences.getString("SystemScreenshotTreeUri", "");
                    String folder;
                    // When the file-folder option is on, or no tree URI is saved, the folder is
                    // the parent of the captured path. For example, "/x/y/a.png" gives "/x/y", and
                    // an empty path or one without a parent gives "".
                    if (q || TextUtils.isEmpty(string2)) {
                        if (!TextUtils.isEmpty(str6)) {
                            String str7 = new File(str6).getParent();
                            folder = str7 == null ? "" : str7;
                        } else {
                            folder = "";
                        }
                    } else {
                        // Otherwise the saved tree URI is used as the folder.
                        folder = string2;
                    }
                    // This condition is the exact negation of the folder choice above, so the file
                    // path is cleared only when the tree URI was used as the folder.
                    if (!q && !TextUtils.isEmpty(string2)) {
                        str6 = "";
                    }
                    ActivityMediaBrowser.openImageBrowser(ButtonMasterUtils.appContext, folder, str6, false, true);
                }
                return obj3;
            case 19:
                ResultKt.throwOnFailure(obj);
                ScreenshotTask screenshotTask2 = (ScreenshotTask) this.receiver;
                Uri uri = (Uri) obj4;
                // Case 19 queries the external images collection when no uri is given, keeping
                // rows whose date_added is at or after the task's lastTime. When a uri is given,
                // it is queried with no filter. In both cases only the newest row by date_added is
                // inspected.
                Uri uri2 = uri == null ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : uri;
                int i3 = Build.VERSION.SDK_INT;
                // relative_path and _display_name are requested only on SDK 29 and above, where
                // MediaStore provides those columns.
                String[] strArr = i3 >= 29 ? new String[]{"_data", "_display_name", "relative_path", "date_added"} : new String[]{"_data", "date_added"};
                String[] strArr2 = {String.valueOf(screenshotTask2.lastTime)};
                try {
                    ContentResolver contentResolver = screenshotTask2.context.getContentResolver();
                    String str8 = uri == null ? "date_added >= ?" : null;
                    String[] strArr3 = uri == null ? strArr2 : null;
                    Cursor query = contentResolver.query(uri2, strArr, str8, strArr3, "date_added DESC");
                    // A null cursor gives a null result. So does any exception during the query,
                    // which is logged below.
                    if (query == null) {
                        return null;
                    }
                    String path = null;
                    try {
                        if (query.moveToFirst()) {
                            int columnIndex = query.getColumnIndex("_data");
                            int columnIndex2 = query.getColumnIndex("_display_name");
                            int columnIndex3 = query.getColumnIndex("relative_path");
                            if (columnIndex >= 0) {
                                String string3 = query.getString(columnIndex);
                                // A non-empty _data value that isScreenshotPath accepts is the
                                // answer.
                                if (!TextUtils.isEmpty(string3) && ScreenshotTask.isScreenshotPath(string3)) {
                                    path = string3;
                                }
                            }
                            // Otherwise, on SDK 29 and above, the relative path joined to the
                            // display name is tested; "Pictures/Screenshots/" and "a.png" give
                            // "Pictures/Screenshots/a.png". On a match, _data is returned if that
                            // column exists, and the joined string otherwise.
                            if (path == null && i3 >= 29) {
                                String string4 = columnIndex2 >= 0 ? query.getString(columnIndex2) : "";
                                String string5 = columnIndex3 >= 0 ? query.getString(columnIndex3) : "";
                                String str9 = string5 + string4;
                                if (ScreenshotTask.isScreenshotPath(str9)) {
                                    path = columnIndex >= 0 ? query.getString(columnIndex) : str9;
                                }
                            }
                        }
                    } catch (Throwable th) {
                        // The cursor is closed through closeFinally before a throwable propagates,
                        // and by close() on the normal path. An Exception then reaches the outer
                        // catch and is logged.
                        kotlin.io.CloseableKt.closeFinally(query, th);
                        throw th;
                    }
                    query.close();
                    return path;
                } catch (Exception e9) {
                    IntentFactory.logWithMessage("Failed to query MediaStore: ", e9.getMessage(), "tk5");
                }
                return null;
            default:
                // The default case passes StateValues.INITIAL to the ActionArgs first, and only
                // then sets the g84 value to TRUE.
                ResultKt.throwOnFailure(obj);
                ((ActionArgs) this.receiver).invoke(StateValues.INITIAL);
                ((g84) obj4).setValue(Boolean.TRUE);
                return obj3;
        }
    }

    // Shapes of what the never-constructed cases 4, 7, 11, 12, 17 and the default name, under the
    // first commit's short names: a job holder and its job swap, a range-value comparison,
    // kotlinx.coroutines' runInterruptible thread state (re6, sm7, ch0) and runBlocking-style child
    // wait (ChildCoroutine, xc3, yb8, ju2, id1), a four-step task launcher and a Compose state reset
    // (g84, StateValues). Inside this class m28 and Callback2 are these shapes (Callback2 not the app's class
    // of that name). Compile-only: nothing creates them, and a member answers
    // UnsupportedOperationException.
    public interface uc1 {
    }

    public interface yc1 extends uc1 {
    }

    public interface wc1 {
        /**
         * Case 17 looks up its dispatcher here with ContinuationInterceptor.Key.
         */
        uc1 get(Object key);
    }

    public interface fd1 {
        wc1 A();
    }

    public interface rc3 {
    }

    public interface i16 {
    }

    public static final class JobHolder {
        /**
         * Case 4 clears this slot, then stores the job it launched only if the slot is still
         * empty.
         */
        public AtomicReference jobRef;
    }

    public static final class JobSwapLambda {
        public JobSwapLambda(rc3 previousJob, JobHolder holder, Object completion, int kind) {
            throw new UnsupportedOperationException();
        }
    }

    public static class ResultValue {
        public int value;
    }

    public static final class RangeValue extends ResultValue {
    }

    public static final class Callback2 {
        public Object result;
    }

    public static final class re6 {
        public static AtomicIntegerFieldUpdater d0;
        public Object c0;

        public re6() {
            throw new UnsupportedOperationException();
        }

        static void u(int state) {
            throw new UnsupportedOperationException();
        }

        public void t() {
            throw new UnsupportedOperationException();
        }
    }

    public static final class sm7 {
        static Object j(wc1 context) {
            throw new UnsupportedOperationException();
        }

        static Object k(Object job, boolean onCancelling, re6 handler) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class ch0 {
        static Object a(ch0 result) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class TaskHost {
    }

    public static final class TaskStep {
        public TaskStep(TaskHost host, Object completion, int step) {
            throw new UnsupportedOperationException();
        }
    }

    public interface xc3 {
        boolean P();

        Object C();
    }

    public static final class yb8 {
        static xc3 a() {
            throw new UnsupportedOperationException();
        }
    }

    public static final class ChildCoroutine {
        public ChildCoroutine(xc3 deferred, TwoArgFunction block, Object completion, int kind) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class DeferredAwaitLambda {
        public DeferredAwaitLambda(xc3 deferred, Object completion, int kind) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class ju2 {
        public static Object U;
    }

    public static final class id1 {
        public static Object UNDISPATCHED;
    }

    public static final class m28 {
        static i16 c(fd1 scope, Object context, Object start, Object block, int defaults) {
            throw new UnsupportedOperationException();
        }

        static void b(Object scope, yc1 dispatcher, Object start, ChildCoroutine block) {
            throw new UnsupportedOperationException();
        }

        static Object e(yc1 dispatcher, DeferredAwaitLambda block) {
            throw new UnsupportedOperationException();
        }
    }

    public interface g84 {
        void setValue(Object value);
    }

    public static final class StateValues {
        public static Object INITIAL;
    }
}
