package unnamed;

import android.app.Service;

/** Base of the app's Service subclasses. */
public abstract class BaseService extends Service {
}
