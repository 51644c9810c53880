package unnamed;

/**
 * A paint of one plain color.
 */
public class ColorPaint {
    private final long rgb;

    public ColorPaint(final long rgb) {
        this.rgb = rgb;
    }

    /** The color as red, green and blue bytes. */
    public long getRgb() {
        return rgb;
    }
}
