package unnamed;

/** Told the cat's left edge and top (in its container) whenever AnimatedCatView moves it. */
public interface PositionUpdateCallback {
    void onPositionUpdate(float x, float y);
}
