package unnamed;

/**
 * An event that happened at a position, in the coordinates of the widget that got it.
 */
public interface PositionedEvent extends ScreenPoint {

    double getX();

    double getY();
}
