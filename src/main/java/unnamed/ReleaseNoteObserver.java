package unnamed;

import androidx.lifecycle.Observer;

import com.obvania.buttonmaster.ui.ActivityReleaseNote;

import java.util.List;

/** Puts a new release-note list into the screen's adapter, replacing the old one whole. */
public final class ReleaseNoteObserver implements Observer<List> {
    public final int kind;
    public final ActivityReleaseNote activity;

    public ReleaseNoteObserver(int kind, ActivityReleaseNote activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(List list) {
        activity.adapter.items = list;
        activity.adapter.notifyDataSetChanged();
    }
}
