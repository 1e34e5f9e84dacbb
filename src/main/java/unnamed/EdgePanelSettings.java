/*
 * Settings holder carrying one ActionHolder for an edge panel.
 */
package unnamed;

public final class EdgePanelSettings {
    public final ActionHolder action;

    public EdgePanelSettings(ActionHolder action) {
        this.action = action;
    }
}
