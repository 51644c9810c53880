package unnamed;

import com.drarovan.base.geom.DoubleRectangle;

/**
 * A bounds provider, as the timeline code reads it.
 */
public interface BoundsProvider {
    DoubleRectangle getBounds();

    double getX();

    double getY();
}
