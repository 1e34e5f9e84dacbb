package unnamed;

import android.view.autofill.AutofillId;

/** androidx.core's AutofillIdCompat under the name the code uses (its constructor is private): a view's autofill id. */
public final class ViewId {
    public final Object autofillId;

    public ViewId(AutofillId autofillId) {
        this.autofillId = autofillId;
    }
}
