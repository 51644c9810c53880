package unnamed;

import com.drarovan.base.geom.Point2D;

/**
 * A mouse movement during a drag action.
 */
public interface MouseMoved {
    double getX();

    double getY();

    Point2D getPosition();

    InputModifiers getModifiers();

    Component getSource();

    double getDeltaY();

    /** The movement since the previous event. */
    double getMovementX();

    double getMovementY();
}
