/*
 * Gathers unrelated behaviours in one class, chosen by the kind field or by which interface is
 * called. It loads an app or activity icon for a list row off the main thread and shows it only if
 * the row still wants it. It creates and shuts down executors for kind 22 and other kinds, and
 * builds ButtonIcon objects from integer keys. It also holds small fixed implementations:
 * profile-install logging, a Task-to-Bundle step, an end-aligned arrangement, a uniform scale
 * factor and an empty disk store. Instances are either the shared static ones or built per row for
 * icon loading.
 */
package unnamed;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.os.Bundle;
import android.util.Log;

import androidx.compose.ui.unit.Density;

import com.bumptech.glide.load.Key;
import com.google.android.gms.tasks.Task;
import com.obvania.base.icon.ButtonIcon;
import com.obvania.buttonmasterpaid.R;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import retrofit2.Converter;

import unnamed.IconLoaderShapes.ByteConverter;
import unnamed.IconLoaderShapes.ComponentSupplier;
import unnamed.IconLoaderShapes.DiskStore;
import unnamed.IconLoaderShapes.FrictionSource;
import unnamed.IconLoaderShapes.InstallDiagnostics;
import unnamed.IconLoaderShapes.MessageInfoLookup;
import unnamed.IconLoaderShapes.ResourceFactory;
import unnamed.IconLoaderShapes.ScaleStrategy;
import unnamed.IconLoaderShapes.ValueConsumer;

public final class IconLoader implements Converter, ResourceFactory, ValueConsumer, TaskContinuation, ByteConverter, DiskStore, NestedScrollHandler, FrictionSource, ScaleStrategy, MessageInfoLookup, InstallDiagnostics, ComponentSupplier, Runnable {
    public final int kind;

    public static final IconLoader KIND_1;
    public static final IconLoader KIND_2;
    public static final IconLoader KIND_3;
    public static final IconLoader KIND_4;
    public static final IconLoader KIND_5;
    public static final StatusBarManagerHelper KIND_10;
    public static final IconLoader KIND_7;
    public static final IconLoader KIND_8;
    public static final IconLoader KIND_9;
    public static final StatusBarManagerHelper KIND_11;

    static {
        KIND_1 = new IconLoader(1);
        int i = 4 & 2;
        KIND_2 = new IconLoader(2);

        KIND_3 = new IconLoader(3);
        KIND_4 = new IconLoader(4);
        KIND_5 = new IconLoader(5);

        KIND_10 = new StatusBarManagerHelper(10);
        KIND_11 = new StatusBarManagerHelper(11);

        KIND_7 = new IconLoader(7);
        KIND_8 = new IconLoader(8);

        KIND_9 = new IconLoader(9);
    }

    public IconLoader(int kind) {
        this.kind = kind;
    }

    /** A ColorListAdapter row's icon (kind 0): loaded off the main thread, cached, shown if the row still wants it. */
    public Context context;
    public AppEntry entry;
    public ColorListAdapter adapter;
    public String key;
    public android.view.View itemView;
    public android.widget.ImageView imageView;

    /**
     * Chains to this(kind) so kind is set before the row fields. run() dereferences context,
     * entry, adapter, key, itemView and imageView, so each must be non-null.
     */
    public IconLoader(Context context, AppEntry entry, ColorListAdapter adapter, String key, android.view.View itemView, android.widget.ImageView imageView, int kind) {
        this(kind);
        this.context = context;
        this.entry = entry;
        this.adapter = adapter;
        this.key = key;
        this.itemView = itemView;
        this.imageView = imageView;
    }

    @Override
    public void run() {
        android.graphics.drawable.Drawable icon;
        try {
            android.content.pm.PackageManager pm = context.getPackageManager();
            // A non-null className selects that activity's own icon; otherwise the whole
            // application's icon is used. Both lookups throw PackageManager.NameNotFoundException
            // when the package or activity is missing.
            icon = entry.className != null
                    ? pm.getActivityIcon(new android.content.ComponentName(entry.packageName, entry.className))
                    : pm.getApplicationIcon(entry.packageName);
        } catch (Exception e) {
            // On any failure nothing is cached and nothing is posted, so the row keeps whatever
            // image it already shows.
            return;
        }
        // The icon is cached under key before posting, so a later bind of the same key can find it
        // even if this row has moved on.
        adapter.iconCache.put(key, icon);
        // post runs the block on the UI thread. The tag check drops the icon when the ImageView
        // has since been tagged with another key, so a reused view never shows an icon meant for
        // another row; a null tag also fails the check.
        itemView.post(() -> {
            if (key.equals(imageView.getTag())) {
                imageView.setImageDrawable(icon);
            }
        });
    }

