package unnamed;

/**
 * A paint of one plain color. It is its own (unchanging) colour value, so widgets take it as a
 * background or foreground colour.
 */
public class ColorPaint extends ColorValue {
    private final long rgb;

    public ColorPaint(final long rgb) {
        this.rgb = rgb;
    }

    /** The color as red, green and blue bytes. */
    public long getRgb() {
        return rgb;
    }
}
