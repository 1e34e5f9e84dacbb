package unnamed;

/**
 * Camera config option keys. Each pairs a string id with the value class expected for it, and none
 * carries a third value.
 */
public interface CameraCoreOptions extends CameraOptionsBase {
    Option USE_CASE_CONFIG_FACTORY = new Option("camerax.core.camera.useCaseConfigFactory", UseCaseConfigFactory.class, null);
    Option USE_CASE_COMBINATION_REQUIRED_RULE = new Option("camerax.core.camera.useCaseCombinationRequiredRule", Integer.class, null);
    Option SESSION_PROCESSOR = new Option("camerax.core.camera.SessionProcessor", SessionProcessorType.class, null);
    Option IS_POSTVIEW_SUPPORTED = new Option("camerax.core.camera.isPostviewSupported", Boolean.class, null);
    Option IS_CAPTURE_PROCESS_PROGRESS_SUPPORTED = new Option("camerax.core.camera.isCaptureProcessProgressSupported", Boolean.class, null);
}
