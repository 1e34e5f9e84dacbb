/*
 * A single class plays many unrelated roles and tells them apart only by the int type and by the
 * object stored in the untyped value field. The roles are Crashlytics breadcrumb receiver,
 * settings cache and crash handler; menu hover delay; inset listener; frame animation and
 * arc-curve builder; and draw-transform helper. Each constructor fixes type and puts in value the
 * object that one role needs, and that role's methods cast value back to that class. A method
 * called on an instance built for another role can therefore fail with ClassCastException, or with
 * NullPointerException where value was left null. Static accessors lazily create three shared
 * instances, and the nested types model the collaborators these methods reach into.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.Image;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.widget.MenuItemHoverListener;
import androidx.compose.ui.graphics.InlineClassHelperKt;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import coil.memory.MemoryCache;

import com.google.android.material.appbar.AppBarLayout;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventReceiver;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;
import com.google.firebase.crashlytics.internal.common.CommonUtils;
import com.obvania.base.icon.ButtonIcon;
import com.obvania.buttonmaster.ui.ActivityAirGestureTestingMode;
import com.obvania.buttonmaster.ui.ActivityFakeScreenOff;
import com.obvania.crash.firebase.FirebaseCrashMgrProxy;

import java.util.Objects;

import java.io.File;
import java.io.FileInputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.coroutines.Continuation;

import org.json.JSONException;
import org.json.JSONObject;

public final class CrashlyticsComponent
    implements AnalyticsEventReceiver,
      BreadcrumbSource,
      InstanceProvider,
      OnApplyWindowInsetsListener,
      BitmapCacheLayer,
      GestureHandler,
      EventCounter,
      CameraCoreOptions,
      MenuPresenter.Callback,
      RequestFactory,
      LifecycleHooks,
      MenuItemHoverListener {

  public static final Object defaultLock = new Object();
  /**
   * Volatile, so a thread that sees a non-null reference on the unlocked first check in getDefault
   * also sees the fully constructed object.
   */
  public static volatile CrashlyticsComponent defaultInstance;

  public static final Object secondaryLock = new Object();
  public static volatile CrashlyticsComponent secondaryInstance;

  public static final Object backgroundLock = new Object();
  /**
   * Not volatile, because getBackground reads and writes it only while holding backgroundLock.
   */
  public static CrashlyticsComponent backgroundInstance;

  /**
   * Double-checked lazy creation: the unlocked check keeps later calls lock-free, and the second
   * check inside the lock stops two racing first callers from each creating an instance. The
   * result has type 0 and a null value.
   */
  public static CrashlyticsComponent getDefault() {
    if (defaultInstance == null) {
      synchronized (CrashlyticsComponent.class) {
        if (defaultInstance == null) {
          defaultInstance = new CrashlyticsComponent(0, false);
        }
      }
    }
    return defaultInstance;
  }

  /**
   * Same double-checked pattern as getDefault, but it locks secondaryLock and builds a type 2
   * instance whose value stays null.
   */
  public static CrashlyticsComponent getSecondary() {
    if (secondaryInstance == null) {
      synchronized (secondaryLock) {
        if (secondaryInstance == null) {
          secondaryInstance = new CrashlyticsComponent(2, false);
        }
      }
    }
    return secondaryInstance;
  }

  /**
   * The whole check-and-create runs under backgroundLock, so at most one HandlerThread is started
   * however many threads call this at once. getLooper blocks until the new thread has prepared its
   * looper, which is why start must come first.
   */
  public static CrashlyticsComponent getBackground() {
    synchronized (backgroundLock) {
      if (backgroundInstance == null) {
        HandlerThread thread = new HandlerThread("MLHandler", 9);
        thread.start();
        Looper looper = thread.getLooper();
        backgroundInstance = new CrashlyticsComponent(looper);
      }
      return backgroundInstance;
    }
  }

  /**
   * Returns null for a null context, a null icon or a non-animated icon. It returns an empty
   * AnimationDrawable when either array is null. Frame i takes its duration from iconDurations[i],
   * so that array must be at least as long as iconResIds.
   */
  public static AnimationDrawable buildAnimation(Context context, ButtonIcon icon) {
    if (context == null || icon == null || !icon.isAnimator) {
      return null;
    }
    AnimationDrawable anim = new AnimationDrawable();
    if (icon.iconResIds != null && icon.iconDurations != null) {
      for (int i = 0; i < icon.iconResIds.length; i++) {
        Drawable drawable = null;
        try {
          // A resource id that cannot be found throws NotFoundException and that frame is dropped,
          // so later frames move up one slot while keeping their own durations.
          drawable = context.getDrawable(icon.iconResIds[i]);
        } catch (Resources.NotFoundException e) {
          // a missing frame is skipped
        }
        if (drawable != null) {
          anim.addFrame(drawable, icon.iconDurations[i]);
        }
      }
    }
    return anim;
  }

  /**
   * InlineExecutor runs the runner on the calling thread before execute returns, so whatever the
   * runner stores in source.result is already in place when it is returned.
   */
  public static AsyncResult callAsync(Callable callable) {
    ResultSource source = new ResultSource();
    CallableRunner runner = new CallableRunner(callable, 27, source);
    InlineExecutor.INSTANCE.execute(runner);
    return source.result;
  }

  /**
   * Role selector fixed at construction. Within this class only onApplyWindowInsets branches on it
   * (8 versus anything else).
   */
  public final int type;
  /**
   * The role's working object, as set by the constructor used or replaced later by
   * registerBreadcrumbHandler or the lazy icon-cache setup. Its runtime class must match what the
   * called method casts it to.
   */
  public Object value;

  /**
   * Type 17 stores an ObjectWrapper and type 24 stores a CounterHolder (which createRequest later
   * reads). Any other type stores a fresh AtomicLong at 0, which increment counts up.
   */
  public CrashlyticsComponent(int value) {
    this.type = value;
    switch (value) {
      case 17:
        this.value = new ObjectWrapper(new Object());
        break;
      case 24:
        this.value = new CounterHolder(17);
        break;
      default:
        this.value = new AtomicLong();
    }
  }

  public CrashlyticsComponent(int type, Object value) {
    this.type = type;
    this.value = value;
  }

  /**
   * The boolean is ignored and value stays null. getDefault and getSecondary build their shared
   * instances this way, which setCustomKey tolerates by doing nothing.
   */
  public CrashlyticsComponent(int value1, boolean value2) {
    this.type = value1;
  }

  /**
   * Type 15: params.location must be a File directory. value becomes the settings file inside it,
   * which loadCachedSettings reads.
   */
  public CrashlyticsComponent(InitParams context) {
    this.type = 15;

    this.value = new File((File) context.location, "com.crashlytics.settings.json");
  }

  /**
   * Type 1: keysetName must be non-null. A null location selects the default shared preferences
   * and a non-null one selects the named file opened with mode 0. The keyset handle cast to
   * ComposedAdapter becomes value for getKeysetHandle.
   */
  public CrashlyticsComponent(InitParams params, byte b) {
    this.type = 1;

    Context context = (Context) params.context;
    String keysetName = (String) params.keysetName;
    String preferenceFileName = (String) params.location;

    if (keysetName == null) {
      Checks.nullArgument("keysetName cannot be null");
      throw null;
    }
    // Switching to the application context before touching preferences keeps this object from
    // holding on to a shorter-lived context such as an Activity.
    context = context.getApplicationContext();
    if (preferenceFileName == null) {
      PreferenceManager.getDefaultSharedPreferences(context).edit();
    } else {
      context.getSharedPreferences(preferenceFileName, 0).edit();
    }
    this.value = (ComposedAdapter) params.keysetHandle;
  }

  /**
   * Type 3: value becomes a MainHandler bound to the given looper. getBackground builds its
   * instance this way on the MLHandler thread's looper.
   */
  public CrashlyticsComponent(Looper looper) {
    this.type = 3;
    MainHandler mainHandler = new MainHandler(looper, 4, false);
    Looper.getMainLooper();
    this.value = mainHandler;
  }

  // Builds one row of arcs per pair of neighbouring key points.
  public CrashlyticsComponent(int[] arcModes, float[] times, float[][] points) {
    this.type = 10;
    // One arc row per gap between key times, so 4 times give 3 rows. points needs at least
    // times.length rows and arcModes at least arcCount entries.
    int arcCount = times.length - 1;
    CurveArc[][] arcs = new CurveArc[arcCount][];
    // lastFlip carries over between segments, so mode-3 segments continue the alternation from the
    // last flip mode set. Starting from 1, arcModes [3, 3, 1, 3] give modes 2, 1, 1, 2.
    int lastFlip = 1;
    int mode = 1;
    for (int index = 0; index < arcCount; index++) {
      switch (arcModes[index]) {
        case 0:
          mode = 3;
          break;
        case 1:
          lastFlip = 1;
          mode = lastFlip;
          break;
        case 2:
          lastFlip = 2;
          mode = lastFlip;
          break;
        case 3:
          // alternates between the two flip directions
          lastFlip = lastFlip == 1 ? 2 : 1;
          mode = lastFlip;
          break;
        case 4:
          mode = 4;
          break;
        case 5:
          mode = 5;
          break;
        // An unrecognised arc mode leaves mode as it was for the previous segment, or 1 for the
        // first.
        default:
          break;
      }
      float[] startPoint = points[index];
      float[] endPoint = points[index + 1];
      float startTime = times[index];
      float endTime = times[index + 1];
      // Each arc takes one (x, y) pair from the start row and the same pair from the end row. A
      // 4-float row gives 2 arcs, reading indices 0–1 and then 2–3.
      int count = startPoint.length / 2 + startPoint.length % 2;
      CurveArc[] row = new CurveArc[count];
      for (int j = 0; j < count; j++) {
        int k = j * 2;
        row[j] = new CurveArc(mode, startTime, endTime,
            startPoint[k], startPoint[k + 1], endPoint[k], endPoint[k + 1]);
      }
      arcs[index] = row;
    }
    this.value = arcs;
  }

  @Override
  public Object createKeyset() {
    // value must hold a Dependencies, as built by createDependencies. Its seven slots are passed
    // in slot order, with the fifth and sixth cast to LazyProvider and the seventh to Keyset.
    Dependencies localDependencies = (Dependencies) this.value;
    return new Bundle2((Provider3) localDependencies.firstProvider,
                          (Provider3) localDependencies.secondProvider,
                          (Provider3) localDependencies.thirdProvider,
                          (Provider3) localDependencies.fourthProvider,
                          (LazyProvider) localDependencies.fifthProvider,
                          (LazyProvider) localDependencies.sixthProvider,
                          (Keyset) localDependencies.seventhProvider);
  }

  public Keyset getKeysetHandle() {
    // Locking on this serialises conversions of the shared ComposedAdapter (set by the InitParams
    // keyset constructor) between concurrent callers.
    synchronized (this) {
      return ((ComposedAdapter) this.value).toKeysetHandle();
    }
  }

  @Override
  public Sink getChannel(OptionKey val) {
    // This and the following option-lookup members pass this instance as the config to
    // ExceptionUtils, whose methods as written throw UnsupportedOperationException.
    return ExceptionUtils.getChannelFor(this, val);
  }

  @Override
  public Object getFlow(OptionKey controller, Sink var6) {
    return ExceptionUtils.getFlowFor(this, controller, var6);
  }

  @Override
  public boolean isAllowed(OptionKey flags) {
    return ExceptionUtils.isAllowedFor(this, flags);
  }

  @Override
  public Set getKeySet() {
    return ExceptionUtils.getKeySetFor(this);
  }

  @Override
  public Object getValue(OptionKey url) {
    return ExceptionUtils.getValueFor(this, url);
  }

  @Override
  public Object getOrDefault(OptionKey url, Object object) {
    return ExceptionUtils.getOrDefaultFor(this, url, object);
  }

  @Override
  public Set getKeys(OptionKey connectionSpec) {
    return ExceptionUtils.collectKeys(this, connectionSpec);
  }

  @Override
  public void onClose() {}

  @Override
  public void onEvent(MultiActionHandler event) {
    ExceptionUtils.handleEventFor(this, event);
  }

  // Bundle je kolekce klíc - hodnota, vraczi ji jako JSON objekt
  public static String toJsonEvent(String name, Bundle parameters) throws JSONException {
    // Produces {"name": name, "parameters": {...}}. For example, name "tap" and a bundle holding
    // n=3 give {"name":"tap","parameters":{"n":3}}. A null bundle value leaves its key out,
    // because JSONObject.put with null removes the mapping.
    JSONObject json = new JSONObject();
    JSONObject params = new JSONObject();
    for (String key : parameters.keySet()) {
      params.put(key, parameters.get(key));
    }
    json.put("name", name);
    json.put("parameters", params);

    return json.toString();
  }

  @Override
  public void onEvent(String event, Bundle params) {
    EventReceiver receiver = (EventReceiver) this.value;
    // Events are dropped silently until registerBreadcrumbHandler has been called.
    if (receiver != null) {
      try {
        // The breadcrumb text is the fixed marker "$A$:" followed by the event JSON.
        String payload = "$A$:" + toJsonEvent(event, params);
        CrashSession session = receiver.session;
        // The time stored with the breadcrumb is milliseconds since the session's startTime, not
        // wall-clock time. The task goes to the session's worker executor, so this method does not
        // wait for it.
        long elapsed = System.currentTimeMillis() - session.startTime;
        ((CrashWorker) session.workers.executor).submit(new LogEventTask(session, elapsed, payload, 0));
      } catch (JSONException exc) {
        // A bundle value that JSONObject cannot hold ends up here, and that event is logged and
        // dropped rather than passed on.
        Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null);
      }
    }
  }

  @Override
  public void registerBreadcrumbHandler(BreadcrumbHandler receiver) {
    // Replaces any earlier receiver, so only the most recent registration gets later onEvent
    // calls. Level 3 is Log.DEBUG.
    this.value = receiver;
    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
      Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null);
    }
  }

  public Dependencies createDependencies() {
    LockTouchScreenBinding localLockTouchScreenBinding = (LockTouchScreenBinding) this.value;
    // value must be a LockTouchScreenBinding. Without one the exception message names the required
    // class.
    if (localLockTouchScreenBinding == null) {
      throw new IllegalStateException(LockTouchScreenBinding.class.getCanonicalName() + " must be set");
    } else {
      Dependencies localDependencies = new Dependencies();

      // The first three slots must be filled before slots four to seven, because every factory
      // takes the same three providers. The first two are cached, while the third is a plain
      // ModuleProvider created anew here.
      localDependencies.firstProvider = Providers.provider(
          new ModuleProvider(localLockTouchScreenBinding, 0));

      CachedProvider secondProvider = Providers.provider(
          new ModuleProvider(localLockTouchScreenBinding, 2));
      localDependencies.secondProvider = secondProvider;

      ModuleProvider thirdProvider = new ModuleProvider(localLockTouchScreenBinding, 1);
      localDependencies.thirdProvider = thirdProvider;

      // Slots four to seven reuse the same three providers and differ only in the factory kind: 3,
      // 2, 0 and 1 in slot order.
      localDependencies.fourthProvider = Providers.provider(new Factory(
          (CachedProvider) localDependencies.firstProvider,
          secondProvider,
          thirdProvider, 3));

      localDependencies.fifthProvider = Providers.provider(new Factory(
          (CachedProvider) localDependencies.firstProvider,
          (CachedProvider) localDependencies.secondProvider,
          (ModuleProvider) localDependencies.thirdProvider, 2));

      localDependencies.sixthProvider = Providers.provider(new Factory(
          (CachedProvider) localDependencies.firstProvider,
          (CachedProvider) localDependencies.secondProvider,
          (ModuleProvider) localDependencies.thirdProvider, 0));

      localDependencies.seventhProvider = Providers.provider(new Factory(
          (CachedProvider) localDependencies.firstProvider,
          (CachedProvider) localDependencies.secondProvider,
          (ModuleProvider) localDependencies.thirdProvider, 1));

      return localDependencies;
    }
  }

  @Override
  public Object awaitValue(Continuation continuation) {
    // value must be a RenderState. The continuation lets this run as a suspending call that
    // resumes with the first value the dispatcher yields for its live state.
    LiveState liveState = ((RenderState) this.value).liveState;
    return Coroutines.awaitFirst(new Dispatcher(liveState, 0), continuation);
  }

  @Override
  public Scheduler getScheduler() {
    // Returns the shared empty Settings2, so every option lookup through it yields the default the
    // caller supplied.
    return Settings2.instance;
  }

  @Override
  public void onItemHoverEnter(MenuBuilder menu, MenuItem callback) {
    // value must be a MessageQueue. Its handler carries the delayed dispatches, and its entries
    // list is searched by menu identity.
    MessageQueue manager = (MessageQueue) this.value;
    Handler handler = manager.handler;
    MessageNode none = null;
    // A null token removes every pending callback and message on this handler, so hovering any
    // menu cancels the dispatch pending for every menu, even when the hovered menu is not in the
    // list.
    handler.removeCallbacksAndMessages(null);
    ArrayList entries = manager.entries;
    int size = entries.size();
    int index = 0;

    while (true) {
      if (index >= size) {
        index = -1;
        break;
      }

      // Menus are matched by reference (==), not equals. The first match wins.
      if (menu == ((MessageNode) entries.get(index)).menu) {
        break;
      }
      index++;
    }

    if (index == -1) {
      return;
    }

    index++;
    // The node after the hovered one, or null when the hovered menu is last. With entries [A, B,
    // C], hovering B passes C, and hovering C passes null.
    MessageNode node = index < entries.size() ? (MessageNode) entries.get(index) : none;

    // The menu is the token, so onItemHoverExit(menu) can remove this dispatch before its 200 ms
    // uptime delay ends.
    handler.postAtTime(new DispatchRunnable(this, node, callback, menu, 1), menu, SystemClock.uptimeMillis() + 200L);
  }

  @Override
  public MemoryCache.Value getCache(MemoryCache.Key key) {
    // Always a miss, so callers must fall back to loading the bitmap themselves.
    return null;
  }

  @Override
  public void putBitmap(MemoryCache.Key key, Bitmap bitmap, Map extras) {
    ((DialogBuilder) this.value).put(key, bitmap, extras, FloatingButtonUtils.getBitmapByteSize(bitmap));
  }

  @Override
  public Result createRequest(Request request) {
    // The request is ignored. The adapter wraps the CounterHolder that the int constructor stores
    // for type 24.
    return new Adapter2(1, (CounterHolder) this.value);
  }

  @Override
  public void onItemHoverExit(MenuBuilder item, MenuItem key) {
    MessageQueue qu = (MessageQueue) this.value;
    Handler handler = qu.handler;
    // Unlike hover enter, this removes only callbacks posted with this menu as the token, so
    // dispatches pending for other menus survive.
    handler.removeCallbacksAndMessages(item);
  }

  @Override
  public void increment() {
    ((AtomicLong) this.value).getAndAdd(1L);
  }

  public void checkCrashReporting() {
    // Settings2.get returns the default it is given (null here), so this check is null and the
    // method returns before SessionProcessors.checkUnsupported.
    if (((Settings2) getScheduler()).get(CameraCoreOptions.SESSION_PROCESSOR, null) == null) {
      return;
    }
    SessionProcessors.checkUnsupported();
  }

  public void setCustomKey(String key, String value) {
    FirebaseCrashMgrProxy proxy = (FirebaseCrashMgrProxy) this.value;
    // A null value, as on the getDefault and getSecondary instances, turns the call into a no-op
    // instead of a NullPointerException.
    if (proxy == null) {
      return;
    }
    proxy.setCustomKey(key, value);
  }

  public int getPixelStride2() {
    // value must be an Image.Plane. Pixel stride is the byte distance between horizontally
    // adjacent pixels, and row stride (next) is the byte distance between the starts of
    // consecutive rows.
    return ((Image.Plane) this.value).getPixelStride();
  }

  public int getRowStride2() {
    return ((Image.Plane) this.value).getRowStride();
  }

  public ByteBuffer getBuffer2() {
    return ((Image.Plane) this.value).getBuffer();
  }

  public ButtonIcon getIcon(Context iconOwnerOrThis, final int srcResId) {
    // Sets up an IconCache with argument 4 on first use only. The icon itself comes from the
    // static IconLoader.createIcon, not from value.
    if (this.value == null) {
      this.value = new IconCache(4);
    }

    return IconLoader.createIcon(iconOwnerOrThis, srcResId);
  }

  public ArrayList getIconFrames(int res) {
    if (this.value == null) {
      this.value = new IconCache(4);
    }

    // Frames are looked up with the app-wide ButtonMasterUtils.appContext, so no caller context is
    // involved.
    return IconCache.getIconFrames(ButtonMasterUtils.appContext, res);
  }

  /**
   * The level callback and all lifecycle hooks below are empty, so registering this object as a
   * LifecycleHooks has no effect.
   */
  @Override
  public void onLevel(int iconResId) {}

  @Override
  public void onCreate() {}

  @Override
  public void onStart() {}

  @Override
  public void onResume() {}

  @Override
  public void onPause() {}

  @Override
  public void onStop() {}

  @Override
  public void onDestroy() {}

  @Override
  public void onDetach() {}

  @Override
  public boolean onSingleTapUp(MotionEvent event) {
    return true;
  }

  @Override
  public void onLongPress(MotionEvent event) {

  }

  @Override
  public boolean onScroll(MotionEvent event, MotionEvent event1) {
    return true;
  }

  @Override
  public void onShowPress(MotionEvent e) {

  }

  @Override
  public boolean onDown(MotionEvent e) {
    return true;
  }

  @Override
  public boolean onDoubleTapEvent(MotionEvent e) {
    return true;
  }

  @Override
  public boolean onDoubleTap(MotionEvent e) {
    // value must be the ActivityFakeScreenOff, so a double tap is the gesture that cancels and
    // finishes it.
    ActivityFakeScreenOff activity = (ActivityFakeScreenOff) this.value;
    activity.cancelAndFinish();
    return true;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    return true;
  }

  @Override
  public boolean onSingleTapConfirmed(MotionEvent event) {
    return true;
  }

  @Override
  public void onTap(MotionEvent event) {

  }

  public void setMode(int mode) {
    ((ActivityAirGestureTestingMode) this.value).showTip(mode);
  }

  public void setOffset(float xOffset, float yOffset) {
    LockTouchScreenBinding lock = (LockTouchScreenBinding) this.value;
    // Moves the binding's transform by the offset. The stored size is left as it is.
    lock.getTransform().translate(xOffset, yOffset);
  }

  // Shrinks the size by the given insets and moves the origin to the left/top inset.
  public void setBounds(float left, float top, float right, float bottom) {
    LockTouchScreenBinding lock = (LockTouchScreenBinding) this.value;
    Matrix2 m = lock.getTransform();
    // getSize packs width into the high 32 bits and height into the low 32 bits as raw float bits.
    // Size 100×50 with insets left 10, top 5, right 20 and bottom 5 gives 70×40, and the origin
    // then moves by (10, 5).
    float width = Float.intBitsToFloat((int) (lock.getSize() >> 32)) - (right + left);
    float height = Float.intBitsToFloat((int) (lock.getSize() & 0xffffffffL)) - (bottom + top);
    long newSize = (((long) Float.floatToRawIntBits(width)) << 32)
        | (((long) Float.floatToRawIntBits(height)) & 0xffffffffL);
    // Written as !(x >= 0) so that NaN also fails. Negative or NaN results reach the throwing
    // helper before setSize, leaving the size and transform unchanged.
    if (!(Float.intBitsToFloat((int) (newSize >> 32)) >= 0.0f)
        || !(Float.intBitsToFloat((int) (newSize & 0xffffffffL)) >= 0.0f)) {
      InlineClassHelperKt.throwIllegalArgumentException("Width and height must be greater than or equal to zero");
    }
    lock.setSize(newSize);
    m.translate(left, top);
  }

  public void transformRect(float scaleX, float scaleY, long pivotXY) {
    Matrix2 transform = ((LockTouchScreenBinding) this.value).getTransform();
    // The pivot uses the same packing as the size: x in the high 32 bits and y in the low 32 bits,
    // both as raw float bits.
    int pivotXBits = (int) (pivotXY >> 32);
    int pivotYBits = (int) (pivotXY & 0xffffffffL);
    // The scale is bracketed by a translate to the pivot and an equal translate back. Changing the
    // order of these three calls changes which point stays fixed under the scale.
    transform.translate(Float.intBitsToFloat(pivotXBits), Float.intBitsToFloat(pivotYBits));
    transform.scale(scaleX, scaleY);
    transform.translate(-Float.intBitsToFloat(pivotXBits), -Float.intBitsToFloat(pivotYBits));
  }

  public JSONObject loadCachedSettings() {
    FileInputStream fis = null;
    try {
      if (Log.isLoggable("FirebaseCrashlytics", 3)) {
        Log.d("FirebaseCrashlytics",
            "Checking for cached settings...", null);
      }
      File settingsFile = (File) this.value;
      // Returns null without opening anything when no settings have been cached yet. Level 2 is
      // Log.VERBOSE.
      if (!settingsFile.exists()) {
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
          Log.v("FirebaseCrashlytics",
              "Settings file does not exist.", null);
        }
        return null;
      }
      fis = new FileInputStream(settingsFile);
      String settingsString = CommonUtils.streamToString(fis);

      return new JSONObject(settingsString);
    } catch (Exception ex) {
      Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", ex);

      return null;
    } finally {
      // Runs on every path, including the early return, so an opened stream is closed before the
      // method returns.
      CommonUtils.closeOrLog(fis, "Error while closing settings cache file.");
    }
  }

  public void handleUncaughtException(SwitchRowBinding unnamedCamera, Thread thread, Throwable exception) {

    CrashReporter crashReporter = (CrashReporter) this.value;

    // Locking on the reporter makes crashes arriving on several threads at once get handled one at
    // a time.
    synchronized (crashReporter) {
      String msg = "Handling uncaught exception \"" + exception + "\" from thread " + thread.getName();
      if (Log.isLoggable("FirebaseCrashlytics", 3)) {
        Log.d("FirebaseCrashlytics", msg, null);
      }

      long now = System.currentTimeMillis();

      // The crash time is taken before submission, so the report records when the exception was
      // seen, not when the worker gets to it.
      AsyncResult err = ((CrashWorker) crashReporter.settingsProvider.executor)
          .submitTask(new ExceptionRunnable(crashReporter, now, exception, thread, unnamedCamera));

      try {
        // lets the checked TimeoutException be caught below
        if (false) {
          throw (TimeoutException) null;
        }
        // Blocks the crashing thread until the submitted report task finishes. Both outcomes
        // caught below are only logged, so this method returns normally rather than rethrowing.
        TaskAwaiter.await(err);
      } catch (TimeoutException te) {
        Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null);
      } catch (Exception e) {
        Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e);
      }
    }
  }

  @Override
  public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
    switch (type) {
      case 8:
        // Type 8: value must be the AppBarLayout, which keeps insets only while it fits system
        // windows and stores null otherwise.
        AppBarLayout appBarLayout = (AppBarLayout) this.value;
        WeakHashMap registry = ViewRegistry.registry;
        WindowInsetsCompat newInsets = null;
        if (appBarLayout.getFitsSystemWindows()) {
          newInsets = insets;
        }
        // Work is done only on a real change, so repeated identical insets skip requestLayout. The
        // bar draws only when it has a status bar foreground and a positive top inset.
        if (!Objects.equals(appBarLayout.lastInsets, newInsets)) {
          appBarLayout.lastInsets = newInsets;
          appBarLayout.setWillNotDraw(!((appBarLayout.statusBarForeground != null) && appBarLayout.getTopInset() > 0));
          appBarLayout.requestLayout();
        }
        break;
      default:
        // Any other type: value must be a Stats, which takes the left, right and bottom system
        // insets (top is not used) and then applies them.
        final Stats stats = (Stats) this.value;
        stats.insetStart = insets.getSystemWindowInsetLeft();
        stats.insetEnd = insets.getSystemWindowInsetRight();
        stats.insetBottom = insets.getSystemWindowInsetBottom();
        stats.applyInsets();
        break;
    }
    // The insets are returned as received in both branches, so nothing is consumed for views
    // further down.
    return insets;
  }

  @Override
  public void onCloseMenu(MenuBuilder menu, boolean historyEnabled) {
    ((ActionBarCallback) this.value).closePanel(menu);
  }

  @Override
  public boolean onOpenSubMenu(MenuBuilder menu) {
    // The submenu opening is reported through the window's callback only when one is set.
    // Returning true tells the menu code the submenu was handled either way.
    final Window.Callback cb = ((ActionBarCallback) this.value).window.getCallback();
    if (cb != null) {
      cb.onMenuOpened(108, menu);
    }
    return true;
  }

  // Shapes of what the never-constructed kinds name: gms task and Tink keyset internals, a Firebase
  // In-App Messaging Dagger graph (not served), Crashlytics breadcrumb and crash-handler
  // internals, CameraX config helpers, appcompat's cascading-menu hover queue, coil and Glide
  // cache internals, a Compose draw transform and constraintlayout's arc curve; the real classes
  // are private to their libraries. Inside this class, ObjectWrapper, CounterHolder, InitParams,
  // ComposedAdapter, ModuleProvider, LockTouchScreenBinding, LiveState, Dispatcher, Coroutines,
  // DialogBuilder, DispatchRunnable, ExceptionUtils and ResultSource below are these shapes, not
  // the app's classes of those names. Nothing creates them; a member with no real counterpart
  // answers UnsupportedOperationException.
  public interface AsyncResult {
  }

  public static final class ResultSource {
    /**
     * The slot whose content callAsync returns once the runner has run.
     */
    public AsyncResult result;
  }

  public static final class CallableRunner implements Runnable {
    public CallableRunner(Callable callable, int kind, ResultSource source) {
      throw new UnsupportedOperationException();
    }

    @Override
    public void run() {
    }
  }

  /** Runs each task at once on the calling thread. */
  public enum InlineExecutor implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
      command.run();
    }
  }

  public static final class ObjectWrapper {
    public ObjectWrapper(Object value) {
      throw new UnsupportedOperationException();
    }
  }

  public static final class CounterHolder {
    public CounterHolder(int count) {
      throw new UnsupportedOperationException();
    }
  }

  public static final class InitParams {
    /**
     * location is read as a File by the settings constructor but as a preference file name String
     * by the keyset constructor.
     */
    public Object context;
    public Object location;
    public Object keysetName;
    public Object keysetHandle;
  }

  public static final class ComposedAdapter {
    public Keyset toKeysetHandle() {
      throw new UnsupportedOperationException();
    }
  }

  public static final class MainHandler extends Handler {
    public MainHandler(Looper looper, int kind, boolean async) {
      // Only the looper reaches Handler. The kind and async arguments are not used.
      super(looper);
    }
  }

  /**
   * An immutable record of one arc: its mode, its time span and the (x, y) points at the start and
   * end of that span.
   */
  public static final class CurveArc {
    public final int mode;
    public final float startTime;
    public final float endTime;
    public final float startX;
    public final float startY;
    public final float endX;
    public final float endY;

    public CurveArc(int mode, float startTime, float endTime, float startX, float startY, float endX, float endY) {
      this.mode = mode;
      this.startTime = startTime;
      this.endTime = endTime;
      this.startX = startX;
      this.startY = startY;
      this.endX = endX;
      this.endY = endY;
    }
  }

  public interface Provider3 {
  }

  public interface LazyProvider {
  }

  public static final class Bundle2 {
    public Bundle2(Provider3 first, Provider3 second, Provider3 third, Provider3 fourth, LazyProvider fifth,
        LazyProvider sixth, Keyset seventh) {
      throw new UnsupportedOperationException();
    }
  }

  public static final class Dependencies {
    /**
     * Seven slots that createDependencies fills in order and createKeyset reads back in the same
     * order.
     */
    public Object firstProvider;
    public Object secondProvider;
    public Object thirdProvider;
    public Object fourthProvider;
    public Object fifthProvider;
    public Object sixthProvider;
    public Object seventhProvider;
  }

  public static final class CachedProvider {
  }

  public static final class Providers {
    public static CachedProvider provider(Object delegate) {
      throw new UnsupportedOperationException();
    }
  }

  public static final class ModuleProvider {
    public ModuleProvider(LockTouchScreenBinding module, int kind) {
      throw new UnsupportedOperationException();
    }
  }

  public static final class Factory {
    public Factory(CachedProvider first, CachedProvider second, ModuleProvider third, int kind) {
      throw new UnsupportedOperationException();
    }
  }

  public interface Matrix2 {
    void translate(float x, float y);

    void scale(float scaleX, float scaleY);
  }

  /**
   * getSize and setSize use a long holding width bits in the high half and height bits in the low
   * half, as unpacked by setBounds.
   */
  public abstract static class LockTouchScreenBinding {
    public abstract Matrix2 getTransform();

    public abstract long getSize();

    public abstract void setSize(long size);
  }

  public static final class ExceptionUtils {
    public static Sink getChannelFor(CrashlyticsComponent config, OptionKey key) {
      throw new UnsupportedOperationException();
    }

    public static Object getFlowFor(CrashlyticsComponent config, OptionKey key, Sink priority) {
      throw new UnsupportedOperationException();
    }

    public static boolean isAllowedFor(CrashlyticsComponent config, OptionKey key) {
      throw new UnsupportedOperationException();
    }

    public static Set getKeySetFor(CrashlyticsComponent config) {
      throw new UnsupportedOperationException();
    }

    public static Object getValueFor(CrashlyticsComponent config, OptionKey key) {
      throw new UnsupportedOperationException();
    }

    public static Object getOrDefaultFor(CrashlyticsComponent config, OptionKey key, Object defaultValue) {
      throw new UnsupportedOperationException();
    }

    public static Set collectKeys(CrashlyticsComponent config, OptionKey key) {
      throw new UnsupportedOperationException();
    }

    public static void handleEventFor(CrashlyticsComponent config, MultiActionHandler event) {
      throw new UnsupportedOperationException();
    }
  }

  /** An empty config: every option reads as its default. */
  public static final class Settings2 implements Scheduler {
    public static final Settings2 instance = new Settings2();

    public Object get(Object option, Object defaultValue) {
      return defaultValue;
    }
  }

  public static final class SessionProcessors {
    public static void checkUnsupported() {
      throw new UnsupportedOperationException();
    }
  }

  public static final class Workers {
    public Object executor;
  }

  /**
   * onEvent measures breadcrumb times from startTime and submits its task to workers.executor.
   */
  public static final class CrashSession {
    public long startTime;
    public Workers workers;
  }

  public static final class EventReceiver {
    public CrashSession session;
  }

  /**
   * submit is fire-and-forget, as used by onEvent. submitTask returns the AsyncResult that
   * handleUncaughtException waits on.
   */
  public interface CrashWorker {
    void submit(Runnable task);

    AsyncResult submitTask(Runnable task);
  }

  public static final class LogEventTask implements Runnable {
    public LogEventTask(CrashSession session, long elapsed, String payload, int kind) {
      throw new UnsupportedOperationException();
    }

    @Override
    public void run() {
    }
  }

  public interface LiveState {
  }

  public static final class RenderState {
    public LiveState liveState;
  }

  public static final class Dispatcher {
    public Dispatcher(LiveState state, int kind) {
      throw new UnsupportedOperationException();
    }
  }

  public static final class Coroutines {
    public static Object awaitFirst(Dispatcher dispatcher, Continuation continuation) {
      throw new UnsupportedOperationException();
    }
  }

  public static final class MessageNode {
    public MenuBuilder menu;
  }

  /**
   * handler runs the delayed hover dispatches, using each menu as its token. entries is the
   * ordered list that onItemHoverEnter walks to find the next node.
   */
  public static final class MessageQueue {
    public Handler handler;
    public ArrayList entries;
  }

  public static final class DispatchRunnable implements Runnable {
    public DispatchRunnable(CrashlyticsComponent owner, MessageNode next, MenuItem item, MenuBuilder menu, int kind) {
      throw new UnsupportedOperationException();
    }

    @Override
    public void run() {
    }
  }

  public interface DialogBuilder {
    void put(MemoryCache.Key key, Bitmap bitmap, Map extras, int size);
  }

  public static final class Adapter2 implements Result {
    public Adapter2(int kind, CounterHolder counter) {
      throw new UnsupportedOperationException();
    }

    @Override
    public LoadData buildLoadData(Object model, int width, int height, com.bumptech.glide.load.Options options) {
      throw new UnsupportedOperationException();
    }

    @Override
    public boolean handles(Object model) {
      throw new UnsupportedOperationException();
    }
  }

  public static final class SettingsHolder {
    public Object executor;
  }

  public static final class CrashReporter {
    public SettingsHolder settingsProvider;
  }

  public static final class ExceptionRunnable implements Runnable {
    public ExceptionRunnable(CrashReporter reporter, long time, Throwable exception, Thread thread, SwitchRowBinding camera) {
      throw new UnsupportedOperationException();
    }

    @Override
    public void run() {
    }
  }

  public static final class TaskAwaiter {
    public static Object await(AsyncResult result) throws Exception {
      throw new UnsupportedOperationException();
    }
  }

  public static final class ViewRegistry {
    public static final WeakHashMap registry = new WeakHashMap();
  }

  public static final class ActionBarCallback {
    public Window window;

    public void closePanel(MenuBuilder menu) {
      throw new UnsupportedOperationException();
    }
  }

  // Compile-only shape of what the never-constructed kind 8 (a copy of AppBarLayout's private inset
  // handling) names: the app bar's package-private last insets, status bar foreground and top inset.
  // Inside this class AppBarLayout is this shape, not Material's class. Nothing creates it.
  public abstract static class AppBarLayout {
    /**
     * The insets last accepted, or null while the bar does not fit system windows.
     * onApplyWindowInsets compares against it to skip redundant relayouts.
     */
    public WindowInsetsCompat lastInsets;
    public Object statusBarForeground;

    public abstract boolean getFitsSystemWindows();

    public abstract int getTopInset();

    public abstract void setWillNotDraw(boolean willNotDraw);

    public abstract void requestLayout();
  }
}
