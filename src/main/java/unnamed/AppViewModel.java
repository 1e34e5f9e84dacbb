package unnamed;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

/** A back-stack entry's default view model: it keeps the entry's SavedStateHandle. */
public final class AppViewModel extends ViewModel {
    public final SavedStateHandle handle;

    public AppViewModel(SavedStateHandle handle) {
        this.handle = handle;
    }
}
