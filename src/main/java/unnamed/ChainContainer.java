package unnamed;

/**
 * Marker type adding nothing to PanelSource2.
 */
public interface ChainContainer extends PanelSource2 {

    /** Whether the container shows its extra inputs. */
    boolean isExtended();

    /** The ports of the container, bound by its function view. */
    Port getPrimaryInput();

    Port getSecondaryInput();

    Port getTertiaryInput();

    Port getGainInput();

    Port getPanInput();

    Port getModeInput();

    Port getEnabledInput();

    Port getPhaseInput();

    Port getShapeInput();

    Port getRateInput();

    Port getDepthInput();

    Port getOutputLeft();

    Port getOutputRight();
}
