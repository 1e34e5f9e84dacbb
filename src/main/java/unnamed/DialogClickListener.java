package unnamed;

import android.content.DialogInterface;

import com.jaredrummler.android.colorpicker.ColorPickerDialog;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int[] entries = ColorPickerDialog.MATERIAL_COLORS;
    }
}
