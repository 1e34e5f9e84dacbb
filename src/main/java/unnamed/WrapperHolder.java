package unnamed;

import kotlin.reflect.KClass;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.NetworkOnMainThreadException;
import android.os.RemoteException;
import android.util.Log;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.Objects;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeoutException;

// Holder whose behaviour depends on `kind`; `value` carries the wrapped object.
public class WrapperHolder implements MenuCallback, ListUpdateListener, ActivityResultCallback, FutureCallbacks,
        InsetsListener, ConnectionReportCallback, DrawableListener, Cleanable, Rewindable, CompletionObserver,
        BundleListener {

    public static volatile WrapperHolder sInstance;
    // Bradford chromatic adaptation matrix.
    public static final WrapperHolder BRADFORD;
    public static final SimpleInfoFactory EMPTY_FACTORY;
    public static final IndexedHandler HANDLER;

    public final int kind;
    public Object value;

    static {
        float[] matrix = {
            0.8951F, -0.7502F,  0.0389F,
            0.2664F,  1.7135F, -0.0685F,
           -0.1614F,  0.0367F,  1.0296F,
        };
        BRADFORD = new WrapperHolder(1, matrix);
        EMPTY_FACTORY = new SimpleInfoFactory(1);
        HANDLER = new IndexedHandler(5);
    }

    public WrapperHolder(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    public WrapperHolder(int kind, boolean flag) {
        this.kind = kind;
    }

    public WrapperHolder(int kind) {
        this.kind = kind;

        switch (kind) {
            case 21: {
                SlotHolder holder = new SlotHolder();
                holder.slot = new TaskImpl();
                this.value = holder;
                break;
            }
            case 27: {
                this.value = StateFlows.create(IdleResult.INSTANCE);
                break;
            }
            default:
                ExtensionTable extRegistry = ExtensionTable.EMPTY;
                InfoFactory mvArr;
                try {
                    Class<?> cls = Class.forName(
                        "androidx.datastore.preferences.protobuf.DescriptorMessageInfoFactory");
                    java.lang.reflect.Method meth = cls.getDeclaredMethod("getInstance");
                    mvArr = (InfoFactory) meth.invoke(null);
                } catch (Exception ignored) {
                    mvArr = EMPTY_FACTORY;
                }
                InfoFactory[] arrF = { SimpleInfoFactory.INSTANCE, mvArr };
                CompositeInfoFactory smp = new CompositeInfoFactory();
                smp.factories = arrF;
                Charset chrst = ProtoChecks.CHARSET;
                this.value = smp;
                break;
        }
    }

    public WrapperHolder(ServiceClient client) {
        this.kind = 15;
        Objects.requireNonNull(client);
        this.value = client;
    }

    @Override
    public void onSuccess(Object p0) {
        switch (kind) {
            case 22:
                Void v = (Void) p0;
                break;
            default:
                List<?> options = (List<?>) p0;
                options.getClass();
                final List<?> sizes = new ArrayList<>(options);
                ((CameraRequestCallback) this.value).set(sizes);
                break;
        }

    }

    @Override
    public void cleanup() {

    }

    @Override
    public void onFailure(Throwable th) {
        switch (kind) {
            case 22:
                synchronized (((SynchronizedQueue) value).lock) {
                    ((SynchronizedQueue) value).opener.stop();
                    switch (ErrorHelper.ordinalOf(((SynchronizedQueue) value).state)) {
                        case 3:
                        case 5:
                        case 6:
                            if (!(th instanceof CancellationException)) {
                                CameraLog.error("CaptureSession", "Opening session with fail "
                                        .concat(ErrorHelper.nameOf(((SynchronizedQueue) value).state)), th);
                                ((SynchronizedQueue) value).finishClose();
                            }
                    }
                }
                break;
            default:
                if (th instanceof TimeoutException) {
                    ((CameraRequestCallback) value).setException(th);
                } else {
                    ((CameraRequestCallback) value).set(Collections.emptyList());
                }
                break;
        }

    }

    public static WrapperHolder getInstance() {
        if (sInstance == null) {
            synchronized (WrapperHolder.class) {
                if (sInstance == null) {
                    sInstance = new WrapperHolder(0, false);
                }
            }
        }
        return sInstance;
    }

    public void reset() {
        SlotHolder holder = (SlotHolder) value;
        TaskImpl task = (TaskImpl) holder.slot;
        task.trySetResult(null);
    }


    public StoredModel createViewModel(KClass aClass) {
        ModelProviderCore provider = (ModelProviderCore) value;
        String canonicalName = aClass.getQualifiedName();
        if (canonicalName == null) {
            ApiCompat.illegalArgument(
                "Local and anonymous classes can not be ViewModels");
            return null;
        }
        return provider.get(aClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName));
    }

    public WrapperHolder(CompletionSource dispatcher, CompletionObserver continuation) {
        this.kind = 24;
        this.value = continuation;
    }

    @Override
    public void onSubscribe(SubscriptionHandle cause) {
        CompletionObserver continuation = (CompletionObserver) this.value;
        continuation.onSubscribe(cause);
    }


    @Override
    public void onInserted(int i, int i2) {
        RecyclerAdapterBase adapterBase = (RecyclerAdapterBase) this.value;
        adapterBase.notifyRangeInserted(i, i2);
    }

    @Override
    public void onRemoved(int p0, int p1) {
        RecyclerAdapterBase adapterBase = (RecyclerAdapterBase) this.value;
        adapterBase.notifyRangeRemoved(p0, p1);
    }

    @Override
    public void onMoved(int p0, int p1) {
        RecyclerAdapterBase adapterBase = (RecyclerAdapterBase) this.value;
        adapterBase.notifyMoved(p0, p1);
    }

    @Override
    public void onChanged(int p0, int p1) {
        RecyclerAdapterBase adapterBase = (RecyclerAdapterBase) value;
        adapterBase.observable.notifyRangeChanged(p0, p1);
    }

    // Errors from the source are passed downstream as completion.
    @Override
    public void onError(Throwable p0) {
        CompletionObserver continuation = (CompletionObserver) this.value;
        continuation.onComplete();
    }

    @Override
    public void onComplete() {
        CompletionObserver continuation = (CompletionObserver) this.value;
        continuation.onComplete();
    }

    public WrapperHolder(ModelStore store, ModelFactory factory, ModelExtras extras) {
        this.kind = 3;
        store.getClass();
        factory.getClass();
        extras.getClass();
        ModelProviderCore provider = new ModelProviderCore(store, factory, extras);
        this.value = provider;
    }

    public WrapperHolder(CodedOutput p0) {
        this.kind = 23;
        ProtoChecks.checkNotNull(p0, "output");
        this.value = p0;
        p0.wrapper = this;
    }

    public void writeMessage(int p0, Object p1, WriteSchema p2) throws IOException {
        CodedOutput output = (CodedOutput) this.value;
        androidx.datastore.preferences.protobuf.a message = (androidx.datastore.preferences.protobuf.a) p1;
        output.writeTag(p0, 3);
        p2.writeTo(message, output.wrapper);
        output.writeTag(p0, 4);
    }


    public ResultValue getState() {
        LiveState mas = (LiveState) this.value;
        return (ResultValue) mas.getValue();
    }

    public void updateState(ResultValue p0) {
        p0.getClass();
        LiveState mas = (LiveState) this.value;
        Object state;
        ResultValue next;
        do {
            state = mas.getValue();
            ResultValue prevState = (ResultValue) state;
            if (prevState instanceof ErrorResult || NullChecks.areEqual(prevState, IdleResult.INSTANCE)) {
                next = p0;
            } else if (prevState instanceof ProgressResult) {
                next = p0.order > prevState.order ? p0 : prevState;
            } else if (prevState instanceof SettledResult) {
                next = prevState;
            } else {
                Debug.fail();
                return;
            }
        } while (!mas.compareAndSet(state, next));
    }

    public FlagState createMutableState() {
        TextCaseTransformer tcu = TextCaseTransformer.get();
        if (tcu.getLoadState() == 1) {
            return new FixedFlagState(true);
        } else {
            MutableFlagState mask = androidx.compose.runtime.d.i(false);
            tcu.registerInitCallback(new LoadCallback(mask, this));
            return mask;
        }
    }

    public void addEventListener(MeasurementEventListener listener) {
        MeasurementClient cfg = (MeasurementClient) this.value;
        ListenerStub remoteListener;
        synchronized (cfg.listeners) {
            for (int i = 0; i < cfg.listeners.size(); ++i) {
                if (listener.equals(((Pair) cfg.listeners.get(i)).first)) {
                    Log.w(cfg.tag, "OnEventListener already registered.");
                    return;
                }
            }

            remoteListener = new ListenerStub(listener);
            cfg.listeners.add(new Pair(listener, remoteListener));
        }

        if (cfg.service != null) {
            try {
                cfg.service.registerOnMeasurementEventListener(remoteListener);
                return;
            } catch (RemoteException | BadParcelableException | IllegalArgumentException |
                     IllegalStateException | NetworkOnMainThreadException | NullPointerException |
                     SecurityException | UnsupportedOperationException e) {
                Log.w(cfg.tag,
                        "Failed to register event listener on calling thread. Trying again on the dynamite thread.");
            }
        }
        cfg.execute(new ClientTask(cfg, remoteListener, 3));
    }

    @Override
    public InsetsSnapshot onApplyInsets(View p0, InsetsSnapshot p1) {
        switch (kind) {
            case 17:
                {
                    final RationaleDialog bottomSheetDialog = (RationaleDialog) this.value;
                    EdgeToEdgeCallback callback = bottomSheetDialog.edgeToEdgeCallback;
                    if (callback != null) {
                        bottomSheetDialog.behavior.W.remove(callback);
                    }
                    final EdgeToEdgeCallback edgeCallback = new EdgeToEdgeCallback(bottomSheetDialog.container, p1);
                    bottomSheetDialog.edgeToEdgeCallback = edgeCallback;
                    final Window window = bottomSheetDialog.getWindow();
                    edgeCallback.setWindow(window);
                    BottomSheetBehavior bottomSheetBehavior = bottomSheetDialog.behavior;
                    final EdgeToEdgeCallback bottomSheetDialogBehaviorSettleCallback = bottomSheetDialog.edgeToEdgeCallback;
                    ArrayList bottomSheetCallbacks = bottomSheetBehavior.W;
                    if (!bottomSheetCallbacks.contains(bottomSheetDialogBehaviorSettleCallback)) {
                        bottomSheetCallbacks.add(bottomSheetDialogBehaviorSettleCallback);
                    }
                    return p1;
                }
            default:
                {
                    InsetsImpl lastInsets = p1.impl;
                    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) value;
                    if (!Objects.equals(coordinatorLayout.k0, p1)) {
                        coordinatorLayout.k0 = p1;
                        boolean bl = p1.getTopInset() > 0;
                        coordinatorLayout.l0 = bl;
                        coordinatorLayout.setWillNotDraw(!bl && coordinatorLayout.getBackground() == null);

                        if (!lastInsets.isConsumed()) {
                            int childCount = coordinatorLayout.getChildCount();
                            for (int i = 0; i < childCount; i++) {
                                View childAt = coordinatorLayout.getChildAt(i);
                                WeakHashMap weakHashMap = ViewCompatState.VIEW_MAP;
                                if (childAt.getFitsSystemWindows()) {
                                    if (((CoordinatorParams) childAt.getLayoutParams()).behavior != null
                                            && lastInsets.isConsumed()) {
                                        break;
                                    }
                                }
                            }
                        }

                        coordinatorLayout.requestLayout();
                    }
                    return p1;
                }
        }
    }

    @Override
    public void onActivityResult(Object o) {
        ActivityResult result = (ActivityResult) o;
        BackupManager manager = (BackupManager) this.value;
        if (result.getResultCode() != -1 || result.getData() == null || result.getData().getData() == null) {
            manager.postProgress(-100);
            return;
        }

        Uri uri = result.getData().getData();
        if (uri != null) {
            Handler handler = (Handler) manager.workerHandler;
            if (handler != null) {
                Message message = handler.obtainMessage(1000);
                Bundle bundle = new Bundle();
                bundle.putParcelable("uri", uri);
                message.setData(bundle);
                ((Handler) manager.workerHandler).sendMessage(message);
            }
        } else {
            manager.postProgress(-100);
        }
    }

    @Override
    public boolean onMenuItemSelected(Menu2 menu2, MenuItem menuItem) {
        ActionMenuView actionMenuView = (ActionMenuView) this.value;
        ItemClickHandler ac = actionMenuView.x0;
        if (ac != null) {
            SlotHolder holder = (SlotHolder) ac;
            Toolbar toolbar = (Toolbar) holder.slot;
            boolean didHandle = toolbar.D0.dispatchMenuItem(menuItem);
            if (!didHandle) {
                MenuPresenterCallback toolbarMenuPresenterCallback = toolbar.F0;
                if (toolbarMenuPresenterCallback != null) {
                    didHandle = ((WindowCallbackHolder) ((ViewStructureWrapper) toolbarMenuPresenterCallback).value).callback
                        .onMenuItemSelected(0, menuItem);
                }
            }
            if (didHandle) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void onMenuModeChange(Menu2 menu2) {
        ActionMenuView actionMenuView = (ActionMenuView) this.value;
        MenuCallback l = actionMenuView.s0;
        if (l != null) {
            l.onMenuModeChange(menu2);
        }
    }

    @Override
    public void onReportServiceBinding(ConnectionResult result) {
        boolean success = result.V == 0;
        ServiceClient client = (ServiceClient) this.value;
        if (success) {
            client.getRemoteService(null, client.getScopes());
            return;
        }
        ConnectionFailedCallback failedCallback = client.connectionFailedListener;
        if (failedCallback != null) {
            failedCallback.onConnectionFailed(result);
        }
    }

    @Override
    public void onBundle(Bundle bundle) {
        EventSink worker = (EventSink) this.value;
        worker.logEvent("", "", bundle);
    }


    @Override
    public Object rewindAndGet() {
        ByteBuffer byteBuffer = (ByteBuffer) value;
        ((Buffer) byteBuffer).position(0);
        return byteBuffer;
    }

    @Override
    public void onDrawableReady(Drawable p0) {
        ThumbRenderer render = (ThumbRenderer) this.value;
        ThumbDrawable thumbDrawable = new ThumbDrawable(p0 != null ? render.wrapDrawable(p0) : null);
        render.setThumb(thumbDrawable);
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 1:
                return "Bradford";
            default:
                return super.toString();
        }
    }
}
