/*
 * Mode 0 collects the view model's selected flow into a FlowEmitter; other modes query launcher
 * items for the page and publish the result to the view model's flows.
 */
package unnamed

class StateRefresher(
    private val mode: Int,
    private val viewModel: ActionPickerViewModel,
    private var page: Int
) {
    suspend fun run() {
        if (mode == 0) {
            viewModel.selectedFlow.collect(FlowEmitter(0, viewModel))
            return
        }
        val result = viewModel.queryLauncherItems(page, viewModel.loadingFlow.value)
        viewModel.searchFlow.value = result.items
        viewModel.sortKeyFlow.value = result.shortcuts
        viewModel.selectionFlow.value = result.widgets
        viewModel.initialized = result.initialized
    }
}
