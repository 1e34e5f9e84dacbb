package unnamed;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

/** androidx.lifecycle's ViewModelProvider under another name the code uses (see ModelProvider). */
public final class ViewModelStoreProvider extends ModelProvider {
    public ViewModelStoreProvider(ViewModelStore store, ViewModelProvider.Factory factory, CreationExtras extras) {
        super(store, factory, extras);
    }
}
