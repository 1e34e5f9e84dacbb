/*
 * One class backs many unrelated callbacks. Each instance carries a kind and a value, and each
 * interface method casts value to the type it expects, so a holder works only for the methods that
 * fit what it was built with. Constructors set the kind, and several build value themselves: a
 * completion task, a result state, a protobuf message-info factory list, a ViewModel provider.
 * Callbacks mostly forward to the wrapped object: list updates to an adapter, menu events to a
 * toolbar, insets to a bottom sheet dialog or coordinator layout, activity results to a backup
 * worker, binding results to a client. Three static instances are created when the class loads.
 */
package unnamed;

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
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.ListUpdateCallback;

import com.bumptech.glide.load.data.DataRewinder;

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

import unnamed.WrapperHolderShapes.ActivityResultHandler;
import unnamed.WrapperHolderShapes.BundleListener;
import unnamed.WrapperHolderShapes.Cleanable;
import unnamed.WrapperHolderShapes.ConnectionReportCallback;
import unnamed.WrapperHolderShapes.DrawableListener;
import unnamed.WrapperHolderShapes.FutureCallbacks;
import unnamed.WrapperHolderShapes.InsetsListener;
import unnamed.WrapperHolderShapes.ListUpdateListener;
import unnamed.WrapperHolderShapes.MenuCallback;
import unnamed.WrapperHolderShapes.Rewindable;

