package unnamed;

/**
 * Scroll position of one axis, kept between a minimum and a maximum. Subclasses map between grid
 * positions and scroll positions and clamp the scroll to their content.
 */
public abstract class ScrollModel {
    private long position;
    private double minimumScroll;
    private double maximumScroll;

    /**
     * The scroll that centers content of the total size.
     */
    public abstract long getCenteredPosition(long totalSize);

    public abstract long clampScroll(long scroll, long totalSize, long visibleSize);

    public abstract long clampScrollCentered(long scroll, long oldTotalSize, long newTotalSize, long oldVisibleSize,
            long visibleSize);

    public abstract double toScrollPosition(double gridPosition, double actualPosition);

    public abstract double fromScrollPosition(double scrollPosition, double centeredPosition);

    /**
     * Called after the scroll position moved by diff.
     */
    public void onScrolled(long diff) {
        position += diff;
    }

    /** The scroll position: the sum of the scrolled distances. */
    public long getPosition() {
        return position;
    }

    public double getMinimumScroll() {
        return minimumScroll;
    }

    public double getMaximumScroll() {
        return maximumScroll;
    }
}
