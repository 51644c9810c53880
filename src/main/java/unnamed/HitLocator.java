package unnamed;

import com.drarovan.base.geom.LongRectangle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Finds the hit target under a point: the components that stand as hit targets (the entries of a
 * nested chain list) register here, and a cell asks for the one of a type at a point of its area.
 * Targets are held weakly, so a target that is gone drops out.
 */
public final class HitLocator {
    private static final List<WeakReference<Component>> TARGETS = new ArrayList<WeakReference<Component>>();

    private HitLocator() {
    }

    /** Makes the component a hit target. */
    public static synchronized void register(final Component target) {
        TARGETS.add(new WeakReference<Component>(target));
    }

    /**
     * The hit target of the type at the point x, y of the area (relative to its top left): the
     * first live target whose bounds, in the same parent coordinates as the area, hold the point;
     * null when none does.
     */
    public static synchronized Object find(final LongRectangle bounds, final double x, final double y, final Class type) {
        final long px = bounds.getX() + (long) Math.floor(x);
        final long py = bounds.getY() + (long) Math.floor(y);
        for (final Iterator<WeakReference<Component>> it = TARGETS.iterator(); it.hasNext();) {
            final Component target = it.next().get();
            if (target == null) {
                it.remove();
                continue;
            }
            if (!type.isInstance(target)) {
                continue;
            }
            final LongRectangle b = target.getBounds();
            if (b != null && LongRectangle.containsPoint(b.getX(), b.getY(), b.getWidth(), b.getHeight(), px, py)) {
                return target;
            }
        }
        return null;
    }
}
