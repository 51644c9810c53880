package unnamed;

/**
 * The model a report or inspector panel is built from.
 */
public abstract class PanelModel {
    protected PanelModel() {
    }
}
