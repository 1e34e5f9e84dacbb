package unnamed;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

/** AndroidViewModel with the application open to the view models' static loaders. */
public abstract class ApplicationViewModel extends AndroidViewModel {
    public final Application application;

    public ApplicationViewModel(Application application) {
        super(application);
        this.application = application;
    }
}
