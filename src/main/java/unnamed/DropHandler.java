package unnamed;

/**
 * Handles what is dragged over or dropped on the component that created it.
 */
public interface DropHandler {
}
