package unnamed;

/**
 * Reads the coordinates of the points of a stroke.
 */
public interface PointAccessor {
    double getX(Object point);

    double getY(Object point);
}
