package unnamed;

/** The edge settings screen's state: the selected edge's stored config, null until loaded. */
public final class EdgePanelUiState {
    public final BallConfig config;
    /** The same config, read for its gesture actions. */
    public final BallConfig gestures;

    public EdgePanelUiState(BallConfig config) {
        this.config = config;
        this.gestures = config;
    }
}
