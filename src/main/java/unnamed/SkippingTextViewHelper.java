/*
 * Gates a text view helper on TextCaseTransformer.isConfigured(). While that returns false,
 * filters and transformation methods come back unchanged and setEnabled is dropped; once it
 * returns true, each call goes to the delegate. The delegate is created in the constructor whether
 * or not configuration has happened.
 */
package unnamed;

import android.text.InputFilter;
import android.text.method.TransformationMethod;
import android.widget.TextView;

public final class SkippingTextViewHelper extends TextViewHelperBase {

    public final TextViewHelperDelegate helper;

    public SkippingTextViewHelper(TextView textView){
        this.helper = new TextViewHelperDelegate(textView);
    }

    @Override
    public final InputFilter[] filterInputs(InputFilter[] arr) {
        if(!TextCaseTransformer.isConfigured()){
            return arr;
        }
        return this.helper.filterInputs(arr);
    }

    @Override
    public final boolean isEnabled(){
        // Reads the delegate's field directly, so it reflects a value stored by
        // setTransformationEnabled even before configuration.
        return this.helper.enabled;
    }

    @Override
    public final void setEnabled(boolean z){
        if(!TextCaseTransformer.isConfigured()){
            return;
        }
        this.helper.setEnabled(z);
    }

    @Override
    public final void setTransformationEnabled(boolean z){
        if(!TextCaseTransformer.isConfigured()){
            // Before configuration only the flag is stored, which keeps the choice without running
            // the delegate's own logic.
            this.helper.enabled = z;
            return;
        }
        this.helper.setTransformationEnabled(z);
    }

    @Override
    public final TransformationMethod getTransformation(TransformationMethod tm){
        if(!TextCaseTransformer.isConfigured()){
            return tm;
        }
        return this.helper.getTransformation(tm);
    }

    // Compile-only shape: emoji2's enabled text view helper (package private there) that this copy hands on to once
    // EmojiCompat is configured. Nothing constructs this helper here; its bodies throw.
    public static final class TextViewHelperDelegate {
        public boolean enabled;

        public TextViewHelperDelegate(TextView textView) {
            throw new UnsupportedOperationException();
        }

        public InputFilter[] filterInputs(InputFilter[] filters) {
            throw new UnsupportedOperationException();
        }

        public void setEnabled(boolean enabled) {
            throw new UnsupportedOperationException();
        }

        public void setTransformationEnabled(boolean enabled) {
            throw new UnsupportedOperationException();
        }

        public TransformationMethod getTransformation(TransformationMethod method) {
            throw new UnsupportedOperationException();
        }
    }
}
