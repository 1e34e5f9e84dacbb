package unnamed;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.service.ServiceAppAccessibility;
import com.obvania.buttonmaster.ui.ActivityPerformActionHelper;
import com.obvania.buttonmasterpaid.R;

import java.util.HashMap;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/**
 * The accessibility service's hardware-key filter. Volume up tracks as 34, volume down as 35 and
 * any other key as keyCode + 10000, the trigger types the key's button settings are stored under.
 * Message 2 (obj keyCode) is a long press, message 3 a single press (a volume key's through
 * VolumeButtonPresenter); the double press runs through ButtonCoroutine or KeyCoroutine. Which keys
 * are on follows the stored settings.
 */
public final class KeyEventHandler implements Handler.Callback, SharedPreferences.OnSharedPreferenceChangeListener, VolumeController {
    public final ServiceAppAccessibility context;
    public final PremiumStateRepository repository;
    public final CoroutineScope provider;
    public final Handler handler = new Handler(Looper.getMainLooper(), this);
    public final HashMap<Integer, Boolean> keyMap = new HashMap<>();
    public Job job;
    public boolean volumeUpEnabled;
    public boolean volumeDownEnabled;
    /** Double presses are a premium feature. */
    public boolean longPressEnabled;
    public long lastReleaseTime;

    public KeyEventHandler(ServiceAppAccessibility context, PremiumStateRepository repository, CoroutineScope provider) {
        this.context = context;
        this.repository = repository;
        this.provider = provider;
        AppPreferences.getInstance().settings.registerOnSharedPreferenceChangeListener(this);
        AppPreferences.getPhysicalButtonInstance().settings.registerOnSharedPreferenceChangeListener(this);
        refresh();
    }

    public final void refresh() {
        AppPreferences prefs = AppPreferences.getInstance();
        volumeUpEnabled = prefs.isVolumeUpEnabled();
        volumeDownEnabled = prefs.isVolumeDownEnabled();
        keyMap.clear();
        AppPreferences keys = AppPreferences.getPhysicalButtonInstance();
        for (int keyCode : keys.getHardKeyCodes()) {
            keyMap.put(keyCode, keys.isHardKeyEnabled(keyCode));
        }
        longPressEnabled = Boolean.TRUE.equals(repository.getState().getValue());
    }

    /** The stored buttons are read off the main thread. */
    @Override
    public CoroutineDispatcher getDispatcher() {
        return AppScope.io;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        refresh();
    }

    /** A second press within 300 ms of the last release is a double press. */
    public static boolean isDoublePress(long lastReleaseTime) {
        return System.currentTimeMillis() - lastReleaseTime < 300L;
    }

    private static final HashMap<Integer, Integer> KEYS = new HashMap<>();

    /**
     * One Integer per key code: a key's pending messages are found again by identity, and
     * Integer.valueOf only shares the boxes of small values (a key code above 127 gets a new one).
     */
    public static synchronized Integer key(int keyCode) {
        Integer key = KEYS.get(keyCode);
        if (key == null) {
            key = keyCode;
            KEYS.put(keyCode, key);
        }
        return key;
    }

    public static int trackId(int keyCode) {
        return keyCode == 24 ? 34 : keyCode == 25 ? 35 : keyCode + 10000;
    }

    /** The key waits for a possible second press only when a double-press action is set. */
    public final boolean isTracking(int trackId) {
        longPressEnabled = Boolean.TRUE.equals(repository.getState().getValue());
        return longPressEnabled && new ButtonActionStore(context).getDoubleItem(trackId, 0).getCustomId() != -1;
    }

    /** A long press is watched for only when a long-press action is set. */
    public final boolean shouldStart(int trackId) {
        return new ButtonActionStore(context).getLongItem(trackId, 0).getCustomId() != -1;
    }

    @Override
    public boolean handleMessage(Message message) {
        if (message.what != 2 && message.what != 3) {
            return false;
        }
        int keyCode = (Integer) message.obj;
        boolean longPress = message.what == 2;
        if (longPress) {
            handler.removeMessages(3);
        }
        if (keyCode == 24 || keyCode == 25) {
            // A volume key's press runs through VolumeButtonPresenter on the service's scope.
            VolumeButtonPresenter presenter = new VolumeButtonPresenter(this, context);
            boolean up = keyCode == 24;
            Function2 show = (scope, completion) -> longPress
                    ? (up ? presenter.showVolumeUpAlt((Continuation) completion) : presenter.showVolumeDownAlt((Continuation) completion))
                    : (up ? presenter.showVolumeUp((Continuation) completion) : presenter.showVolumeDown((Continuation) completion));
            CoroutineLauncher.launch(provider, null, null, show, 3);
            return true;
        }
        int id = trackId(keyCode);
        ButtonActionStore store = new ButtonActionStore(context);
        perform(keyCode, longPress ? store.getLongItem(id, 0) : store.getSingleItem(id, 0), false);
        return true;
    }

    /** Runs the key's action on the main thread. */
    public final void perform(int keyCode, ButtonItem item, boolean secondary) {
        if (item == null || item.getCustomId() == -1) {
            return;
        }
        // The secondary (double) press of a volume key goes under the ids the button settings store
        // it under (2029 up, 2030 down; 2031 and 2032 are the long presses VolumeButtonPresenter runs).
        boolean up = keyCode != 25;
        int fromType = up ? (secondary ? 2029 : 2027) : (secondary ? 2030 : 2028);
        long id = up ? (secondary ? 1021L : 1019L) : (secondary ? 1020L : 1018L);
        String title = keyCode == 24 ? context.getString(R.string.lec_title_volume_up)
                : keyCode == 25 ? context.getString(R.string.lec_title_volume_down)
                : KeyNames.getKeyLabel(context, keyCode);
        handler.post(() -> ActivityPerformActionHelper.performAction(context, fromType, id, title, item, 0));
    }
}
