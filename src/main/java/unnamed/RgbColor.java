package unnamed;

/**
 * The colour of a controller's light, as red, green and blue from 0 to 1.
 */
public class RgbColor {

    public static final RgbColor OFF = new RgbColor(0f, 0f, 0f);
    public static final RgbColor DARK = new RgbColor(0.05f, 0.05f, 0.05f);

    private final float red;
    private final float green;
    private final float blue;

    public RgbColor(final float red, final float green, final float blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    /** From 8-bit components, e.g. 255, 128, 0 for orange. */
    public static RgbColor fromRgb(final int red, final int green, final int blue) {
        return new RgbColor(red / 255f, green / 255f, blue / 255f);
    }

    /** The colour with each component multiplied by factor, e.g. 0.2 for a dim version. */
    public static RgbColor scaled(final RgbColor color, final float factor) {
        return new RgbColor(color.red * factor, color.green * factor, color.blue * factor);
    }

    public float getRed() {
        return red;
    }

    public float getGreen() {
        return green;
    }

    public float getBlue() {
        return blue;
    }
}
