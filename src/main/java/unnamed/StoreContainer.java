package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * The view model a navigation back-stack entry creates eagerly (ProvidersFactory case 16); its
 * callers read none of its members.
 */
public final class StoreContainer extends ViewModel {
}
