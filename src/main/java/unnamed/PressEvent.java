package unnamed;

import com.drarovan.base.geom.Point2D;

/**
 * The press of a pointer gesture, as press handlers see it.
 */
public interface PressEvent {
    double getX();

    double getY();

    Point2D getPosition();

    InputModifiers getModifiers();

    MouseButton getButton();

    int getClickCount();

    /** The pointer that pressed; later events of the same pointer carry the same id. */
    int getPointerId();
}
