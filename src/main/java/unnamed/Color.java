package unnamed;

/**
 * An immutable RGBA colour with float components from 0 to 1, as used when painting lanes.
 * blend mixes it with another colour.
 */
public final class Color {
    public static final Color LIGHT = new Color(0.8f, 0.8f, 0.8f, 1f);
    public static final Color DARK = new Color(0.2f, 0.2f, 0.2f, 1f);

    private final float red;
    private final float green;
    private final float blue;
    private final float alpha;

    public Color(final float red, final float green, final float blue, final float alpha) {
        this.red = clamp(red);
        this.green = clamp(green);
        this.blue = clamp(blue);
        this.alpha = clamp(alpha);
    }

    public Color(final float red, final float green, final float blue) {
        this(red, green, blue, 1f);
    }

    private static float clamp(final float value) {
        return value < 0f ? 0f : value > 1f ? 1f : value;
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

    public float getAlpha() {
        return alpha;
    }

    /**
     * This colour moved towards other by amount: 0 gives this colour, 1 gives other. For example
     * white blended with black by 0.25 is a light grey of 0.75.
     */
    public Color blend(final Color other, final float amount) {
        final float t = clamp(amount);
        return new Color(red + (other.red - red) * t, green + (other.green - green) * t,
                blue + (other.blue - blue) * t, alpha + (other.alpha - alpha) * t);
    }

    public Color withAlpha(final float newAlpha) {
        return new Color(red, green, blue, newAlpha);
    }

    @Override
    public boolean equals(final Object o) {
        if (!(o instanceof Color)) {
            return false;
        }
        final Color c = (Color) o;
        return c.red == red && c.green == green && c.blue == blue && c.alpha == alpha;
    }

    @Override
    public int hashCode() {
        return ((Float.floatToIntBits(red) * 31 + Float.floatToIntBits(green)) * 31
                + Float.floatToIntBits(blue)) * 31 + Float.floatToIntBits(alpha);
    }

    @Override
    public String toString() {
        return "Color(" + red + ", " + green + ", " + blue + ", " + alpha + ")";
    }
}
