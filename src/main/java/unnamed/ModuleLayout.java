package unnamed;

import com.drarovan.base.geom.IntRect;
import com.drarovan.flt.document.core.master.device.GridModule;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Keeps the modules of a grid from overlapping: the given modules stay where they are, and every
 * other module that overlaps one already placed moves down a row at a time until it is free.
 */
public final class ModuleLayout {
    private ModuleLayout() {
    }

    public static void resolveOverlap(final List modules, final GridModule fixed) {
        resolveOverlaps(modules, Collections.singletonList(fixed));
    }

    public static void resolveOverlaps(final List modules, final Collection fixed) {
        final List placed = new ArrayList(fixed);
        final List others = new ArrayList();
        for (final Object o : modules) {
            if (!fixed.contains(o)) {
                others.add(o);
            }
        }
        others.sort(Comparator.comparingInt(m -> ((GridModule) m).getY()).thenComparingInt(m -> ((GridModule) m).getX()));
        for (final Object o : others) {
            final GridModule module = (GridModule) o;
            while (overlapsAny(module, placed)) {
                module.setY(module.getY() + 1);
            }
            placed.add(module);
        }
    }

    private static boolean overlapsAny(final GridModule module, final List placed) {
        final IntRect bounds = module.getBounds();
        for (final Object o : placed) {
            if (o != module && ((GridModule) o).getBounds().intersects(bounds)) {
                return true;
            }
        }
        return false;
    }
}
