package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The pressure of a note over its length.
 */
public class PressureExpressionTimeline extends com.drarovan.ramona.core.Group {
    private final List points = new ArrayList();

    /** Adds the pressure at the time. */
    public void add(final double time, final double pressure) {
        points.add(new double[] { time, pressure });
    }

    public int size() {
        return points.size();
    }
}
