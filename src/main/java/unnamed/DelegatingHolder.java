/*
 * One holder type serves many unrelated roles: the int type chosen at construction decides what
 * value holds, and each method casts value to the class its role stores. The int constructor
 * builds a default value per kind, while the other constructors wrap objects the caller supplies.
 * The methods fall into groups: list-diff callbacks reading a ListDiffState, a depth-ordered node
 * set, a small entry pool, protobuf field writes through a ProtoOutput linked back to this holder,
 * Parcel writes of text units, pending-request resumption and cancellation, search-query
 * forwarding to picker screens, and JCA provider lookup. Only toString and onQueryChanged branch
 * on type themselves.
 */
package unnamed;

import kotlin.Unit;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.hardware.camera2.CameraDevice;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.data.StreamAssetPathFetcher;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.obvania.buttonmaster.ui.ActivityAppPicker;
import com.obvania.buttonmaster.ui.ActivityPickerAction;

import java.util.Collections;
import java.util.Comparator;
import java.util.TreeSet;

import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.flow.MutableStateFlow;
import retrofit2.Call;

public class DelegatingHolder implements FontLoader, SearchQueryListener {
    /**
     * A shared holder slot; volatile, so a reference written on one thread is seen by readers on
     * others.
     */
    public static volatile DelegatingHolder instance;

    /**
     * Message-info source that kind 1 falls back to when the reflective lookup fails.
     */
    public static final SimpleInfoFactory emptyInstance = new SimpleInfoFactory(1);

    /**
     * Single-column projection for queryThumbnail, so each returned row carries only the file path
     * column.
     */
    public static final String[] dataProjection = {
            MediaStore.Images.Media.DATA
    };

    /**
     * Shared by every kind-3 holder as the second schema factory, after IconLoader.defaultFactory.
     */
    public static final ComposeHelper pool = new ComposeHelper(16);

    /**
     * Kind code fixed at construction.
     */
    public final int type;
    /**
     * Any method that expects another kind's value throws ClassCastException on the cast, or
     * NullPointerException when value was left null.
     */
    public Object value;
    /**
     * Any code not listed in the switch, including 0 and negatives, gets an empty HashSet, which
     * snapshot reads.
     */
    public DelegatingHolder(int type) {
        this.type = type;
        switch (type) {
            case 1:
                MessageInfoProvider factory;
                // The factory class is found at run time, so this compiles without it. Any
                // failure, whether the class is missing, the method is absent, the invoke throws,
                // or the result has the wrong type, falls back to emptyInstance instead of failing
                // construction.
                try {
                    Class<?> clz =
                            Class.forName("com.google.crypto.tink.shaded.protobuf.DescriptorMessageInfoFactory");
                    Method method = clz.getDeclaredMethod("getInstance");
                    factory = (MessageInfoProvider) method.invoke(null);
                } catch (Exception e) {
                    factory = emptyInstance;
                }
                CompositeInfoFactory composite = new CompositeInfoFactory();
                // The composite asks its factories in array order, so shared comes before the
                // reflected or fallback factory.
                composite.factories = new MessageInfoProvider[]{SimpleInfoFactory.shared, factory};
                this.value = composite;
                break;
            case 3:
                this.value = new ViewStructureWrapper(14, new SchemaInfoFactory[]{IconLoader.defaultFactory, pool});
                break;
            case 15:
                // Starts with 16 empty slots and count 0.
                this.value = new RequestVector(new BoundsRequest[16]);
                break;
            case 22:
                this.value = new ArrayDeque();
                break;
            case 21:
                this.value = new NodeTreeSet(NodeOrdering.byDepth);
                break;
            case 4:
                // API 26 and up get the subclass; either way this holder is passed in as the
                // delegate.
                if (Build.VERSION.SDK_INT >= 26) {
                    value = new AccessibilityCompatImpl(this);
                } else {
                    value = new AccessibilityDelegateBase(this);
                }
                break;
            case 12:
                // Starts out holding null.
                this.value = new AtomicReference(null);
                break;
            default:
                this.value = new HashSet();
        }
    }
    /**
     * Stores the value as given, with no check that it fits the kind.
     */
    public DelegatingHolder(int type, Object value) {
        this.type = type;
        this.value = value;
    }
    /**
     * Leaves value null; the boolean is never read.
     */
    public DelegatingHolder(int type, boolean ignored) {
        this.type = type;
    }

