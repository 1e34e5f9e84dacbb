/*
 * Answers many unrelated callbacks with one object: menu taps, campaign updates, camera frames,
 * task completions, content commits, billing results and more. Each method casts the wrapped
 * instance to the type its callback needs. Only accept, c, i, j, onCancel and onComplete switch on
 * kind; every other method ignores it. So the instance's runtime type must fit whichever method
 * gets called, or the cast fails with ClassCastException. The two typed constructors set kind to
 * 27 with an overlay as the instance, or to 0 with a preview fragment.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.mlkit.common.MlKitException;
import com.obvania.buttonmaster.newversion.premium.ui.PremiumActivity;
import com.obvania.qrscanner.barcodescanner.GraphicOverlay;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;

import unnamed.MultiActionHandler2Shapes.gh4;
import unnamed.MultiActionHandler2Shapes.k20;
import unnamed.MultiActionHandler2Shapes.lt0;
import unnamed.MultiActionHandler2Shapes.lx3;
import unnamed.MultiActionHandler2Shapes.mx3;
import unnamed.MultiActionHandler2Shapes.pb1;
import unnamed.MultiActionHandler2Shapes.q76;
import unnamed.MultiActionHandler2Shapes.qb4;
import unnamed.MultiActionHandler2Shapes.qh4;
import unnamed.MultiActionHandler2Shapes.th4;
import unnamed.MultiActionHandler2Shapes.tr2;
import unnamed.MultiActionHandler2Shapes.uo0;
import unnamed.MultiActionHandler2Shapes.w43;
import unnamed.MultiActionHandler2Shapes.y91;
import unnamed.MultiActionHandler2Shapes.ym1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

// Serves several callback interfaces; kind selects the behaviour for the wrapped instance.
public final class MultiActionHandler2
        implements uo0, PurchasesUpdatedListener, y91, mx3, gh4, w43, qb4, k20, tr2, ym1, lt0, q76, pb1,
        lx3, qh4, th4, NegativeButtonListener {
    /**
     * The target of every callback. No method checks its type before casting.
     */
    public final Object instance;
    /**
     * The branch selector for the switch methods. A kind that no case names falls to that switch's
     * default branch.
     */
    public final int kind;

    public MultiActionHandler2(int i, Object obj) {
        this.kind = i;
        this.instance = obj;
    }

    /**
     * Kind 27 keeps the overlay, which is the instance onFailure casts to GraphicOverlay.
     */
    public MultiActionHandler2(BarcodeProcessor barcodeProcessor, GraphicOverlay graphicOverlay) {
        this.kind = 27;
        this.instance = graphicOverlay;
    }

    /**
     * Kind 0 makes c(image) size the overlay and pass frames to this fragment's analyzer.
     */
    public MultiActionHandler2(CameraPreviewFragment cameraPreviewFragment, FragmentActivity activity) {
        this.kind = 0;
        this.instance = cameraPreviewFragment;
    }

    /**
     * Returns whatever n08.d reports for the tapped item and the wrapped ra4.
     */
    public boolean a(MenuItem menuItem) {
        return n08.d(menuItem, (ra4) this.instance);
    }

    public void accept(Object obj) {
        switch (this.kind) {
            // Kind 5 gathers the distinct, non-empty event names from every trigger of every
            // campaign in the response. The HashSet drops names that repeat across campaigns.
            case 5:
                ul listener = (ul) this.instance;
                aa2 response = (aa2) obj;
                HashSet hashSet = new HashSet();
                for (bt0 campaign : (Iterable<bt0>) response.q()) {
                    for (v11 trigger : (Iterable<v11>) campaign.t()) {
                        if (!TextUtils.isEmpty(trigger.n().o())) {
                            hashSet.add(trigger.n().o());
                        }
                    }
                }
                // Past 50 names it only logs a warning; the full set is still handed to the sink
                // below.
                if (hashSet.size() > 50) {
                    wt7.c("Too many contextual triggers defined - limiting to 50");
                }
                wt7.b("Updating contextual triggers for the following analytics events: " + hashSet);
                listener.c.x(hashSet);
                return;
            // Any other kind treats the instance as device state and the value as campaigns. Once
            // b is true, each later response returns without doing anything.
            default:
                aa6 deviceState = (aa6) this.instance;
                aa2 campaigns = (aa2) obj;
                ds2 prefs = (ds2) deviceState.d;
                if (!deviceState.b) {
                    // While c is set, each response adds one to a; when a reaches 5 (the fifth
                    // response), c is cleared and false is saved under "fresh_install".
                    if (deviceState.c) {
                        deviceState.a++;
                        if (deviceState.a >= 5) {
                            deviceState.c = false;
                            prefs.J("fresh_install", false);
                        }
                    }
                    // The first campaign whose q() is true sets b, saves true under "test_device"
                    // and stops. If no campaign qualifies, only the counter above has changed.
                    for (bt0 campaign : (Iterable<bt0>) campaigns.q()) {
                        if (campaign.q()) {
                            deviceState.b = true;
                            prefs.J("test_device", true);
                            wt7.c("Setting this device as a test device");
                            return;
                        }
                    }
                    return;
                }
                return;
        }
    }

    /**
     * Both apply and applyBoxed run the wrapped bf4 on the value and cast its result, to bq3 here
     * and to gz4 below.
     */
    public bq3 apply(Object obj) {
        return (bq3) ((bf4) this.instance).invoke(obj);
    }

    public Object applyBoxed(Object obj) {
        return (gz4) ((bf4) this.instance).invoke(obj);
    }

    /**
     * W is increased under the U lock, but f runs after the lock is released, so the count can
     * rise before the event is handled.
     */
    public void b(x43 event) {
        h34 target = (h34) this.instance;
        synchronized (target.U) {
            target.W++;
        }
        target.f(event);
    }

    /**
     * Calls layoutMainGroup(2) only when a context exists and the orientation is landscape (value
     * 2). The insets are returned unchanged.
     */
    public ty6 b0(View view, ty6 insets) {
        QuickMenu quickMenu = (QuickMenu) this.instance;
        Context context = quickMenu.context;
        if (context != null && context.getResources().getConfiguration().orientation == 2) {
            quickMenu.layoutMainGroup(2);
        }
        return insets;
    }

    public void c(ps5 image) {
        switch (this.kind) {
            // Kind 0: on the first frame after analysisBound is set, the overlay is sized to the
            // frame as it will be seen upright. At 0 or 180 degrees width stays first; otherwise
            // the sides swap, so a 640x480 frame at 90 degrees gives 480x640.
            case 0:
                int width = image.Z;
                int height = image.a0;
                CameraPreviewFragment cameraPreviewFragment = (CameraPreviewFragment) this.instance;
                if (cameraPreviewFragment.analysisBound) {
                    int rotation = image.Y.a();
                    if (rotation == 0 || rotation == 180) {
                        ((GraphicOverlay) cameraPreviewFragment.binding.graphicOverlay).setImageSize(width, height);
                    } else {
                        ((GraphicOverlay) cameraPreviewFragment.binding.graphicOverlay).setImageSize(height, width);
                    }
                    // Cleared so the sizing above happens once per binding, not on every frame.
                    cameraPreviewFragment.analysisBound = false;
                }
                // An MlKitException is logged and returns normally, so the caller never sees it.
                try {
                    cameraPreviewFragment.analyzer.process(image,
                            (GraphicOverlay) cameraPreviewFragment.binding.graphicOverlay);
                    return;
                } catch (MlKitException e) {
                    Logger2.error("jn2", "Failed to process image. Error: " + e.getLocalizedMessage());
                    return;
                }
            // Other kinds forward the frame to the wrapped handler's own c, so that handler's kind
            // picks the branch.
            default:
                ((MultiActionHandler2) this.instance).c(image);
                return;
        }
    }

    public void d() {
        TwoArgFunction observer = (TwoArgFunction) this.instance;
        synchronized (bz5.b) {
            Iterable iterable = (Iterable) bz5.g;
            // The new list is presized to the old one's size when it is a Collection, and to 10
            // otherwise.
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            // Drops only the first entry equal to the observer
            boolean removed = false;
            for (Object obj : iterable) {
                boolean skip = true;
                // An entry is skipped only when it equals the observer and nothing has been
                // removed yet, so [x, o, y, o] becomes [x, y, o].
                if (removed || !Intrinsics.areEqual(obj, observer)) {
                    skip = false;
                } else {
                    removed = true;
                }
                if (!skip) {
                    arrayList.add(obj);
                }
            }
            // The field gets a new list instead of an edited one, so a list read from bz5.g
            // earlier keeps its old contents.
            bz5.g = arrayList;
        }
    }

    /**
     * Passes the wrapped host with empty origin and category and the flag true; kind plays no
     * part.
     */
    public void e() {
        int i = PremiumActivity.DEFAULT_TAB;
        AnalyticsLogger.show((ActivityHost) this.instance, "", "", true);
    }

    /**
     * Sends the bytes as an o80 with cz4.DEFAULT and a null third argument, with a
     * StatusBarManagerHelper of kind 19 as the second argument.
     */
    public void f(byte[] payload) {
        ((uj6) this.instance).a(new o80(payload, cz4.DEFAULT, null), new StatusBarManagerHelper(19));
    }

    /**
     * Deletes every dropped-event row and records the store's clock as the last metrics upload, in
     * one transaction. The transaction is marked successful only if both statements run.
     * endTransaction in finally then commits or rolls back, so a failure leaves both tables
     * unchanged. Always returns null.
     */
    public Object g() {
        ah5 store = (ah5) ((g3) this.instance).j;
        SQLiteDatabase database = store.f();
        database.beginTransaction();
        try {
            database.compileStatement("DELETE FROM log_event_dropped").execute();
            // The clock value is joined into the SQL as a number, so 12345 gives
            // "...last_metrics_upload_ms=12345".
            database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.V.c()).execute();
            database.setTransactionSuccessful();
            return null;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Counts the latch down once, whatever the task's outcome, so one waiter is released per
     * completed task.
     */
    public Object h(r96 task) {
        ((CountDownLatch) this.instance).countDown();
        return null;
    }

    public void i(g15 provider) {
        switch (this.kind) {
            // Kind 15 only keeps the provider's value in the t15's a.
            case 15:
                ((t15) this.instance).a = provider.get();
                return;
            // Other kinds add the subscriber to the rollouts state's X set first. Then, on the
            // executor in W, a kb listener is attached to the task from U's b().
            default:
                xd1 subscriber = (xd1) this.instance;
                yq5 rolloutsState = ((c95) ((kd2) provider.get())).a().k;
                ((Set) rolloutsState.X).add(subscriber);
                r96 task = ((g71) rolloutsState.U).b();
                task.c((Executor) rolloutsState.W, new kb(rolloutsState, task, subscriber, 17));
                // Level 3 is Log.DEBUG, so the debug line appears only when that tag is loggable
                // at debug level.
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", "Registering RemoteConfig Rollouts subscriber", null);
                }
                return;
        }
    }

    public void j() {
        switch (this.kind) {
            // Kind 8 runs the licence check again; onCancel reaches this branch for the same kind.
            case 8:
                ((LicenseManager) this.instance).checkLicense();
                return;
            // Kind 12 asks the host for all stored permissions in one request, under the checker's
            // request code.
            case 12:
                PermissionChecker permissionChecker = (PermissionChecker) this.instance;
                permissionChecker.host.requestPermissions(permissionChecker.permissions.toArray(new String[0]), permissionChecker.requestCode);
                return;
            // Other kinds copy the builder's current text to the clipboard as plain text with an
            // empty label, through the app context.
            default:
                StringBuilder sb = (StringBuilder) this.instance;
                ((ClipboardManager) ButtonMasterUtils.appContext.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("", sb.toString()));
                return;
        }
    }

    public boolean k(dm2 inputContentInfo, int flags, Bundle bundle) {
        zx target = (zx) this.instance;
        int sdkInt = Build.VERSION.SDK_INT;
        // Flag bit 1 on API 25 or later asks for permission on the content first. If that request
        // throws, the content is refused with false before anything is built.
        if (sdkInt >= 25 && (flags & 1) != 0) {
            try {
                ((h83) inputContentInfo.U).e();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Parcelable parcelable = (Parcelable) ((h83) inputContentInfo.U).j();
            // A passed bundle is copied rather than changed before the content info is added; a
            // null one is replaced by a new Bundle.
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        h83 contentInfo = (h83) inputContentInfo.U;
        ClipData clipData = new ClipData(contentInfo.i(), new ClipData.Item(contentInfo.d()));
        ia1 builder;
        // API 31 and later use the ha1 builder; older versions fill the ja1 builder's clip and
        // source fields directly. Both use source 2.
        if (sdkInt >= 31) {
            builder = new ha1(clipData, 2);
        } else {
            ja1 compatBuilder = new ja1();
            builder = compatBuilder;
            compatBuilder.b = clipData;
            compatBuilder.c = 2;
        }
        builder.b(contentInfo.f());
        builder.setExtras(bundle);
        // Returns true only when tt6.j gives back null for the built payload; any non-null result
        // gives false.
        if (tt6.j(target, builder.build()) == null) {
            return true;
        }
        return false;
    }

    @Override
    public void onCancel() {
        // Kind 8 is the licence dialog's retry button.
        if (this.kind == 8) {
            j();
            return;
        }
        // Other kinds: a copy of a fragment-library internal callback, never handed to a dialog.
        ((c0) this.instance).a();
    }

    public void onComplete(r96 task) {
        switch (this.kind) {
            // Kind 26 closes the frame once its task ends, whether it succeeded or failed.
            case 26:
                ((ps5) this.instance).close();
                return;
            // Kind 28 passes the stored intent to ts7.b; other kinds complete b with null.
            case 28:
                ts7.b((Intent) this.instance);
                return;
            default:
                ((uz6) this.instance).b.d(null);
                return;
        }
    }

    public void onFailure(Exception exc) {
        GraphicOverlay graphicOverlay = (GraphicOverlay) this.instance;
        // The graphics list is cleared under the overlay's lock, so a drawing thread that takes
        // the same lock does not see it half-cleared.
        synchronized (graphicOverlay.lock) {
            graphicOverlay.graphics.clear();
        }
        graphicOverlay.postInvalidate();
        graphicOverlay.postInvalidate();
        String str = "Failed to process. Error: " + exc.getLocalizedMessage();
        // The toast uses duration 0 (Toast.LENGTH_SHORT). Any exception while making or showing it
        // is swallowed, so the log lines below still run.
        try {
            Toast.makeText(graphicOverlay.getContext(), str + "\nCause: " + exc.getCause(), 0).show();
        } catch (Exception ignored) {
        }
        Log.d("cd0", str);
        exc.printStackTrace();
        Logger2.error("cd0", "Barcode detection failed " + exc);
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List list) {
        PremiumBillingManager billingManager = (PremiumBillingManager) this.instance;
        Logger2.debug(PremiumBillingManager.TAG, "PurchasesUpdatedListener: code=" + billingResult.getResponseCode());
        int responseCode = billingResult.getResponseCode();
        // Code 0 (OK) goes on to process the purchases, code 1 (user cancelled) is only logged,
        // and any other code is logged with its debug message.
        if (responseCode == 0) {
            if (list == null) {
                Logger2.error(PremiumBillingManager.TAG, "PurchasesUpdatedListener: purchases is null");
                return;
            }
            Logger2.debug(PremiumBillingManager.TAG, "PurchasesUpdatedListener: OK, " + list.size() + " purchase(s)");
            // Only a caller that switches isConnected from false to true goes on. While it stays
            // true, later successful updates log a warning and return without processing.
            if (!billingManager.isConnected.compareAndSet(false, true)) {
                Logger2.warn(PremiumBillingManager.TAG, "PurchasesUpdatedListener: Already processing, skipping duplicate");
                return;
            }
            CoroutineScope scope = billingManager.managerScope;
            // The purchases are handled on the manager's scope by a CoroutineTaskLambda of kind 2
            // that holds the manager and the list.
            CoroutineLauncher.launch(scope, null, null, new CoroutineTaskLambda(billingManager, list, null, 2), 3);
        } else if (responseCode != 1) {
            Logger2.error(PremiumBillingManager.TAG, "PurchasesUpdatedListener: Error " + billingResult.getResponseCode() + " - " + billingResult.getDebugMessage());
        } else {
            Logger2.error(PremiumBillingManager.TAG, "PurchasesUpdatedListener: User cancelled");
        }
    }

    /**
     * Adds a listener to the future that runs a TaskRunnable3 of kind 15 with the completer on
     * n78.a()'s executor. The returned string is only a label that contains the future's text.
     */
    public Object r(to0 completer) {
        bq3 future = (bq3) this.instance;
        future.addListener(new TaskRunnable3(15, completer), n78.a());
        return "transformVoidFuture [" + future + "]";
    }

    // Shapes of what the never-constructed kinds and library copies name, under the first commit's
    // obfuscated names: navigation's menu-item handler (n08, ra4), In-App Messaging's campaign
    // consumers (ul, aa2, bt0, v11, aa6, ds2, wt7), future transforms (bf4, bq3, gz4), an event
    // counter (h34, x43), the quick menu's insets (ty6), ML Kit's camera frame (ps5) and this
    // commit's scanner fragment as kind 0 sees it, an observer list (bz5), DataTransport (uj6, o80, cz4,
    // g3, ah5), Crashlytics' rollouts subscription (g15, t15, xd1, kd2, c95, yq5, g71, r96, kb),
    // InputConnectionCompat's commit-content listener (dm2, h83, ia1, ha1, ja1, tt6, zx), gms task
    // listeners (ts7, uz6), CallbackToFutureAdapter (to0, n78) and androidx.fragment's special
    // effects operation (c0). Inside this class CameraPreviewFragment, AnalyticsLogger and
    // StatusBarManagerHelper are these shapes, not the app's classes of those names. Compile-only:
    // nothing creates them, and a member answers UnsupportedOperationException.
    public interface ra4 {
    }

    public static final class n08 {
        static boolean d(MenuItem item, ra4 controller) {
            throw new UnsupportedOperationException();
        }
    }

    public interface TriggerSink {
        void x(HashSet eventNames);
    }

    public static final class ul {
        public TriggerSink c;
    }

    public interface aa2 {
        Object q();
    }

    public interface EventName {
        String o();
    }

    public interface v11 {
        EventName n();
    }

    public interface bt0 {
        Object t();

        boolean q();
    }

    public static final class wt7 {
        static void b(String message) {
            throw new UnsupportedOperationException();
        }

        static void c(String message) {
            throw new UnsupportedOperationException();
        }
    }

    public interface ds2 {
        void J(String key, boolean value);
    }

    /**
     * a counts responses seen while c is set, and b, once true, makes the default branch of accept
     * return at once.
     */
    public static final class aa6 {
        public int a;
        public boolean b;
        public boolean c;
        public Object d;
    }

    public interface bq3 {
        void addListener(Runnable listener, Executor executor);
    }

    public interface gz4 {
    }

    public interface bf4 {
        Object invoke(Object value);
    }

    public interface x43 {
    }

    /**
     * U is the lock that b(event) holds while it increases W.
     */
    public abstract static class h34 {
        public final Object U = new Object();
        public int W;

        public abstract void f(x43 event);
    }

    public interface ty6 {
    }

    public interface Rotation {
        int a();
    }

    public abstract static class ps5 {
        public int Z;
        public int a0;
        public Rotation Y;

        public abstract void close();
    }

    public static final class BarcodeProcessor {
    }

    public static final class ScannerBinding {
        public Object graphicOverlay;
    }

    public interface FrameAnalyzer {
        void process(ps5 image, GraphicOverlay overlay) throws MlKitException;
    }

    public static final class CameraPreviewFragment {
        public boolean analysisBound;
        public ScannerBinding binding;
        public FrameAnalyzer analyzer;
    }

    /**
     * b is the lock that d holds while it reads g and replaces it with a new list.
     */
    public static final class bz5 {
        public static final Object b = new Object();
        public static Object g;
    }

    public static final class AnalyticsLogger {
        static void show(ActivityHost host, String origin, String category, boolean fromSettings) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class cz4 {
        public static cz4 DEFAULT;
    }

    public static final class o80 {
        public o80(byte[] payload, cz4 priority, Object productData) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class StatusBarManagerHelper {
        public StatusBarManagerHelper(int kind) {
            throw new UnsupportedOperationException();
        }
    }

    public interface uj6 {
        void a(o80 event, StatusBarManagerHelper callback);
    }

    public interface Clock {
        long c();
    }

    public abstract static class ah5 {
        public Clock V;

        public abstract SQLiteDatabase f();
    }

    public static final class g3 {
        public Object j;
    }

    public static final class kb {
        public kb(yq5 state, r96 task, xd1 subscriber, int kind) {
            throw new UnsupportedOperationException();
        }
    }

    public interface r96 {
        void c(Executor executor, Object listener);
    }

    public interface g71 {
        r96 b();
    }

    public static final class yq5 {
        public Object U;
        public Object W;
        public Object X;
    }

    public static final class RolloutsHolder {
        public yq5 k;
    }

    public interface kd2 {
    }

    public abstract static class c95 implements kd2 {
        public abstract RolloutsHolder a();
    }

    public interface g15 {
        Object get();
    }

    public static final class t15 {
        public Object a;
    }

    public interface xd1 {
    }

    public static final class ts7 {
        static void b(Intent intent) {
            throw new UnsupportedOperationException();
        }
    }

    public interface Completion {
        void d(Object result);
    }

    public static final class uz6 {
        public Completion b;
    }

    public interface h83 {
        void e();

        Object j();

        android.content.ClipDescription i();

        android.net.Uri d();

        android.net.Uri f();
    }

    public static final class dm2 {
        public Object U;
    }

    public interface ia1 {
        void b(android.net.Uri linkUri);

        void setExtras(Bundle extras);

        Object build();
    }

    public abstract static class ContentInfoBuilder implements ia1 {
        @Override
        public void b(android.net.Uri linkUri) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void setExtras(Bundle extras) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Object build() {
            throw new UnsupportedOperationException();
        }
    }

    public static final class ha1 extends ContentInfoBuilder {
        public ha1(ClipData clip, int source) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class ja1 extends ContentInfoBuilder {
        public ClipData b;
        public int c;

        public ja1() {
            throw new UnsupportedOperationException();
        }
    }

    public interface zx {
    }

    public static final class tt6 {
        static Object j(zx target, Object payload) {
            throw new UnsupportedOperationException();
        }
    }

    public interface to0 {
    }

    public static final class n78 {
        static Executor a() {
            throw new UnsupportedOperationException();
        }
    }

    public interface c0 {
        void a();
    }
}

/**
 * Compile-only shapes of the library interfaces that MultiActionHandler2 implements under its first commit's
 * obfuscated names. Which member of the class each one declared is not known, so they name none. A class
 * cannot implement its own nested types, so they stand here.
 */
final class MultiActionHandler2Shapes {
    private MultiActionHandler2Shapes() {
    }

    interface uo0 {
    }

    interface y91 {
    }

    interface mx3 {
    }

    interface gh4 {
    }

    interface w43 {
    }

    interface qb4 {
    }

    interface k20 {
    }

    interface tr2 {
    }

    interface ym1 {
    }

    interface lt0 {
    }

    interface q76 {
    }

    interface pb1 {
    }

    interface lx3 {
    }

    interface qh4 {
    }

    interface th4 {
    }
}
