package unnamed;

import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int[] entries = com.jaredrummler.android.colorpicker.ColorPickerDialog.MATERIAL_COLORS;
    }
}
