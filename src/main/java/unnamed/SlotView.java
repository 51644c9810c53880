package unnamed;

/**
 * The view of a slot; it can be highlighted, and updated when its slot changes.
 */
public interface SlotView {

    void setHighlighted(boolean highlighted);

    /** Brings the view up to date with its slot. */
    void update();
}
