package unnamed;

import android.app.Application;

import com.obvania.buttonmaster.ui.MainApplication;

/**
 * Base of the app's Application subclasses. It holds the app's graph, built on first use, and
 * injects the application's fields when the subclass's onCreate reaches it.
 */
public abstract class BaseApplication extends Application implements ComponentHolder {
    private volatile AppModuleComponent component;
    private boolean injected;

    @Override
    public final Object generatedComponent() {
        if (component == null) {
            synchronized (this) {
                if (component == null) {
                    component = new AppModuleComponent(new ApplicationContextModule(this));
                }
            }
        }
        return component;
    }

    @Override
    public void onCreate() {
        if (!injected) {
            injected = true;
            ((AppModuleComponent) generatedComponent()).injectMainApplication((MainApplication) this);
        }
        super.onCreate();
    }
}
