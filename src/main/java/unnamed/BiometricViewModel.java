package unnamed;

import androidx.lifecycle.ViewModel;

/** Keeps, across recreation, whether the fake screen-off's fingerprint prompt was started. */
public final class BiometricViewModel extends ViewModel {
    public boolean authStarted;
}
