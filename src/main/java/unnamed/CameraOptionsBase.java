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
}
