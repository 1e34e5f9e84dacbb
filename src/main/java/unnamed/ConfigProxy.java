package unnamed;

import android.content.Context;
import android.os.Bundle;

/**
 * A remote-config client. A value missing from both the fetched config and the defaults reads
 * as false, -1 or 0, or the empty string.
 */
public interface ConfigProxy extends Deinitializable, ConfigUpdater {

    void init(Context context, Bundle params);

    boolean getBoolean(String key);

    long getLong(String key);

    String getString(String key);

    void addFetchCompleteListener(CompletionListener listener);

    void removeFetchCompleteListener(CompletionListener listener);
}
