package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import com.obvania.buttonmasterpaid.R;

/**
 * View binding of the lock touch screen countdown (layout countdown_overlay).
 */
public final class LockLayoutBinding {
    public View root;
    public Object countdownText, content;
    /** Compile-only: the call counters that FrameCounterListener's never-constructed gRPC copy reads here. */
    public Object successCount, failureCount;

    private LockLayoutBinding() {
    }

    public View getRoot() {
        return root;
    }

    public static LockLayoutBinding bind(View view) {
        LockLayoutBinding binding = new LockLayoutBinding();
        binding.root = view;
        binding.countdownText = BindingViews.find(view, R.id.countdown_value);
        binding.content = BindingViews.find(view, R.id.countdown_value);
        return binding;
    }

    public static LockLayoutBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.countdown_overlay, null, false));
    }

    /** Compile-only: the write-lock pool that LazyResourceHolder's disk cache path (never run) builds under this merged name. */
    public LockLayoutBinding(int size) {
        throw new UnsupportedOperationException();
    }
}
