package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.ui.ActivityMainPage;
import com.obvania.buttonmaster.ui.FragmentBasicSettings;

/**
 * The Basic tab's result callbacks: 0 the home-shortcut permission screen (granted: set up the home
 * button), 1 a button's settings screen (a home button comes back to be pinned through
 * DispatchRunnable3 kind 7; the rows are redrawn). Kind 2 is the list's row listener, which only
 * carries the tab.
 */
public final class BasicSettingsCallback implements ActivityResultCallback<Object> {
    public final FragmentBasicSettings fragment;
    public final int kind;

    public BasicSettingsCallback(FragmentBasicSettings fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(Object output) {
        ActivityResult result = (ActivityResult) output;
        if (result.getResultCode() != Activity.RESULT_OK || !fragment.isAdded()) {
            return;
        }
        if (kind == 0) {
            fragment.openButtonSettings(3);
            ActivityMainPage.checkRating();
            return;
        }
        Intent data = result.getData();
        ButtonItem item = data == null ? null : data.getParcelableExtra("buttonItem");
        if (item != null) {
            // The home button is pinned with its icon (resource or custom file) once Glide loads it.
            new DispatchRunnable3(fragment, 7, item).run();
        }
        if (fragment.adapter != null) {
            fragment.adapter.refresh();
        }
    }
}
