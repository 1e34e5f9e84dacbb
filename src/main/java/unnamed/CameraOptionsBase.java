package unnamed;

import java.util.Set;

/** Read access to a camera config's options: their values, priorities and keys. */
public interface CameraOptionsBase {
    Scheduler getScheduler();

    Sink getChannel(OptionKey key);

    Object getFlow(OptionKey key, Sink priority);

    boolean isAllowed(OptionKey key);

    Set getKeySet();

    Object getValue(OptionKey key);

    Object getOrDefault(OptionKey key, Object defaultValue);

    Set getKeys(OptionKey key);

    void onEvent(MultiActionHandler matcher);


    /**
     * The shapes behind these names in CameraX's readable config (androidx.camera.core.impl.Config):
     * the config that holds the options, an option's key, and the priority a value was set with.
     */
    interface Scheduler {
    }

    interface OptionKey {
    }

    interface Sink {
    }
}
