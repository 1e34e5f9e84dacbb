/*
 * Inflates list_page for the given container without attaching it and keeps the root
 * RelativeLayout and its RecyclerView.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.obvania.buttonmasterpaid.R;

/**
 * View binding of a main-page tab (layout list_page): a list filling the page.
 */
public final class ListPageBinding {
    public RelativeLayout rootLayout;
    public RecyclerView recyclerView;

    public static ListPageBinding inflate(LayoutInflater inflater, ViewGroup container) {
        ListPageBinding binding = new ListPageBinding();
        // Passing the container lets its layout params apply to the root, while false leaves
        // adding the view to the caller.
        binding.rootLayout = (RelativeLayout) inflater.inflate(R.layout.list_page, container, false);
        binding.recyclerView = binding.rootLayout.findViewById(R.id.recycler_view);
        return binding;
    }
}
