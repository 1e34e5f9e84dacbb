package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.obvania.buttonmaster.ui.FragmentOtherInfo;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The Other tab's page task, run in the tab's lifecycle scope when its view is made (kind 0) and on
 * each resume (kind 1): it hands the host's premium state to the tab when the rows show another.
 */
public final class InfoPageTask implements Function2<Object, Object, Object> {
    public final FragmentOtherInfo fragment;
    public final Continuation continuation;
    public final int kind;

    public InfoPageTask(FragmentOtherInfo fragment, Continuation continuation, int kind) {
        this.fragment = fragment;
        this.continuation = continuation;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        FragmentActivity activity = fragment.getActivity();
        InfoListAdapter adapter = fragment.adapter;
        if (activity instanceof LicensedBaseActivity && adapter != null) {
            boolean premium = ((LicensedBaseActivity) activity).isPremiumState();
            if (adapter.premium != premium) {
                fragment.onPremiumStatusChanged(premium);
            }
        }
        return Unit.INSTANCE;
    }
}
