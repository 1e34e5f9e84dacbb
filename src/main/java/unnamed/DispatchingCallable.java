package unnamed;

import com.google.android.gms.measurement.internal.zzap;
//import com.google.android.gms.measurement.internal.zzp;
import com.google.mlkit.common.MlKitException;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

public final class DispatchingCallable implements Callable {
  public final Object first;
  public final Object second;
  public final int kind;

  public DispatchingCallable(RequestContext description, ImageWrapper imageWrapper) {
    this.kind = 0;
    this.first = description;
    this.second = imageWrapper;
  }

  public DispatchingCallable(Object second, int type, Object payload) {
    this.kind = type;
    this.first = payload;
    this.second = second;
  }

  @Override
  public final Object call() throws MlKitException {
    int type = kind;
    Object firstValue = this.first;
    Object secondValue = this.second;
    switch (type) {
      case 0: {
        RequestContext requestContext = (RequestContext) firstValue;
        ImageWrapper imageWrapper = (ImageWrapper) secondValue;
        HashMap instances = MeasurementInstance.instances;
        RuntimeState.ensureInitialized();
        int flag = LibraryFlags.value;
        RuntimeState.ensureInitialized();
        MeasurementInstance measurementInstance;
        if (!Boolean.parseBoolean("")) {
          measurementInstance = DisabledMeasurement.INSTANCE;
        } else {
          HashMap namedInstances = MeasurementInstance.instances;
          if (namedInstances.get("") == null) {
            namedInstances.put("", new MeasurementInstance(""));
          }
          measurementInstance = (MeasurementInstance) namedInstances.get("");
        }
        measurementInstance.start();
        List results;
        try {
          MultiFlavorDetector multiFlavorDetector = requestContext.detector;
          results = multiFlavorDetector.detect(imageWrapper);
        } catch (Throwable e) {
          try {
            measurementInstance.close();
          } catch (Throwable closeError) {
            // attach the close failure to the original one when supported
            try {
              Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(e, closeError);
            } catch (Exception ignored) {}
          }
          throw e;
        }
        measurementInstance.close();
        return results;
      }
      case 1: {
        ServiceCallbackHolder serviceCallbackHolder = (ServiceCallbackHolder) secondValue;
        AppMeasurementService measurementService = serviceCallbackHolder.service;
        measurementService.verifyReady();
        ServiceClient serviceClient = measurementService.client;
        AppMeasurementService.requireInitialized(serviceClient);
        return serviceClient.query((String) firstValue);
      }
      case 2: {
        ServiceCallbackHolder serviceCallbackHolder2 = (ServiceCallbackHolder) secondValue;
        AppMeasurementService measurementService2 = serviceCallbackHolder2.service;
        measurementService2.verifyReady();
        return new zzap(measurementService2.loadParams(((zzp) firstValue).U));
      }
      default: {
          AppMeasurementService measurementService3 = (AppMeasurementService) secondValue;
          zzp zzpVar = (zzp) firstValue;
          String str = zzpVar.U;
          RuntimeChecksKt.checkNotNull(str);
          ConsentState consentStateL = measurementService3.getConsentState(str);
          ConsentType consentType = ConsentType.ANALYTICS_STORAGE;
          if (!consentStateL.isGranted(consentType) ||
                  !ConsentState.parse(100, zzpVar.o0).isGranted(consentType)) {
            measurementService3.getLogger().warn.log("Analytics storage consent denied. Returning null app instance id");
            return null;
          }
        return measurementService3.getAppInfo(zzpVar).getAppInstanceId();
      }
    }
  }

  /**
   * Compile-only shapes of Play services measurement's internals under their obfuscated names (private to the
   * library, or another class there): the app metadata parcel (zzp, its app id U and consent string o0) and the
   * app parameters wrapper (zzap). Inside this class they stand for those names.
   */
  public static final class zzp {
    public String U;
    public String o0;
  }

  public static final class zzap {
    public zzap(Object params) {
      throw new UnsupportedOperationException();
    }
  }

  /** Compile-only shape of the service callback holder: its measurement service. */
  public static final class ServiceCallbackHolder {
    public AppMeasurementService service;
  }

  /** Compile-only shape of measurement's consent state and its parse from a consent string. */
  public abstract static class ConsentState {
    public static ConsentState parse(int source, String consent) {
      throw new UnsupportedOperationException();
    }

    public abstract boolean isGranted(ConsentType type);
  }

  /** Compile-only shape of measurement's consent types. */
  public enum ConsentType {
    ANALYTICS_STORAGE
  }

  /** Compile-only shape of ML Kit's input image wrapper (no member of it is used). */
  public static final class ImageWrapper {
  }

  /** Compile-only shape of ML Kit's detection request: the detector it runs. */
  public static final class RequestContext {
    public MultiFlavorDetector detector;
  }

  /** Compile-only shape of ML Kit's detector over an input image. */
  public interface MultiFlavorDetector {
    List detect(ImageWrapper image);
  }

  /** Compile-only shape of ML Kit's per-name latency loggers (started and closed around a detection). */
  public static class MeasurementInstance {
    public static HashMap instances;

    public MeasurementInstance(String name) {
      throw new UnsupportedOperationException();
    }

    public void start() {
      throw new UnsupportedOperationException();
    }

    public void close() {
      throw new UnsupportedOperationException();
    }
  }

  /** Compile-only shape of ML Kit's no-op logger. */
  public static final class DisabledMeasurement extends MeasurementInstance {
    public static DisabledMeasurement INSTANCE;

    private DisabledMeasurement() {
      super("");
    }
  }

  /** Compile-only shape of ML Kit's runtime initialisation check. */
  public static final class RuntimeState {
    public static void ensureInitialized() {
      throw new UnsupportedOperationException();
    }
  }

  /** Compile-only shape of ML Kit's library flag. */
  public static final class LibraryFlags {
    public static int value;
  }
}
