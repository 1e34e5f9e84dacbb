/*
 * Builds an AlertDialog from settings that callers store in the public fields and setters before
 * the fragment is shown. onCreateDialog reads those fields into the builder's DialogParams and
 * sets the title, message, up to three buttons, an optional choice list or custom view, and the
 * icon. Each button click goes through a DialogButtonClickListener that carries this fragment and
 * a button code. The views and the builder are dropped when the view is destroyed, so a recreated
 * dialog is built again from the stored fields. Listeners are dropped in onDestroy.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.obvania.base.log.LogMgr;
import com.obvania.buttonmasterpaid.R;

public class AlertDialogFragment extends BaseDialogFragment {
    public static final int NONE = 0;
    public int iconResId = 0;
    public int positiveButtonResId = 0;
    public int negativeButtonResId = 0;
    public final String negativeButtonText = "";
    public int neutralButtonResId = 0;
    public AlertDialogBuilder builder;
    public boolean positiveEnabled = true;
    public boolean negativeUseText = true;
    public CharSequence[] itemDescriptions;
    public int[] itemValues;
    public boolean positiveListenerEnabled = true;
    public boolean neutralListenerEnabled = true;
    public boolean itemsDismissOnClick = true;
    public CharSequence[] items;
    public boolean[] checkedItems;
    public int selectedIndex;
    public final DialogTextParams titleHolder = new DialogTextParams(9);
    public final DialogTextParams messageHolder = new DialogTextParams(9);
    public View customView;
    public ThemeSelectionHandler neutralListener;
    public PositiveButtonListener positiveListener;
    public NegativeButtonListener negativeListener;
    public CancelListener cancelListener;
    public ItemSelectionListener itemSelectionListener;
    public DialogInterface.OnDismissListener onDismissListener;
    public int themeResId = -1;
    public boolean forceCustomMessage = false;

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        // A builder set before this call is reused as is. Otherwise a new one is made with
        // themeResId only when it is positive, so the default of -1 becomes 0.
        if (builder == null) {
            if (themeResId > 0) {
                builder = new AlertDialogBuilder(getActivity(), themeResId);
            } else {
                builder = new AlertDialogBuilder(getActivity(), 0);
            }
        }
        if (iconResId != 0) {
            ((DialogParams) builder.params).iconId = iconResId;
        }
        CharSequence msg = null;
        // A title resource id wins over title text. The setters clear the other source, so the
        // last setter called decides which one is used.
        if (titleHolder.resId > 0) {
            DialogParams params = (DialogParams) builder.params;
            params.title = params.context.getText(titleHolder.resId);
        } else if (titleHolder.text != null) {
            ((DialogParams) builder.params).title = (CharSequence) titleHolder.text;
        }

        // The message is only resolved here. It is applied after the custom view is known, because
        // a custom view hides it unless forceCustomMessage is set.
        if (messageHolder.resId > 0) {
            Object[] args = (Object[]) messageHolder.args;
            if (args != null && args.length > 0) {
                // Non-empty args are formatted into the string resource. Null or empty args take
                // the plain string.
                msg = getString(messageHolder.resId, args);
            } else {
                msg = getString(messageHolder.resId);
            }
        } else if (messageHolder.text != null) {
            msg = (CharSequence) messageHolder.text;
        }
        // The positive button exists only when a listener is set. With positiveListenerEnabled
        // false, the label still shows but no click listener is attached.
        if (positiveListener != null) {
            if (positiveListenerEnabled) {
                // Button codes passed here are 0 for positive, 2 for neutral and 1 for negative.
                DialogButtonClickListener listener = new DialogButtonClickListener(this, 0);
                DialogParams params = (DialogParams) builder.params;
                // getText throws for an id that is not a string resource, so a positive listener
                // needs a valid positiveButtonResId.
                params.positiveButtonText = params.context.getText(positiveButtonResId);
                params.positiveButtonListener = listener;
            } else {
                DialogParams params = (DialogParams) builder.params;
                params.positiveButtonText = params.context.getText(positiveButtonResId);
                params.positiveButtonListener = null;
            }
        }
        if (neutralListener != null) {
            if (neutralListenerEnabled) {
                DialogButtonClickListener listener = new DialogButtonClickListener(this, 2);
                DialogParams params = (DialogParams) builder.params;
                params.neutralButtonText = params.context.getText(neutralButtonResId);
                params.neutralButtonListener = listener;
            } else {
                DialogParams params = (DialogParams) builder.params;
                params.neutralButtonText = params.context.getText(neutralButtonResId);
                params.neutralButtonListener = null;
            }
        }
        if (negativeListener != null) {
            // negativeUseText true attaches the click listener. False shows the label from
            // negativeButtonResId with no listener.
            if (negativeUseText) {
                if (TextUtils.isEmpty(negativeButtonText)) {
                    DialogButtonClickListener listener = new DialogButtonClickListener(this, 1);
                    DialogParams params = (DialogParams) builder.params;
                    params.negativeButtonText = params.context.getText(negativeButtonResId);
                    params.negativeButtonListener = listener;
                } else {
                    DialogButtonClickListener listener = new DialogButtonClickListener(this, 1);
                    DialogParams params = (DialogParams) builder.params;
                    params.negativeButtonText = negativeButtonText;
                    params.negativeButtonListener = listener;
                }
            } else {
                DialogParams params = (DialogParams) builder.params;
                params.negativeButtonText = params.context.getText(negativeButtonResId);
                params.negativeButtonListener = null;
            }
        }
        // A choice list replaces any custom view set earlier, because customView is overwritten
        // with the inflated list layout.
        if (items != null) {
            customView = getLayoutInflater().inflate(R.layout.dialog_main_listview, null, false);
            ListView listView = (ListView) customView.findViewById(R.id.listview);
            // The adapter receives the items, descriptions, values, checked flags, selected index,
            // a click handler bound to this fragment, and whether a click dismisses the dialog.
            listView.setAdapter(new ChoiceListAdapter(getActivity(), items, itemDescriptions, itemValues,
                    checkedItems, selectedIndex, new ItemClickHandler(this, 1), itemsDismissOnClick));
        }
        if (customView != null) {
            // The custom view may still be attached to a previous parent.
            try {
                ViewParent parent = customView.getParent();
                if (parent != null) {
                    ((ViewGroup) parent).removeView(customView);
                }
            } catch (Exception ex) {
                // If detaching fails, the error is logged and the view is still handed to the
                // builder.
                LogMgr.Instance().e("", ex.getMessage());
            }
            ((DialogParams) builder.params).view = customView;
        }
        // For example, with items set and forceCustomMessage false, the message is dropped and
        // only the list shows.
        if (msg != null && (customView == null || forceCustomMessage)) {
            ((DialogParams) builder.params).message = msg;
        }
        Dialog dialog = builder.create();
        dialog.getWindow();
        return dialog;
    }

    @Override
    public void showNow(androidx.fragment.app.FragmentManager fragmentManager, String str) {
        super.showNow(fragmentManager, str);
        // The task runs on a later pass of the main looper, not inside the show call.
        new Handler(Looper.getMainLooper()).post(new TaskRunnable3(18, this));
    }

    @Override
    public void show(androidx.fragment.app.FragmentManager fragmentManager, String str) {
        super.show(fragmentManager, str);
        new Handler(Looper.getMainLooper()).post(new TaskRunnable3(18, this));
    }

    /**
     * The flag is stored. If the dialog already exists, the positive button (AlertDialog's
     * BUTTON_POSITIVE, -1) is updated right away, and any error is ignored.
     */
    public final void setPositiveButtonEnabled(boolean enabled) {
        this.positiveEnabled = enabled;
        Dialog dialog = getDialog();
        if (dialog instanceof AlertDialog) {
            try {
                View button = ((AlertDialog) dialog).getButton(-1);
                if (button != null) {
                    button.setEnabled(enabled);
                }
            } catch (Exception e) {
            }
        }
    }

    /** Closes the dialog; after the state is saved it is dropped rather than failing. */
    public final void dismissDialog() {
        // Without a fragment manager the fragment is not added, so nothing is dismissed.
        if (getFragmentManager() != null) {
            dismissAllowingStateLoss();
        }
    }

    /**
     * Clearing text and args makes the resource id the only message source.
     */
    public final void setMessageResId(int resId) {
        messageHolder.resId = resId;
        messageHolder.text = null;
        messageHolder.args = null;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        // The cancel listener runs after the framework's own handling, and only if one is set.
        super.onCancel(dialogInterface);
        if (cancelListener != null) {
            cancelListener.onCancel();
        }
    }

    @Override
    public void onDestroy() {
        // Dropping the listeners and views stops the destroyed fragment from holding on to
        // callers' objects.
        super.onDestroy();
        positiveListener = null;
        negativeListener = null;
        neutralListener = null;
        cancelListener = null;
        onDismissListener = null;
        itemSelectionListener = null;
        customView = null;
        builder = null;
    }

    @Override
    public void onDestroyView() {
        // The custom view is detached so it can be attached to another dialog. Clearing customView
        // and builder means a recreated dialog builds a new builder, and only a list can be
        // inflated again; a custom view set from outside is lost.
        super.onDestroyView();
        if (customView != null) {
            try {
                ViewParent parent = customView.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(customView);
                }
            } catch (Exception e) {
                ErrorLogger.appendAndLog(e, new StringBuilder("Failed to remove customized content view: "), "");
            }
        }
        customView = null;
        builder = null;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // The listener is read into a local, so the null check and the call use the same
        // reference.
        DialogInterface.OnDismissListener onDismissListener2 = onDismissListener;
        if (onDismissListener2 != null) {
            onDismissListener2.onDismiss(dialogInterface);
        }
    }

    /**
     * Span styling survives because the builder stores the CharSequence as is.
     */
    public final void setMessageSpanned(SpannableStringBuilder charSequence) {
        messageHolder.resId = 0;
        messageHolder.text = charSequence;
        messageHolder.args = null;
    }

    public final void setMessageString(String str) {
        messageHolder.resId = 0;
        messageHolder.text = str;
        messageHolder.args = null;
    }

    public final void setPositiveButton(int resId, PositiveButtonListener listener) {
        positiveListener = listener;
        positiveButtonResId = resId;
        positiveListenerEnabled = true;
    }

    /** The callers' three-argument form; the flag changes nothing for the positive button. */
    public final void setPositiveButton(int resId, PositiveButtonListener listener, boolean doUseText) {
        setPositiveButton(resId, listener);
    }

    public final void showDialog(androidx.fragment.app.FragmentManager fragmentManager, String tag) {
        show(fragmentManager, tag);
    }

    /**
     * doUseText becomes negativeUseText. False gives a negative label with no click listener.
     */
    public final void setNegativeButton(int resId, NegativeButtonListener listener, boolean doUseText) {
        negativeListener = listener;
        negativeButtonResId = resId;
        negativeUseText = doUseText;
    }

    public final void setOnlineSupportButton(ContactSupportListener listener) {
        // The negative slot is used for a support button with a fixed label.
        setNegativeButton(R.string.lec_nv_button_online_support, listener, true);
    }

    public final void setItems(CharSequence[] items, int selectedIndex, ItemSelectionListener listener) {
        // The list dismisses on click and has no item values or checked flags. itemDescriptions is
        // not changed by this setter.
        setItemsWithOptions(items, selectedIndex, listener, true, null, null);
    }

    public final void setItemsWithOptions(CharSequence[] items, int selectedIndex, ItemSelectionListener listener, boolean dismissOnClick, int[] itemValues, boolean[] checkedItems) {
        this.items = items;
        this.itemSelectionListener = listener;
        this.checkedItems = checkedItems;
        this.selectedIndex = selectedIndex;
        this.itemsDismissOnClick = dismissOnClick;
        this.itemValues = itemValues;
    }

    public final void setTitleResId(int resId) {
        titleHolder.resId = resId;
        titleHolder.text = null;
    }

    public final void setTitle(String str) {
        titleHolder.resId = 0;
        titleHolder.text = str;
    }

    /** The names the settings screens call. */
    public final void setMessage(String str) {
        setMessageString(str);
    }

    public final void setMessage(int resId) {
        setMessageResId(resId);
    }

    public final void setTitle(int resId) {
        setTitleResId(resId);
    }

    /**
     * Maps to DialogFragment.setCancelable, which decides whether back or an outside touch cancels
     * the dialog.
     */
    public final void setDismissible(boolean dismissible) {
        setCancelable(dismissible);
    }

    public final void setNegativeButton(int resId, NegativeButtonListener listener) {
        setNegativeButton(resId, listener, true);
    }
}
