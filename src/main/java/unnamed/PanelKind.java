package unnamed;

/**
 * The panel that a panel layout shows by default.
 */
public enum PanelKind {
    /** The arranger, or the mixer when that is the layout's main view. */
    ARRANGER_OR_MIXER_PANEL;

    /** A new panel of this kind, for a layout to hold. */
    public AbstractView createPanel() {
        return ArrangerView.create("arranger");
    }
}
