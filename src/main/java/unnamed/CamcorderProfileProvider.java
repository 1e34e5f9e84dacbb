package unnamed;

import android.media.CamcorderProfile;

/**
 * Interface definition of a interface for querying support and
 * retrieving predefined camcorder profiles.
 */
public interface CamcorderProfileProvider {
    /**
     * Returns true if the given quality level is supported for the given
     * camera, and false otherwise.
     */
    public boolean isProfileSupported(int cameraId, int quality);
    /**
     * Returns the camcorder profile of the given camera for the given
     * quality level.
     */
    public CamcorderProfile getCamcorderProfile(int cameraId, int quality);
}
