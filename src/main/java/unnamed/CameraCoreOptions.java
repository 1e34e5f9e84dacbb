/*
 * Declares typed option keys for camera configuration. Each constant pairs a string id with the
 * class its value must have and a null token, and Option does nothing more than hold those three
 * fields.
 */
package unnamed;

import androidx.camera.core.impl.SessionProcessor;
import androidx.camera.core.impl.UseCaseConfigFactory;

public interface CameraCoreOptions extends CameraOptionsBase {
    Option USE_CASE_CONFIG_FACTORY = new Option("camerax.core.camera.useCaseConfigFactory", UseCaseConfigFactory.class, null);
    Option USE_CASE_COMBINATION_REQUIRED_RULE = new Option("camerax.core.camera.useCaseCombinationRequiredRule", Integer.class, null);
    /**
     * The processor key's value class is the nested SessionProcessorType, not CameraX's
     * SessionProcessor itself.
     */
    Option SESSION_PROCESSOR = new Option("camerax.core.camera.SessionProcessor", SessionProcessorType.class, null);
    Option IS_POSTVIEW_SUPPORTED = new Option("camerax.core.camera.isPostviewSupported", Boolean.class, null);
    Option IS_CAPTURE_PROCESS_PROGRESS_SUPPORTED = new Option("camerax.core.camera.isCaptureProcessProgressSupported", Boolean.class, null);

    /** A camera config option key: its id, the class of its value and an optional token. */
    final class Option implements OptionKey {
        public final String id;
        public final Class<?> valueClass;
        public final Object token;

        /**
         * No argument is checked, so a null id or value class is stored as given.
         */
        public Option(String id, Class<?> valueClass, Object token) {
            this.id = id;
            this.valueClass = valueClass;
            this.token = token;
        }
    }

    /** The session processor's type (androidx.camera.core.impl.SessionProcessor in CameraX). */
    interface SessionProcessorType extends SessionProcessor {
    }
}