    @Override
    public Object createResource() {
        switch(kind) {
            case 22:
                // Kind 22 gets a single-thread scheduled pool whose threads are named from the
                // pattern "grpc-timer-%d". Every other kind falls to the cached pool below.
                ScheduledExecutorService scheduledExecutorService = Executors.newScheduledThreadPool(1, ThreadFactories
                        .create("grpc-timer-%d"));
                try {
                    // setRemoveOnCancelPolicy(true) makes the pool drop cancelled tasks from its
                    // queue at once, rather than holding them until their delay passes. It is
                    // called by reflection, and a missing method only leaves the default policy.
                    Method method = scheduledExecutorService.getClass().getMethod("setRemoveOnCancelPolicy", new Class[]{Boolean.TYPE});
                    method.invoke(scheduledExecutorService, new Object[]{Boolean.TRUE});
                } catch (NoSuchMethodException ignore) {
                    // Method not available; the executor is used as is.
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception e) {
                    // Checked reflection failures, such as an invocation target error, go to
                    // Rethrower.rethrow. Runtime exceptions are rethrown as they are in the branch
                    // above.
                    Rethrower.rethrow(e);
                    return null;
                }
                // The unconfigurable wrapper exposes only the ScheduledExecutorService methods, so
                // holders cannot cast it back to change pool settings.
                return Executors.unconfigurableScheduledExecutorService(scheduledExecutorService);
            default:
                // A cached pool grows threads on demand, named from "grpc-okhttp-%d", and reuses
                // idle ones.
                return Executors.newCachedThreadPool(ThreadFactories.create("grpc-okhttp-%d"));
        }
    }

