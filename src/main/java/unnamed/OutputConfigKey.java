/*
 * Immutable configuration plus mutable version, compared together as one key.
 */
package unnamed;

import android.hardware.camera2.params.OutputConfiguration;

/**
 * Two keys are equal only when both their configurations are equal and their versions match.
 */
public final class OutputConfigKey {
    public long version = 1;
    public final OutputConfiguration configuration;

    public OutputConfigKey(OutputConfiguration outputConfiguration) {
        this.configuration = outputConfiguration;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof OutputConfigKey) {
            OutputConfigKey outputConfigKey = (OutputConfigKey) obj;
            if (this.configuration.equals(outputConfigKey.configuration) && this.version == outputConfigKey.version) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times (configuration hash ^ 31), XOR the folded version, which is 1 while
        // version is 1. Don't change version while the key sits in a hashed collection.
        int hashCode = this.configuration.hashCode() ^ 31;
        long j = this.version;
        return (int) (j ^ (j >>> 32)) ^ ((hashCode << 5) - hashCode);
    }
}
