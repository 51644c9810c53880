package unnamed;

/**
 * A tooltip at a point of a display's screen; flipped, it extends to the left of the point.
 */
public class AnchoredTooltipPlacement implements TooltipPlacement {
    private final DisplayHost display;
    private final long x;
    private final long y;
    private final boolean flipX;

    public AnchoredTooltipPlacement(DisplayHost display, long x, long y, boolean flipX) {
        this.display = display;
        this.x = x;
        this.y = y;
        this.flipX = flipX;
    }

    public DisplayHost getDisplay() {
        return display;
    }

    public long getX() {
        return x;
    }

    public long getY() {
        return y;
    }

    public boolean isFlipX() {
        return flipX;
    }
}
