/*
 * Shows the release notes as cards built in code, with no layout inflation: each card holds a
 * title, a date and a column that onBindViewHolder fills with one bulleted line per item string
 * id. items is replaced whole from outside and read directly, so it must be set before the list
 * first asks for a count.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.obvania.buttonmasterpaid.R;

import java.util.List;

/** The release-note list: one card per version with its date and its items. */
public final class ReleaseNoteAdapter extends RecyclerView.Adapter<VersionViewHolder> {
    public List items;

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final VersionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        MaterialCardView card = new MaterialCardView(context);
        card.setId(R.id.card_view);
        card.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        // 16 dp in pixels; for example density 2.75 gives 44 px.
        int padding = Math.round(16 * context.getResources().getDisplayMetrics().density);
        column.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(context);
        title.setId(R.id.tvVersionTitle);
        title.setTextSize(18);
        column.addView(title);
        TextView date = new TextView(context);
        date.setId(R.id.tvReleaseDate);
        column.addView(date);
        LinearLayout lines = new LinearLayout(context);
        lines.setId(R.id.llReleaseItems);
        lines.setOrientation(LinearLayout.VERTICAL);
        column.addView(lines);
        card.addView(column);
        return new VersionViewHolder(card);
    }

    @Override
    public final void onBindViewHolder(VersionViewHolder holder, int position) {
        ReleaseNote note = (ReleaseNote) items.get(position);
        holder.versionTitle.setText(note.version);
        holder.releaseDate.setText(note.date);
        // A recycled card still holds the lines of the version it showed before; clearing first
        // keeps them from piling up.
        holder.releaseItems.removeAllViews();
        for (Integer resId : note.itemResIds) {
            TextView line = new TextView(holder.releaseItems.getContext());
            // Each id is resolved to its string at bind time, so the text follows the context's
            // current locale.
            line.setText("• " + holder.releaseItems.getContext().getString(resId));
            holder.releaseItems.addView(line);
        }
    }
}
