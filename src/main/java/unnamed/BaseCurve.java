package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * A curve given by x and y values for one anchor, read segment by segment.
 */
public abstract class BaseCurve  {
    public void reset() {
    }

    protected abstract double[] applyOffset(double[] x);
    protected abstract List getSegments(double start, double stop);
}
