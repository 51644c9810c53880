package unnamed;

/**
 * A point on a widget, in the coordinates of that widget: where a gesture was pressed, for
 * instance.
 */
public interface ScreenPoint {

    double getX();

    double getY();
}