// Holder whose behaviour depends on `kind`; `value` carries the wrapped object.
public class WrapperHolder implements MenuCallback, ListUpdateListener, ActivityResultHandler, FutureCallbacks,
        InsetsListener, ConnectionReportCallback, DrawableListener, Cleanable, Rewindable, CompletionObserver,
        BundleListener {

    /**
     * Created lazily by getInstance; volatile, so the read outside the lock sees a fully built
     * holder.
     */
    public static volatile WrapperHolder sInstance;
    // Bradford chromatic adaptation matrix.
    public static final WrapperHolder BRADFORD;
    public static final SimpleInfoFactory EMPTY_FACTORY;
    public static final IndexedHandler HANDLER;

    /**
     * Selects the branch in the int constructor, onSuccess, onFailure, onApplyInsets and toString;
     * it is final, so a holder keeps its kind.
     */
    public final int kind;
    /**
     * Each method casts this to the type it expects, so a holder built for one kind throws
     * ClassCastException when called through another kind's method.
     */
    public Object value;

    static {
        // Nine values held as the value of a kind 1 holder, which is what gives that holder its
        // toString label.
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

    /**
     * The flag is ignored and value stays null; getInstance uses this form with kind 0.
     */
    public WrapperHolder(int kind, boolean flag) {
        this.kind = kind;
    }

    public WrapperHolder(int kind) {
        this.kind = kind;

        switch (kind) {
            case 21: {
                // Kind 21 wraps a TaskImpl in a SlotHolder, which reset later completes.
                SlotHolder holder = new SlotHolder();
                holder.slot = new TaskImpl();
                this.value = holder;
                break;
            }
            case 27: {
                // Kind 27 starts its state at IdleResult.INSTANCE, a state that updateState
                // replaces with any new result.
                this.value = StateFlows.create(IdleResult.INSTANCE);
                break;
            }
            default:
                // Every other kind builds a composite of two message-info factories.
                ExtensionTable extRegistry = ExtensionTable.EMPTY;
                InfoFactory mvArr;
                try {
                    // Loaded by name, so the class still works when the descriptor-based factory
                    // is absent; any failure in lookup or invocation falls back to EMPTY_FACTORY
                    // instead of throwing.
                    Class<?> cls = Class.forName(
                        "androidx.datastore.preferences.protobuf.DescriptorMessageInfoFactory");
                    java.lang.reflect.Method meth = cls.getDeclaredMethod("getInstance");
                    mvArr = (InfoFactory) meth.invoke(null);
                } catch (Exception ignored) {
                    mvArr = EMPTY_FACTORY;
                }
                // SimpleInfoFactory.INSTANCE goes first, and the loaded or fallback factory
                // second.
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
        // A null client throws NullPointerException before value is set.
        Objects.requireNonNull(client);
        this.value = client;
    }

    @Override
    public void onSuccess(Object p0) {
        // Kind 22 ignores the result; every other kind treats it as a list and completes the
        // callback held in value with it.
        switch (kind) {
            case 22:
                Void v = (Void) p0;
                break;
            default:
                List<?> options = (List<?>) p0;
                // Null check: a null list throws NullPointerException here rather than inside the
                // copy.
                options.getClass();
                // Copies the list, so later changes to the caller's list do not reach whoever
                // reads the completed result.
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
                // Kind 22 works entirely under the queue's lock, so stopping the opener and
                // reading the state are not interleaved with other users of that lock.
                synchronized (((SynchronizedQueue) value).lock) {
                    ((SynchronizedQueue) value).opener.stop();
                    // Only states with ordinal 3, 5 or 6 lead to logging and finishClose, and only
                    // when the error is not a cancellation; in other states the opener is just
                    // stopped.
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
                // Timeouts fail the callback; any other error completes it normally with an empty
                // list, so callers see no results rather than an exception.
                if (th instanceof TimeoutException) {
                    ((CameraRequestCallback) value).setException(th);
                } else {
                    ((CameraRequestCallback) value).set(Collections.emptyList());
                }
                break;
        }

    }

    public static WrapperHolder getInstance() {
        // Double-checked: the outer test skips the lock once the instance exists, and the inner
        // one stops a second thread from replacing it.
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
        // Valid only for kind 21, whose constructor put a TaskImpl in the slot; completes that
        // task with null.
        SlotHolder holder = (SlotHolder) value;
        TaskImpl task = (TaskImpl) holder.slot;
        task.trySetResult(null);
    }


    public StoredModel createViewModel(ClassRef aClass) {
        ModelProviderCore provider = (ModelProviderCore) value;
        // A class named a.b.Foo is looked up under
        // "androidx.lifecycle.ViewModelProvider.DefaultKey:a.b.Foo".
        String canonicalName = aClass.getQualifiedName();
        // Local and anonymous classes have no qualified name, so no key can be formed; null is
        // returned if illegalArgument returns.
        if (canonicalName == null) {
            ApiCompat.illegalArgument(
                "Local and anonymous classes can not be ViewModels");
            return null;
        }
        return provider.get(aClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName));
    }

    /**
     * dispatcher is not kept; only the continuation is stored, as kind 24.
     */
    public WrapperHolder(CompletionSource dispatcher, CompletionObserver continuation) {
        this.kind = 24;
        this.value = continuation;
    }

    @Override
    public void onSubscribe(SubscriptionHandle cause) {
        CompletionObserver continuation = (CompletionObserver) this.value;
        // Passes the subscription handle to the continuation unchanged.
        continuation.onSubscribe(cause);
    }


    @Override
    public void onInserted(int i, int i2) {
        RecyclerAdapterBase adapterBase = (RecyclerAdapterBase) this.value;
        // Positions and counts go to the adapter as given: onInserted(2, 3) reports items 2, 3 and
        // 4 as inserted.
        adapterBase.notifyItemRangeInserted(i, i2);
    }

    @Override
    public void onRemoved(int p0, int p1) {
        RecyclerAdapterBase adapterBase = (RecyclerAdapterBase) this.value;
        adapterBase.notifyItemRangeRemoved(p0, p1);
    }

    @Override
    public void onMoved(int p0, int p1) {
        RecyclerAdapterBase adapterBase = (RecyclerAdapterBase) this.value;
        // Here the arguments are the from and to positions of one item, not a range.
        adapterBase.notifyItemMoved(p0, p1);
    }

    @Override
    public void onChanged(int p0, int p1, Object payload) {
        RecyclerAdapterBase adapterBase = (RecyclerAdapterBase) value;
        // The payload is dropped, so the adapter gets the change notice without it.
        adapterBase.notifyItemRangeChanged(p0, p1);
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
        // Each argument is null-checked through getClass before the provider is built; the
        // provider then serves createViewModel.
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
        // Links the output back to this holder, which writeMessage hands to the schema as the
        // writer for the nested message.
        p0.wrapper = this;
    }

    public void writeMessage(int p0, Object p1, WriteSchema p2) throws IOException {
        CodedOutput output = (CodedOutput) this.value;
        androidx.datastore.preferences.protobuf.AbstractMessageLite message = (androidx.datastore.preferences.protobuf.AbstractMessageLite) p1;
        // Group encoding: a start-group tag (wire type 3), then the message body, then an
        // end-group tag (wire type 4) with the same field number.
        output.writeTag(p0, 3);
        p2.writeTo(message, output.wrapper);
        output.writeTag(p0, 4);
    }


    public ResultValue getState() {
        LiveState mas = (LiveState) this.value;
        // A single read of the current state, with no lock or retry.
        return (ResultValue) mas.getValue();
    }

    public void updateState(ResultValue p0) {
        // Null check on the new state.
        p0.getClass();
        LiveState mas = (LiveState) this.value;
        Object state;
        ResultValue next;
        // Compare-and-set loop: it reads the state, computes the next one, and retries if another
        // thread changed the state in between.
        do {
            state = mas.getValue();
            ResultValue prevState = (ResultValue) state;
            // Error and idle states are replaced by any new one. A progress state keeps the higher
            // order: current order 2 and new order 3 gives the new state, and equal orders keep
            // the current one. A settled state does not change.
            if (prevState instanceof ErrorResult || NullChecks.areEqual(prevState, IdleResult.INSTANCE)) {
                next = p0;
            } else if (prevState instanceof ProgressResult) {
                next = p0.order > prevState.order ? p0 : prevState;
            } else if (prevState instanceof SettledResult) {
                next = prevState;
            } else {
                // Any other state type goes to Debug.fail and leaves the state as it was.
                Debug.fail();
                return;
            }
        } while (!mas.compareAndSet(state, next));
    }

    public FlagState createMutableState() {
        TextCaseTransformer tcu = TextCaseTransformer.get();
        // Load state 1 yields a fixed true state at once; otherwise a state from d.i(false) is
        // returned, and a LoadCallback holding it and this holder is registered with the
        // transformer.
        if (tcu.getLoadState() == 1) {
            return new FixedFlagState(true);
        } else {
            MutableFlagState mask = d.i(false);
            tcu.registerInitCallback(new LoadCallback(mask, this));
            return mask;
        }
    }

    public void addEventListener(MeasurementEventListener listener) {
        MeasurementClient cfg = (MeasurementClient) this.value;
        ListenerStub remoteListener;
        // The duplicate check and the insertion share the listeners lock, so racing calls cannot
        // add one listener twice; equality is by equals on each pair's first element.
        synchronized (cfg.listeners) {
            for (int i = 0; i < cfg.listeners.size(); ++i) {
                if (listener.equals(((Pair) cfg.listeners.get(i)).first)) {
                    Log.w(cfg.tag, "OnEventListener already registered.");
                    return;
                }
            }

            // Wrapped once and kept paired with its listener, so the stub stored is the one
            // registered remotely.
            remoteListener = new ListenerStub(listener);
            cfg.listeners.add(new Pair(listener, remoteListener));
        }

        // The service is read outside the lock; when it is present, registration is tried on this
        // thread and the method returns on success.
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
        // Reached when there is no service or the direct call threw one of the listed exceptions;
        // the task, with kind 3, runs through the client's execute.
        cfg.execute(new ClientTask(cfg, remoteListener, 3));
    }

    @Override
    public InsetsSnapshot onApplyInsets(View p0, InsetsSnapshot p1) {
        switch (kind) {
            case 17:
                {
                    final RationaleDialog bottomSheetDialog = (RationaleDialog) this.value;
                    // The previous callback is taken off the behavior's W list first, so only the
                    // callback for the newest insets stays registered.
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
                    // Added only if absent, so W holds no duplicate.
                    if (!bottomSheetCallbacks.contains(bottomSheetDialogBehaviorSettleCallback)) {
                        bottomSheetCallbacks.add(bottomSheetDialogBehaviorSettleCallback);
                    }
                    // Insets are returned unconsumed in both branches.
                    return p1;
                }
            default:
                {
                    InsetsImpl lastInsets = p1.impl;
                    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) value;
                    // Insets equal to the stored ones skip all work, including requestLayout.
                    if (!Objects.equals(coordinatorLayout.k0, p1)) {
                        coordinatorLayout.k0 = p1;
                        // l0 records whether there is a top inset. With none and no background the
                        // layout is set to willNotDraw; a top inset of 24 keeps drawing enabled.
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

                        // A new layout pass is requested whenever the insets changed.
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
        // -1 is Activity.RESULT_OK; any other code, or a missing intent or Uri, reports progress
        // -100 and stops.
        if (result.getResultCode() != -1 || result.getData() == null || result.getData().getData() == null) {
            manager.postProgress(-100);
            return;
        }

        Uri uri = result.getData().getData();
        if (uri != null) {
            // With no worker handler the picked Uri is dropped and no progress is reported.
            Handler handler = (Handler) manager.workerHandler;
            if (handler != null) {
                // Message 1000 carries the picked Uri to the worker under the key "uri".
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
        // x0 must be a SlotHolder whose slot is the Toolbar; with no handler the item counts as
        // unhandled.
        ItemClickHandler ac = actionMenuView.x0;
        if (ac != null) {
            SlotHolder holder = (SlotHolder) ac;
            Toolbar toolbar = (Toolbar) holder.slot;
            // Dispatch order: the toolbar's D0 dispatcher first, and only if it declines, the
            // window callback reached through F0 with feature id 0.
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
        // Forwarded only when s0 is set; otherwise the change is ignored.
        MenuCallback l = actionMenuView.s0;
        if (l != null) {
            l.onMenuModeChange(menu2);
        }
    }

    @Override
    public void onReportServiceBinding(ConnectionResult result) {
        // A V of 0 is success, which asks the client for its remote service with no account
        // accessor and its own scopes; any other code goes to the failure listener, if one is set.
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
        // Forwards the whole bundle as the event's parameters.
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
        // A null drawable skips wrapping, and a ThumbDrawable built from null is set.
        ThumbDrawable thumbDrawable = new ThumbDrawable(p0 != null ? render.wrapDrawable(p0) : null);
        render.setThumb(thumbDrawable);
    }

    @Override
    public String toString() {
        // Any kind 1 holder, such as BRADFORD, gets the label; other kinds use Object.toString.
        switch (this.kind) {
            case 1:
                return "Bradford";
            default:
                return super.toString();
        }
    }

    // Shapes of what the never-constructed kinds and library copies name, under the first commit's
    // names: protobuf's message-info factories and schema writer, gms Tasks and its service client,
    // CameraX's capture-session future callbacks, lifecycle's ViewModelProvider, a StateFlow of
    // results, Compose's emoji-loaded state (d is its runtime's mutableStateOf, obfuscated in the
    // first commit), the measurement client, BottomSheetDialog's and CoordinatorLayout's inset
    // handling, appcompat's ActionMenuView and Toolbar menu dispatch, gms ConnectionResult and a thumb
    // drawable loader. Inside this class ErrorHelper, ViewStructureWrapper, ItemClickHandler,
    // CoordinatorLayout, BottomSheetBehavior, ActionMenuView, Toolbar and ConnectionResult are these
    // shapes, not the app's or the library's classes. SimpleInfoFactory and IndexedHandler are built
    // when the class loads and only keep their kind; the others are compile-only: nothing creates
    // them, and a member answers UnsupportedOperationException.
    public interface InfoFactory {
    }

    public static final class SimpleInfoFactory implements InfoFactory {
        /**
         * The int constructor's default branch puts this first in the factory array.
         */
        public static SimpleInfoFactory INSTANCE;
        public final int kind;

        public SimpleInfoFactory(int kind) {
            this.kind = kind;
        }
    }

    public static final class IndexedHandler {
        public final int kind;

        public IndexedHandler(int kind) {
            this.kind = kind;
        }
    }

    public static final class CompositeInfoFactory {
        /**
         * Filled by the int constructor with the simple factory first and the loaded or fallback
         * one second.
         */
        public InfoFactory[] factories;

        public CompositeInfoFactory() {
            throw new UnsupportedOperationException();
        }
    }

    public static final class ExtensionTable {
        public static ExtensionTable EMPTY;
    }

    public static final class ProtoChecks {
        public static Charset CHARSET;

        static void checkNotNull(Object value, String name) {
            throw new UnsupportedOperationException();
        }
    }

    public static class SlotHolder {
        /**
         * Holds a TaskImpl for kind 21, or a Toolbar when reached from onMenuItemSelected; each
         * user casts it to what it expects.
         */
        public Object slot;

        public SlotHolder() {
            throw new UnsupportedOperationException();
        }
    }

    public static final class TaskImpl {
        public TaskImpl() {
            throw new UnsupportedOperationException();
        }

        public boolean trySetResult(Object result) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class StateFlows {
        static Object create(Object initial) {
            throw new UnsupportedOperationException();
        }
    }

    public static class ResultValue {
        /**
         * Compared by updateState: a progress state is replaced only by a state with a higher
         * order.
         */
        public int order;
    }

    public static final class IdleResult extends ResultValue {
        public static IdleResult INSTANCE;
    }

    public static final class ErrorResult extends ResultValue {
    }

    public static final class ProgressResult extends ResultValue {
    }

    public static final class SettledResult extends ResultValue {
    }

    public static final class Debug {
        static void fail() {
            throw new UnsupportedOperationException();
        }
    }

    public interface LiveState {
        Object getValue();

        boolean compareAndSet(Object expected, Object value);
    }

    /**
     * Completed by onSuccess or onFailure with a list, an empty list or an exception.
     */
    public interface CameraRequestCallback {
        boolean set(Object value);

        boolean setException(Throwable error);
    }

    public interface SessionOpener {
        void stop();
    }

    public abstract static class SynchronizedQueue {
        /**
         * Guards opener and state while onFailure handles kind 22.
         */
        public final Object lock = new Object();
        public SessionOpener opener;
        public Object state;

        public abstract void finishClose();
    }

    public static final class ErrorHelper {
        static int ordinalOf(Object state) {
            throw new UnsupportedOperationException();
        }

        static String nameOf(Object state) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class CameraLog {
        static void error(String tag, String message, Throwable error) {
            throw new UnsupportedOperationException();
        }
    }

    public interface ClassRef {
        String getQualifiedName();
    }

    public interface StoredModel {
    }

    public interface ModelStore {
    }

    public interface ModelFactory {
    }

    public interface ModelExtras {
    }

    public static final class ModelProviderCore {
        public ModelProviderCore(ModelStore store, ModelFactory factory, ModelExtras extras) {
            throw new UnsupportedOperationException();
        }

        public StoredModel get(ClassRef modelClass, String key) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class ApiCompat {
        static void illegalArgument(String message) {
            throw new UnsupportedOperationException();
        }
    }

    public interface CompletionSource {
    }

    public abstract static class CodedOutput {
        /**
         * Set by WrapperHolder's CodedOutput constructor; writeMessage passes it to the schema.
         */
        public WrapperHolder wrapper;

        public abstract void writeTag(int fieldNumber, int wireType) throws IOException;
    }

    public interface WriteSchema {
        void writeTo(androidx.datastore.preferences.protobuf.AbstractMessageLite message, WrapperHolder writer) throws IOException;
    }

    public interface FlagState {
    }

    public interface MutableFlagState extends FlagState {
    }

    public static final class FixedFlagState implements FlagState {
        public FixedFlagState(boolean value) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class d {
        static MutableFlagState i(boolean value) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class LoadCallback {
        public LoadCallback(MutableFlagState state, WrapperHolder owner) {
            throw new UnsupportedOperationException();
        }
    }

    public abstract static class TextCaseTransformer {
        static TextCaseTransformer get() {
            throw new UnsupportedOperationException();
        }

        public abstract int getLoadState();

        public abstract void registerInitCallback(LoadCallback callback);
    }

    public interface MeasurementEventListener {
    }

    public static final class ListenerStub {
        public ListenerStub(MeasurementEventListener listener) {
            throw new UnsupportedOperationException();
        }
    }

    public interface MeasurementService {
        void registerOnMeasurementEventListener(ListenerStub listener) throws RemoteException;
    }

    public abstract static class MeasurementClient {
        /**
         * Pairs of listener and ListenerStub; addEventListener synchronizes on this list itself.
         */
        public final List listeners = new ArrayList();
        public String tag;
        public MeasurementService service;

        public abstract void execute(ClientTask task);
    }

    public static final class ClientTask {
        public ClientTask(MeasurementClient client, ListenerStub listener, int kind) {
            throw new UnsupportedOperationException();
        }
    }

    public interface InsetsImpl {
        boolean isConsumed();
    }

    public abstract static class InsetsSnapshot {
        /**
         * The CoordinatorLayout branch checks this for consumption.
         */
        public InsetsImpl impl;

        public abstract int getTopInset();
    }

    public static final class BottomSheetBehavior {
        /**
         * The callbacks list that the dialog's edge-to-edge callback is removed from and added to.
         */
        public ArrayList W;
    }

    public static final class EdgeToEdgeCallback {
        public EdgeToEdgeCallback(Object container, InsetsSnapshot insets) {
            throw new UnsupportedOperationException();
        }

        public void setWindow(Window window) {
            throw new UnsupportedOperationException();
        }
    }

    public abstract static class RationaleDialog {
        public EdgeToEdgeCallback edgeToEdgeCallback;
        public BottomSheetBehavior behavior;
        public Object container;

        public abstract Window getWindow();
    }

    public abstract static class CoordinatorLayout {
        /**
         * The last insets applied; onApplyInsets compares new insets against it to skip repeats.
         */
        public InsetsSnapshot k0;
        /**
         * True when the last applied insets had a top inset.
         */
        public boolean l0;

        public abstract void setWillNotDraw(boolean willNotDraw);

        public abstract Drawable getBackground();

        public abstract int getChildCount();

        public abstract View getChildAt(int index);

        public abstract void requestLayout();
    }

    public static final class ViewCompatState {
        public static WeakHashMap VIEW_MAP;
    }

    public static final class CoordinatorParams extends android.view.ViewGroup.LayoutParams {
        public Object behavior;

        public CoordinatorParams(int width, int height) {
            super(width, height);
            throw new UnsupportedOperationException();
        }
    }

    public interface Menu2 {
    }

    public interface ItemClickHandler {
    }

    public interface MenuDispatcher {
        boolean dispatchMenuItem(MenuItem item);
    }

    public interface MenuPresenterCallback {
    }

    public static class ViewStructureWrapper implements MenuPresenterCallback {
        public Object value;
    }

    public static final class WindowCallbackHolder {
        public Window.Callback callback;
    }

    public static final class Toolbar {
        /**
         * Tried first by onMenuItemSelected.
         */
        public MenuDispatcher D0;
        /**
         * Fallback for onMenuItemSelected, cast to ViewStructureWrapper whose value is a
         * WindowCallbackHolder.
         */
        public MenuPresenterCallback F0;
    }

    public static final class ActionMenuView {
        /**
         * Must hold a SlotHolder whose slot is a Toolbar for onMenuItemSelected.
         */
        public ItemClickHandler x0;
        /**
         * Receives onMenuModeChange when set.
         */
        public MenuCallback s0;
    }

    public static final class ConnectionResult {
        /**
         * 0 means success to onReportServiceBinding.
         */
        public int V;
    }

    public interface ConnectionFailedCallback {
        void onConnectionFailed(ConnectionResult result);
    }

    public abstract static class ServiceClient {
        public ConnectionFailedCallback connectionFailedListener;

        public abstract void getRemoteService(Object accountAccessor, Object scopes);

        public abstract Object getScopes();
    }

    public interface EventSink {
        void logEvent(String origin, String name, Bundle params);
    }

    public static final class ThumbDrawable {
        public ThumbDrawable(Drawable drawable) {
            throw new UnsupportedOperationException();
        }
    }

    public interface ThumbRenderer {
        Drawable wrapDrawable(Drawable drawable);

        void setThumb(ThumbDrawable drawable);
    }
}

/**
 * Compile-only shapes of the interfaces that WrapperHolder implements under its first commit's names, with the
 * members of this class they declare. ListUpdateListener, ActivityResultHandler and Rewindable are RecyclerView's
 * ListUpdateCallback, the activity result callback and Glide's DataRewinder, which the class serves for the
 * adapters' list updates, the backup file pick and ByteBuffer rewinding. A class cannot implement its own nested
 * types, so they stand here; inside WrapperHolder, ActivityResultHandler and InsetsListener are these shapes, not
 * the app's classes of those names.
 */
final class WrapperHolderShapes {
    private WrapperHolderShapes() {
    }

    interface MenuCallback {
        boolean onMenuItemSelected(WrapperHolder.Menu2 menu, MenuItem item);

        void onMenuModeChange(WrapperHolder.Menu2 menu);
    }

    /**
     * Extending ListUpdateCallback lets the class go to RecyclerView's diff utilities, which call
     * onInserted, onRemoved, onMoved and onChanged.
     */
    interface ListUpdateListener extends ListUpdateCallback {
    }

    /**
     * Lets the class receive an ActivityResult through onActivityResult(Object).
     */
    interface ActivityResultHandler extends androidx.activity.result.ActivityResultCallback {
    }

    interface FutureCallbacks {
        void onSuccess(Object result);

        void onFailure(Throwable error);
    }

    interface InsetsListener {
        WrapperHolder.InsetsSnapshot onApplyInsets(View view, WrapperHolder.InsetsSnapshot insets);
    }

    interface ConnectionReportCallback {
        void onReportServiceBinding(WrapperHolder.ConnectionResult result);
    }

    interface DrawableListener {
        void onDrawableReady(Drawable drawable);
    }

    interface Cleanable {
        void cleanup();
    }

    interface Rewindable extends Rewinder {
    }

    interface BundleListener {
        void onBundle(Bundle bundle);
    }
}
