package unnamed;

/**
 * The view of a slot; it can be highlighted.
 */
public interface SlotView {

    void setHighlighted(boolean highlighted);
}
