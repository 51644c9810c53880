package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Reduces the points of a drawn stroke to those that shape it: a point is dropped when it lies
 * within the tolerance of the line between the points kept around it.
 */
public final class StrokeSimplifier {
    private StrokeSimplifier() {
    }

    /** The points that shape the stroke within the tolerance, first and last always kept. */
    public static List simplify(final List points, final double tolerance, final PointAccessor accessor) {
        if (points.size() < 3) {
            return new ArrayList(points);
        }
        final boolean[] keep = new boolean[points.size()];
        keep[0] = true;
        keep[points.size() - 1] = true;
        mark(points, 0, points.size() - 1, tolerance, accessor, keep);
        final List result = new ArrayList();
        for (int i = 0; i < keep.length; i++) {
            if (keep[i]) {
                result.add(points.get(i));
            }
        }
        return result;
    }

    private static void mark(final List points, final int first, final int last, final double tolerance,
        final PointAccessor a, final boolean[] keep)
    {
        if (last - first < 2) {
            return;
        }
        final double x1 = a.getX(points.get(first));
        final double y1 = a.getY(points.get(first));
        final double x2 = a.getX(points.get(last));
        final double y2 = a.getY(points.get(last));
        final double length = Math.hypot(x2 - x1, y2 - y1);
        double maxDistance = -1;
        int farthest = -1;
        for (int i = first + 1; i < last; i++) {
            final double x = a.getX(points.get(i));
            final double y = a.getY(points.get(i));
            final double d = length == 0 ? Math.hypot(x - x1, y - y1)
                : Math.abs((y2 - y1) * x - (x2 - x1) * y + x2 * y1 - y2 * x1) / length;
            if (d > maxDistance) {
                maxDistance = d;
                farthest = i;
            }
        }
        if (maxDistance > tolerance) {
            keep[farthest] = true;
            mark(points, first, farthest, tolerance, a, keep);
            mark(points, farthest, last, tolerance, a, keep);
        }
    }

    /** The points that the curve is fitted through, within the settings' tolerance. */
    public static List fitCurve(final List points, final PointAccessor accessor, final CurveSettings settings) {
        return settings == null ? new ArrayList(points) : simplify(points, settings.getTolerance(), accessor);
    }
}
