package unnamed;

/**
 * Visits the devices of a chain; each device hands itself to the visitor in acceptVisitor.
 */
public interface ElementVisitor {
}
