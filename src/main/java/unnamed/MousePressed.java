package unnamed;

import com.drarovan.base.geom.Point2D;

/**
 * The mouse press that starts a drag action.
 */
public interface MousePressed {
    double getX();

    double getY();

    Point2D getPosition();

    InputModifiers getModifiers();
}
