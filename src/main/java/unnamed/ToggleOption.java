package unnamed;

/**
 * Options of a toggle of items.
 */
public interface ToggleOption {
}
