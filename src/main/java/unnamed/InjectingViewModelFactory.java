package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import java.util.Map;

/**
 * A screen's view-model factory: the view models that take the app's repositories are built from
 * the app's graph, every other one by the screen's default factory.
 */
public final class InjectingViewModelFactory implements ViewModelProvider.Factory {
    /** The injected view models under their shrunk class names, each with its enabled flag. */
    public final Map viewModelKeys;
    public final ViewModelProvider.Factory defaultFactory;
    public final AppModuleComponent component;

    public InjectingViewModelFactory(Map viewModelKeys, ViewModelProvider.Factory defaultFactory, AppModuleComponent component) {
        this.viewModelKeys = viewModelKeys;
        this.defaultFactory = defaultFactory;
        this.component = component;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
        ViewModel model = component.createViewModel(modelClass);
        return model != null ? (T) model : defaultFactory.create(modelClass, extras);
    }
}
