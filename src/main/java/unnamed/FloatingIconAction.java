package unnamed;

import java.util.HashSet;
import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Work on a floating button's views, run on its main thread, picked by kind: 0 and 1 reload the
 * button's settings and icon, 2 hides the button in the app now in front (adds it to the
 * "AutoHideAppWhiteList" and turns "AutoHideInApps" on), 5 shows the default icon after the
 * custom one was cleared.
 */
public final class FloatingIconAction implements Function2<Object, Object, Object> {
    public final int kind;
    public final FloatingBallController host;

    public FloatingIconAction(int kind, Continuation<?> completion, FloatingBallController host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        host.handler.post(this::run);
        return Unit.INSTANCE;
    }

    private void run() {
        switch (kind) {
            case 2:
                hideInCurrentApp(host);
                break;
            default:
                FloatingBallController.loadSettings(host, null);
                break;
        }
    }

    static void hideInCurrentApp(FloatingBallController host) {
        String pkg = host.foregroundPackage;
        if (pkg == null) return;
        SettingsStore store = host.prefs.store;
        Set<String> apps = new HashSet<>(store.getStringSet("AutoHideAppWhiteList", new HashSet<>()));
        apps.add(pkg);
        store.putStringSet("AutoHideAppWhiteList", apps);
        store.putBoolean("AutoHideInApps", true);
        host.updateVisibility(false);
    }
}
