package unnamed;

/**
 * Marker type that adds no members to ModulatorBinding.
 */
public interface Marker2 extends ModulatorBinding {
    /** Tells the observer when the marker moves. */
    void addObserver(EventListener observer);

    void removeObserver(EventListener observer);
}
