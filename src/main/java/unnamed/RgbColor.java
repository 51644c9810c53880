package unnamed;

/**
 * The colour of a controller's light, as red, green and blue from 0 to 1; an opaque colour.
 */
public class RgbColor extends Color3 {

    public static final RgbColor OFF = new RgbColor(0f, 0f, 0f);
    public static final RgbColor DARK = new RgbColor(0.05f, 0.05f, 0.05f);

    public RgbColor(final float red, final float green, final float blue) {
        super(red, green, blue);
    }

    /** From 8-bit components, e.g. 255, 128, 0 for orange. */
    public static RgbColor fromRgb(final int red, final int green, final int blue) {
        return new RgbColor(red / 255f, green / 255f, blue / 255f);
    }

    /** The colour with each component multiplied by factor, e.g. 0.2 for a dim version. */
    public static RgbColor scaled(final RgbColor color, final float factor) {
        return new RgbColor(color.getRed() * factor, color.getGreen() * factor, color.getBlue() * factor);
    }
}
