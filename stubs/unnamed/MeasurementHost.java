package unnamed;

import com.google.android.gms.common.util.Clock;

/**
 * Compile-only shape of Firebase Analytics' measurement service as these copies use it: its bound client and its
 * clock. Nothing constructs it here, and its body throws.
 */
public class MeasurementHost {
    public MeasurementBinder client;

    public Clock clock() {
        throw new UnsupportedOperationException();
    }
}
