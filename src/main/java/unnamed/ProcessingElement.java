package unnamed;

/**
 * An element that processes signals.
 */
public interface ProcessingElement {
}
