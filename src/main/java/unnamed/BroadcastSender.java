package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.obvania.buttonmasterpaid.R;

/**
 * Local broadcasts of the app (get, of, getInstance), and the view binding of four screens and
 * rows, built from their views: the icon set screen
 * (act_multiple_icons_settings), the accessibility button screen (act_acc_btn_settings), the
 * background opacity row of the menu editor (opacity_row) and the edge gestures screen
 * (activity_edge_multi_settings), whose side cards (layout edge_card) bind through bind.
 */
public final class BroadcastSender {
    public View root;
    public Object rootLayout, container, frequencyGroup, actionType, icon, primary, randomChangeGroup;
    public Object switchRow, featureDescription, slider, secondary, recyclerView, featureTip, label;
    public Object detail, tips, lunaGroup, undoButton, accessory;

    private BroadcastSender() {
    }

    public BroadcastSender(View root, Object v1, Object v2, Object v3, Object v4) {
        // Each screen passes its views in this order.
        this.root = root;
        rootLayout = root;
        container = root;
        frequencyGroup = v1;
        actionType = v1;
        icon = v1;
        primary = v1;
        randomChangeGroup = v2;
        switchRow = v2;
        featureDescription = v2;
        slider = v2;
        secondary = v2;
        recyclerView = v3;
        featureTip = v3;
        label = v3;
        detail = v3;
        tips = v4;
        lunaGroup = v4;
        undoButton = v4;
        accessory = v4;
    }

    public View getRoot() {
        return root;
    }

    public static BroadcastSender bind(View view) {
        BroadcastSender binding = new BroadcastSender();
        binding.root = view;
        binding.primary = BindingViews.find(view, R.id.image);
        binding.secondary = BindingViews.find(view, R.id.title);
        binding.detail = BindingViews.find(view, R.id.description);
        binding.accessory = BindingViews.find(view, R.id.icon);
        return binding;
    }

    // The app's local broadcasts, sent through AndroidX's LocalBroadcastManager under the names
    // its callers use.
    private LocalBroadcastManager manager;

    public static BroadcastSender get(Context context) {
        BroadcastSender sender = new BroadcastSender();
        sender.manager = LocalBroadcastManager.getInstance(context);
        return sender;
    }

    public static BroadcastSender of(Context context) {
        return get(context);
    }

    public static BroadcastSender getInstance(Context context) {
        return get(context);
    }

    public boolean send(Intent intent) {
        return manager.sendBroadcast(intent);
    }

    public void register(BroadcastReceiver receiver, IntentFilter filter) {
        manager.registerReceiver(receiver, filter);
    }

    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        manager.registerReceiver(receiver, filter);
    }

    public void unregister(BroadcastReceiver receiver) {
        manager.unregisterReceiver(receiver);
    }

    public void unregisterReceiver(BroadcastReceiver receiver) {
        manager.unregisterReceiver(receiver);
    }
}
