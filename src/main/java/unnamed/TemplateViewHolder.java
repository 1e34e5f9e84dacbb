/*
 * Looks up a template row's five child views once, when the holder is built, so binding code can
 * reuse them without searching the row again.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvania.buttonmasterpaid.R;

/** A row of listitem_menu_template: thumbnail, name, date, and its edit and delete buttons. */
public final class TemplateViewHolder extends ItemViewHolder {
    public final ImageView thumbnailView;
    public final TextView nameView;
    public final TextView dateView;
    public final View leftAction;
    public final View rightAction;

    public TemplateViewHolder(View view) {
        super(view);
        thumbnailView = view.findViewById(R.id.image);
        nameView = view.findViewById(R.id.text1);
        dateView = view.findViewById(R.id.text2);
        // The edit and delete buttons become leftAction and rightAction. An id missing from the
        // inflated layout leaves its field null.
        leftAction = view.findViewById(R.id.edit);
        rightAction = view.findViewById(R.id.delete);
    }
}
