package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Icon;
import android.text.TextUtils;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.ui.ActivityMainPage;
import com.obvania.buttonmaster.ui.FragmentBasicSettings;
import com.obvania.buttonmasterpaid.R;

/**
 * The Basic tab's result callbacks: 0 the home-shortcut permission screen (granted: set up the home
 * button), 1 a button's settings screen (a home button comes back to be pinned; the rows are
 * redrawn). Kind 2 is the list's row listener, which only carries the tab.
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
        if (item != null && item.getButtonDisplayPlace() == 3) {
            int iconRes = item.getOrCreateCustomIcon(true).iconResId;
            String label = TextUtils.isEmpty(item.getDisplayName()) ? " " : item.getDisplayName();
            FragmentBasicSettings.pinShortcut(fragment, Icon.createWithResource(fragment.requireContext(), iconRes != 0 ? iconRes : R.mipmap.ic_launcher), label, item);
        }
        if (fragment.adapter != null) {
            fragment.adapter.refresh();
        }
    }
}
