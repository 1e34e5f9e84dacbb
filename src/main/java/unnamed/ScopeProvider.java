package unnamed;

import androidx.lifecycle.ViewModel;
import kotlinx.coroutines.CoroutineScope;

/** androidx.lifecycle's viewModelScope under another name the code uses. */
public final class ScopeProvider {
    public static CoroutineScope viewModelScope(ViewModel viewModel) {
        return ViewModelScopes.get(viewModel);
    }
}
