package unnamed;

/**
 * Compile-only shape: Compose foundation's internal text drag observer (down, start, drag, stop, up, cancel)
 * under the names the never-constructed copies SuspendPointerHandler, PointerInputLambda and
 * TextSelectionHandler use.
 */
public interface ButtonFactory {
    void onDown();

    void selectAtOffset(long position);

    void dragSelection(long delta);

    void clearSelectionState();

    void clearHandles();

    void onCancel();
}
