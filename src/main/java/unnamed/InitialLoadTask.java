package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Loads the app explorer's lists (activities, their access checks, app labels); refused activities
 * are kept when the advanced toggle (loadingFlow) is on, which initialized then records.
 */
public final class InitialLoadTask implements Function2<Object, Object, Object> {
    public final ActionPickerViewModel viewModel;
    public final Object continuation;
    public final int displayPlace;

    public InitialLoadTask(ActionPickerViewModel viewModel, Object continuation) {
        this(viewModel, continuation, 1);
    }

    public InitialLoadTask(ActionPickerViewModel viewModel, Object continuation, int displayPlace) {
        this.viewModel = viewModel;
        this.continuation = continuation;
        this.displayPlace = displayPlace;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        ItemsResult result = ActionPickerViewModel.queryLauncherItems(viewModel, displayPlace, (Boolean) viewModel.loadingFlow.getValue());
        viewModel.sortKeyFlow.setValue(result.shortcuts);
        viewModel.selectionFlow.setValue(result.widgets);
        viewModel.searchFlow.setValue(result.items);
        viewModel.initialized = result.initialized;
        viewModel.isRefreshing = false;
        viewModel.hasErrorFlow.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
