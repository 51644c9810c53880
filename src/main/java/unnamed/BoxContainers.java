/*
 * Static factories: vertical makes a column with no spacing, and horizontal makes a row with the
 * given spacing.
 */
package unnamed;

import com.drarovan.base.geom.Orientation;

/**
 * Makes box containers.
 */
public final class BoxContainers {

    private BoxContainers() {
    }

    public static BoxContainer vertical() {
        return new BoxContainer(Orientation.VERTICAL, 0);
    }

    public static BoxContainer horizontal(final int spacing) {
        return new BoxContainer(Orientation.HORIZONTAL, spacing);
    }
}
