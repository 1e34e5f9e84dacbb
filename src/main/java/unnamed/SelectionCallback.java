package unnamed;

import android.view.View;

import com.obvania.buttonmaster.ui.ActivityAppPicker;

/**
 * The app picker's row ticks. In video (share) mode the share buttons, hidden at start, show
 * while an app is picked.
 */
public final class SelectionCallback implements ItemListener {
    public final int kind;
    public final ActivityAppPicker picker;

    public SelectionCallback(int kind, ActivityAppPicker picker) {
        this.kind = kind;
        this.picker = picker;
    }

    @Override
    public void invoke(AppEntry item, boolean selected) {
        ActivityAppPickerBinding binding = picker.binding;
        if (picker.videoMode && binding != null) {
            int visibility = picker.adapter.selectedItem != null ? View.VISIBLE : View.GONE;
            ((View) binding.primaryButton).setVisibility(visibility);
            ((View) binding.secondaryButton).setVisibility(visibility);
        }
    }
}
