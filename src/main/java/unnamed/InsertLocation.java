package unnamed;

/**
 * Where a device picked in the browser goes: the device chain it is dropped into and the point
 * of the panel it was asked for at, with the options the browser opens with.
 */
public class InsertLocation {
    private final DropSource target;
    private final double x;
    private final double y;
    private boolean replace;
    private boolean favorites;

    public InsertLocation(final DropSource target, final double x, final double y) {
        this.target = target;
        this.x = x;
        this.y = y;
    }

    /** The device chain the picked device is dropped into. */
    public DropSource getTarget() {
        return target;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public void setReplace(final boolean replace) {
        this.replace = replace;
    }

    public void setFavorites(final boolean favorites) {
        this.favorites = favorites;
    }
}
