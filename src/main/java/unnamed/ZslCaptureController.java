package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import android.media.ImageWriter;

import androidx.camera.camera2.compat.quirk.ZslDisablerQuirk;

/**
 * Reads the camera's reprocessing support and ZSL quirk at construction. zslSupported stays false
 * there.
 */
public final class ZslCaptureController {
    public final StateStore bufferPool;
    public YK16Bit zslBuffer;
    public boolean zslSupported;
    public boolean reprocessingSupported;
    public boolean zslDisabled;
    public ImageWriter imageWriter;
    public ImageReaderHandle reprocessor;
    public SurfaceHandle zslSession;
    public final CharacteristicsWrapper characteristics;

    public ZslCaptureController(CharacteristicsWrapper characteristics) {
        boolean reprocessingAvailable;
        this.zslSupported = false;
        this.reprocessingSupported = false;
        this.zslDisabled = false;
        this.characteristics = characteristics;
        // A null capability list is treated as having no reprocessing.
        int[] capabilities = (int[])characteristics.get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES);
        reprocessingAvailable = false;
        if(capabilities != null) {
            for(int capability : capabilities) {
                // 4 is the platform's PRIVATE_REPROCESSING capability value.
                if(capability == 4) {
                    reprocessingAvailable = true;
                    break;
                }
            }
        }

        this.reprocessingSupported = reprocessingAvailable;
        // ZSL is marked disabled whenever the device has a ZslDisablerQuirk entry.
        this.zslDisabled = QuirkRegistry.deviceQuirks.find(ZslDisablerQuirk.class) != null;
        this.bufferPool = new StateStore(new DataStore());
    }

    // Compile-only shapes of CameraX camera2's internals that this copy of its ZSL control names (the ring
    // buffer's image type, the reprocessing reader and session surface, the characteristics wrapper, the
    // device quirks and the buffer's backing store; private to camera2); nothing constructs this copy, and
    // they throw.
    public interface YK16Bit {
    }

    public interface ImageReaderHandle {
    }

    public interface SurfaceHandle {
    }

    public abstract static class CharacteristicsWrapper {
        public Object get(CameraCharacteristics.Key key) {
            throw new UnsupportedOperationException();
        }
    }

    public abstract static class QuirkRegistry {
        public static QuirkRegistry deviceQuirks;

        public Object find(Class quirkClass) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class DataStore {
        public DataStore() {
            throw new UnsupportedOperationException();
        }
    }
}
