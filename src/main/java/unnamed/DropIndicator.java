package unnamed;

/**
 * Shows where dragged content would be dropped in a view.
 */
public interface DropIndicator {
}
