package unnamed;

import android.content.Context;

/** The application context that the app's graph hands to what it builds. */
public final class ApplicationContextModule {
    public final Context context;

    public ApplicationContextModule(Context context) {
        this.context = context;
    }
}
