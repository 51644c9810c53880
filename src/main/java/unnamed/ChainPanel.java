package unnamed;

/**
 * The panel that shows the chain of a chain owner.
 */
public interface ChainPanel {
}
