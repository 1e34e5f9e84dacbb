package unnamed;

import android.app.Application;

/** Base of the app's Application subclasses. */
public abstract class BaseApplication extends Application {
}
