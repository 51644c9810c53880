package unnamed;

/**
 * The selection of a device or its views at one moment, as it is saved and handed on.
 */
public interface SelectionState {
}
