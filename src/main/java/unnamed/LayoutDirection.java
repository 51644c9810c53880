package unnamed;

import com.drarovan.base.geom.Orientation;

/**
 * The direction that a layout places its children in.
 */
public class LayoutDirection {
    private final Orientation orientation;

    protected LayoutDirection(Orientation orientation) {
        this.orientation = orientation;
    }

    public static LayoutDirection forOrientation(Orientation orientation) {
        return new LayoutDirection(orientation);
    }
}
