package unnamed;

/**
 * Marker for the windows a popup can be bound to.
 */
public interface PopupOwner {
}
