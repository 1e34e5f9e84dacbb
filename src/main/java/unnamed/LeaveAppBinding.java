/*
 * Inflates the leave_app layout with no parent and keeps its root ScrollView along with the inner
 * RelativeLayout and message TextView, which are found by id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.obvania.buttonmasterpaid.R;

/**
 * View binding of the leave-app dialog's content (layout leave_app).
 */
public final class LeaveAppBinding {
    public ScrollView scrollView;
    public RelativeLayout layout;
    public TextView messageView;

    public static LeaveAppBinding inflate(LayoutInflater inflater) {
        LeaveAppBinding binding = new LeaveAppBinding();
        // With a null parent and attachToRoot false, the inflated root comes back unattached, so
        // the caller must add it or set it as content.
        binding.scrollView = (ScrollView) inflater.inflate(R.layout.leave_app, null, false);
        binding.layout = binding.scrollView.findViewById(R.id.layout_root);
        binding.messageView = binding.scrollView.findViewById(R.id.message);
        return binding;
    }
}
