package unnamed;

/**
 * The selection of a device or its views at one moment, as it is saved and handed on.
 */
public interface SelectionState {

    /** True when the current selection adds to the one before instead of replacing it. */
    boolean isAdditive();

    /** The item that was focused at that moment, or null when nothing was chosen. */
    <T> T getSelectedItem();
}
