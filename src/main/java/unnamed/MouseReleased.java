package unnamed;

import com.drarovan.base.geom.Point2D;

/**
 * The mouse release that ends a drag action.
 */
public interface MouseReleased {
    double getX();

    double getY();

    Point2D getPosition();

    InputModifiers getModifiers();
}
