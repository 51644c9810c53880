package unnamed;

import com.drarovan.base.geom.DoubleRange;

/**
 * The part of an axis that is in view: where it starts and ends.
 */
public interface Viewport extends Axis
{
    double getStart();

    double getEnd();

    default DoubleRange getRange()
    {
        return new DoubleRange(getStart(), getEnd());
    }
}
