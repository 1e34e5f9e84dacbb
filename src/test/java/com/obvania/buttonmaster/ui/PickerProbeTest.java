package com.obvania.buttonmaster.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.DialogFragment;
import androidx.test.core.app.ApplicationProvider;

import com.obvania.buttonmaster.item.ButtonItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class PickerProbeTest {
    static void texts(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
    }

    static void settle() throws Exception {
        for (int i = 0; i < 15; i++) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); Thread.sleep(50); }
    }

    static void report(String name, Activity a) {
        List<String> t = new ArrayList<>();
        texts(a.getWindow().getDecorView(), t);
        System.out.println("== " + name + " finishing=" + a.isFinishing() + " result=" + shadowOf(a).getResultCode());
        System.out.println("   texts " + t);
        if (a instanceof FragmentActivity) for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            System.out.println("   fragment " + f.getClass().getName() + " tag=" + f.getTag());
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                List<String> d = new ArrayList<>();
                texts(((DialogFragment) f).getDialog().getWindow().getDecorView(), d);
                System.out.println("   dialog texts " + d);
            }
        }
        Intent next = shadowOf(a).getNextStartedActivity();
        System.out.println("   started " + next + (next != null ? " extras=" + next.getExtras() : ""));
        Intent svc = shadowOf(a).getNextStartedService();
        System.out.println("   service " + svc);
        System.out.println("   toast " + ShadowToast.getTextOfLatestToast());
    }

    void perform(String name, Intent intent) {
        try {
            ActivityController<ActivityPerformActionHelper> c = Robolectric.buildActivity(ActivityPerformActionHelper.class, intent).setup();
            settle();
            report(name, c.get());
        } catch (Throwable e) {
            System.out.println("== " + name + " THREW " + e);
            e.printStackTrace(System.out);
        }
    }

    public void perform() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        Intent base = new Intent(context, ActivityPerformActionHelper.class);
        perform("lock", new Intent(base).setAction("com.obvania.buttonmaster.action.LOCK_SCREEN"));
        perform("shot", new Intent(base).setAction("com.obvania.buttonmaster.action.TAKE_SCREENSHOT"));
        perform("record", new Intent(base).setAction("com.obvania.buttonmaster.action.RECORD_SCREEN"));
        perform("qr", new Intent(base).setAction("com.obvania.buttonmaster.action.QR_SCANNER"));
        perform("volume", new Intent(base).putExtra("showVolumeControlDlg", true));
        perform("bright", new Intent(base).putExtra("showScreenBrightnessControlDlg", true));
        perform("timeout", new Intent(base).putExtra("showScreenTimeoutControlDlg", true));
        perform("removed", new Intent(base).putExtra("showAppRemovedPromptDlg", true).putExtra("pkgName", "gone.app").putExtra("argAppName", "Gone"));
        ButtonItem text = ButtonItem.createFunctionItem(3, -1, 85);
        text.setCustomTextContent("Hello there");
        perform("customtext", new Intent(base).putExtra("showCustomTextDlg", true).putExtra("buttonItem", text));
        perform("clear", new Intent(base).putExtra("clearNotifications", true));
        ButtonItem toggle = ButtonItem.createFunctionItem(3, -1, 76);
        toggle.setArgLong(1);
        perform("toggle", new Intent(base).putExtra("toggleFBButton", true).putExtra("buttonItem", toggle));
        perform("app", new Intent(base).putExtra("fromType", 2008).putExtra("actionType", 1).putExtra("pkgName", "some.app").putExtra("actName", "some.app.Main"));
        perform("home", new Intent(base).putExtra("fromType", 2008).putExtra("actionType", 2).putExtra("actionId", 2));
        perform("url", new Intent(base).putExtra("fromType", 2008).putExtra("actionType", 2).putExtra("actionId", 31).putExtra("pkgName", "https://example.com").putExtra("actName", "Example"));
        perform("action13", new Intent(base).putExtra("fromType", 2008).putExtra("actionType", 2).putExtra("actionId", 13));
    }

    @Test
    public void appPicker() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        for (String pkg : new String[]{"com.example.alpha", "com.example.beta"}) {
            ComponentName cn = new ComponentName(pkg, pkg + ".Main");
            ApplicationInfo ai = new ApplicationInfo(); ai.packageName = pkg; ai.name = pkg.substring(12);
            ai.nonLocalizedLabel = pkg.endsWith("alpha") ? "Alpha" : "Beta";
            PackageInfo pi = new PackageInfo(); pi.packageName = pkg; pi.applicationInfo = ai;
            shadowOf(context.getPackageManager()).installPackage(pi);
            ActivityInfo act = shadowOf(context.getPackageManager()).addActivityIfNotPresent(cn);
            act.nonLocalizedLabel = ai.nonLocalizedLabel;
            IntentFilter f = new IntentFilter(Intent.ACTION_MAIN); f.addCategory(Intent.CATEGORY_LAUNCHER);
            shadowOf(context.getPackageManager()).addIntentFilterForActivity(cn, f);
        }
        try {
            ActivityController<ActivityAppPicker> c = Robolectric.buildActivity(ActivityAppPicker.class, new Intent(context, ActivityAppPicker.class)).setup();
            settle();
            c.get().findViewById(android.R.id.content).measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            settle();
            report("apppicker", c.get());
            System.out.println("   items " + c.get().adapter.getItemCount());
        } catch (Throwable e) { e.printStackTrace(System.out); }
    }

    @Test
    public void btPicker() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        shadowOf(ApplicationProvider.<android.app.Application>getApplicationContext()).grantPermissions("android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_SCAN");
        BluetoothAdapter adapter = ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        Set<BluetoothDevice> devices = new HashSet<>();
        BluetoothDevice d = adapter.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(d).setName("Headset");
        devices.add(d);
        shadowOf(adapter).setBondedDevices(devices);
        try {
            ActivityController<ActivityBTDevicesPicker> c = Robolectric.buildActivity(ActivityBTDevicesPicker.class, new Intent(context, ActivityBTDevicesPicker.class)).setup();
            settle();
            report("btpicker", c.get());
            ActivityBTDevicesPicker b = c.get();
            System.out.println("   adapter " + b.deviceAdapter + " root vis " + b.binding.getRoot().getVisibility() + " rv " + b.binding.recyclerView.getAdapter());
            if (b.deviceAdapter != null) System.out.println("   count " + b.deviceAdapter.getItemCount() + " items " + b.deviceAdapter.items);
            System.out.println("   bonded " + b.loadBondedDevices());
        } catch (Throwable e) { e.printStackTrace(System.out); }
    }

    public void small() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        ButtonItem text = ButtonItem.createFunctionItem(3, -1, 85);
        for (Class<? extends Activity> cls : new Class[]{ActivityCustomTextSettings.class, ActivityFreeformSettings.class, ActivityCustomCenterScreenToast.class, ActivityCustomWebPage.class}) {
            try {
                Intent i = new Intent(context, cls).putExtra("extra_button_item", text).putExtra("mode", 3).putExtra("url", "https://example.com/").putExtra("title", "Example");
                ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, i).setup();
                settle();
                report(cls.getSimpleName(), c.get());
            } catch (Throwable e) { e.printStackTrace(System.out); }
        }
    }
}
