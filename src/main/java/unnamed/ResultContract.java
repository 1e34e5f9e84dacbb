/*
 * Wraps the AndroidX stock contract chosen at construction and passes intent creation, result
 * parsing and synchronous results to it. Every registration site can then use one raw
 * Object-to-Object contract type, while the real input and output types are the delegate's.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * The activity-result contracts the screens register, by kind: 0 picks visual media, 1 requests
 * permissions, 2 starts an activity for its result, 3 starts an intent sender for its result.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ResultContract extends ActivityResultContract<Object, Object> {

    private final ActivityResultContract delegate;

    public ResultContract(int kind) {
        // Any kind other than 0, 1 or 3, including 2, gets StartActivityForResult.
        switch (kind) {
            case 0:
                delegate = new ActivityResultContracts.PickVisualMedia();
                break;
            case 1:
                delegate = new ActivityResultContracts.RequestMultiplePermissions();
                break;
            case 3:
                delegate = new ActivityResultContracts.StartIntentSenderForResult();
                break;
            default:
                delegate = new ActivityResultContracts.StartActivityForResult();
        }
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        // The input must suit the delegate: a PickVisualMediaRequest, a String array of
        // permissions, an IntentSenderRequest or an Intent. A wrong type fails with a
        // ClassCastException inside the delegate.
        return delegate.createIntent(context, input);
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        return delegate.parseResult(resultCode, intent);
    }

    @Override
    public SynchronousResult<Object> getSynchronousResult(Context context, Object input) {
        // A non-null answer, such as permissions that are all already granted, lets the launcher
        // deliver the result without starting an activity.
        return delegate.getSynchronousResult(context, input);
    }
}
