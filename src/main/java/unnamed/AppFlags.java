/*
 * Gathers unrelated behaviours behind one class whose int kind, fixed at construction, picks the
 * branch taken in createComponent and toString. The settings helpers share one cache: getPrefs
 * keeps one AppState per id in AppState.instances, and every instance getter and setter reaches it
 * through getPrefsFor, whose mask arguments resolve to id 1. Other static helpers build default
 * Crashlytics Settings, turn a preferences proto into a key-value store and back, read the
 * debug.layout system property by reflection, and unlink an element from a persistent linked map
 * by compare-and-set. The composable methods renderToggle and renderTextField record parameter
 * changes in dirty bitmasks, skip work when nothing changed and the composer allows it, and
 * register a restart block that repeats the call with the same arguments.
 */
package unnamed;

import android.content.Context;
import android.media.CamcorderProfile;
import android.util.Log;

import androidx.datastore.core.CorruptionException;
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import com.google.common.util.concurrent.ThreadFactoryBuilder;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;
import com.google.firebase.crashlytics.internal.common.CurrentTimeProvider;
import com.google.firebase.crashlytics.internal.settings.Settings;
import com.google.firebase.tracing.ComponentMonitor;

import java.util.concurrent.ConcurrentHashMap;

import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Logger;

import org.json.JSONObject;

import unnamed.AppFlagsShapes.ComponentBinder;
import unnamed.AppFlagsShapes.ComponentCallback;
import unnamed.AppFlagsShapes.ComponentCreator;
import unnamed.AppFlagsShapes.ComponentHolder;
import unnamed.AppFlagsShapes.ComponentListener;
import unnamed.AppFlagsShapes.ComponentProcessor;
import unnamed.AppFlagsShapes.ComponentRegistrar3;
import unnamed.AppFlagsShapes.ComponentScope;
import unnamed.AppFlagsShapes.ComponentSource;
import unnamed.AppFlagsShapes.Converter;
import unnamed.AppFlagsShapes.LayoutMeasurer;
import unnamed.AppFlagsShapes.NestedScrollHandler;
import unnamed.AppFlagsShapes.ProcessorHost;
import unnamed.AppFlagsShapes.TaskRunnable2;
import unnamed.AppFlagsShapes.ValueMapping;

/**
 * Every instance implements all of these interfaces at once. Of the instance methods, only
 * createComponent and toString read kind; all others behave the same for every instance.
 */
