package unnamed;

/**
 * An item placed on a timeline lane (a clip on its track): what a clip walk hands to
 * PositionListener.applyTo after moving the listener to the item's position.
 */
public interface Placement {

    /** Where the item starts on the lane, in timeline units. */
    double getStart();

    /** Where the item ends on the lane, in timeline units. */
    double getEnd();
}
