package unnamed;

/**
 * Marker interface.
 */
public interface DisplayItem extends DisplayMarker {
    /** The component that shows the item. */
    Component getComponent();

    /** The component the item paints into. */
    Component getItemComponent();

    boolean isHidden();

    /** Whether the item may be taken out of its host into a window of its own. */
    boolean isDetachable();

    /** Ties the item to the host that shows it; null unties it. */
    void setOwner(DisplayHost owner);

    void onAttached();

    void onDetached();

    void onHide();

    void dispose();
}
