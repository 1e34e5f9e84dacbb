/*
 * RecyclerView row holder that looks up the row's icon, title, subtitle, checkbox and end-group
 * views once, at construction. Binding code then reuses these fields instead of searching the view
 * tree again.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.obvania.buttonmasterpaid.R;

public final class CheckboxItemViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final AppCompatCheckBox checkBox;
    public final View endGroup;
    public final ImageView icon;
    public final TextView subtitle;
    public final TextView title;

    public CheckboxItemViewHolder(View view) {
        super(view);
        // The badge view is only checked to exist, not kept. getClass() throws
        // NullPointerException if the layout lacks it.
        view.findViewById(R.id.badge).getClass();
        View findViewById = view.findViewById(R.id.image);
        // Each getClass() call makes a missing view fail here, at construction, rather than later
        // when the row is bound.
        findViewById.getClass();
        this.icon = (ImageView) findViewById;
        View findViewById2 = view.findViewById(R.id.text1);
        findViewById2.getClass();
        this.title = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.text2);
        findViewById3.getClass();
        this.subtitle = (TextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.checkbox);
        findViewById4.getClass();
        this.checkBox = (AppCompatCheckBox) findViewById4;
        View findViewById5 = view.findViewById(R.id.end_group);
        findViewById5.getClass();
        this.endGroup = findViewById5;
    }
}
