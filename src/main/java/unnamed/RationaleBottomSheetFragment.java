/*
 * Bottom sheet that shows a title, a description, a privacy text and three setup steps, all taken
 * from fragment arguments, along with a toggle and an action button. When the user cancels, it
 * runs cancelAction and posts result_confirmed=false to the parent FragmentManager under the key
 * "request_rationale_result". This happens through sendRationaleResult, or on dismissal while
 * resultConfirmed is false. The view binding is built in onCreateView, used in onViewCreated and
 * cleared in onDestroyView, so it is only valid between those calls. onStart opens the sheet fully
 * expanded.
 */
package unnamed;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.obvania.buttonmasterpaid.R;

import java.util.WeakHashMap;

import kotlin.text.StringsKt;

public final class RationaleBottomSheetFragment extends BottomSheetDialogFragment {
    /**
     * Null before onCreateView and after onDestroyView. Each access below calls getClass() on it,
     * which throws if it is null.
     */
    public RationaleBinding binding;
    public LazyValueInitializer confirmAction;
    /**
     * When true, onDismiss skips both cancelAction and the false result.
     */
    public boolean resultConfirmed;
    /**
     * Optional callback that runs before a cancel result is posted; a null value is skipped.
     */
    public LazyValueInitializer cancelAction;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        return new BottomSheetDialog(requireContext(), R.style.RationaleBottomSheetDialogTheme);
    }

    /**
     * Runs cancelAction, then posts the false result. getParentFragmentManager throws
     * IllegalStateException when the fragment is not attached, and every exception is swallowed,
     * so this call never throws.
     */
    public final void sendRationaleResult() {
        if (this.cancelAction != null) {
            this.cancelAction.invoke();
        }
        try {
            FragmentManager parentFragmentManager = getParentFragmentManager();
            Bundle bundle = new Bundle();
            bundle.putBoolean("result_confirmed", false);
            parentFragmentManager.setFragmentResult("request_rationale_result", bundle);
        } catch (Exception e) {
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflater.getClass();
        // With attachToRoot false, the container only supplies layout params; the dialog attaches
        // the view itself.
        View rootView = inflater.inflate(R.layout.dialog_rationale_bottom_sheet, container, false);
        // binding_id is updated before each lookup. When a lookup returns null, it holds that
        // exact view's id for the error message; for example, a missing textDesc leaves
        // R.id.textDesc.
        int binding_id = R.id.btnAction;
        Button actionButton = (Button) ViewFinder.findChildViewById(rootView, R.id.btnAction);
        if (actionButton != null) {
            binding_id = R.id.icon;
            // icon, setupSteps and textFooter must be present, but they are not kept in the
            // binding.
            if ((ImageView) ViewFinder.findChildViewById(rootView, R.id.icon) != null) {
                binding_id = R.id.serviceNotFoundHint;
                TextView notFoundHint = (TextView) ViewFinder.findChildViewById(rootView, R.id.serviceNotFoundHint);
                if (notFoundHint != null) {
                    binding_id = R.id.serviceNotFoundToggle;
                    TextView notFoundToggle = (TextView) ViewFinder.findChildViewById(rootView, R.id.serviceNotFoundToggle);
                    if (notFoundToggle != null) {
                        binding_id = R.id.setupSteps;
                        if ((LinearLayout) ViewFinder.findChildViewById(rootView, R.id.setupSteps) != null) {
                            binding_id = R.id.textDesc;
                            TextView descText = (TextView) ViewFinder.findChildViewById(rootView, R.id.textDesc);
                            if (descText != null) {
                                binding_id = R.id.textFooter;
                                if ((TextView) ViewFinder.findChildViewById(rootView, R.id.textFooter) != null) {
                                    binding_id = R.id.textPrivacy;
                                    TextView privacyText = (TextView) ViewFinder.findChildViewById(rootView, R.id.textPrivacy);
                                    if (privacyText != null) {
                                        binding_id = R.id.textStep1;
                                        TextView step1Text = (TextView) ViewFinder.findChildViewById(rootView, R.id.textStep1);
                                        if (step1Text != null) {
                                            binding_id = R.id.textStep2;
                                            TextView step2Text = (TextView) ViewFinder.findChildViewById(rootView, R.id.textStep2);
                                            if (step2Text != null) {
                                                binding_id = R.id.textStep3;
                                                TextView step3Text = (TextView) ViewFinder.findChildViewById(rootView, R.id.textStep3);
                                                if (step3Text != null) {
                                                    binding_id = R.id.textTitle;
                                                    TextView titleText = (TextView) ViewFinder.findChildViewById(rootView, R.id.textTitle);
                                                    if (titleText != null) {
                                                        // The cast requires the layout's top-level view to
                                                        // be a LinearLayout.
                                                        LinearLayout layout = (LinearLayout) rootView;
                                                        RationaleBinding tempBinding = new RationaleBinding(layout, actionButton, notFoundHint, notFoundToggle, descText, privacyText, step1Text, step2Text, step3Text, titleText);
                                                        this.binding = tempBinding;
                                                        layout.getClass();
                                                        return layout;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the id in the form "package:id/name" for the first view that was
        // missing.
        String missingId = rootView.getResources().getResourceName(binding_id);
        Errors.fail("Missing required view with ID: ".concat(missingId));
        return null;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The binding is dropped so the fragment does not keep views of a destroyed view
        // hierarchy.
        this.binding = null;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        dialog.getClass();
        super.onDismiss(dialog);
        // This mirrors sendRationaleResult, and only runs while the result has not been confirmed.
        if (!this.resultConfirmed) {
            if (this.cancelAction != null) {
                this.cancelAction.invoke();
            }
            try {
                FragmentManager parentFragmentManager = getParentFragmentManager();
                Bundle bundle = new Bundle();
                bundle.putBoolean("result_confirmed", false);
                parentFragmentManager.setFragmentResult("request_rationale_result", bundle);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public final void onStart() {
        BottomSheetDialog expandedSheet;
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog can be null or a different dialog type; in either case the sheet is left as it
        // is.
        if (dialog instanceof BottomSheetDialog) {
            expandedSheet = (BottomSheetDialog) dialog;
        } else {
            expandedSheet = null;
        }
        if (expandedSheet != null) {
            if (expandedSheet.getBehavior() == null) {
                expandedSheet.getBehavior();
            }
            BottomSheetBehavior bottomSheetBehavior = expandedSheet.getBehavior();
            if (bottomSheetBehavior != null) {
                // 3 is BottomSheetBehavior.STATE_EXPANDED, so the sheet opens at full height
                // rather than at its peek height.
                bottomSheetBehavior.setState(3);
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        view.getClass();
        super.onViewCreated(view, savedInstanceState);
        RationaleBinding binding1 = this.binding;
        binding1.getClass();
        // The root's padding is read before the insets listener is attached and passed to it as
        // four values.
        int initialPadding_left = ((LinearLayout) binding1.root).getPaddingLeft();
        RationaleBinding binding2 = this.binding;
        binding2.getClass();
        int initialPadding_top = ((LinearLayout) binding2.root).getPaddingTop();
        RationaleBinding binding3 = this.binding;
        binding3.getClass();
        int initialPadding_right = ((LinearLayout) binding3.root).getPaddingRight();
        RationaleBinding binding4 = this.binding;
        binding4.getClass();
        int initialPadding_bottom = ((LinearLayout) binding4.root).getPaddingBottom();
        RationaleBinding binding5 = this.binding;
        binding5.getClass();
        LinearLayout linearLayout = (LinearLayout) binding5.root;
        PaddingInsetsListener insetsListener = new PaddingInsetsListener(initialPadding_left, initialPadding_top, initialPadding_right, initialPadding_bottom);
        ViewCompatHelper.setOnApplyWindowInsetsListener(linearLayout, insetsListener);
        RationaleBinding binding6 = this.binding;
        binding6.getClass();
        // requestApplyInsets asks for a new insets dispatch, so the listener runs now even if
        // insets were already dispatched.
        ViewCompat.requestApplyInsets((LinearLayout) binding6.root);
        Bundle args = getArguments();
        // Missing arguments become Bundle.EMPTY, and each missing text below falls back to "".
        if (args == null) {
            args = Bundle.EMPTY;
        }
        CharSequence title = args.getCharSequence("title");
        if (title == null) {
            title = "";
        }
        CharSequence desc = args.getCharSequence("desc");
        if (desc == null) {
            desc = "";
        }
        CharSequence privacy = args.getCharSequence("privacy");
        if (privacy == null) {
            privacy = "";
        }
        CharSequence serviceDisplayName = args.getCharSequence("service_display_name");
        // A missing or blank service name falls back to the app name. For example, "  " is blank
        // and becomes the app name.
        if (serviceDisplayName != null) {
            if (StringsKt.isBlank(serviceDisplayName)) {
                serviceDisplayName = null;
            }
            if (serviceDisplayName == null) {
                serviceDisplayName = getString(R.string.lec_app_name);
                serviceDisplayName.getClass();
            }
        } else {
            serviceDisplayName = getString(R.string.lec_app_name);
            serviceDisplayName.getClass();
        }
        String goSettingsButtonText = args.getString("go_settings_btn_text");
        RationaleBinding binding7 = this.binding;
        binding7.getClass();
        ((TextView) binding7.textTitle).setText(title);
        RationaleBinding binding8 = this.binding;
        binding8.getClass();
        ((TextView) binding8.textDesc).setText(desc);
        RationaleBinding binding9 = this.binding;
        binding9.getClass();
        ((TextView) binding9.textPrivacy).setText(privacy);
        // Step 3 always names the app, while steps 1 and 2 use the service name.
        String appName2 = getString(R.string.lec_app_name);
        appName2.getClass();
        RationaleBinding binding10 = this.binding;
        binding10.getClass();
        ((TextView) binding10.textStep1).setText(getString(R.string.lec_rationale_generic_step_1, serviceDisplayName));
        RationaleBinding binding11 = this.binding;
        binding11.getClass();
        ((TextView) binding11.textStep2).setText(getString(R.string.lec_rationale_generic_step_2, serviceDisplayName));
        RationaleBinding binding12 = this.binding;
        binding12.getClass();
        ((TextView) binding12.textStep3).setText(getString(R.string.lec_rationale_generic_step_3, appName2));
        RationaleBinding binding13 = this.binding;
        binding13.getClass();
        ((TextView) binding13.serviceNotFoundToggle).setOnClickListener(new RationaleClickListener(this, 0));
        // The layout's own button text stays unless a non-empty replacement is given.
        if (goSettingsButtonText != null && goSettingsButtonText.length() != 0) {
            RationaleBinding binding14 = this.binding;
            binding14.getClass();
            ((Button) binding14.actionButton).setText(goSettingsButtonText);
        }
        RationaleBinding binding15 = this.binding;
        binding15.getClass();
        ((Button) binding15.actionButton).setOnClickListener(new RationaleClickListener(this, 1));
    }
}
