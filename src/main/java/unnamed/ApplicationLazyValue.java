package unnamed;

import com.google.common.util.concurrent.MoreExecutors;
import com.obvania.buttonmaster.ui.MainApplication;

import kotlin.jvm.functions.Function0;

/**
 * MainApplication's lazy values by index: 0 the slow-jogging settings repository, 1 a listening
 * executor over the application's thread pool.
 */
public final class ApplicationLazyValue implements Function0<Object> {
    public final MainApplication application;
    public final int index;

    public ApplicationLazyValue(MainApplication application, int index) {
        this.application = application;
        this.index = index;
    }

    @Override
    public Object invoke() {
        if (index == 0) {
            return new SlowJoggingSettingsRepository(application);
        }
        return MoreExecutors.listeningDecorator(application.getExecutorService());
    }
}
