package unnamed;

import android.text.InputFilter;
import android.text.method.TransformationMethod;

/**
 * Compile-only shape of emoji2's EmojiTextViewHelper.HelperInternal (package private in emoji2-views-helper) as SkippingTextViewHelper,
 * a copy of its skip-config helper, extends it (a superclass can't be nested in its subclass): the members that copy
 * overrides. Nothing constructs that copy here.
 */
public abstract class TextViewHelperBase {
    public abstract InputFilter[] filterInputs(InputFilter[] filters);

    public abstract boolean isEnabled();

    public abstract void setEnabled(boolean enabled);

    public abstract void setTransformationEnabled(boolean enabled);

    public abstract TransformationMethod getTransformation(TransformationMethod method);
}
