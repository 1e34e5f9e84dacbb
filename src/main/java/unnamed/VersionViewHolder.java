/*
 * Holds the views of one row in a version history list: the title, the release date and a
 * container for release items. They are looked up once when the holder is built so that binding
 * code can reach them without searching again.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.obvania.buttonmasterpaid.R;

public final class VersionViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final TextView releaseDate;
    public final LinearLayout releaseItems;
    public final TextView versionTitle;

    public VersionViewHolder(View view) {
        super(view);
        if (((MaterialCardView) view.findViewById(R.id.card_view)) == null) {
            MaterialCardView materialCardView = (MaterialCardView) view;
        }
        View findViewById = view.findViewById(R.id.tvVersionTitle);
        // getClass() makes a missing id throw NullPointerException when the holder is built
        // instead of later during binding; the same check guards each of the three lookups.
        findViewById.getClass();
        TextView textView = (TextView) findViewById;
        this.versionTitle = textView;
        View findViewById2 = view.findViewById(R.id.tvReleaseDate);
        findViewById2.getClass();
        this.releaseDate = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.llReleaseItems);
        findViewById3.getClass();
        this.releaseItems = (LinearLayout) findViewById3;
    }
}
