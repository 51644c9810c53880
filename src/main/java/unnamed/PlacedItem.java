package unnamed;

/**
 * An item at a position of a timeline, as a sequence of items hands it out (a label ends before the
 * next item's position).
 */
public interface PlacedItem {
    double getPosition();
}
