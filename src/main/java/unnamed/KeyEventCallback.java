package unnamed;

import androidx.activity.result.ActivityResultCallback;

import com.obvania.buttonmaster.ui.ActivityFunctionPermissionRequester;

/** Result callbacks picked by kind. 3: the permission requester's runtime permissions came back. */
public final class KeyEventCallback implements ActivityResultCallback {
    public final int kind;
    public final Object target;

    public KeyEventCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onActivityResult(Object result) {
        if (kind == 3) {
            ((ActivityFunctionPermissionRequester) target).updatePermissionItems();
        }
    }
}
