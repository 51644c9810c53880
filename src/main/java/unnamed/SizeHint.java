package unnamed;

/**
 * How much room a component asks for: all the room there is (FILL), its preferred size but no
 * more than there is (FIT), or a fixed number of pixels.
 */
public class SizeHint implements SizePolicy {
    /** Takes all the available room. */
    public static final SizeHint FILL = new SizeHint(-1L);

    /** Takes its preferred size, but no more than is available. */
    public static final SizeHint FIT = new SizeHint(-2L);

    private final long pixels;

    public SizeHint(long pixels) {
        this.pixels = pixels;
    }

    @Override
    public long size(long available, long preferred) {
        if (pixels == -1L) {
            return available;
        }
        if (pixels == -2L) {
            return Math.min(available, preferred);
        }
        return pixels;
    }
}
