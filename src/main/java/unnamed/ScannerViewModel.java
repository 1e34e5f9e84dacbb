package unnamed;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

/** Keeps the camera provider (liveData) across the scanner fragment's view recreations. */
public final class ScannerViewModel extends AndroidViewModel {
    public final Application application;
    public MutableLiveData liveData;

    public ScannerViewModel(Application application) {
        super(application);
        this.application = application;
    }
}
