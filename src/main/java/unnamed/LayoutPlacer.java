package unnamed;

import com.drarovan.base.geom.LongRectangle;
import com.drarovan.base.geom.Orientation;

/**
 * Places a component along one axis of its parent, keeping its place on the other axis.
 */
public final class LayoutPlacer {

    private LayoutPlacer() {
    }

    /**
     * Puts the component at start on the axis and lets it reach to end.
     */
    public static void place(Component component, long start, long end, Orientation orientation) {
        final long length = Math.max(0, end - start);
        final LongRectangle b = component.getBounds();
        if (orientation == Orientation.HORIZONTAL)
            component.setBounds(start, b.getY(), length, b.getHeight());
        else
            component.setBounds(b.getX(), start, b.getWidth(), length);
    }
}
