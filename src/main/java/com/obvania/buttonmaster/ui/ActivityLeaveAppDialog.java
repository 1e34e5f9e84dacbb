/*
 * Shows a cancelable yes/no dialog about leaving the app, built from LeaveAppBinding's inflated
 * views. Cancel, "no" and "yes" are each handled by a separate LeaveAppListener holding this
 * activity.
 */
package com.obvania.buttonmaster.ui;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.obvania.buttonmasterpaid.R;

import unnamed.LicensedBaseActivity;
import unnamed.LeaveAppBinding;
import unnamed.AlertDialogFragment;
import unnamed.LeaveAppListener;

public class ActivityLeaveAppDialog extends LicensedBaseActivity {
    @Override
    public final ViewGroup getPlaceholderView() {
        // Returns null until onCreate has inflated the binding.
        return binding == null ? null : binding.layout;
    }

    public LeaveAppBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = LeaveAppBinding.inflate(getLayoutInflater());
        binding.messageView.setText(R.string.lec_leave_app_message);

        var dlg = new AlertDialogFragment();
        dlg.customView = binding.scrollView;
        dlg.setTitleResId(R.string.lec_leave_app_title);
        dlg.setCancelable(true);
        dlg.cancelListener = new LeaveAppListener(this);
        dlg.setNegativeButton(android.R.string.no, new LeaveAppListener(this), true);
        dlg.setPositiveButton(android.R.string.yes, new LeaveAppListener(this));
        // showNow commits the transaction immediately, so the dialog is added before onCreate
        // returns.
        dlg.showNow(getSupportFragmentManager(), "leave app dlg");
    }
}
