package unnamed;

import android.os.Bundle;
import android.view.View;

/**
 * The rationale sheet's taps. 0: "service not found?" shows or hides its hint. 1: the action
 * button confirms; confirmAction runs, "request_rationale_result" goes to the parent with
 * "result_confirmed" true, and the sheet closes (not counted as a cancel).
 */
public final class RationaleClickListener implements View.OnClickListener {
    public final RationaleBottomSheetFragment fragment;
    public final int kind;

    public RationaleClickListener(RationaleBottomSheetFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        RationaleBottomSheetFragment f = fragment;
        if (kind == 0) {
            if (f.binding == null) return;
            View hint = (View) f.binding.serviceNotFoundHint;
            hint.setVisibility(hint.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            return;
        }
        f.resultConfirmed = true;
        if (f.confirmAction != null) f.confirmAction.invoke();
        try {
            Bundle bundle = new Bundle();
            bundle.putBoolean("result_confirmed", true);
            f.getParentFragmentManager().setFragmentResult("request_rationale_result", bundle);
        } catch (IllegalStateException e) {
            // Not attached: the result is dropped, as for a cancel.
        }
        f.dismissAllowingStateLoss();
    }
}
