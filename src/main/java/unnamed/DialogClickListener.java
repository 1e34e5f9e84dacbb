/*
 * Acts as both a dialog click listener and a window-insets listener; kind is stored, but neither
 * callback reads it.
 */
package unnamed;

import android.content.DialogInterface;

import com.jaredrummler.android.colorpicker.ColorPickerDialog;

/** kind 10: pads a screen's root by the system bars' insets. */
public final class DialogClickListener implements DialogInterface.OnClickListener, androidx.core.view.OnApplyWindowInsetsListener {
    public final int kind;

    public DialogClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final androidx.core.view.WindowInsetsCompat onApplyWindowInsets(android.view.View view, androidx.core.view.WindowInsetsCompat insets) {
        androidx.core.graphics.Insets bars = insets.getInsets(androidx.core.view.WindowInsetsCompat.Type.systemBars());
        // Replaces the view's whole padding with the system bar insets and returns the insets
        // unconsumed, so child views still receive them.
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return insets;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // A click only reads the color picker's palette into a local variable, and nothing else
        // happens.
        int[] entries = ColorPickerDialog.MATERIAL_COLORS;
    }
}
