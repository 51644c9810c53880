package unnamed;

/**
 * Marker type adding nothing to PanelSource2.
 */
public interface ChainContainer extends PanelSource2 {

    /** Whether the container shows its extra inputs. */
    boolean isExtended();
}
