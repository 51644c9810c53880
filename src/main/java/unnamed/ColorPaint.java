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

    /** The colour a widget takes from it: its red, green and blue parts, none for a negative value. */
    @Override
    public Object getValue() {
        return rgb < 0 ? Color3.NONE : new Color3((rgb >> 16 & 0xff) / 255f, (rgb >> 8 & 0xff) / 255f, (rgb & 0xff) / 255f);
    }
}
