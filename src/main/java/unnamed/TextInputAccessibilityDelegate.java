/*
 * Builds the accessibility node for the edit text inside a TextInputLayout, so screen readers hear
 * its text, hint, placeholder, error and length limit. onInitializeAccessibilityNodeInfo starts
 * from the platform's defaults. It then reads the layout's current state and overwrites text,
 * hint, traversal order, label, maximum length and error in turn. The active end-icon delegate is
 * called last in both callbacks, so it can adjust what this class has set.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.textfield.TextInputLayout;

public final class TextInputAccessibilityDelegate extends AccessibilityDelegateBase {
    public final TextInputLayout inputLayout;

    public TextInputAccessibilityDelegate(TextInputLayout textInputLayout) {
        this.inputLayout = textInputLayout;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, NodeInfoWrapper nodeInfoWrapper) {
        AccessibilityNodeInfo accessibilityNodeInfo = nodeInfoWrapper.nodeInfo;
        this.platformDelegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);

        TextInputLayout textInputLayout = this.inputLayout;
        EditText editText = textInputLayout.getEditText();
        CharSequence textValue = editText != null ? editText.getText() : null;
        CharSequence hint = textInputLayout.getHint();
        CharSequence errorContentDescription = textInputLayout.getError();
        CharSequence placeholderText = textInputLayout.getPlaceholderText();
        int maxCharLength = textInputLayout.getCounterMaxLength();
        CharSequence counterOverflowDescription = textInputLayout.getCounterOverflowDescription();


        boolean isTextEmpty = TextUtils.isEmpty(textValue);
        boolean isHintEmpty = TextUtils.isEmpty(hint);
        boolean isHintEnabled = textInputLayout.o1;

        boolean isErrorNotEmpty = (!TextUtils.isEmpty(errorContentDescription) || !TextUtils.isEmpty(counterOverflowDescription)) ? true : false;
        String textHint = !isHintEmpty ? hint.toString() : "";
        StartViewsHolder startViews = textInputLayout.V;
        View aboveView = startViews.labelView;
        // Visibility 0 is View.VISIBLE. A visible label view is announced before the field;
        // otherwise traversal follows the fallback view.
        if (aboveView.getVisibility() == 0) {
            accessibilityNodeInfo.setLabelFor(aboveView);
            accessibilityNodeInfo.setTraversalAfter(aboveView);
        } else {
            accessibilityNodeInfo.setTraversalAfter(startViews.fallbackView);
        }

        // Text priority is the typed text, else the hint, else the placeholder. With hint "Name",
        // o1 false and placeholder "e.g. Ann", an empty field reads "Name, e.g. Ann".
        if (!isTextEmpty) {
            nodeInfoWrapper.setText(textValue);
        } else if (!TextUtils.isEmpty(textHint)) {
            nodeInfoWrapper.setText(textHint);
            if (!isHintEnabled && placeholderText != null) {
                nodeInfoWrapper.setText(textHint + ", " + ((Object) placeholderText));
            }
        } else if (placeholderText != null) {
            nodeInfoWrapper.setText(placeholderText);
        }

        if (!TextUtils.isEmpty(textHint)) {
            // From API 26 the hint has its own node property. Below that it is appended to the
            // text, e.g. typed "Ann" with hint "Name" becomes "Ann, Name".
            if (Build.VERSION.SDK_INT >= 26) {
                nodeInfoWrapper.setHintText(textHint);
            } else {
                if (!isTextEmpty) {
                    textHint = ((Object) textValue) + ", " + textHint;
                }
                nodeInfoWrapper.setText(textHint);
            }
            // Marks the hint as what is being shown only while the field is empty.
            nodeInfoWrapper.setShowingHintText(isTextEmpty);
        }

        // The limit is reported only when the text is exactly at the counter maximum. With max 10,
        // ten characters report 10, while nine report -1, meaning no limit.
        if (textValue == null || textValue.length() != maxCharLength) {
            maxCharLength = -1;
        }
        accessibilityNodeInfo.setMaxTextLength(maxCharLength);

        if (isErrorNotEmpty) {
            // The error text takes precedence; the counter overflow description is used only when
            // no error is set.
            if (isErrorNotEmpty && !TextUtils.isEmpty(errorContentDescription)) {
                counterOverflowDescription = errorContentDescription;
            }
            accessibilityNodeInfo.setError(counterOverflowDescription);
        }
        AppCompatTextView characterCounterView = textInputLayout.g0.labelTextView;
        if (characterCounterView != null) {
            // The node holds one labeled view, so a text view present here replaces the label set
            // from the start views.
            accessibilityNodeInfo.setLabelFor(characterCounterView);
        }

        // Runs after every field above is set, so the delegate's changes win.
        textInputLayout.W.getActiveDelegate().onInitializeAccessibilityNodeInfo(nodeInfoWrapper);
    }

    @Override
    public final void onPopulateAccessibilityEvent(View view, AccessibilityEvent event) {
        super.onPopulateAccessibilityEvent(view, event);
        // The platform's population runs first, so the end-icon delegate can add to the event.
        inputLayout.W.getActiveDelegate().onPopulateAccessibilityEvent(event);
    }

    /**
     * Compile-only shape of Material's TextInputLayout (which it extends) with the internals this copy reads under
     * their short names (private in Material): hint enabled, the start views, the indicator views and the end
     * layout, and the counter overflow description. Inside this class it stands for TextInputLayout.
     */
    public static class TextInputLayout extends com.google.android.material.textfield.TextInputLayout {
        public boolean o1;
        public StartViewsHolder V;
        public IndicatorViews g0;
        public EndLayout W;

        public TextInputLayout(android.content.Context context) {
            super(context);
            throw new UnsupportedOperationException();
        }

        public CharSequence getCounterOverflowDescription() {
            throw new UnsupportedOperationException();
        }
    }

    /** Compile-only shape of Material's start compound layout: the label view and the view traversal falls back to. */
    public static final class StartViewsHolder {
        public View labelView;
        public View fallbackView;
    }

    /** Compile-only shape of Material's indicator view controller: its label text view. */
    public static final class IndicatorViews {
        public AppCompatTextView labelTextView;
    }

    /** Compile-only shape of Material's end compound layout: its active end-icon delegate. */
    public abstract static class EndLayout {
        public abstract EndIconDelegate getActiveDelegate();
    }

    /** Compile-only shape of Material's end-icon delegate's accessibility calls. */
    public interface EndIconDelegate {
        void onInitializeAccessibilityNodeInfo(NodeInfoWrapper info);

        void onPopulateAccessibilityEvent(AccessibilityEvent event);
    }
}
