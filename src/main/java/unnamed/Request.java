package unnamed;

import android.view.View;
import com.obvania.buttonmasterpaid.R;

/**
 * View binding of the feature tips (layout feature_tip) and section headers (header_row), of
 * the icon picker screen (built from its views), and a holder of up to four values.
 */
public class Request {
    public View root;
    public Object first, second, third, fourth, lunaGroup, pager, tabLayout, messageText, tipText, text;
    public Object extraLayout, tipRoot, container, headerRow, header, expandButton, icon, title;
    public View layout;
    /** Compile-only: the delayed-transport state that SessionCleanupTask's never-constructed gRPC copy reads here. */
    public Object lock, pending, queue, target;
    /** Compile-only: the call metrics that MeteredCallListener's never-constructed gRPC copy records here. */
    public Object successMetric, failureMetric;

    public Request() {
        // A holder filled field by field.
    }

    public Request(View root, Object v1, Object v2, Object v3) {
        // ActivityIconPicker
        this.root = root;
        lunaGroup = v1;
        pager = v2;
        tabLayout = v3;
    }

    public View getRoot() {
        return root;
    }

    public static Request bind(View view) {
        Request binding = new Request();
        binding.root = view;
        binding.messageText = BindingViews.find(view, R.id.text);
        binding.tipText = BindingViews.find(view, R.id.text);
        binding.text = BindingViews.find(view, R.id.text);
        binding.extraLayout = BindingViews.find(view, R.id.end_group);
        binding.tipRoot = view;
        binding.container = view;
        binding.first = view;
        binding.second = BindingViews.find(view, R.id.action_button);
        binding.third = view;
        binding.fourth = BindingViews.find(view, R.id.title);
        binding.layout = view;
        return binding;
    }

    public static Request bindHeader(View view) {
        Request binding = new Request();
        binding.root = view;
        binding.layout = view;
        binding.headerRow = view;
        binding.header = view;
        binding.expandButton = BindingViews.find(view, R.id.action_button);
        binding.icon = BindingViews.find(view, R.id.action_button);
        binding.title = BindingViews.find(view, R.id.title);
        return binding;
    }

    public static Request bindTip(View view) {
        return bind(view);
    }
}
