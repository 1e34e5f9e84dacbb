/*
 * Ignores the requested class and the kind, fetching the application's AppModuleComponent through
 * EntryPointLookup and wrapping the creation extras in a DelegatingAdapter.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

/** Builds a screen's RetainedComponentViewModel from the application's graph. */
public final class RetainedViewModelFactory implements ViewModelProvider.Factory {
    public final LicensedBaseActivity context;

    public RetainedViewModelFactory(int kind, LicensedBaseActivity context) {
        this.context = context;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
        AppModuleComponent singleton = (AppModuleComponent) EntryPointLookup.get(context.getApplicationContext(), AppModuleComponent.class);
        // The unchecked cast means a request for any other class fails with a ClassCastException
        // at the caller.
        return (T) new RetainedComponentViewModel(singleton, new DelegatingAdapter((Object) extras));
    }
}
