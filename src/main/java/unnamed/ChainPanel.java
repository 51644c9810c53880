package unnamed;

/**
 * The panel that shows the chain of a chain owner.
 */
public interface ChainPanel {

    /** Whether the panel shows the devices of the chain expanded. */
    boolean isExpanded();

    void setExpanded(boolean expanded);
}
