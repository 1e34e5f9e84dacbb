/*
 * Every method returns the view model's own coroutine scope, which androidx.lifecycle creates once
 * per view model and cancels when the view model is cleared; the extra names only forward to get.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.CoroutineScope;

/** androidx.lifecycle's viewModelScope (ViewModelKt.getViewModelScope) under the names the code uses. */
public final class ViewModelScopes {
    public static CoroutineScope get(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    public static CoroutineScope getViewModelScope(ViewModel viewModel) {
        return get(viewModel);
    }

    public static CoroutineScope viewModelScopeOf(ViewModel viewModel) {
        return get(viewModel);
    }

    public static CoroutineScope scopeOf(ViewModel viewModel) {
        return get(viewModel);
    }
}
