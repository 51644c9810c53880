package unnamed;

import com.drarovan.base.geom.DoublePoint;

/**
 * One sample of a pointer gesture: where the pointer is, the modifiers held, and how many clicks
 * came before it.
 */
public interface DragSample {

    double getX();

    double getY();

    DoublePoint getPosition();

    InputModifiers getModifiers();

    int getClickCount();
}
