package unnamed;

import androidx.appcompat.app.AppCompatDialogFragment;

/** The base of the app's dialogs: AppCompat's dialog fragment. */
public abstract class BaseDialogFragment extends AppCompatDialogFragment {
}
