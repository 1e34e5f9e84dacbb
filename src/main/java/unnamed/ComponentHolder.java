package unnamed;

/** Holder of a generated dependency graph (the application, a screen, a screen's component manager). */
public interface ComponentHolder {
    Object generatedComponent();
}
