package unnamed;

import android.text.InputFilter;
import android.text.method.TransformationMethod;
import android.widget.TextView;

/**
 * Every call passes input through unchanged unless TextCaseTransformer is configured.
 */
public final class s22 extends TextViewHelperBase {

    public final TextViewHelperDelegate helper;

    public s22(TextView textView){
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
        // The flag is still recorded when not configured, so isEnabled reports it.
        if(!TextCaseTransformer.isConfigured()){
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
}