public final class AppFlags implements Converter,
        ProcessorHost,
        ComponentProcessor,
        NestedScrollHandler,
        LayoutMeasurer,
        ComponentRegistrar3,
        CamcorderProfileProvider,
        ComponentCreator,
        ComponentBinder,
        ComponentScope,
        ComponentHolder,
        TaskRunnable2,
        ComponentCallback,
        ComponentListener,
        ValueMapping,
        ComponentRegistrarProcessor,
        Arrangement.HorizontalOrVertical,
        ComponentSource {
    /**
     * Kinds 1 to 4 and 6 to 9 exist as constants. Kinds 3, 7 and 8 get their own createComponent
     * branch, and the rest fall to its default branch. None is 11, 21 or 22, so toString on any of
     * these constants returns Object's default text.
     */
    public static final AppFlags TYPE_1 = new AppFlags(1),
    TYPE_2 = new AppFlags(2),
    TYPE_3 = new AppFlags(3),
    TYPE_4 = new AppFlags(4),

    TYPE_6 = new AppFlags(6),
    TYPE_7 = new AppFlags(7),
    TYPE_8 = new AppFlags(8),
    TYPE_9 = new AppFlags(9);

    /**
     * Read only by createComponent and toString. Because it is final, a constant's behaviour
     * cannot change after construction.
     */
    public final int kind;

    public AppFlags(int kind) {
        this.kind = kind;
    }

    // Default settings, valid for one hour.
    public static Settings buildDefaultSettings(CurrentTimeProvider source) {
        // SessionData and FeatureFlagData receive fixed literals, so apart from the expiry every
        // call returns the same values.
        Settings.SessionData serviceLocator = new Settings.SessionData(8, 4);
        Settings.FeatureFlagData featureFlags = new Settings.FeatureFlagData(true, false, false);
        // 3600000 ms is 60 × 60 × 1000, so the expiry lies one hour past the provider's clock. A
        // reading of 5,000 ms gives expiresAt 3,605,000.
        long expiresAt = source.getCurrentTimeMillis() + 3600000L;
        return new Settings(expiresAt, serviceLocator, featureFlags, 0, 3600, 10.0, 1.2, 60);
    }

    /**
     * The result comes entirely from buildDefaultSettings. It therefore carries the fixed defaults
     * with a one-hour expiry from source's clock, and no field of json is read.
     */
    public Settings parseRemoteConfig(CurrentTimeProvider source, JSONObject json) {
        return buildDefaultSettings(source);
    }

    /**
     * Reads the id-1 store, the same one the instance getters reach. When the key is absent the
     * result is 95; context matters only if this call is the first to create that store.
     */
    public static int getSwipeSensitivity(Context context) {
        return AppFlags.getPrefs(context, 1).store.prefs.getInt("SwipeSensitivity", 95);
    }

    /**
     * Creates one AppState per non-zero id on first use and caches it in the shared
     * AppState.instances map. Later calls with that id return the cached object whatever context
     * they pass. Every failure inside, including the id-0 rejection and a null fallback context,
     * leaves through rethrow as the original throwable, without wrapping.
     */
    public static AppState getPrefs(Context context, int id) {
        try {
            AppState prefs;
            // Id 0 is rejected. The Exception thrown here is caught below and rethrown unchanged,
            // so callers can receive a checked Exception that the signature does not declare. With
            // mask 3, getPrefsFor turns 0 into 1 before the call arrives here.
            if (id == 0) {
                throw new Exception("unknown id");
            }
            ConcurrentHashMap<Integer, AppState> prefsMap = AppState.instances;
            // Only a cache miss uses the context. A hit ignores it entirely, even when it is null.
            prefs = prefsMap.get(id);
            if (prefs == null) {
                Context appContext;
                // A null context, or one whose getApplicationContext returns null, falls back to
                // ButtonMasterUtils.appContext. getPrefsFor passes null, so on a cache miss it
                // always takes this path.
                if (context == null || (appContext = context.getApplicationContext()) == null) {
                    appContext = ButtonMasterUtils.appContext;
                    // If the fallback is also null, getClass throws NullPointerException here,
                    // before AppState is constructed. The catch rethrows it as is.
                    appContext.getClass();
                }
                String prefName = "FloatingBtnSettings";
                // Id 1 uses the bare name. Any other id passes through ExceptionUtils.prefixed
                // with the FloatingBtnSettings_ prefix.
                if (id != 1) {
                    prefName = ExceptionUtils.prefixed(id, "FloatingBtnSettings_");
                }
                prefs = new AppState(appContext, prefName);
                // The store is put into the map only after its constructor returns. A constructor
                // that throws leaves nothing cached, so the next call tries again.
                prefsMap.put(id, prefs);
            }
            return prefs;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Bit 0 of maskBit0 replaces id with 1. The getters pass (0, 3): 3 & 1 = 1, so id becomes 1.
     * isHideToNotification passes (1, 2): 2 & 1 = 0, so id stays 1. Without this override, id 0
     * would reach getPrefs and throw.
     */
    public static AppState getPrefsFor(AppFlags flags, int id, int maskBit0) {
        if ((maskBit0 & 1) != 0) {
            id = 1; // default value
        }
        // A null flags throws NullPointerException before any store lookup. getPrefs then receives
        // a null context, so a first creation uses the fallback application context.
        flags.getClass(); // null check
        return getPrefs(null, id);
    }

    /**
     * Turns a preferences proto read from fileInputStream into a store. Each entry is checked,
     * converted according to its value case and put into a mutable store, and the result is copied
     * into an ordered map. Any failure, CorruptionException included, leaves through rethrow
     * without wrapping.
     */
    public static MutableStore readPreferences(FileInputStream fileInputStream) {
        PreferenceMapProto preferences;
        try {
            try {
                // A malformed stream surfaces as CorruptionException, with the parse exception as
                // its cause, so callers handle one corruption type.
                preferences = PreferenceMapProto.parseFrom(fileInputStream);
            } catch (InvalidProtocolBufferException e) {
                throw new CorruptionException("Unable to parse preferences proto.", e);
            }

            PreferencePair[] pairs = new PreferencePair[0];
            MutableStore mutablePrefs = new MutableStore(false);
            PreferencePair[] pairsCopy = Arrays.copyOf(pairs, pairs.length);
            mutablePrefs.checkMutable();
            int length = pairsCopy.length;
            for (int i = 0; i < length; i++) {
                PreferencePair pair = pairsCopy[i];
                throw null;
            }
            // Each entry's getValueCase chooses the branch. Zero is turned into -1 before the
            // table lookup, so ValueCaseMap.indices is indexed only for non-zero cases. A mapped 1
            // stores getBoolean, 4 stores getInteger, 7 stores a set made from the string list, 8
            // stores a byte array, and 9 rejects the entry.
            Map<String, PreferenceValue> entries = preferences.getPreferences();
            entries.getClass();
            for (Map.Entry<String, PreferenceValue> entry : entries.entrySet()) {
                String key = entry.getKey();
                PreferenceValue value = entry.getValue();
                // A null key or value throws NullPointerException here, before any PrefKey is
                // built. The outer catch rethrows it.
                key.getClass();
                value.getClass();
                int valueCase = value.getValueCase();
                switch (valueCase == 0 ? -1 : ValueCaseMap.indices[ErrorHelper.ordinal(valueCase)]) {
                    case -1:
                        // A value case of 0 fails the whole read instead of skipping the entry.
                        // Entries already added are dropped along with the mutable store.
                        throw new CorruptionException("Value case is null.", null);
                    case 1:
                        mutablePrefs.put(new PrefKey(key), value.getBoolean());
                        break;
                    case 2:
                        mutablePrefs.put(new PrefKey(key), value.getFloat());
                        break;
                    case 3:
                        mutablePrefs.put(new PrefKey(key), value.getDouble());
                        break;
                    case 4:
                        mutablePrefs.put(new PrefKey(key), value.getInteger());
                        break;
                    case 5:
                        mutablePrefs.put(new PrefKey(key), value.getLong());
                        break;
                    case 6:
                        PrefKey prefKey = new PrefKey(key);
                        String stringValue = value.getString();
                        // A null string throws NullPointerException here rather than being stored.
                        stringValue.getClass();
                        mutablePrefs.put(prefKey, stringValue);
                        break;
                    case 7:
                        PrefKey prefKey2 = new PrefKey(key);
                        ProtoStringList strings = value.getStringSet().getStrings();
                        strings.getClass();
                        // writePreferences recognises string sets only by instanceof Set. The
                        // object stored here must therefore be a Set to survive a round trip.
                        mutablePrefs.put(prefKey2, CollectionUtils.toSet(strings));
                        break;
                    case 8:
                        PrefKey prefKey3 = new PrefKey(key);
                        ByteString2 bytes = value.getBytes();
                        int size = bytes.size();
                        byte[] bArr;
                        // An empty byte string reuses the shared ByteStrings.EMPTY array instead
                        // of allocating. A non-empty one is copied into a fresh array of exactly
                        // its size, so 3 bytes give a new byte[3].
                        if (size == 0) {
                            bArr = ByteStrings.EMPTY;
                        } else {
                            bArr = new byte[size];
                            bytes.copyTo(bArr, size);
                        }
                        bArr.getClass();
                        mutablePrefs.put(prefKey3, bArr);
                        break;
                    case 9:
                        throw new CorruptionException("Value not set.", null);
                    default:
                        // A mapped index outside 1 to 9 reaches Debug.unreachable. If that
                        // returns, the method returns null instead of a store.
                        Debug.unreachable();
                        return null;
                }
            }
            // The entries are copied into a new LinkedHashMap, which keeps asMap's iteration
            // order. That copy is wrapped with the flag true, so the returned store does not share
            // the map of the mutable one filled above.
            Map<PrefKey, Object> result = mutablePrefs.asMap();
            LinkedHashMap linkedHashMap = new LinkedHashMap(result);
            return new MutableStore(linkedHashMap, true);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Writes a store back as a preferences proto. Each entry's Java type chooses the
     * PreferenceValue setter, and values are collected in a map builder under the key's name. The
     * built message is written through a ProtoOutputWriter whose buffer is sized from a(null),
     * capped at 4096. obj must be a MutableStore, or the cast throws ClassCastException.
     */
    public static void writePreferences(Object obj, OutputStreamSink outputStream) throws IOException {
        Map<PrefKey, Object> entries = ((MutableStore) obj).asMap();
        ProtoBuilder mapBuilder = PreferenceMapProto.newBuilder();
        for (Map.Entry<PrefKey, Object> entry : entries.entrySet()) {
            PrefKey prefKey = entry.getKey();
            Object value = entry.getValue();
            String name = prefKey.name;
            PreferenceValue protoValue;
            // Each branch matches one exact boxed class. A Short or Byte value therefore fits none
            // of the Number branches and ends in the unsupported-type branch.
            if (value instanceof Boolean) {
                ProtoBuilder valueBuilder = PreferenceValue.newBuilder();
                boolean booleanValue = (Boolean) value;
                // In every branch, ensureMutable is called on the builder before the static setter
                // writes into builder.message, and build follows. The map builder below keeps the
                // same order.
                valueBuilder.ensureMutable();
                PreferenceValue.setBoolean((PreferenceValue) valueBuilder.message, booleanValue);
                protoValue = (PreferenceValue) valueBuilder.build();
            } else if (value instanceof Float) {
                ProtoBuilder valueBuilder = PreferenceValue.newBuilder();
                float floatValue = ((Number) value).floatValue();
                valueBuilder.ensureMutable();
                PreferenceValue.setFloat((PreferenceValue) valueBuilder.message, floatValue);
                protoValue = (PreferenceValue) valueBuilder.build();
            } else if (value instanceof Double) {
                ProtoBuilder valueBuilder = PreferenceValue.newBuilder();
                double doubleValue = ((Number) value).doubleValue();
                valueBuilder.ensureMutable();
                PreferenceValue.setDouble((PreferenceValue) valueBuilder.message, doubleValue);
                protoValue = (PreferenceValue) valueBuilder.build();
            } else if (value instanceof Integer) {
                ProtoBuilder valueBuilder = PreferenceValue.newBuilder();
                int intValue = ((Number) value).intValue();
                valueBuilder.ensureMutable();
                PreferenceValue.setInteger((PreferenceValue) valueBuilder.message, intValue);
                protoValue = (PreferenceValue) valueBuilder.build();
            } else if (value instanceof Long) {
                ProtoBuilder valueBuilder = PreferenceValue.newBuilder();
                long longValue = ((Number) value).longValue();
                valueBuilder.ensureMutable();
                PreferenceValue.setLong((PreferenceValue) valueBuilder.message, longValue);
                protoValue = (PreferenceValue) valueBuilder.build();
            } else if (value instanceof String) {
                ProtoBuilder valueBuilder = PreferenceValue.newBuilder();
                String str2 = (String) value;
                valueBuilder.ensureMutable();
                PreferenceValue.setString((PreferenceValue) valueBuilder.message, str2);
                protoValue = (PreferenceValue) valueBuilder.build();
            } else if (value instanceof Set) {
                // A string set goes through a nested StringSetProto builder, which is built first
                // and then set on the value builder. Elements are passed as an Iterable, so any
                // Set implementation is accepted.
                ProtoBuilder valueBuilder = PreferenceValue.newBuilder();
                ProtoBuilder setBuilder = StringSetProto.newBuilder();
                Iterable iterable = (Set) value;
                setBuilder.ensureMutable();
                StringSetProto.addAllStrings((StringSetProto) setBuilder.message, iterable);
                valueBuilder.ensureMutable();
                PreferenceValue.setStringSet((PreferenceValue) valueBuilder.message, (StringSetProto) setBuilder.build());

                protoValue = (PreferenceValue) valueBuilder.build();
            } else if (value instanceof byte[]) {
                ProtoBuilder valueBuilder = PreferenceValue.newBuilder();
                byte[] bArr = (byte[]) value;
                // copyFrom receives offset 0 and the full length, so the whole array goes into the
                // byte string.
                ByteString2 bytes = ByteString2.copyFrom(0, bArr, bArr.length);
                valueBuilder.ensureMutable();
                PreferenceValue.setBytes((PreferenceValue) valueBuilder.message, bytes);
                protoValue = (PreferenceValue) valueBuilder.build();
            } else {
                // An unsupported type calls CoroutineErrors.fail. If that returns, the return that
                // follows exits before anything is written, so none of this call's entries reach
                // outputStream.
                CoroutineErrors.fail("PreferencesSerializer does not support type: ".concat(value.getClass().getName()));
                return;
            }
            mapBuilder.getClass();
            mapBuilder.ensureMutable();
            // Entries are keyed by name. Two PrefKeys with the same name leave only the later
            // value in the proto map, because Map.put replaces the earlier one.
            PreferenceMapProto.mutablePreferences((PreferenceMapProto) mapBuilder.message).put(name, protoValue);
        }
        e preferencesProto = (PreferenceMapProto) mapBuilder.build();
        // The writer's buffer size is the value of a(null), capped at 4096. A value of 300 gives
        // bufferSize 300; a value of 10,000 gives 4096.
        int serializedSize = preferencesProto.a(null);
        Logger logger = ProtoOutputWriter.logger;
        if (serializedSize > 4096) {
            serializedSize = 4096;
        }
        ProtoOutputWriter writer = new ProtoOutputWriter(outputStream, serializedSize);
        // After b has written the message, bytes still held by the writer are flushed only when
        // position is above zero. An empty buffer therefore causes no flushBuffer call.
        preferencesProto.b(writer);
        if (writer.position > 0) {
            writer.flushBuffer();
        }
    }

    /**
     * Mask 2 leaves bit 0 clear, so the id 1 passed here is used directly and reaches the same
     * store as the other getters. An absent key reads false.
     */
    public boolean isHideToNotification() {
        return getPrefsFor(this, 1, 2).store.prefs.getBoolean("HideToNotification", false);
    }

    /**
     * Reads OverlappingSystemUI from the id-1 store; an absent key reads false.
     * setOverlappingSystemUi writes the same key.
     */
    public boolean isOverlappingSystemUi() {
        return getPrefsFor(this, 0, 3).store.prefs.getBoolean("OverlappingSystemUI", false);
    }

    /**
     * An absent UpdatePositionConfirmDlg key reads true, unlike the other boolean getters here.
     */
    public boolean isUpdatePositionConfirmDlg() {
        return getPrefsFor(this, 0, 3).store.prefs.getBoolean("UpdatePositionConfirmDlg", true);
    }

    /**
     * Reads the id-1 store; an absent SeparatePosOnRotation key reads false.
     */
    public boolean isSeparatePosOnRotation() {
        return getPrefsFor(this, 0, 3).store.prefs.getBoolean("SeparatePosOnRotation", false);
    }

    /**
     * Writes through store.putBoolean on the id-1 store, the one isOverlappingSystemUi reads. The
     * key string must stay identical in both methods.
     */
    public void setOverlappingSystemUi(boolean value) {
        getPrefsFor(this, 0, 3).store.putBoolean("OverlappingSystemUI", value);
    }

    /** Floating buttons drawn by the accessibility service instead of an overlay window. */
    public boolean isAccessibilityMode() {
        // Reads the same id-1 store as the other getters; an absent key reads false.
        return getPrefsFor(this, 0, 3).store.prefs.getBoolean("AccessibilityMode", false);
    }

    /**
     * Looks up android.os.SystemProperties.getBoolean by reflection, caches the class and the
     * method in HostView's static fields, and asks for debug.layout with false as the default. An
     * exception, a missing cached method or a non-Boolean result all give false, so reflection
     * exceptions never reach callers.
     */
    public static final boolean isLayoutDebugEnabled() {
        try {
            if (HostView.cachedClass == null) {
                HostView.cachedClass = Class.forName("android.os.SystemProperties");
                HostView.cachedMethod = HostView.cachedClass.getDeclaredMethod("getBoolean", String.class, Boolean.TYPE);
            }
            Method method = HostView.cachedMethod;
            Object result = null;
            if (method != null) {
                // null works as the receiver because getBoolean is static. Boolean.FALSE is the
                // default that getBoolean returns when debug.layout is unset.
                result = method.invoke(null, "debug.layout", Boolean.FALSE);
            }
            Boolean boolResult = null;
            if (result instanceof Boolean) {
                boolResult = (Boolean) result;
            }
            if (boolResult != null) {
                return boolResult.booleanValue();
            } else {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
    }

    // Unlinks the key from the ordered snapshot set, retrying until the compare-and-set succeeds.
    public static final void updateSnapshotState(ButtonIconFactory key) {
        // Each value in links is a pair holding the element's previous and next neighbours, with
        // Unset.MARKER where there is none; ViewState.head and tail name the two ends. Removing a
        // key joins its neighbours to each other. For A ⇄ K ⇄ B, K's pair is (A, B); A's pair
        // becomes (A's previous, B) and B's becomes (A, B's next). A key not found in links ends
        // the method without writing.
        LiveState liveState = Snapshots.state;
        while (true) {
            // The state is reread on every pass, so after a failed compare-and-set the next
            // attempt starts from whatever another thread stored.
            LiveState atomicRef = Snapshots.state;
            ViewState current = (ViewState) atomicRef.getValue();
            LinkMap links = current.links;
            ObjectPair pair = (ObjectPair) links.get(key);
            if (pair != null) {
                Object first = pair.first;
                Object second = pair.second;
                Binder2 root = links.root;
                // A null key is removed with hash 0. The 0 after it is the starting shift at the
                // root.
                Binder2 newRoot = root.remove(key != null ? key.hashCode() : 0, 0, key);
                // A new root means the key left the trie. An empty result becomes LinkMap.EMPTY;
                // otherwise the size drops by one. An unchanged root keeps links as it was.
                if (root != newRoot) {
                    if (newRoot == null) {
                        links = LinkMap.EMPTY;
                    } else {
                        links = new LinkMap(newRoot, links.size - 1);
                    }
                }
                Unset marker = Unset.MARKER;
                // Both neighbours must themselves be in links. If one is missing, getClass throws
                // NullPointerException rather than relinking only half the list.
                if (first != marker) {
                    Object previousEntry = links.get(first);
                    previousEntry.getClass();
                    ObjectPair pair2 = (ObjectPair) previousEntry;
                    links = links.put(first, new ObjectPair(pair2.first, second));
                }
                if (second != marker) {
                    Object nextEntry = links.get(second);
                    nextEntry.getClass();
                    ObjectPair pair3 = (ObjectPair) nextEntry;
                    links = links.put(second, new ObjectPair(first, pair3.second));
                }
                // If K had no predecessor it was the head, so its successor becomes the head. If
                // it had no successor it was the tail, so its predecessor becomes the tail.
                // Removing the only element sets both ends to the marker.
                ViewState updated = new ViewState(first != marker ? current.head : second, second != marker ? current.tail : first, links);
                // A failed compare-and-set means the state changed after it was read. The loop
                // then repeats with the new state instead of overwriting it.
                if (current == updated || atomicRef.compareAndSet(current, updated)) {
                    return;
                }
            } else {
                return;
            }
        }
    }

    /**
     * Builds text-field colours. A default scheme made from theme tokens and cached on ThemeColors
     * supplies each colour whose chosen value equals 16. Only the three container colours come
     * from the arguments. Every other colour is chosen from ColorLongUtils.UNSPECIFIED checked
     * against 16, and the text selection colours always come from the defaults.
     */
    public static ColorScheme2 createColorScheme(long focusedContainerColor, long unfocusedContainerColor, long disabledContainerColor, UiComposer composer) {
        long unspecified = ColorLongUtils.UNSPECIFIED;
        // The theme is read before the group opens. The group then covers only the check and build
        // of the cached defaults, and endGroup must follow startGroup on every path.
        ThemeColors themeColors = (ThemeColors) composer.consume(ThemeColorTokens.LOCAL);
        ColorScheme2 defaults = themeColors.cachedFieldColors;
        composer.startGroup(27085453);
        // The defaults are built on the first call for a given ThemeColors and reused afterwards.
        // Theme token changes made after that first call reach the defaults only if
        // cachedFieldColors is cleared.
        if (defaults == null) {
            defaults = themeColors.cachedFieldColors = new ColorScheme2(ThemeColorTokens.fromToken(themeColors, 18), ThemeColorTokens.fromToken(themeColors, 18), ColorLongUtils.withAlpha(0.38f, ThemeColorTokens.fromToken(themeColors, 18)), ThemeColorTokens.fromToken(themeColors, 18), ThemeColorTokens.fromToken(themeColors, 39), ThemeColorTokens.fromToken(themeColors, 39), ThemeColorTokens.fromToken(themeColors, 39), ThemeColorTokens.fromToken(themeColors, 39), ThemeColorTokens.fromToken(themeColors, 26), ThemeColorTokens.fromToken(themeColors, 2), (SelectionColors) composer.consume(SelectionColorsLocal.LOCAL), ThemeColorTokens.fromToken(themeColors, 26), ThemeColorTokens.fromToken(themeColors, 19), ColorLongUtils.withAlpha(0.38f, ThemeColorTokens.fromToken(themeColors, 18)), ThemeColorTokens.fromToken(themeColors, 2), ThemeColorTokens.fromToken(themeColors, 19), ThemeColorTokens.fromToken(themeColors, 19), ColorLongUtils.withAlpha(0.38f, ThemeColorTokens.fromToken(themeColors, 18)), ThemeColorTokens.fromToken(themeColors, 19), ThemeColorTokens.fromToken(themeColors, 19), ThemeColorTokens.fromToken(themeColors, 19), ColorLongUtils.withAlpha(0.38f, ThemeColorTokens.fromToken(themeColors, 18)), ThemeColorTokens.fromToken(themeColors, 2), ThemeColorTokens.fromToken(themeColors, 26), ThemeColorTokens.fromToken(themeColors, 19), ColorLongUtils.withAlpha(0.38f, ThemeColorTokens.fromToken(themeColors, 18)), ThemeColorTokens.fromToken(themeColors, 2), ThemeColorTokens.fromToken(themeColors, 19), ThemeColorTokens.fromToken(themeColors, 19), ColorLongUtils.withAlpha(0.38f, ThemeColorTokens.fromToken(themeColors, 18)), ThemeColorTokens.fromToken(themeColors, 19), ThemeColorTokens.fromToken(themeColors, 19), ThemeColorTokens.fromToken(themeColors, 19), ColorLongUtils.withAlpha(0.38f, ThemeColorTokens.fromToken(themeColors, 18)), ThemeColorTokens.fromToken(themeColors, 2), ThemeColorTokens.fromToken(themeColors, 19), ThemeColorTokens.fromToken(themeColors, 19), ColorLongUtils.withAlpha(0.38f, ThemeColorTokens.fromToken(themeColors, 19)), ThemeColorTokens.fromToken(themeColors, 19), ThemeColorTokens.fromToken(themeColors, 19), ThemeColorTokens.fromToken(themeColors, 19), ColorLongUtils.withAlpha(0.38f, ThemeColorTokens.fromToken(themeColors, 19)), ThemeColorTokens.fromToken(themeColors, 19));
        }
        composer.endGroup(false);
        long focusedText = unspecified != 16 ? unspecified : defaults.focusedTextColor;
        long unfocusedText = unspecified != 16 ? unspecified : defaults.unfocusedTextColor;
        long disabledText = unspecified != 16 ? unspecified : defaults.disabledTextColor;
        long errorText = unspecified != 16 ? unspecified : defaults.errorTextColor;
        // For example, a focusedContainerColor of 16 takes defaults.focusedContainerColor, while
        // any other value, such as 0, is kept as given.
        long focusedContainer = focusedContainerColor != 16 ? focusedContainerColor : defaults.focusedContainerColor;
        long unfocusedContainer = unfocusedContainerColor != 16 ? unfocusedContainerColor : defaults.unfocusedContainerColor;
        long disabledContainer = disabledContainerColor != 16 ? disabledContainerColor : defaults.disabledContainerColor;
        long errorContainer = unspecified != 16 ? unspecified : defaults.errorContainerColor;
        long cursor = unspecified != 16 ? unspecified : defaults.cursorColor;
        long errorCursor = unspecified != 16 ? unspecified : defaults.errorCursorColor;
        // No argument can override the selection colours; they always come from the cached
        // defaults.
        SelectionColors selectionColors = defaults.textSelectionColors;
        long focusedIndicator = unspecified != 16 ? unspecified : defaults.focusedIndicatorColor;
        long unfocusedIndicator = unspecified != 16 ? unspecified : defaults.unfocusedIndicatorColor;
        long disabledIndicator = unspecified != 16 ? unspecified : defaults.disabledIndicatorColor;
        long errorIndicator = unspecified != 16 ? unspecified : defaults.errorIndicatorColor;
        long focusedLeadingIcon = unspecified != 16 ? unspecified : defaults.focusedLeadingIconColor;
        long unfocusedLeadingIcon = unspecified != 16 ? unspecified : defaults.unfocusedLeadingIconColor;
        long disabledLeadingIcon = unspecified != 16 ? unspecified : defaults.disabledLeadingIconColor;
        long errorLeadingIcon = unspecified != 16 ? unspecified : defaults.errorLeadingIconColor;
        long focusedTrailingIcon = unspecified != 16 ? unspecified : defaults.focusedTrailingIconColor;
        long unfocusedTrailingIcon = unspecified != 16 ? unspecified : defaults.unfocusedTrailingIconColor;
        long disabledTrailingIcon = unspecified != 16 ? unspecified : defaults.disabledTrailingIconColor;
        long errorTrailingIcon = unspecified != 16 ? unspecified : defaults.errorTrailingIconColor;
        long focusedLabel = unspecified != 16 ? unspecified : defaults.focusedLabelColor;
        long unfocusedLabel = unspecified != 16 ? unspecified : defaults.unfocusedLabelColor;
        long disabledLabel = unspecified != 16 ? unspecified : defaults.disabledLabelColor;
        long errorLabel = unspecified != 16 ? unspecified : defaults.errorLabelColor;
        long focusedPlaceholder = unspecified != 16 ? unspecified : defaults.focusedPlaceholderColor;
        long unfocusedPlaceholder = unspecified != 16 ? unspecified : defaults.unfocusedPlaceholderColor;
        long disabledPlaceholder = unspecified != 16 ? unspecified : defaults.disabledPlaceholderColor;
        long errorPlaceholder = unspecified != 16 ? unspecified : defaults.errorPlaceholderColor;
        long focusedSupportingText = unspecified != 16 ? unspecified : defaults.focusedSupportingTextColor;
        long unfocusedSupportingText = unspecified != 16 ? unspecified : defaults.unfocusedSupportingTextColor;
        long disabledSupportingText = unspecified != 16 ? unspecified : defaults.disabledSupportingTextColor;
        long errorSupportingText = unspecified != 16 ? unspecified : defaults.errorSupportingTextColor;
        long focusedPrefix = unspecified != 16 ? unspecified : defaults.focusedPrefixColor;
        long unfocusedPrefix = unspecified != 16 ? unspecified : defaults.unfocusedPrefixColor;
        long disabledPrefix = unspecified != 16 ? unspecified : defaults.disabledPrefixColor;
        long errorPrefix = unspecified != 16 ? unspecified : defaults.errorPrefixColor;
        long focusedSuffix = unspecified != 16 ? unspecified : defaults.focusedSuffixColor;
        long unfocusedSuffix = unspecified != 16 ? unspecified : defaults.unfocusedSuffixColor;
        long disabledSuffix = unspecified != 16 ? unspecified : defaults.disabledSuffixColor;
        long errorSuffix = unspecified != 16 ? unspecified : defaults.errorSuffixColor;
        return new ColorScheme2(focusedText, unfocusedText, disabledText, errorText, focusedContainer, unfocusedContainer, disabledContainer, errorContainer, cursor, errorCursor, selectionColors, focusedIndicator, unfocusedIndicator, disabledIndicator, errorIndicator, focusedLeadingIcon, unfocusedLeadingIcon, disabledLeadingIcon, errorLeadingIcon, focusedTrailingIcon, unfocusedTrailingIcon, disabledTrailingIcon, errorTrailingIcon, focusedLabel, unfocusedLabel, disabledLabel, errorLabel, focusedPlaceholder, unfocusedPlaceholder, disabledPlaceholder, errorPlaceholder, focusedSupportingText, unfocusedSupportingText, disabledSupportingText, errorSupportingText, focusedPrefix, unfocusedPrefix, disabledPrefix, errorPrefix, focusedSuffix, unfocusedSuffix, disabledSuffix, errorSuffix);
    }

    /**
     * Runs nothing. TaskRunnable2 extends Runnable, so any instance can be passed wherever a
     * Runnable is accepted.
     */
    @Override
    public void run() {

    }

    /**
     * Returns zero friction for every kind.
     */
    @Override
    public float getFlingFriction() {
        return 0.0f;
    }

    /**
     * Level 2 is below 4, so the message is written only when Log.isLoggable allows verbose output
     * for the FirebaseCrashlytics tag.
     */
    public void logVerbose(String message) {
        if (isLoggable(2)) {
            android.util.Log.v("FirebaseCrashlytics", message, null);
        }
    }

    /**
     * Level 5 is at least 4, so isLoggable passes without asking Log, and the warning is written
     * with the exception attached.
     */
    public void logWarning(String s, Exception e) {
        if (isLoggable(5)) {
            android.util.Log.w("FirebaseCrashlytics", s, e);
        }
    }

    /**
     * Composable toggle container. It records parameter changes in dirty and skips when nothing
     * changed and the composer allows it. Otherwise it picks a container colour from enabled and
     * the interaction value, animates that colour, and places a box drawn with an indicator. The
     * restart block registered at the end lets the composer repeat the call with the same
     * arguments.
     */
    public void renderToggle(boolean enabled, DispatcherHolder state, ColorScheme2 colorScheme, ToggleShape iconStyle, UiComposer composer, int changed) {
        composer.startRestartGroup(-818661242);
        // Each parameter adds one of two bits, the higher one when the composer reports a change;
        // enabled adds 4 if changed and 2 if not. The literal false is tracked the same way, and
        // the caller's changed bits are ORed in.
        int dirty = (composer.changedBoolean(enabled) ? 4 : 2) | changed | (composer.changedBoolean(false) ? 32 : 16) | (composer.changedObject(state) ? 256 : 128) | (composer.changedObject(colorScheme) ? 16384 : 8192) | (composer.changedObject(iconStyle) ? 131072 : 65536);
        // Skipping needs both conditions: the masked dirty bits must equal the fixed pattern, and
        // composer.isSkipping must be true. Otherwise the body runs.
        if ((0x2492493 & dirty) == 38347922 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.isDefaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            boolean booleanValue = (Boolean) InteractionStates.observe(state, composer, (dirty >> 6) & 14).getValue();
            // Disabled takes precedence: enabled false gives disabledContainerColor whatever the
            // interaction value. Enabled with a true value gives focusedContainerColor; enabled
            // with a false value gives unfocusedContainerColor.
            long color = !enabled ? colorScheme.disabledContainerColor : booleanValue ? colorScheme.focusedContainerColor : colorScheme.unfocusedContainerColor;
            Class<AnimatedState> stateClass = AnimatedState.class;
            // The colour change is animated with a 150 ms tween and no delay. The animated state
            // is wrapped in a reference to its getValue and passed, together with the icon style,
            // to the draw tuning.
            AnimatedState animatedColor = ColorAnimations.animate(color, AnimationSpecs.tween(150, 0, null, 6), composer);
            StateValueReference k = new StateValueReference(0, 5, stateClass, animatedColor, "value", "getValue()Ljava/lang/Object;");
            ReferenceWrapper wrapper = new ReferenceWrapper(k);
            float padding = FieldDefaults.padding;
            RotaryInputTuning tuning = new RotaryInputTuning(iconStyle, 11, wrapper);
            Boxes.place(DrawModifiers.withIndicator(a.b(EmptyModifier.INSTANCE, tuning), new IndicatorDrawer(state, enabled, colorScheme)), composer, 0);
        }
        // endRestartGroup returns null when there is nothing to restart. Otherwise ToggleRestart
        // captures this call's arguments, changed included, for the next recomposition.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ToggleRestart(this, enabled, state, colorScheme, iconStyle, changed);
        }
    }

    /**
     * Composable filled text field. It works out which parameters changed and skips when none did.
     * Otherwise it resolves the padding and container, then calls FieldDefaults.decorate with
     * FieldStyle.Filled and no label or placeholder. The restart block stores the resolved padding
     * and container, so a restart reuses those rather than the original arguments.
     */
    public void renderTextField(String value, ContentSlot innerField, boolean enabled, boolean singleLine, TextTransform transform, DispatcherHolder interactionSource, ToggleShape shape, ColorScheme2 colors, PaddingSpec padding, ContentSlot container, UiComposer composer, int changed) {
        composer.startRestartGroup(289640444);
        int dirty;
        // The composer compares a parameter only when that parameter's slot in changed is zero. A
        // non-zero slot means the caller has already reported the state, and those bits are kept
        // as given; for example, changed & 6 non-zero leaves value's bits from changed untouched.
        if ((changed & 6) == 0) {
            dirty = (composer.changedObject(value) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int bit16 = 16;
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(innerField) ? 32 : 16;
        }
        int bit128 = 128;
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedBoolean(enabled) ? 256 : 128;
        }
        int bit1024 = 1024;
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedBoolean(singleLine) ? 2048 : 1024;
        }
        int bit8192 = 8192;
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedObject(transform) ? 16384 : 8192;
        }
        int bit131072 = 131072;
        if ((changed & 0x30000) == 0) {
            dirty |= composer.changedObject(interactionSource) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            // Slots for the arguments this method fixes itself are compared against false or null
            // in the same way, so each of them still gets a defined bit.
            dirty |= composer.changedBoolean(false) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= composer.changedInstance(null) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= composer.changedInstance(null) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            dirty |= composer.changedInstance(null) ? 536870912 : 268435456;
        }
        // The second mask covers the remaining slots. Its constant bits are always set, and apart
        // from the null comparisons only shape and colors can change it.
        int dirty1 = 0x6000000 | (composer.changedInstance(null) ? 4 : 2) | (composer.changedInstance(null) ? 32 : bit16) | (composer.changedInstance(null) ? 256 : bit128)
                | (composer.changedInstance(null) ? 2048 : bit1024) | (composer.changedObject(shape) ? 16384 : bit8192) | (!composer.changedObject(colors) ? 65536 : bit131072) | 0xc80000;
        PaddingSpec contentPadding;
        ContentSlot containerSlot;
        // Skipping requires both masks to match their fixed patterns and the composer to be
        // skipping. In that case the given padding and container are kept for the restart block.
        if ((0x12492493 & dirty) == 306783378 && (0x2492493 & dirty1) == 38347922 && composer.isSkipping()) {
            composer.skipToGroupEnd();
            contentPadding = padding;
            containerSlot = container;
        } else {
            composer.startDefaults();
            int defaultsDirty;
            // With bit 0 of changed set and valid defaults, the caller's padding and container are
            // kept. On the other path they are replaced by FieldDefaults.padding on all four sides
            // and by a new container block built from enabled, interactionSource, colors and
            // shape.
            if ((changed & 1) != 0 && !composer.isDefaultsInvalid()) {
                composer.skipToGroupEnd();
                // On both paths the 0x380000 bits are cleared from the second mask before it is
                // passed on.
                defaultsDirty = dirty1 & ~0x380000;
                contentPadding = padding;
                containerSlot = container;
            } else {
                float defaultPadding = FieldDefaults.padding;
                FixedPadding fixedPadding = new FixedPadding(defaultPadding, defaultPadding, defaultPadding, defaultPadding);
                defaultsDirty = dirty1 & ~0x380000;
                ComposableBlock block = ComposableBlocks.create(-435523791, new ContainerContent(enabled, interactionSource, colors, shape, 1), composer);
                contentPadding = fixedPadding;
                containerSlot = block;
            }
            composer.endDefaults();
            // The shifted copies move each dirty slot to the position decorate uses for the same
            // argument, because decorate takes its parameters in a different order from this
            // method.
            int shiftedLeft3 = dirty << 3;
            int shiftedRight3 = dirty >> 3;
            int shiftedRight9 = dirty >> 9;
            int shiftedLeft21 = defaultsDirty << 21;
            FieldDefaults.decorate(FieldStyle.Filled, value, innerField, transform, null, null, singleLine, enabled, interactionSource, contentPadding, colors, containerSlot, composer,
                    shiftedLeft21 & 0x70000000 | (shiftedLeft3 & 0x380 | (shiftedLeft3 & 0x70 | 6) | shiftedRight3 & 0x1c00 | shiftedRight9 & 0xe000 | 0x70000 & shiftedRight9
                    | shiftedRight9 & 0x380000 | shiftedLeft21 & 0x1c00000 | shiftedLeft21 & 0xe000000),
                    defaultsDirty >> 9 & 0xe | dirty >> 6 & 0x70 | dirty & 0x380 | shiftedRight9 & 0x1c00 | shiftedRight3 & 0xe000 | defaultsDirty << 3 & 0x380000
                    | 0xc00000);
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new FieldRestart(this, value, innerField, enabled, singleLine, transform, interactionSource, shape, colors, contentPadding, containerSlot, changed);
        }
    }

    /**
     * Levels 4 and above always pass. Lower levels pass only when Log.isLoggable allows them for
     * the FirebaseCrashlytics tag, so 5 (warn) always logs while 3 (debug) depends on the tag's
     * setting.
     */
    public boolean isLoggable(int level) {
        return 4 <= level || android.util.Log.isLoggable("FirebaseCrashlytics", level);
    }

    public int identity(int i) { return i; }

    /**
     * Centres the sizes within i. Ltr passes false as placeCenter's boolean, and every other
     * direction passes true.
     */
    @Override
    public void arrange(Density density, int i, int[] sizes, LayoutDirection direction, int[] outPositions) {
        if (direction == LayoutDirection.Ltr) {
            Arrangement.INSTANCE.placeCenter$androidx_compose_foundation_foundation_layout(i, sizes, outPositions, false);
        } else {
            Arrangement.INSTANCE.placeCenter$androidx_compose_foundation_foundation_layout(i, sizes, outPositions, true);
        }
    }

    public void noOp() { /* No-op */ }

    /**
     * This overload takes no direction and passes false, the same as the Ltr branch above.
     */
    @Override
    public void arrange(Density scope, int i, int[] sizes, int[] outPositions) {
        Arrangement.INSTANCE.placeCenter$androidx_compose_foundation_foundation_layout(i, sizes, outPositions, false);
    }

    /**
     * Forwards both ints, in the order received, to CamcorderProfile.hasProfile.
     */
    @Override
    public boolean isProfileSupported(int quality, int id) { return CamcorderProfile.hasProfile(quality, id); }

    /**
     * Forwards both ints, in the order received, to CamcorderProfile.get.
     */
    @Override
    public CamcorderProfile getCamcorderProfile(int quality, int id) { return CamcorderProfile.get(quality, id); }

    /**
     * The cast comes first, so a null or non-EmptyList2 argument throws. Every EmptyList2 answers
     * true.
     */
    @Override
    public boolean isEmptyValue(Object keyList) {
        ((EmptyList2) keyList).getClass(); // null check
        return true;
    }

    /**
     * Applies the same cast check as isEmptyValue. Every EmptyList2 answers the fixed count 5.
     */
    @Override
    public int getValueCount(Object value) {
        ((EmptyList2) value).getClass(); // null check
        return 5;
    }

    /**
     * A cached pool of daemon threads, so idle workers do not keep the process alive.
     * ThreadFactoryBuilder fills %d from a counter starting at 0, which names the threads
     * grpc-default-executor-0, -1 and so on.
     */
    public Object newExecutor() { return Executors.newCachedThreadPool(new ThreadFactoryBuilder().setDaemon(true).setNameFormat("grpc-default-executor-%d").build()); }

    /**
     * The argument must be an ExecutorService, such as the pool from newExecutor, or the cast
     * throws ClassCastException. shutdown lets submitted tasks finish but accepts no new ones.
     */
    public void shutdownExecutor(Object executor) { ((ExecutorService) ((Executor) executor)).shutdown(); }

    /**
     * Makes a new ComponentMonitor on each call and returns the component list it produces for the
     * registrar.
     */
    @Override
    public List<Component<?>> processRegistrar(ComponentRegistrar registrar) {
        return new ComponentMonitor().processRegistrar(registrar);
    }

    public int identityInt(int i) { return i; }

    /**
     * kind chooses the component. Kind 3 adapts the Executor registered under ExecutorQualifier;
     * kind 7 returns a ProvidedService built with 0; kind 8 wraps every registered Contribution in
     * a ContributionSet. Any other kind, TYPE_1 included, builds a ComponentFactory2 from the
     * container's Context.
     */
    @Override
    public Object createComponent(DependencyContainer container) {
        switch (kind) {
            case 3:
                {
                    Object executor = container.getQualified(new QualifiedKey(ExecutorQualifier.class, Executor.class));
                    return ExecutorAdapters.adapt((Executor) executor);
                }
            case 7:
                {
                    DependencyService service = (DependencyService) container.get(DependencyService.class);
                    return new ProvidedService(0);
                }
            case 8:
                {
                    Set set = container.getAllOf(Contribution.class);
                    return new ContributionSet(set);
                }
            default:
                return new ComponentFactory2((Context) container.get(Context.class));
        }
    }

    public void noOpWithArgs(int methodId, Object argument) { /* No-op */ }

    /**
     * The cast throws ClassCastException for anything that is not a ConvertedValue; null passes
     * through unchanged.
     */
    public Object castToInterface(Object value) { return (ConvertedValue) value; }

    /**
     * scope is not read; each call returns a new DefaultPolicy built with 2.
     */
    public Policy createPolicy(PolicyScope scope) {
        return new DefaultPolicy(2);
    }

    /**
     * Throws th unchanged. The cast to T is erased, so a checked throwable passes through with no
     * wrapping and no throws clause. The method never returns normally; callers write throw
     * rethrow(th) so the compiler treats that branch as ending there.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    // Uses the width ratio for both axes.
    public long divideColors(long srcSize, long dstSize) {
        // Each size holds two floats, the first in the high 32 bits, and only the high halves are
        // divided. A src width of 200 and a dst width of 50 put 0.25 in both halves. A src width
        // of 0 follows float division and gives infinity or NaN.
        float ratio = Float.intBitsToFloat((int) (dstSize >> 32)) / Float.intBitsToFloat((int) (srcSize >> 32));
        // Masking with 4294967295L stops a negative ratio's int bits from sign-extending over the
        // high half when they are widened to long.
        long packed = ((long) Float.floatToRawIntBits(ratio)) << 32 | (Float.floatToRawIntBits(ratio) & 4294967295L);
        int defaultValue = ScaleFactors.defaultValue;
        return packed;
    }

    /**
     * Only kinds 11, 21 and 22 have fixed names; every other kind, including all the TYPE
     * constants, uses Object's toString.
     */
    @Override
    public String toString() {
        int i = this.kind;
        if (i == 11) return "Arrangement#Center";
        if (i == 21) return "EmptyAction";
        if (i == 22) return "grpc-default-executor";
        return super.toString();
    }

    /**
     * Level 3 goes through isLoggable, so the message is written only when the tag allows debug
     * output.
     */
    public void logDebug(String message) {
        if (isLoggable(3)) {
            android.util.Log.d("FirebaseCrashlytics", message, null);
        }
    }

    // Shapes of what the never-called library copies name, under the first commit's names:
    // DataStore's preferences serializer (its protos, builders, keys and output writer; e is the
    // message base class, obfuscated in the first commit), Compose's debug-layout check (HostView) and
    // persistent ordered-set removal (Snapshots, LinkMap, Binder2), material3's text field colours,
    // container and decoration box (the composer UiComposer and its colour, animation, modifier and
    // restart types; a is ui's draw modifier factory, obfuscated in the first commit), an empty-list
    // mapping, Firebase's component factories and a policy factory. Inside this class ErrorHelper,
    // Snapshots and ThemeColors are these shapes, not the app's classes of those names. ScaleFactors'
    // default is read by divideColors; the others are compile-only: nothing creates them, and a member
    // answers UnsupportedOperationException.
    public static final class PreferencePair {
    }

    public static final class PrefKey {
        /**
         * writePreferences uses this string as the key in the proto map.
         */
        public String name;

        public PrefKey(String name) {
            throw new UnsupportedOperationException();
        }
    }

    /**
     * readPreferences fills one with put and copies its contents through asMap. writePreferences
     * reads only asMap.
     */
    public static final class MutableStore {
        public MutableStore(boolean frozen) {
            throw new UnsupportedOperationException();
        }

        public MutableStore(Map entries, boolean frozen) {
            throw new UnsupportedOperationException();
        }

        /**
         * readPreferences calls this before it adds any entries.
         */
        public void checkMutable() {
            throw new UnsupportedOperationException();
        }

        public void put(PrefKey key, Object value) {
            throw new UnsupportedOperationException();
        }

        public Map<PrefKey, Object> asMap() {
            throw new UnsupportedOperationException();
        }
    }

    public interface ProtoStringList extends Iterable {
    }

    public interface StringSetValue {
        ProtoStringList getStrings();
    }

    public abstract static class ByteString2 {
        static ByteString2 copyFrom(int offset, byte[] bytes, int length) {
            throw new UnsupportedOperationException();
        }

        public abstract int size();

        public abstract void copyTo(byte[] target, int size);
    }

    public static final class ByteStrings {
        /**
         * readPreferences hands this one shared array out for every empty byte value.
         */
        public static byte[] EMPTY;
    }

    public static final class ProtoBuilder {
        /**
         * The static setters write into this object after ensureMutable, and build returns the
         * finished result.
         */
        public Object message;

        public void ensureMutable() {
            throw new UnsupportedOperationException();
        }

        public Object build() {
            throw new UnsupportedOperationException();
        }
    }

    public abstract static class PreferenceValue {
        static ProtoBuilder newBuilder() {
            throw new UnsupportedOperationException();
        }

        static void setBoolean(PreferenceValue value, boolean v) {
            throw new UnsupportedOperationException();
        }

        static void setFloat(PreferenceValue value, float v) {
            throw new UnsupportedOperationException();
        }

        static void setDouble(PreferenceValue value, double v) {
            throw new UnsupportedOperationException();
        }

        static void setInteger(PreferenceValue value, int v) {
            throw new UnsupportedOperationException();
        }

        static void setLong(PreferenceValue value, long v) {
            throw new UnsupportedOperationException();
        }

        static void setString(PreferenceValue value, String v) {
            throw new UnsupportedOperationException();
        }

        static void setStringSet(PreferenceValue value, StringSetProto v) {
            throw new UnsupportedOperationException();
        }

        static void setBytes(PreferenceValue value, ByteString2 v) {
            throw new UnsupportedOperationException();
        }

        public abstract int getValueCase();

        public abstract boolean getBoolean();

        public abstract float getFloat();

        public abstract double getDouble();

        public abstract int getInteger();

        public abstract long getLong();

        public abstract String getString();

        public abstract StringSetValue getStringSet();

        public abstract ByteString2 getBytes();
    }

    public abstract static class StringSetProto {
        static ProtoBuilder newBuilder() {
            throw new UnsupportedOperationException();
        }

        static void addAllStrings(StringSetProto set, Iterable strings) {
            throw new UnsupportedOperationException();
        }
    }

    public abstract static class e {
        /**
         * writePreferences calls a(null), caps the result at 4096 for the writer's buffer, and
         * then passes that writer to b.
         */
        public abstract int a(Object schema);

        public abstract void b(ProtoOutputWriter writer) throws IOException;
    }

    public abstract static class PreferenceMapProto extends e {
        static PreferenceMapProto parseFrom(FileInputStream input) throws InvalidProtocolBufferException {
            throw new UnsupportedOperationException();
        }

        static ProtoBuilder newBuilder() {
            throw new UnsupportedOperationException();
        }

        static Map mutablePreferences(PreferenceMapProto proto) {
            throw new UnsupportedOperationException();
        }

        /**
         * readPreferences iterates this map, and its keys become PrefKey names.
         */
        public abstract Map<String, PreferenceValue> getPreferences();
    }

    public static final class ValueCaseMap {
        /**
         * Indexed by ErrorHelper.ordinal of a non-zero value case. The value found chooses the
         * readPreferences branch.
         */
        public static int[] indices;
    }

    public static final class ErrorHelper {
        static int ordinal(int valueCase) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class Debug {
        static void unreachable() {
            throw new UnsupportedOperationException();
        }
    }

    public interface OutputStreamSink {
    }

    public static final class ProtoOutputWriter {
        public static Logger logger;
        /**
         * writePreferences calls flushBuffer only when this is above zero after the message has
         * been written.
         */
        public int position;

        public ProtoOutputWriter(OutputStreamSink output, int bufferSize) {
            throw new UnsupportedOperationException();
        }

        public void flushBuffer() throws IOException {
            throw new UnsupportedOperationException();
        }
    }

    public static final class HostView {
        /**
         * Both fields are filled by the first isLayoutDebugEnabled call. While cachedClass is
         * non-null, later calls skip the lookup.
         */
        public static Class cachedClass;
        public static Method cachedMethod;
    }

    public static final class ButtonIconFactory {
    }

    public interface LiveState {
        Object getValue();

        boolean compareAndSet(Object expected, Object value);
    }

    public static final class Snapshots {
        public static LiveState state;
    }

    public interface Binder2 {
        /**
         * updateSnapshotState calls this at the root with shift 0 and compares the returned root
         * by identity to tell whether the key was removed.
         */
        Binder2 remove(int hash, int shift, Object key);
    }

    public static final class LinkMap {
        public static LinkMap EMPTY;
        public Binder2 root;
        /**
         * Reduced by one when a removal leaves a non-empty root.
         */
        public int size;

        public LinkMap(Binder2 root, int size) {
            throw new UnsupportedOperationException();
        }

        public Object get(Object key) {
            throw new UnsupportedOperationException();
        }

        public LinkMap put(Object key, Object value) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class ViewState {
        /**
         * head and tail name the first and last elements. updateSnapshotState moves them when the
         * removed key sat at an end.
         */
        public Object head;
        public Object tail;
        public LinkMap links;

        public ViewState(Object head, Object tail, LinkMap links) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class Unset {
        /**
         * Marks a missing neighbour in a link pair and is compared by identity.
         */
        public static Unset MARKER;
    }

    public interface SelectionColors {
    }

    public static final class SelectionColorsLocal {
        public static Object LOCAL;
    }

    public static final class ColorScheme2 {
        public long focusedTextColor;
        public long unfocusedTextColor;
        public long disabledTextColor;
        public long errorTextColor;
        public long focusedContainerColor;
        public long unfocusedContainerColor;
        public long disabledContainerColor;
        public long errorContainerColor;
        public long cursorColor;
        public long errorCursorColor;
        public SelectionColors textSelectionColors;
        public long focusedIndicatorColor;
        public long unfocusedIndicatorColor;
        public long disabledIndicatorColor;
        public long errorIndicatorColor;
        public long focusedLeadingIconColor;
        public long unfocusedLeadingIconColor;
        public long disabledLeadingIconColor;
        public long errorLeadingIconColor;
        public long focusedTrailingIconColor;
        public long unfocusedTrailingIconColor;
        public long disabledTrailingIconColor;
        public long errorTrailingIconColor;
        public long focusedLabelColor;
        public long unfocusedLabelColor;
        public long disabledLabelColor;
        public long errorLabelColor;
        public long focusedPlaceholderColor;
        public long unfocusedPlaceholderColor;
        public long disabledPlaceholderColor;
        public long errorPlaceholderColor;
        public long focusedSupportingTextColor;
        public long unfocusedSupportingTextColor;
        public long disabledSupportingTextColor;
        public long errorSupportingTextColor;
        public long focusedPrefixColor;
        public long unfocusedPrefixColor;
        public long disabledPrefixColor;
        public long errorPrefixColor;
        public long focusedSuffixColor;
        public long unfocusedSuffixColor;
        public long disabledSuffixColor;
        public long errorSuffixColor;

        public ColorScheme2(long focusedTextColor, long unfocusedTextColor, long disabledTextColor, long errorTextColor,
            long focusedContainerColor, long unfocusedContainerColor, long
            disabledContainerColor, long errorContainerColor, long cursorColor, long
            errorCursorColor, SelectionColors textSelectionColors, long focusedIndicatorColor,
            long unfocusedIndicatorColor, long disabledIndicatorColor, long errorIndicatorColor,
            long focusedLeadingIconColor, long unfocusedLeadingIconColor, long
            disabledLeadingIconColor, long errorLeadingIconColor, long focusedTrailingIconColor,
            long unfocusedTrailingIconColor, long disabledTrailingIconColor, long
            errorTrailingIconColor, long focusedLabelColor, long unfocusedLabelColor, long
            disabledLabelColor, long errorLabelColor, long focusedPlaceholderColor, long
            unfocusedPlaceholderColor, long disabledPlaceholderColor, long
            errorPlaceholderColor, long focusedSupportingTextColor, long
            unfocusedSupportingTextColor, long disabledSupportingTextColor, long
            errorSupportingTextColor, long focusedPrefixColor, long unfocusedPrefixColor, long
            disabledPrefixColor, long errorPrefixColor, long focusedSuffixColor, long
            unfocusedSuffixColor, long disabledSuffixColor, long errorSuffixColor) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class ThemeColors {
        /**
         * Built once by createColorScheme and reused on later calls.
         */
        public ColorScheme2 cachedFieldColors;
    }

    public static final class ThemeColorTokens {
        public static Object LOCAL;

        static long fromToken(ThemeColors colors, int token) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class ColorLongUtils {
        /**
         * createColorScheme compares this value with 16 to decide between it and each default
         * colour.
         */
        public static long UNSPECIFIED;

        static long withAlpha(float alpha, long color) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class RestartScope {
        /**
         * renderToggle and renderTextField set this to the object that repeats their call.
         */
        public Object updateBlock;
    }

    public interface UiComposer {
        Object consume(Object local);

        void startGroup(int key);

        void endGroup(boolean flag);

        void startRestartGroup(int key);

        RestartScope endRestartGroup();

        boolean changedBoolean(boolean value);

        boolean changedObject(Object value);

        boolean changedInstance(Object value);

        boolean isSkipping();

        void skipToGroupEnd();

        void startDefaults();

        boolean isDefaultsInvalid();

        void endDefaults();
    }

    public interface ToggleShape {
    }

    public interface ValueState {
        Object getValue();
    }

    public static final class InteractionStates {
        static ValueState observe(DispatcherHolder source, UiComposer composer, int changed) {
            throw new UnsupportedOperationException();
        }
    }

    public interface AnimatedState {
    }

    public static final class AnimationSpecs {
        static Object tween(int durationMillis, int delayMillis, Object easing, int mask) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class ColorAnimations {
        static AnimatedState animate(long color, Object spec, UiComposer composer) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class StateValueReference {
        public StateValueReference(int arity, int flags, Class owner, AnimatedState receiver, String name, String signature) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class ReferenceWrapper {
        public ReferenceWrapper(StateValueReference reference) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class RotaryInputTuning {
        public RotaryInputTuning(ToggleShape shape, int kind, ReferenceWrapper color) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class EmptyModifier {
        public static Object INSTANCE;
    }

    public static final class a {
        static Object b(Object modifier, RotaryInputTuning onDraw) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class IndicatorDrawer {
        public IndicatorDrawer(DispatcherHolder source, boolean enabled, ColorScheme2 colors) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class DrawModifiers {
        static Object withIndicator(Object modifier, IndicatorDrawer drawer) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class Boxes {
        static void place(Object modifier, UiComposer composer, int changed) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class ToggleRestart {
        public ToggleRestart(AppFlags owner, boolean enabled, DispatcherHolder source, ColorScheme2 colors, ToggleShape shape, int changed) {
            throw new UnsupportedOperationException();
        }
    }

    public interface ContentSlot {
    }

    public interface TextTransform {
    }

    public interface PaddingSpec {
    }

    public static final class FixedPadding implements PaddingSpec {
        public FixedPadding(float start, float top, float end, float bottom) {
            throw new UnsupportedOperationException();
        }
    }

    public interface ComposableBlock extends ContentSlot {
    }

    public static final class ContainerContent {
        public ContainerContent(boolean enabled, DispatcherHolder source, ColorScheme2 colors, ToggleShape shape, int kind) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class ComposableBlocks {
        static ComposableBlock create(int key, ContainerContent content, UiComposer composer) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class FieldStyle {
        public static FieldStyle Filled;
    }

    public static final class FieldDefaults {
        /**
         * renderTextField uses this value for all four sides of its default FixedPadding.
         */
        public static float padding;

        static void decorate(FieldStyle style, String value, ContentSlot innerField, TextTransform transform, Object label, Object placeholder,
                boolean singleLine, boolean enabled, DispatcherHolder source, PaddingSpec padding, ColorScheme2 colors, ContentSlot container,
                UiComposer composer, int changed, int changed1) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class FieldRestart {
        public FieldRestart(AppFlags owner, String value, ContentSlot innerField, boolean enabled, boolean singleLine, TextTransform transform,
                DispatcherHolder source, ToggleShape shape, ColorScheme2 colors, PaddingSpec padding, ContentSlot container, int changed) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class EmptyList2 {
    }

    public static final class QualifiedKey {
        public QualifiedKey(Class qualifier, Class type) {
            throw new UnsupportedOperationException();
        }
    }

    /**
     * No retention is declared, so the default class retention applies. Here it is used only as a
     * class literal inside a QualifiedKey.
     */
    public @interface ExecutorQualifier {
    }

    public interface DependencyContainer {
        /**
         * createComponent uses getQualified for kind 3, get for kind 7 and the default branch, and
         * getAllOf for kind 8.
         */
        Object getQualified(QualifiedKey key);

        Object get(Class type);

        Set getAllOf(Class type);
    }

    public static final class ExecutorAdapters {
        static Object adapt(Executor executor) {
            throw new UnsupportedOperationException();
        }
    }

    public interface DependencyService {
    }

    public static final class ProvidedService {
        public ProvidedService(int kind) {
            throw new UnsupportedOperationException();
        }
    }

    public interface Contribution {
    }

    public static final class ContributionSet {
        public ContributionSet(Set contributions) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class ComponentFactory2 {
        public ComponentFactory2(Context context) {
            throw new UnsupportedOperationException();
        }
    }

    public interface ConvertedValue {
    }

    public interface PolicyScope {
    }

    public static class Policy {
    }

    public static final class DefaultPolicy extends Policy {
        public DefaultPolicy(int kind) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class ScaleFactors {
        public static int defaultValue;
    }
}

/**
 * Compile-only shapes of the interfaces that AppFlags implements under its first commit's names. TaskRunnable2
 * is a Runnable, NestedScrollHandler names the fling friction, ComponentCreator the component factory and
 * ValueMapping the empty-list mapping of this class; the others name no member here. A class cannot implement
 * its own nested types, so they stand here; inside AppFlags, NestedScrollHandler and ComponentHolder are these
 * shapes, not the app's interfaces of those names.
 */
final class AppFlagsShapes {
    /**
     * The constructor is private, so this holder cannot be created from outside; only its nested
     * interfaces are used.
     */
    private AppFlagsShapes() {
    }

    interface Converter {
    }

    interface ProcessorHost {
    }

    interface ComponentProcessor {
    }

    interface NestedScrollHandler {
        /**
         * AppFlags answers 0.0f for every instance.
         */
        float getFlingFriction();
    }

    interface LayoutMeasurer {
    }

    interface ComponentRegistrar3 {
    }

    interface ComponentCreator {
        /**
         * AppFlags switches on kind to choose what it returns.
         */
        Object createComponent(AppFlags.DependencyContainer container);
    }

    interface ComponentBinder {
    }

    interface ComponentScope {
    }

    interface ComponentHolder {
    }

    /**
     * Declares no member of its own, so run is the only method an implementer must provide.
     */
    interface TaskRunnable2 extends Runnable {
    }

    interface ComponentCallback {
    }

    interface ComponentListener {
    }

    interface ValueMapping {
        /**
         * AppFlags answers true here for every EmptyList2, and 5 from getValueCount.
         */
        boolean isEmptyValue(Object keyList);

        int getValueCount(Object value);
    }

    interface ComponentSource {
    }
}
