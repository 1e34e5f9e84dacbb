package unnamed;

import androidx.appcompat.widget.SearchView;

/** A search box's text listener (androidx SearchView's): each change of the text goes to onQueryChanged. */
public interface SearchQueryListener extends SearchView.OnQueryTextListener {
    void onQueryChanged(String newText);

    @Override
    default boolean onQueryTextChange(String newText) {
        onQueryChanged(newText);
        return true;
    }

    @Override
    default boolean onQueryTextSubmit(String query) {
        return false;
    }
}