    /**
     * Kind 16. On API 28 and up no handler wrapper is made, and requireNonNull makes a null device
     * throw. Lower levels keep the handler and do not check the device.
     */
    public DelegatingHolder(CameraDevice device, Handler compatHandler) {
        this.type = 16;
        if (Build.VERSION.SDK_INT >= 28) {
            value = new CameraDeviceImplApi28(Objects.requireNonNull(device), null);
        } else if (Build.VERSION.SDK_INT >= 24) {
            value = new CameraDeviceImplApi24(device, new CameraHandlerWrapper(compatHandler));
        } else {
            value = new CameraDeviceImplBase(device, new CameraHandlerWrapper(compatHandler));
        }
    }

    public DelegatingHolder(EditText editText) {
        this.type = 23;
        this.value = new RemoteConfig(editText);
    }

    /**
     * Kind 17 links both ways: value holds the output, and output.wrapper points back to this
     * holder, which writeMessage and writeGroup pass to the schema as the writer for fields. A
     * null output throws NullPointerException with the message output before either link is set.
     */
    public DelegatingHolder(ProtoOutput output) {
        this.type = 17;
        ProtoInternal.checkNotNull(output, "output");
        this.value = output;
        output.wrapper = this;
    }

    public DelegatingHolder(ExceptionRunnable exceptionRunnable, String name) {
        this.type = 19;
        this.value = exceptionRunnable;
    }

    /**
     * Kind 8 stores the quirk's a field, or null when the quirk set has no AeFpsRangeLegacyQuirk.
     */
    public DelegatingHolder(CameraQuirks targetRequestedAeFpsRange) {
        this.type = 8;
        AeFpsRangeLegacyQuirk quirk = (AeFpsRangeLegacyQuirk) targetRequestedAeFpsRange.get(
                AeFpsRangeLegacyQuirk.class);
        if (quirk == null) {
            value = null;
            return;
        }
        value = quirk.a;
    }

    /**
     * Reports every action as not handled.
     */
    public boolean onActionSelected(int eventId, int categoryId, Bundle extras) {
        return  false;
    }

    public void onEvent(int eventType, NodeInfoWrapper item, String logPrefix, Bundle bundle) {

    }

    /**
     * Returns the future right after enqueueing, before the call finishes; the callback built with
     * that same future receives the outcome later.
     */
    public Object createFlow(Call tor) {
        final FutureHolder future = new FutureHolder(tor);
        tor.enqueue(new RetrofitFutureCallback(future, 0));
        return future;
    }

    /**
     * Works only when value holds a Type; otherwise the cast throws.
     */
    public Type getType() {
        return (Type) value;
    }

    private void recordException(String callFactory) {
    }

    private void recordError(String loads) {
    }

