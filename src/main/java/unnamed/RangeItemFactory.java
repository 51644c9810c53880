package unnamed;

/**
 * Makes the items of a time range: a warp marker that ties a beat position of the range to the
 * source time it plays at. The event is the audio event whose marker it is, or null for an item
 * that no event holds (the marker then only stands for the position).
 */
public final class RangeItemFactory {

    private RangeItemFactory() {
    }

    /** The range item at the beat position, tied to the source time. */
    public static WarpPoint create(final AudioClipEvent event, final double position, final double time) {
        return WarpPoint.create(position, time);
    }
}
