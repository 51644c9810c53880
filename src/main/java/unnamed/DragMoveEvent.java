package unnamed;

import com.drarovan.base.geom.DoublePoint;

/**
 * A move of a pressed pointer, as drag gestures see it.
 */
public interface DragMoveEvent {
    /** The pointer that moved; it is the id of the press it continues. */
    int getPointerId();

    DoublePoint getPosition();
}
