/*
 * A pad light's colour, kept as float RGB components; of converts 0–255 integers, and dimmed
 * scales an existing colour.
 */
package unnamed;

/**
 * The colour of a light of a pad controller.
 */
public class LightColor extends RgbColor {

    public static final LightColor OFF = new LightColor(0f, 0f, 0f);

    protected LightColor(final float red, final float green, final float blue) {
        super(red, green, blue);
    }

    public static LightColor of(final int red, final int green, final int blue) {
        // Dividing by 255f maps 0–255 onto 0–1, so 255 gives 1.0 and 51 gives 0.2.
        return new LightColor(red / 255f, green / 255f, blue / 255f);
    }

    public static LightColor dimmed(final LightColor color, final float factor) {
        // Each component is multiplied by the factor: a factor of 0.5 turns red 0.8 into 0.4.
        return new LightColor(color.getRed() * factor, color.getGreen() * factor, color.getBlue() * factor);
    }
}
