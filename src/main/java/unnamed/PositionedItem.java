package unnamed;

/**
 * An item that has a position in a drawn sequence: where it starts.
 */
public interface PositionedItem extends ItemFilter {

    double getStart();
}
