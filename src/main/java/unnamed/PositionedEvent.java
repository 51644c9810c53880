package unnamed;

/**
 * An event that happened at a position, in the coordinates of the widget that got it.
 */
public interface PositionedEvent {

    double getX();

    double getY();
}
