package unnamed;

/**
 * Chooses where a track's output goes.
 */
public class DestinationSelectorNode extends IoBusSelectorNode {

    /** Sends the output to the default destination again. */
    public void resetDestination() {
        setBus(null);
    }
}
