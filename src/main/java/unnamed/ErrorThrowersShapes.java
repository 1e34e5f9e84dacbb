package unnamed;

/** Compile-only shapes of the library interfaces that ErrorThrowers (R8-merged lambdas) implements and of the types they name; nothing calls them here, a constructor throws if ever run. */
public final class ErrorThrowersShapes {
    private ErrorThrowersShapes() {
    }

    public interface EventListener {
        void onEvent(Event event);
    }

    public interface Event {
    }

    public interface DbFunction {
        Object apply(Object obj);
    }

    public interface RangeMapper {
        Range transform(Segment segment);
    }

    public interface DoubleFunction {
        double apply(double value);
    }

    public interface ProviderListener {
        void setProvider(Provider provider);
    }

    public interface Provider {
    }

    public interface Initializer {
        void onInit();
    }

    public abstract static class Segment {
        public Object data;

        public abstract Orientation orientation();
    }

    public enum Orientation {
        CROSSED
    }

    public static final class Range {
        public Range(Object start, Object end, boolean crossed) {
            throw new UnsupportedOperationException();
        }
    }
}