    /**
     * Positions index oldItems and newItems. Two nulls count as the same item, and exactly one
     * null throws AssertionError. At mode depth 0 the items are ItemKey objects compared with
     * equals. At any other depth they are EntryRecord objects matched on key and group only; label
     * and detail are left to areContentsTheSame.
     */
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        ListDiffState adapter = (ListDiffState) this.value;
        Object oldChild = adapter.oldItems.get(oldItemPosition), newChild = adapter.newItems.get(newItemPosition);
        if (oldChild != null && newChild != null) {
            // The mode's depth decides the item class: 0 means ItemKey, and every other value
            // means EntryRecord.
            switch (((SemanticsTraversal) ((DiffConfig) adapter.config).source.mode).depth) {
                case 0:
                    return ((ItemKey) oldChild).equals((ItemKey) newChild);
                default:
                    EntryRecord oldEntry = (EntryRecord) oldChild, newEntry = (EntryRecord) newChild;
                    return Equality.areEqual(oldEntry.key, newEntry.key)
                            && Equality.areEqual(oldEntry.group, newEntry.group);
            }
        }
        if (oldChild != null || newChild != null) {
            throw new AssertionError();
        }
        return true;
    }

    /**
     * The result is a read-only view, not a copy: later changes to the set show through it, and
     * reads through it happen outside this lock.
     */
    public Set snapshot() {
        synchronized ((HashSet) this.value) {
            return Collections.unmodifiableSet((HashSet) value);
        }
    }

    /**
     * Called for pairs already judged the same item. At depth 0 only ItemKey.id is compared with
     * ==, so keys with equal ids count as unchanged. Other depths compare label and detail with
     * null-aware equality. For example, entries with equal labels but details 1 and 2 count as
     * changed.
     */
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        ListDiffState adapter = (ListDiffState) this.value;
        Object oldChild = adapter.oldItems.get(oldItemPosition), newChild = adapter.newItems.get(newItemPosition);
        if (oldChild == null || newChild == null) {
            return oldChild == null && newChild == null; // null is only equal to another null
        }
        switch (((SemanticsTraversal) ((DiffConfig) adapter.config).source.mode).depth){
            case 0:
                return ((ItemKey) oldChild).id == ((ItemKey) newChild).id;
            default:
                Object oldItem = ((EntryRecord) oldChild).label, newItem = ((EntryRecord) newChild).label;
                Object oldState = ((EntryRecord) oldChild).detail, newState = ((EntryRecord) newChild).detail;
                return Equality.areEqual(oldItem, newItem) && Equality.areEqual(oldState, newState);
        }
    }

    public int getHeight() {
        return ((ExtendedFloatingActionButton) value).getMeasuredHeight();
    }

    /**
     * Measured width, minus the collapsed button's inset around the icon on both sides, plus both
     * paddings. The division drops an odd remainder: collapsed 56 and icon 24 give 32, and
     * collapsed 57 also gives 32. With width 200 and paddings 16 and 20 the result is 200-32+16+20
     * = 204.
     */
    public int getExtendedWidth() {
        ExtendedFloatingActionButton efab = (ExtendedFloatingActionButton) value;
        return efab.getMeasuredWidth() - (efab.getCollapsedSize() - efab.getIconSize()) / 2 * 2
                + efab.getPaddingStart() + efab.getPaddingEnd();
    }

    /**
     * Looks up the mini thumbnail row of an image, binding the URI's last path segment to the ? as
     * the image id, so a URI ending in /42 binds "42". ContentResolver.query may return null, and
     * the caller owns and must close any cursor returned.
     */
    public Cursor queryThumbnail(Uri image) {
        return ((ContentResolver)value).query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI,
                dataProjection, MediaStore.Images.Thumbnails.KIND + " = "
                        + MediaStore.Images.Thumbnails.MINI_KIND + " AND "
                        + MediaStore.Images.Thumbnails.IMAGE_ID + " = ?",
                new String[]{image.getLastPathSegment()}, null);
    }

    /**
     * The dismiss callback fires only when a message is current and callbacks are set. The view is
     * then always removed and both fields cleared, so a second call skips the callback.
     */
    public void dismissFiam() {
        MessageDisplay firebaseInAppMessagingDisplay = (MessageDisplay) value;
        MessageDisplayState displayState = firebaseInAppMessagingDisplay.state;
        if (displayState.currentMessage != null) {
            DisplayCallbacks fiam = displayState.callbacks;
            if (fiam != null) {
                 ((MessageCallbacksImpl) fiam).messageDismissed(DismissType.AUTO);
            }
        }
        Activity activity = firebaseInAppMessagingDisplay.activity;
        FiamLog.debug("Dismissing fiam");
        displayState.removeDisplayed(activity);
        displayState.currentMessage = null;
        displayState.callbacks = null;
    }

    /**
     * Requires both positions to hold items; if either is null, AssertionError is thrown.
     */
    public void checkEquals(int oldItemPosition, int newItemPosition) {
        ListDiffState adapter = (ListDiffState) this.value;
        Object oldChild = adapter.oldItems.get(oldItemPosition), newChild = adapter.newItems.get(newItemPosition);
        if (oldChild == null || newChild == null) {
            throw new AssertionError();
        }
        Object mode = ((DiffConfig) adapter.config).source.mode;
    }

    /**
     * Reports unattached nodes through StateChecks.illegalState before adding. The set orders by
     * depth and then identity, so adding the same node twice keeps one copy. A node whose depth
     * changes while it is in the set may not be found again by removeNode.
     */
    public void addNode(TreeNode node) {
        if (!node.isAttached()) {
            StateChecks.illegalState("DepthSortedSet.add called on an unattached node");
        }
        ((NodeTreeSet) this.value).add(node);
    }

    /**
     * Only a view that has a parent is set to GONE; the stats update with 0 runs either way.
     */
    public void hideView(View inflateParentView) {
        if (inflateParentView.getParent() != null) {
            inflateParentView.setVisibility(View.GONE);
        }

        ((Stats)value).update(0);
    }

    /**
     * Returns false when the node was not in the set.
     */
    public boolean removeNode(TreeNode node) {
        if (!node.isAttached()) {
            StateChecks.illegalState("DepthSortedSet.remove called on an unattached node");
        }
        return ((NodeTreeSet) this.value).remove(node);
    }

    public int getPaddingStart() {
        return ((ExtendedFloatingActionButton) value).getPaddingStart();
    }

    /**
     * Reads the button's end padding.
     */
    public int getSpacing() {
        return ((ExtendedFloatingActionButton) value).getPaddingEnd();
    }

    /**
     * -2 in both dimensions is WRAP_CONTENT.
     */
    public ViewGroup.LayoutParams createLayoutParams() {
        return new ViewGroup.LayoutParams(-2, -2);
    }

    /**
     * Tries the two named providers in order, skipping any that is not installed, and returns the
     * first instance that succeeds. Exceptions from those attempts are swallowed. When none
     * succeeds or none is installed, the engine's default provider (null) is used, and any
     * exception from that call reaches the caller. For example, if only AndroidOpenSSL is
     * installed, one attempt is made before the fallback.
     */
    public Object getInstanceWithProviders(String type) {
        Object instance;
        ProviderEngine engine = (ProviderEngine) value;
        String[] preferredProviders = {"GmsCore_OpenSSL", "AndroidOpenSSL"};
        List<Provider> providerList = new ArrayList<>();
        for (String preferred : preferredProviders) {
            Provider provider = Security.getProvider(preferred);
            if (provider != null) {
                providerList.add(provider);
            }
        }
        Exception firstFailure = null;
        for (Provider provider : providerList) {
            try {
                instance = engine.getInstance(type, provider);
                return instance;
            } catch (Exception e) {
                if (firstFailure == null) {
                    firstFailure = e;
                }

            }
        }
        return engine.getInstance(type, null);
    }

    /**
     * The transport factory is fetched from the provider at send time. The event is then scheduled
     * with DEFAULT priority on the named transport, encoded as JSON.
     */
    public void sendSessionReport(SessionEvent sessionReport) {
        EventTransportFactory transportFactory = (EventTransportFactory) ((DeferredProvider)value).get();
        PayloadEncoding dataTransportCct = new PayloadEncoding("json");
        BottomInsetsHelper compactTransform = new BottomInsetsHelper(this);
        ((EventTransportFactoryImpl) transportFactory).getTransport("FIREBASE_APPQUALITY_SESSION", dataTransportCct, compactTransform)
                .schedule(new EventEnvelope(sessionReport, EventPriority.DEFAULT, null), new StatusBarManagerHelper(19) );
    }

    /**
     * Polls under the deque's lock and creates a new entry when the pool is empty, so the result
     * is never null.
     */
    public PooledEntry acquire() {
        PooledEntry entry;
        synchronized ((ArrayDeque) value) {
            entry = (PooledEntry) ((ArrayDeque) value).poll();
        }
        return entry == null ? new PooledEntry() : entry;
    }

    /**
     * Keeps at most 10 idle entries; an entry released while 10 are held is dropped. A null entry
     * makes offer throw NullPointerException, and releasing the same entry twice stores it twice.
     */
    public void release(PooledEntry entry) {
        synchronized ((ArrayDeque) value) {
            if (((ArrayDeque) value).size() < 10) {
                ((ArrayDeque) value).offer(entry);
            }
        }
    }

    /**
     * Writes a length-delimited field (wire type 2): tag, then the byte count as a varint, then
     * the bytes themselves. For field 3 with 5 bytes, the protobuf wire format gives tag byte 26,
     * then 5, then the data. Any ProtoBytes other than LiteralBytes fails the cast.
     */
    public void writeBytes(int fieldNumber, ProtoBytes value) {
        ProtoOutput codedOutputStreamWriter = (ProtoOutput) this.value;
        codedOutputStreamWriter.writeTag(fieldNumber, 2);
        codedOutputStreamWriter.writeUInt32NoTag(value.size());
        codedOutputStreamWriter.writeRaw(((LiteralBytes) value).bytes, ((LiteralBytes) value).offset(), ((LiteralBytes) value).size());
    }

    public void writeByte2(byte value) {
        ((Parcel)this.value).writeByte(value);
    }

    public void writeFloat2(float value) {
        ((Parcel)this.value).writeFloat(value);
    }

    // Writes the unit type as 0 (unspecified), 1 or 2, followed by the value when a type is set.
    public void writeTextUnit(long unit) {
        long unitType = TextUnitBits.rawType(unit);
        boolean unspecified = UnitTypes.isSame(unitType, 0L);
        int code = 0;
        if (!unspecified) {
            // The type occupies bits 32-39. For example, (1L << 32) | bits of 16f writes byte 1
            // and then 16.0f, while unit 0 writes only byte 0. A non-zero type other than these
            // two writes code 0 followed by the float.
            if (UnitTypes.isSame(unitType, 4294967296L)) {
                code = 1;
            } else if (UnitTypes.isSame(unitType, 8589934592L)) {
                code = 2;
            }
        }
        writeByte2((byte) code);
        if (!UnitTypes.isSame(TextUnitBits.rawType(unit), 0L)) {
            writeFloat2(TextUnitBits.value(unit));
        }
    }

    public void writeMessage(int fieldNumber, Object value, ProtoSchema schema) {
        ProtoOutput codedOutputStreamWriter = (ProtoOutput) this.value;
        ProtoMessage message = (ProtoMessage) value;
        // The length prefix from message.getSerializedSize(schema) must equal the bytes schema.writeTo then emits.
        codedOutputStreamWriter.writeTag(fieldNumber, 2);
        codedOutputStreamWriter.writeUInt32NoTag(message.getSerializedSize(schema));
        // The schema writes the fields through wrapper, the holder linked in the ProtoOutput
        // constructor, so they land in the same output right after the length.
        schema.writeTo(message, codedOutputStreamWriter.wrapper);
    }

    /**
     * Group encoding: a start tag (wire type 3), the fields with no length prefix, then an end tag
     * (wire type 4) with the same field number. A reader relies on that matching end tag to know
     * where the group stops.
     */
    public void writeGroup(int fieldNumber, Object value, ProtoSchema schema) {
        ProtoOutput codedOutputStreamWriter = (ProtoOutput) this.value;
        ProtoMessage message = (ProtoMessage) value;
        codedOutputStreamWriter.writeTag(fieldNumber, 3);
        schema.writeTo(message, codedOutputStreamWriter.wrapper);
        int i = 7 ^ 4;
        codedOutputStreamWriter.writeTag(fieldNumber, 4);
    }

    @Override
    public String toString() {
        // Kind 21 prints the node set's contents; every other kind uses the identity form.
        switch (type){
            case 21:
                return ((NodeTreeSet) value).toString();
            default:
                return super.toString();
        }
    }

    /**
     * Null settings log a warning and return forResult(null). Otherwise the unsent-reports task
     * and a send started on the background executor are combined by whenAll.
     */
    public Task onCrashReports(Object appSettings) {
        AppSettings settingsProvider = (AppSettings) appSettings;
        CrashReporter dataCollectionArbiter = ((ExceptionRunnable)value).crashReporter;
        if (settingsProvider == null) {
            Log.w( "FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time." );
            return TaskUtils.forResult(null);
        } else {
            return TaskUtils.whenAll(
                    (List) Arrays.asList(new PendingTask[]{CrashReporter.unsentReportsTask(dataCollectionArbiter),
                            dataCollectionArbiter.reportManager.sendReports( null, (TaskExecutor) dataCollectionArbiter.backgroundWorker.executor )}) );
        }
    }

    /**
     * Resumes each pending continuation normally with Unit, rather than cancelling it, in index
     * order from 0 to count-1, then clears the vector. until(0, count) excludes count, so count 3
     * resumes items 0, 1 and 2. With count 0 the range is empty, first exceeds last, and the loop
     * is skipped.
     */
    public void cancelAllRequests() {
        RequestVector q = (RequestVector) this.value;
        IntRange x = RangesKt.until( 0, q.count );
        int start = x.getFirst();
        int end = x.getLast();
        if (start <= end) {
            while (true) {
                ((BoundsRequest) q.items[start]).continuation.resumeWith(Unit.INSTANCE);
                if (start == end) {
                    break;
                }
                ++start;
            }
        }

        q.clear();
    }

    /**
     * The continuations are copied out before any cancel runs, so the loop never reads q.items
     * while cancellation code is running. The vector is not cleared here: it must already be empty
     * once every cancel has run, otherwise RuntimeChecks.fail reports the leftover requests.
     */
    public void cancelRequests(CancellationException cause) {
        RequestVector q = (RequestVector) this.value;
        PendingContinuation[] receivers = new PendingContinuation[q.count];
        int length = receivers.length;

        for( int i = 0; i < length; ++i) {
           receivers[i] = ((BoundsRequest) q.items[i]).continuation;
        }

        length = receivers.length;

        for( int i = 0; i < length; ++i) {
            receivers[i].cancel( cause );
        }

        if (q.count == 0) {
            return;
        } else {
            RuntimeChecks.fail("uncancelled requests present");
        }
    }
    /**
     * Finds nothing; returns null for every id.
     */
    public NodeInfoWrapper findFragmentById(int fragmentId) {
        return null;
    }

    public NodeInfoWrapper findFragmentByTag(int fragmentId) {
        return null;
    }

    /**
     * The loader reads from the AssetManager held in value, with this holder as its factory; load
     * supplies the stream fetchers.
     */
    public Result createAssetLoader(Request request) {
        return new AssetPathLoader( (AssetManager) value, 0, this);
    }

    /**
     * Each call builds a new fetcher that opens the given asset path as a stream.
     */
    @Override
    public DataFetcher load(AssetManager assetManager, String filePath) {
        return new StreamAssetPathFetcher(assetManager, filePath);
    }

    /**
     * Kind 5 holds an app picker, and its view model's query flow is set directly. Every other
     * kind is cast to an action picker. In both branches a null query becomes an empty string.
     */
    @Override
    public void onQueryChanged(String newText) {
        switch (type) {
            case 5: {
                ActivityAppPicker picker = (ActivityAppPicker) value;
                MutableStateFlow query = picker.getViewModel().query;
                String text = newText == null ? "" : newText;
                query.setValue(text);
                return;
            }
            default: {
                ActivityPickerAction action = (ActivityPickerAction) value;
                action.getViewModel().setQuery(newText == null ? "" : newText);
                return;
            }
        }
    }

    public void onLog(String format) {
        int i = type;
    }


    // Shapes of what the never-constructed kinds 8, 19 and 23 and the never-called dismissFiam,
    // sendSessionReport and onCrashReports name: Camera2 quirk, Firebase In-App Messaging display,
    // Firebase Sessions transport and Crashlytics report internals, private to their libraries or
    // not served. Inside this class, RemoteConfig, BottomInsetsHelper, StatusBarManagerHelper and
    // PendingTask below are these shapes, not the app's classes of those names. Nothing creates
    // them; a member with no real counterpart answers UnsupportedOperationException.
    public static final class RemoteConfig {
        public RemoteConfig(EditText editText) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class AeFpsRangeLegacyQuirk {
        public Object a;
    }

    public interface CameraQuirks {
        Object get(Class quirkClass);
    }

    public interface DisplayCallbacks {
    }

    public interface MessageCallbacksImpl extends DisplayCallbacks {
        void messageDismissed(DismissType type);
    }

    public enum DismissType {
        AUTO
    }

    /**
     * Holds the message on screen and its callbacks; dismissFiam clears both.
     */
    public abstract static class MessageDisplayState {
        public Object currentMessage;
        public DisplayCallbacks callbacks;

        public abstract void removeDisplayed(Activity activity);
    }

    public static final class MessageDisplay {
        public MessageDisplayState state;
        public Activity activity;
    }

    public static final class FiamLog {
        public static void debug(String message) {
            Log.d("FIAM.Display", message);
        }
    }

    public interface SessionEvent {
    }

    public interface DeferredProvider {
        Object get();
    }

    public interface EventTransportFactory {
    }

    public interface EventTransport {
        void schedule(EventEnvelope event, StatusBarManagerHelper callback);
    }

    public interface EventTransportFactoryImpl extends EventTransportFactory {
        EventTransport getTransport(String name, PayloadEncoding encoding, BottomInsetsHelper transform);
    }

    public static final class PayloadEncoding {
        public final String name;

        public PayloadEncoding(String name) {
            this.name = name;
        }
    }

    /**
     * Keeps the holder that sendSessionReport passes in.
     */
    public static final class BottomInsetsHelper {
        public final DelegatingHolder holder;

        public BottomInsetsHelper(DelegatingHolder holder) {
            this.holder = holder;
        }
    }

    public static final class StatusBarManagerHelper {
        public final int kind;

        public StatusBarManagerHelper(int kind) {
            this.kind = kind;
        }
    }

    public enum EventPriority {
        DEFAULT
    }

    public static final class EventEnvelope {
        public final SessionEvent payload;
        public final EventPriority priority;
        public final Object context;

        public EventEnvelope(SessionEvent payload, EventPriority priority, Object context) {
            this.payload = payload;
            this.priority = priority;
            this.context = context;
        }
    }

    public interface PendingTask {
    }

    public interface Task {
    }

    public interface TaskExecutor {
    }

    public static final class TaskUtils {
        public static Task forResult(Object result) {
            throw new UnsupportedOperationException();
        }

        public static Task whenAll(List tasks) {
            throw new UnsupportedOperationException();
        }
    }

    public interface ReportManager {
        PendingTask sendReports(Object settings, TaskExecutor executor);
    }

    public static final class BackgroundWorker {
        public Object executor;
    }

    public static final class CrashReporter {
        public ReportManager reportManager;
        public BackgroundWorker backgroundWorker;

        public static PendingTask unsentReportsTask(CrashReporter reporter) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class ExceptionRunnable {
        public CrashReporter crashReporter;
    }

    // Shapes of what the never-constructed kinds 1, 8, 15, 16, 17 and 21 and the never-called
    // diff, pool, text-unit, provider and proto methods name: Tink's shaded protobuf writer and
    // schema factories, Compose's depth-sorted node set, bring-into-view requests and text-unit
    // encoding, a list diff's items, Tink's JCA engine lookup and Camera2's device compat, private
    // to their libraries, and androidx.core's accessibility delegate adapter (kind 4). Inside this
    // class, ProtoOutput, AccessibilityDelegateBase and AccessibilityCompatImpl below are these
    // shapes, not the app's classes of those names.
    public static class AccessibilityDelegateBase {
        public AccessibilityDelegateBase(DelegatingHolder delegate) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class AccessibilityCompatImpl extends AccessibilityDelegateBase {
        public AccessibilityCompatImpl(DelegatingHolder delegate) {
            super(delegate);
        }
    }

    /** The old and new item lists of one diff, and the settings it runs with. */
    public static final class ListDiffState {
        public List oldItems;
        public List newItems;
        public Object config;
    }

    /** Settings of a diff: its source, whose mode tells how items are compared. */
    public static final class DiffConfig {
        public Source source;

        public static final class Source {
            public Object mode;
        }
    }

    /** An item known by its id. */
    public static final class ItemKey {
        public long id;
    }

    /** A list entry: key and group tell which entry it is, label and detail what it shows. */
    public static final class EntryRecord {
        public Object key;
        public Object group;
        public Object label;
        public Object detail;
    }

    /** Sorted set of tree nodes in the given order. */
    public static final class NodeTreeSet extends TreeSet {
        public NodeTreeSet(Comparator order) {
            super(order);
        }
    }

    /** A node of a layout tree: whether it is attached, and how deep it sits. */
    public interface TreeNode {
        boolean isAttached();

        int getDepth();
    }

    /** Orders of tree nodes. */
    public static final class NodeOrdering {
        /** Shallower nodes first; nodes of the same depth by identity, so distinct nodes never tie. */
        public static final Comparator byDepth = (first, second) -> {
            // For example, depths 2 and 5 compare negative, so the depth-2 node sorts first. Equal
            // depths fall through to the identity-hash comparison.
            int byDepth = Integer.compare(((TreeNode) first).getDepth(), ((TreeNode) second).getDepth());
            return byDepth != 0 ? byDepth
                    : Integer.compare(System.identityHashCode(first), System.identityHashCode(second));
        };
    }

    /** A reusable entry handed out and taken back by a small pool. */
    public static final class PooledEntry {
    }

    /** Reads a packed Compose text unit: the unit type in bits 32-39, the float value in the low 32 bits. */
    public static final class TextUnitBits {
        public static long rawType(long unit) {
            return unit & 0xFF00000000L;
        }

        public static float value(long unit) {
            // For example, 0x141800000L gives type 1L << 32 and value bits 0x41800000, which is
            // 16.0f.
            return Float.intBitsToFloat((int) (unit & 0xFFFFFFFFL));
        }
    }

    /** Compares raw text-unit types (0 unspecified, 1 << 32 sp, 2 << 32 em). */
    public static final class UnitTypes {
        public static boolean isSame(long type, long other) {
            return type == other;
        }
    }

    /** Makes a JCA engine (cipher, MAC, ...) of the given algorithm, from the provider or the default one when null. */
    public interface ProviderEngine {
        Object getInstance(String algorithm, Provider provider);
    }

    /** Protobuf wire-format output; wrapper is the field writer that nested messages are written through. */
    public abstract static class ProtoOutput {
        public Object wrapper;

        public abstract void writeTag(int fieldNumber, int wireType);

        public abstract void writeUInt32NoTag(int value);

        public abstract void writeRaw(byte[] bytes, int offset, int length);
    }

    /** Argument checks of the protobuf runtime. */
    public static final class ProtoInternal {
        public static Object checkNotNull(Object value, String name) {
            if (value == null) {
                throw new NullPointerException(name);
            }
            return value;
        }
    }

    /** An immutable run of bytes. */
    public abstract static class ProtoBytes {
        public abstract int size();
    }

    /** Bytes held in one array, from its start. */
    public static final class LiteralBytes extends ProtoBytes {
        public final byte[] bytes;

        public LiteralBytes(byte[] bytes) {
            this.bytes = bytes;
        }

        /**
         * Always 0, so writeBytes writes from the array's start.
         */
        public int offset() {
            return 0;
        }

        @Override
        public int size() {
            return bytes.length;
        }
    }

    /** Writes the fields of one protobuf message type. */
    public interface ProtoSchema {
        void writeTo(Object message, Object writer);
    }

    /** A protobuf message whose encoded size its schema gives. */
    public abstract static class ProtoMessage {
        public abstract int getSerializedSize(ProtoSchema schema);
    }

    /** Growable array of pending requests: the first count slots of items are in use. */
    public static final class RequestVector {
        public Object[] items;
        public int count;

        public RequestVector(Object[] items) {
            this.items = items;
        }

        /**
         * Nulls only the used slots so cleared requests can be collected, then resets count; the
         * array keeps its length.
         */
        public void clear() {
            Arrays.fill(items, 0, count, null);
            count = 0;
        }
    }

    /** A pending request for bounds, resumed or cancelled through its continuation. */
    public static final class BoundsRequest {
        public final Object bounds;
        public final PendingContinuation continuation;

        public BoundsRequest(Object bounds, PendingContinuation continuation) {
            this.bounds = bounds;
            this.continuation = continuation;
        }
    }

    /** A coroutine continuation that a pending request resumes or cancels. */
    public interface PendingContinuation extends CancellableContinuation {
    }

    /** A source of protobuf message schemas (the role of the shaded protobuf's MessageInfoFactory in Tink). */
    public interface MessageInfoProvider {
    }

    /** A message-info source of one kind; shared is the one a composite asks first. */
    public static final class SimpleInfoFactory implements MessageInfoProvider {
        /**
         * The first factory in kind 1's composite.
         */
        public static final SimpleInfoFactory shared = new SimpleInfoFactory(0);

        public final int kind;

        public SimpleInfoFactory(int kind) {
            this.kind = kind;
        }
    }

    /** Message-info sources asked in order. */
    public static final class CompositeInfoFactory implements MessageInfoProvider {
        /**
         * Asked in array order, from index 0 up.
         */
        public MessageInfoProvider[] factories;
    }

    /** A camera device with the handler its callbacks use (levels below 24). */
    public static class CameraDeviceImplBase {
        public final CameraDevice device;
        public final CameraHandlerWrapper handler;

        public CameraDeviceImplBase(CameraDevice device, CameraHandlerWrapper handler) {
            this.device = device;
            this.handler = handler;
        }
    }

    /** A camera device on API 24 to 27. */
    public static class CameraDeviceImplApi24 extends CameraDeviceImplBase {
        public CameraDeviceImplApi24(CameraDevice device, CameraHandlerWrapper handler) {
            super(device, handler);
        }
    }

    /** A camera device on API 28 and up, which needs no handler. */
    public static final class CameraDeviceImplApi28 extends CameraDeviceImplApi24 {
        public CameraDeviceImplApi28(CameraDevice device, CameraHandlerWrapper handler) {
            super(device, handler);
        }
    }

    /** The handler that camera-device callbacks are posted to, below API 28. */
    public static final class CameraHandlerWrapper {
        public final Handler handler;

        public CameraHandlerWrapper(Handler handler) {
            this.handler = handler;
        }
    }

    // Compile-only shape of what the never-constructed kind 3 (a copy of protobuf's composite
    // message-info factory, whose parts are SchemaInfoFactory) names: the generated-message factory.
    // Inside this class IconLoader is this shape, not the app's class of that name.
    public static final class IconLoader {
        public static SchemaInfoFactory defaultFactory;
    }

    // Compile-only shape of the loader that the never-called createAssetLoader (a copy of Glide's
    // AssetUriLoader.StreamFactory) makes: Glide's asset-URI model loader. Nothing calls it; its
    // members throw if run.
    public static final class AssetPathLoader implements Result {
        /**
         * The arguments are not stored.
         */
        public AssetPathLoader(AssetManager assetManager, int kind, Object factory) {
        }

        @Override
        public ModelLoader.LoadData buildLoadData(Object model, int width, int height, Options options) {
            throw new UnsupportedOperationException();
        }

        @Override
        public boolean handles(Object model) {
            throw new UnsupportedOperationException();
        }
    }
}
