/*
 * Handles a click on one row of the activity picker list and chooses between explorer navigation
 * and item selection using flags fixed at construction. In picker mode it may first store the
 * RecyclerView layout manager's state in the view model. It then drives the view model's
 * selected-item flow: a folder entry pushes its package name and a back entry clears it. Otherwise
 * it adds or removes the item in the action's selection, based on the selected, already-selected
 * and remove-requested flags and the adapter's checkable setting. In the APP_EXPLORER category it
 * also resets the explorer folder and the filter query.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.ui.ActivityPickerAction;

import java.util.ArrayList;

public final class ButtonItemClickListener implements View.OnClickListener {
	public final boolean isActivityPicker;
	public final boolean saveLayoutState;
	public final ActivityPickerAction action;
	public final PickerItemViewHolder fragment;
	public final ButtonItem item;
	public final boolean isSelected;
	public final boolean isAlreadySelected;
	public final boolean isRemoveRequested;
	/**
	 * Adapter that supplies the category string and the checkable flag read on each click.
	 */
	public final ActivityPickerAdapter config;

	public ButtonItemClickListener(boolean isActivityPicker, boolean saveLayoutState, ActivityPickerAction action, PickerItemViewHolder fragment, ButtonItem item, boolean isSelected, boolean isAlreadySelected, boolean isRemoveRequested, int index, ActivityPickerAdapter config) {
		this.isActivityPicker = isActivityPicker;
		this.saveLayoutState = saveLayoutState;
		this.action = action;
		this.fragment = fragment;
		this.item = item;
		this.isSelected = isSelected;
		this.isAlreadySelected = isAlreadySelected;
		this.isRemoveRequested = isRemoveRequested;
		this.config = config;
	}

	@Override
	public final void onClick(View view) {
		PickerItemViewHolder holder = fragment;
		ActivityPickerAdapter config = this.config;
		String category = config.category;
		boolean isActivityPicker = this.isActivityPicker;
		ActivityPickerAction action = this.action;
		if (isActivityPicker) {
			ButtonItem item = this.item;
			// The layout manager's saved state goes into viewModel.savedState. When the holder's
			// parent is not a RecyclerView, or it has no layout manager, null is stored. Any
			// exception is logged instead of stopping the click.
			if (saveLayoutState) {
				try {
					String tag = ActivityPickerAction.TAG;
					ActionPickerViewModel viewModel = action.getViewModel();
					ViewParent parent = holder.itemView.getParent();
					RecyclerView recyclerView = parent instanceof RecyclerView ? (RecyclerView) parent : null;
					Parcelable parcelable = null;
					if (recyclerView != null) {
						RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
						if (layoutManager != null) {
							parcelable = layoutManager.onSaveInstanceState();
						}
					}
					viewModel.savedState = parcelable;
				} catch (Exception e) {
					IntentFactory.logError("Failed to save layout state ", e.getMessage(), "ActivityPickerAction");
				}
			}

			String tag2 = ActivityPickerAction.TAG;
			MutableStateFlow selectedItemFlow = action.getViewModel().selectedItemFlow;
			String name2 = item.getName();
			// An entry named APP_EXPLORER_FOLDER sets the flow to its package name and
			// BACK_EXPLORER sets it to null; any other name in picker mode does nothing further.
			if (NullChecks.areEqual(name2, "APP_EXPLORER_FOLDER")) {
				selectedItemFlow.setValue(item.getPackageName());
				return;
			} else if (NullChecks.areEqual(name2, "BACK_EXPLORER")) {
				selectedItemFlow.setValue(null);
				return;
			} else {
				return;
			}
		}

		boolean selected = this.isSelected;
		boolean alreadySelected = this.isAlreadySelected;
		boolean removeRequested = this.isRemoveRequested;
		ButtonItem item = this.item;
		// A selected row is passed on again only when it was not already selected or a remove is
		// requested. A non-checkable adapter always passes the item on. A checkable one removes
		// the matching entry, or adds the item if it is not yet selected.
		if (selected) {
			if (!alreadySelected || removeRequested) {
				ActivityPickerAction.onButtonItemSelected(action, item, category);
				return;
			}
			return;
		} else if (!config.checkable) {
			ActivityPickerAction.onButtonItemSelected(action, item, category);
			return;
		} else if (removeRequested) {
			ArrayList selectedItems = action.selectedItems;
			// findSelectedItem locates the stored entry matching this item; itemCount is re-synced
			// to the list size and the UI refreshed only when an entry was actually removed.
			ButtonItem duplicate = action.findSelectedItem(item);
			if (duplicate != null) {
				selectedItems.remove(duplicate);
				action.itemCount = selectedItems.size();
				action.refreshUi();
			}
		} else if (!alreadySelected) {
			ActivityPickerAction.onButtonItemSelected(action, item, category);
		}

		// Reached only for a checkable adapter when isSelected is false; the folder flow and query
		// are cleared only if either one is non-empty.
		if (NullChecks.areEqual(category, "APP_EXPLORER")) {
			String tag3 = ActivityPickerAction.TAG;
			ActionPickerViewModel viewModel2 = action.getViewModel();
			MutableStateFlow selectedItemFlow2 = viewModel2.selectedItemFlow;
			if (selectedItemFlow2.getValue() != null || ((CharSequence) viewModel2.filterQuery.getValue()).length() > 0) {
				selectedItemFlow2.setValue(null);
				viewModel2.setQuery("");
			}
		}
	}
}