    /**
     * Sets kind 14 directly, not through the kind constructor. It then reads the supported
     * hardware level from info and submits an up0 task built from info to TaskRunner.
     */
    public IconLoader(Config config, br0 info, Callback callback, FlowScope scope, FlowContext flowContext) {
        this.kind = 14;

        Integer num = (Integer)info.a(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
        if (num != null) {
            num.intValue();
        }

        Wrapper wrapper = new Wrapper(callback);

        up0 task = new up0(info, 1);
        TaskRunner.submit(task);
    }

    @Override
    public void closeResource(Object obj) {
        // Must run on an instance with the same kind that created obj. Kind 22 expects the
        // ScheduledExecutorService wrapper, and any other kind expects an ExecutorService, so a
        // mismatched object throws ClassCastException. shutdown lets queued tasks finish but
        // accepts no new ones.
        int i = this.kind;
        switch(i) {
            case 22:
                ((ScheduledExecutorService) obj).shutdown();
                return;
            default:
                ((ExecutorService) ((Executor) obj)).shutdown();
                return;
        }
    }

    @Override
    public Object create(DependencyContainer container) {
        // Looks up the Executor registered under the ExecutorQualifier qualifier. requireNonNull
        // turns a missing registration into a NullPointerException before wrap is reached.
        Object executor = container.get(new QualifiedKey(ExecutorQualifier.class, Executor.class));
        Objects.requireNonNull(executor);
        return ExecutorWrappers.wrap((Executor) executor);
    }

    /**
     * Example: createIcon(context, -14) gives the dog drawable, scalable, sourceType 18 and vip
     * true. putIcon then sets tag to "tag_empty", order to the given order, isNew to true and
     * isThemeColor to false, and stores it under -14.
     */
    public static final void putEmptyIcon(Context context, IconMap map, int order) {
        putIcon(context, map, -14, "tag_empty", order, true, false, true);
    }

    /**
     * Fields set by createIcon are overwritten here: order, isNew, tag and isThemeColor always,
     * and vip only when z is true. Because vip is only ever raised, keys -11 to -14 stay vip even
     * when z is false. The map entry is keyed by i, the same key given to createIcon.
     */
    public static void putIcon(Context context, IconMap map, int i, String str, int i2, boolean z, boolean z2, boolean z3) {
        ButtonIcon createIcon = createIcon(context, i);
        createIcon.order = i2;
        createIcon.isNew = z3;
        createIcon.tag = str;
        createIcon.isThemeColor = z2;
        if (z) {
            createIcon.vip = true;
        }
        map.put(i, createIcon);
    }

    public static void putIconWithFlags(Context context, IconMap map, int i, String str, int i2, int i3) {
        // Each flag bit is inverted: a clear bit turns the setting on. With i3 = 0x60, 0x20 and
        // 0x40 are set and 0x80 is clear, so vip and theme colour are off and isNew is on. With i3
        // = 0, all three are on.
        putIcon(context, map, i, str, i2, (i3 & 0x20) == 0, (i3 & 0x40) == 0, (i3 & 0x80) == 0);
    }

    public static ButtonIcon createIcon(Context context, int i) {
        // The lower bound admits every int, so this branch covers all keys below -9999. Such a key
        // gets the unknown-icon drawable and sourceType 1 unless it appears in the user icon set.
        if (Integer.MIN_VALUE <= i && i < -9999) {
            ButtonIcon buttonIcon = new ButtonIcon();
            buttonIcon.iconResId = R.drawable.ic_unknown_icon_48;
            buttonIcon.localPath = "";
            buttonIcon.isNew = false;
            buttonIcon.isAnimator = false;
            buttonIcon.scale = 100.0f;
            buttonIcon.alpha = 255;
            buttonIcon.isReward = false;
            buttonIcon.tag = "tag_empty";
            buttonIcon.isThemeColor = false;
            buttonIcon.argLong = -1L;
            buttonIcon.scalable = false;
            buttonIcon.vip = false;
            buttonIcon.key = i;
            buttonIcon.sourceType = 1;
            buttonIcon.order = -1;
            ArrayList<Integer> p = ButtonMasterUtils.getUserIconSet();
            if (p != null) {
                Iterator<Integer> it = p.iterator();
                while (it.hasNext()) {
                    Integer next = it.next();
                    if (next != null && i == next.intValue()) {
                        // Source type follows the key's range. For example, -45000 gives 105,
                        // -35000 gives 3, -25000 gives 4, and -15000 gives 102. A key missing from
                        // the set, or a null set, keeps 1.
                        buttonIcon.sourceType = i <= -40000 ? 105 : i <= -30000 ? 3 : i <= -20000 ? 4 : 102;
                        return buttonIcon;
                    }
                }
            }
            return buttonIcon;
        } else if (i == -2) {
            ButtonIcon buttonIcon2 = new ButtonIcon(i, R.drawable.button_icon_photo_48);
            buttonIcon2.scalable = true;
            buttonIcon2.sourceType = 100;
            return buttonIcon2;
        } else if (i == -7) {
            ButtonIcon buttonIcon3 = new ButtonIcon();
            buttonIcon3.localPath = "";
            buttonIcon3.isNew = false;
            buttonIcon3.scale = 100.0f;
            buttonIcon3.alpha = 255;
            buttonIcon3.tag = "tag_empty";
            buttonIcon3.isThemeColor = false;
            buttonIcon3.argLong = -1L;
            buttonIcon3.vip = false;
            buttonIcon3.key = i;
            buttonIcon3.order = -1;
            buttonIcon3.iconResId = R.drawable.button_icon_1;
            buttonIcon3.isAnimator = true;
            buttonIcon3.isReward = false;
            // Key -7 is animated: seven frames paired one-to-one with seven durations of 500 each.
            // The arrays must stay the same length.
            buttonIcon3.iconResIds = new int[]{R.drawable.button_icon_1, R.drawable.button_icon_48, R.drawable.button_icon_41, R.drawable.button_icon_44, R.drawable.button_icon_49, R.drawable.button_icon_51, R.drawable.button_icon_61};
            buttonIcon3.iconDurations = new int[]{500, 500, 500, 500, 500, 500, 500};
            buttonIcon3.scalable = true;
            buttonIcon3.sourceType = 10;
            return buttonIcon3;
        } else if (i == -1) {
            ButtonIcon buttonIcon4 = new ButtonIcon(i, R.drawable.button_icon_photo_48);
            buttonIcon4.scalable = true;
            buttonIcon4.sourceType = 101;
            return buttonIcon4;
        } else if (i == -8) {
            ButtonIcon buttonIcon5 = new ButtonIcon(i, R.drawable.button_icon_battery_status);
            buttonIcon5.scalable = true;
            buttonIcon5.sourceType = 12;
            return buttonIcon5;
        } else if (i == -11) {
            ButtonIcon buttonIcon6 = new ButtonIcon(i, R.drawable.button_icon_memory_usage);
            buttonIcon6.scalable = true;
            buttonIcon6.sourceType = 15;
            buttonIcon6.vip = true;
            return buttonIcon6;
        } else if (i == -12) {
            ButtonIcon buttonIcon7 = new ButtonIcon(i, R.drawable.button_icon_network_speed);
            buttonIcon7.scalable = true;
            buttonIcon7.sourceType = 16;
            buttonIcon7.vip = true;
            return buttonIcon7;
        } else if (i == -13) {
            ButtonIcon buttonIcon8 = new ButtonIcon(i, R.drawable.button_icon_cat);
            buttonIcon8.scalable = true;
            buttonIcon8.sourceType = 17;
            buttonIcon8.vip = true;
            return buttonIcon8;
        } else if (i == -14) {
            ButtonIcon buttonIcon9 = new ButtonIcon(i, R.drawable.button_icon_dog);
            buttonIcon9.scalable = true;
            buttonIcon9.sourceType = 18;
            buttonIcon9.vip = true;
            return buttonIcon9;
        } else if (i == -10) {
            ButtonIcon buttonIcon10 = new ButtonIcon(i, R.drawable.button_icon_battery_temperature);
            buttonIcon10.scalable = true;
            buttonIcon10.sourceType = 14;
            return buttonIcon10;
        } else if (i == -9) {
            ButtonIcon buttonIcon11 = new ButtonIcon(i, R.drawable.button_icon_transparent);
            buttonIcon11.sourceType = 1;
            return buttonIcon11;
        } else if (i == -4) {
            ButtonIcon buttonIcon12 = new ButtonIcon(i, R.drawable.ic_create_horizontal_bar);
            buttonIcon12.sourceType = 103;
            return buttonIcon12;
        } else if (i == -5) {
            ButtonIcon buttonIcon13 = new ButtonIcon(i, R.drawable.ic_create_vertical_bar);
            buttonIcon13.sourceType = 104;
            return buttonIcon13;
        } else if (i == -6) {
            ButtonIcon buttonIcon14 = new ButtonIcon(i, R.drawable.button_icon_transparent);
            buttonIcon14.sourceType = 13;
            buttonIcon14.argLong = 5L;
            return buttonIcon14;
        } else {
            try {
                // Reached by keys 0 and above, -3, and -15 to -9999. The drawable name is built
                // from the key, so key 5 looks up button_icon_5. getIdentifier returns 0 when no
                // drawable matches. getResourceName(0) then throws Resources.NotFoundException,
                // and the catch below gives the unknown icon instead.
                int identifier = context.getResources().getIdentifier("button_icon_" + i, "drawable", context.getPackageName());
                context.getResources().getResourceName(identifier);
                ButtonIcon buttonIcon16 = new ButtonIcon(i, identifier);
                // Only key 1 is left unscalable among found drawables.
                buttonIcon16.scalable = i != 1;
                return buttonIcon16;
            } catch (Exception unused) {
                ButtonIcon buttonIcon15 = new ButtonIcon(i, R.drawable.ic_unknown_icon_48);
                buttonIcon15.scalable = true;
                return buttonIcon15;
            }
        }
    }

    @Override
    public Object convert(Object obj) {
        // Identity conversion. Any input that is not a byte array throws ClassCastException.
        return (byte[]) obj;
    }

    @Override
    public void onProfileCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public boolean isSupported(Class cls) {
        // Only WrapperConfig and its subclasses are accepted. getMessageInfo uses the same check.
        return WrapperConfig.class.isAssignableFrom(cls);
    }

    @Override
    public void dispatchScroll(Density density2, int i, int[] iArr, LayoutDirection layoutDirection, int[] iArr2) {
        // Left-to-right places the children flush against the end. Start at the total size minus
        // the summed child sizes, then step forward. Example: sizes [10, 20] in 100 give positions
        // [70, 80]. iArr2 must be at least as long as iArr.
        if (layoutDirection == LayoutDirection.Ltr) {
            int i2 = 0;
            for (int i3 : iArr) {
                i2 += i3;
            }

            int length = iArr.length;
            int i4 = i - i2;
            int i5 = 0;

            for (int i6 = 0; i6 < length; i6++) {
                int i7 = iArr[i6];
                iArr2[i5] = i4;
                i4 += i7;
                i5++;
            }
        } else {
            int i8 = 0;

            // Right-to-left fills from the last child to the first, starting at 0. With sizes [10,
            // 20], the last child gets 0 and the first gets 20.
            for (int i9 = iArr.length - 1; -1 < i9; i9--) {
                int i10 = iArr[i9];
                iArr2[i9] = i8;
                i8 += i10;
            }
        }
    }

    @Override
    public Object parseJson(Task jsonRequest) {
        try {
            // A successful task's result is cast to Bundle. A failure is logged at DEBUG only when
            // the "Rpc" tag allows it, then becomes an IOException carrying the task's exception
            // as its cause.
            if (jsonRequest.isSuccessful()) {
                return (Bundle) jsonRequest.getResult();
            }

            if (Log.isLoggable("Rpc", 3)) {
                Log.d("Rpc", "Error making request: ".concat(String.valueOf(jsonRequest.getException())));
            }

            throw new IOException("SERVICE_NOT_AVAILABLE", jsonRequest.getException());

        } catch (Throwable th2) {
            // Everything thrown in the try, including that IOException and any ClassCastException,
            // escapes undeclared through sneakyThrow.
            throw sneakyThrow(th2);
        }
    }

    @Override
    public Object transform(Object obj) {
        // Casts to Payload. Any other type throws ClassCastException.
        return (Payload) obj;
    }

    @Override
    public float getFlingFriction() {
        return 0.0F;
    }

    @Override
    public long computeScaleFactor(long j, long j2) {
        float scale = ScaleCalculator.compute(j, j2);
        // The same float's bits fill both the high and low 32 bits, so the scale is the same on
        // both axes. Example: 1.0f has bits 0x3F800000, giving 0x3F8000003F800000.
        long packed = (((long) Float.floatToRawIntBits(scale)) << 32) | (((long) Float.floatToRawIntBits(scale)) & 0xffffffffL);
        int i = Sentinel.value;
        return packed;
    }

    /**
     * Accepts and discards the value.
     */
    @Override
    public void accept(Object obj) {
    }

    @Override
    public void put(Key key, LockTouchScreenBinding lockTouchScreenBinding) {
    }

    @Override
    public void clear() {
    }

    /**
     * Together with the no-op put and clear, this makes a disk store that keeps nothing and always
     * misses.
     */
    @Override
    public File get(Key key) {
        return null;
    }

    @Override
    public MessageSchemaInfo getMessageInfo(Class cls) {
        // The message info comes from the class's default instance through dynamicMethod(3).
        if (WrapperConfig.class.isAssignableFrom(cls)) {
            try {
                WrapperConfig config = WrapperConfig.getDefaultInstance(cls.asSubclass(WrapperConfig.class));
                int i = 7 ^ 3;
                return (MessageSchemaInfo) config.dynamicMethod(3);
            } catch (Exception e2) {
                // ErrorHelper.fail receives the failure with the class name; null is returned
                // after it.
                ErrorHelper.fail("Unable to get message info for ".concat(cls.getName()), e2);
                return null;
            }
        }

        Failures.unsupported("Unsupported message type: ".concat(cls.getName()));
        return null;
    }

    @Override
    public final void onResultReceived(int i, Object obj) {
        String str;
        switch (i) {
            case 1:
                str = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                str = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                str = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                str = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                str = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                str = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                str = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                str = "RESULT_PARSE_EXCEPTION";
                break;
            case 9:
            default:
                str = "";
                break;
            case 10:
                str = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                str = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
        }
        // Codes 6, 7 and 8 are logged as errors, with obj cast to Throwable, so obj must be a
        // Throwable or null for these codes. Code 9 and any unknown code log an empty message at
        // debug level.
        if (i != 6 && i != 7 && i != 8) {
            Log.d("ProfileInstaller", str);
        } else {
            Log.e("ProfileInstaller", str, (Throwable) obj);
        }
    }

    @Override
    public String toString() {
        // Only kinds 11, 15 and 21 have names; other kinds fall back to Object's identity string.
        switch (this.kind) {
            case 11:
                return "Arrangement#End";
            case 15:
                return "Empty";
            case 21:
                return "EmptyConsumer";
            default:
                return super.toString();
        }
    }

    /** Rethrows the given throwable, checked or not, without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so any throwable, checked or not, leaves without a
        // throws clause. It never returns; the RuntimeException return type only lets callers
        // write throw sneakyThrow(x) to end a branch.
        throw (T) thrown;
    }

    // Shapes of what the never-constructed kind 14 (a copy of CameraX's camera-info setup) and the
    // never-called library copies (Firebase's executor component factory, protobuf-lite's message
    // info factory, a Compose ContentScale) name, under the first commit's names. Compile-only:
    // nothing creates them, and a member answers UnsupportedOperationException.
    public interface Config {
    }

    public interface br0 {
        Object a(CameraCharacteristics.Key key);
    }

    public interface FlowScope {
    }

    public interface FlowContext {
    }

    public static final class Wrapper {
        public Wrapper(Callback callback) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class up0 implements Runnable {
        public up0(br0 info, int kind) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void run() {
            throw new UnsupportedOperationException();
        }
    }

    public static final class TaskRunner {
        static void submit(Runnable task) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class QualifiedKey {
        public QualifiedKey(Class qualifier, Class type) {
            throw new UnsupportedOperationException();
        }
    }

    public interface DependencyContainer {
        Object get(QualifiedKey key);
    }

    public @interface ExecutorQualifier {
    }

    public static final class ExecutorWrappers {
        static Object wrap(Executor executor) {
            throw new UnsupportedOperationException();
        }
    }

    public interface MessageSchemaInfo {
    }

    public abstract static class WrapperConfig {
        static WrapperConfig getDefaultInstance(Class cls) {
            throw new UnsupportedOperationException();
        }

        public abstract Object dynamicMethod(int method);
    }

    public interface Payload {
    }

    public static final class ScaleCalculator {
        static float compute(long srcSize, long dstSize) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class Sentinel {
        public static int value;
    }

    /** The merged library class whose kinds 10 and 11 KIND_10 and KIND_11 hold; only its kind is kept. */
    public static final class StatusBarManagerHelper {
        public final int kind;

        public StatusBarManagerHelper(int kind) {
            this.kind = kind;
        }
    }
}

/**
 * Compile-only shapes of the library interfaces that IconLoader implements under the first commit's
 * names (grpc's shared resource factory, a value consumer, a byte converter, Glide's disk cache, a fling
 * friction source, Compose's ContentScale, protobuf-lite's message info factory, ProfileInstaller's
 * diagnostics callback, Firebase's component factory). A class cannot implement its own nested types,
 * so they stand here.
 */
final class IconLoaderShapes {
    private IconLoaderShapes() {
    }

    interface ResourceFactory {
        Object createResource();

        void closeResource(Object obj);
    }

    interface ValueConsumer {
        void accept(Object obj);
    }

    interface ByteConverter {
        Object transform(Object obj);
    }

    interface DiskStore {
        void put(Key key, LockTouchScreenBinding lockTouchScreenBinding);

        void clear();

        File get(Key key);
    }

    interface FrictionSource {
        float getFlingFriction();
    }

    interface ScaleStrategy {
        long computeScaleFactor(long j, long j2);
    }

    interface MessageInfoLookup {
        boolean isSupported(Class cls);

        IconLoader.MessageSchemaInfo getMessageInfo(Class cls);
    }

    interface InstallDiagnostics {
        void onProfileCompressed();

        void onResultReceived(int i, Object obj);
    }

    interface ComponentSupplier {
        Object create(IconLoader.DependencyContainer container);
    }
}
