package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.obvania.buttonmaster.screenshot.ActivityScreenshot;
import com.obvania.buttonmaster.ui.ActivityMediaAction;
import com.obvania.buttonmaster.ui.ActivityMediaBrowser;
import com.obvania.buttonmaster.ui.ActivityMenu;
import com.obvania.buttonmaster.ui.ActivityMenuEditor;
import com.obvania.buttonmaster.ui.ActivityMenuTemplates;
import com.obvania.buttonmaster.ui.ActivityMultipleFloatingButtonsSettings;
import com.obvania.buttonmaster.ui.ActivityMultipleIconsSetting;
import com.obvania.buttonmaster.ui.ActivityPhysicalBtnSettings;
import com.obvania.buttonmaster.ui.ActivityPickerAction;
import com.obvania.buttonmaster.ui.ActivityQuickSettings;
import com.obvania.buttonmaster.ui.ActivityReleaseNote;
import com.obvania.buttonmaster.ui.ActivityScreenRecorderSettings;
import com.obvania.buttonmaster.ui.ActivityScreenshotSettings;

import java.util.Locale;

/**
 * One object serves many callback interfaces. The kind fixed at construction picks the branch each
 * callback runs, and any kind a switch does not list falls to its default branch.
 */
public final class MultiTaskHandler implements ActivityResultCallback, OnApplyWindowInsetsListener, ProgressFormatter, PositiveButtonListener, CancelListener2 {
    public final int kind;

    public MultiTaskHandler(int i) {
        this.kind = i;
    }

    /**
     * The ActivityMenu argument is not kept; this constructor always sets kind 3.
     */
    public MultiTaskHandler(ActivityMenu menu) {
        this.kind = 3;
    }

    // createAesCmacPrimitive: copy of Tink's AES-CMAC primitive constructor, never called through this class

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat windowInsets) {
        // Every branch sets the view's padding to the insets of one type mask and returns
        // CONSUMED, so child views receive no insets. Only the mask differs: kind 9 uses 519, kind
        // 13 uses 139 and all other kinds use 131. The static read in each branch does not affect
        // the result.
        switch (this.kind) {
            case 2: {
                int flagNone = ActivityMediaBrowser.FLAG_NONE;
                Insets insets = windowInsets.getInsets(131);
                // setPadding replaces all four sides, so any padding from the layout is lost.
                v.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return WindowInsetsCompat.CONSUMED;
            }
            case 4: {
                int initialValue = ActivityMenuEditor.INITIAL_VALUE;
                Insets insets = windowInsets.getInsets(131);
                v.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return WindowInsetsCompat.CONSUMED;
            }
            case 7: {
                int defaultState = ActivityMenuTemplates.DEFAULT_STATE;
                Insets insets = windowInsets.getInsets(131);
                v.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return WindowInsetsCompat.CONSUMED;
            }
            case 9: {
                int requestCode = ActivityMultipleFloatingButtonsSettings.REQUEST_CODE_OVERLAY;
                Insets insets = windowInsets.getInsets(519);
                v.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return WindowInsetsCompat.CONSUMED;
            }
            case 10: {
                long[] intervals = ActivityMultipleIconsSetting.INTERVAL_OPTIONS_MS;
                Insets insets = windowInsets.getInsets(131);
                v.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return WindowInsetsCompat.CONSUMED;
            }
            case 11: {
                boolean mappingEnabled = ActivityPhysicalBtnSettings.keyCodeMappingEnabled;
                Insets insets = windowInsets.getInsets(131);
                v.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return WindowInsetsCompat.CONSUMED;
            }
            case 13: {
                String tag = ActivityPickerAction.TAG;
                Insets insets = windowInsets.getInsets(139);
                v.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return WindowInsetsCompat.CONSUMED;
            }
            case 15: {
                int defaultMode = ActivityQuickSettings.DEFAULT_MODE;
                Insets insets = windowInsets.getInsets(131);
                v.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return WindowInsetsCompat.CONSUMED;
            }
            case 16: {
                boolean shown = ActivityReleaseNote.releaseNoteShown;
                Insets insets = windowInsets.getInsets(131);
                v.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return WindowInsetsCompat.CONSUMED;
            }
            case 18: {
                int requestCamera = ActivityScreenRecorderSettings.REQUEST_CAMERA;
                Insets insets = windowInsets.getInsets(131);
                v.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return WindowInsetsCompat.CONSUMED;
            }
            default: {
                int defaultFlags = ActivityScreenshotSettings.DEFAULT_FLAGS;
                Insets insets = windowInsets.getInsets(131);
                v.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return WindowInsetsCompat.CONSUMED;
            }
        }
    }

    // parseKey (kinds 27, 28, default): copy of Tink's AES-CMAC/EAX/GCM key parsers, never called through this class

    @Override
    public final void onPositiveButtonClick() {
        handleEvent();
    }

    @Override
    public final void onCancel() {
        handleEvent();
    }

    // Each callback only reads a static of its activity; it has no other effect.
    public final void handleEvent() {
        switch (this.kind) {
            case 1: {
                int flagNone = ActivityMediaBrowser.FLAG_NONE;
                return;
            }
            case 6: {
                int initialValue = ActivityMenuEditor.INITIAL_VALUE;
                return;
            }
            case 8: {
                int defaultState = ActivityMenuTemplates.DEFAULT_STATE;
                return;
            }
            case 17: {
                boolean shown = ActivityReleaseNote.releaseNoteShown;
                return;
            }
            case 21: {
                int requestCamera = ActivityScreenRecorderSettings.REQUEST_CAMERA;
                return;
            }
            default: {
                int defaultFlags = ActivityScreenshotSettings.DEFAULT_FLAGS;
                return;
            }
        }
    }

    @Override
    public final String formatPercent(float value) {
        int initialValue = ActivityMenuEditor.INITIAL_VALUE;
        String format =
                String.format(Locale.getDefault(),
                        "%d%%",
                        Integer.valueOf((int) value));

        return format;
    }

    public final void onDone() {
        // This has no effect beyond reading the static.
        int requestCamera = ActivityScreenRecorderSettings.REQUEST_CAMERA;
    }

    @Override
    public final void onActivityResult(Object o) {
        // A non-ActivityResult argument throws ClassCastException before any branch runs. Kind 3
        // reads the result code but does not use it.
        ActivityResult result = (ActivityResult) o;
        switch (this.kind) {
            case 0: {
                int none = ActivityMediaAction.NONE;
                return;
            }
            case 3: {
                int none = ActivityMenu.NONE;
                int resultCode = result.getResultCode();
                return;
            }
            case 20: {
                int requestCamera = ActivityScreenRecorderSettings.REQUEST_CAMERA;
                return;
            }
            case 22: {
                Intent intent = ActivityScreenshot.projectionIntent;
                return;
            }
            default: {
                int defaultFlags = ActivityScreenshotSettings.DEFAULT_FLAGS;
                return;
            }
        }
    }
}
