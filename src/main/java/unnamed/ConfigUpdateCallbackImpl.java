package unnamed;

import com.google.firebase.remoteconfig.ConfigUpdate;
import com.google.firebase.remoteconfig.ConfigUpdateListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;
import com.obvania.base.log.LogMgr;
import com.obvania.config.firebase.FirebaseConfigProxy;

import java.util.HashSet;

/**
 * FirebaseConfigProxy's real-time listener (kind 1): activates each update, keeps its keys and
 * posts the proxy's config-update notification to the proxy's handler.
 */
public final class ConfigUpdateCallbackImpl implements ConfigUpdateListener {
    public final int kind;
    public final FirebaseConfigProxy proxy;

    public ConfigUpdateCallbackImpl(int kind, FirebaseConfigProxy proxy) {
        this.kind = kind;
        this.proxy = proxy;
    }

    @Override
    public void onUpdate(ConfigUpdate configUpdate) {
        FirebaseRemoteConfig.getInstance().activate().addOnCompleteListener(task -> {
            // An update that arrives after the listener was removed is dropped.
            if (FirebaseConfigProxy.accessConfigUpdateCallback(proxy) != this) {
                return;
            }
            FirebaseConfigProxy.accessSetUpdatedKeys(proxy, new HashSet<>(configUpdate.getUpdatedKeys()));
            FirebaseConfigProxy.accessMainHandler(proxy).post(FirebaseConfigProxy.accessNotifyConfigUpdateRunnable(proxy));
        });
    }

    @Override
    public void onError(FirebaseRemoteConfigException error) {
        LogMgr.Instance().e(FirebaseConfigProxy.accessClassName(), "config update error " + error.getMessage());
    }
}
