package unnamed;

import com.drarovan.base.geom.DoublePoint;

/**
 * A pointer button went down over a component.
 */
public interface PointerPressEvent extends PointerMoveEvent {
    /**
     * Where the button went down, in the component's coordinates.
     */
    DoublePoint getPoint();
}
