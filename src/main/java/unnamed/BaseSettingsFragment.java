package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * A tab of the main page. On each resume it compares the host's premium state with the one it last
 * saw and, when that changed, tells the tab through onStateChanged.
 */
public abstract class BaseSettingsFragment extends Fragment {
    public final MutableState<Boolean> premiumState = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    private Boolean lastPremium;

    @Override
    public void onResume() {
        super.onResume();
        FragmentActivity activity = getActivity();
        if (activity instanceof LicensedBaseActivity) {
            boolean premium = ((LicensedBaseActivity) activity).isPremiumState();
            if (lastPremium == null || lastPremium != premium) {
                lastPremium = premium;
                onStateChanged(premium, false, false);
            }
        }
    }

    /** The first flag is the premium state. */
    public void onStateChanged(boolean premium, boolean subStateFetched, boolean wasSubActive) {
        premiumState.setValue(premium);
    }

    public void onPremiumStatusChanged(boolean premium) {
    }
}
