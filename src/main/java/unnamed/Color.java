package unnamed;

/**
 * An RGBA colour, with float components from 0 to 1, as lanes paint with it. Blending it with
 * another such colour gives a colour of the same kind.
 */
public class Color extends Color3 {
    public static final Color LIGHT = new Color(0.8f, 0.8f, 0.8f, 1f);
    public static final Color DARK = new Color(0.2f, 0.2f, 0.2f, 1f);

    public Color(final float red, final float green, final float blue, final float alpha) {
        super(red, green, blue, alpha);
    }

    public Color(final float red, final float green, final float blue) {
        this(red, green, blue, 1f);
    }

    /**
     * This colour moved towards other by amount: 0 gives this colour, 1 gives other. For example
     * white blended with black by 0.25 is a light grey of 0.75.
     */
    public Color blend(final Color other, final float amount) {
        final float t = Math.max(0f, Math.min(1f, amount));
        return new Color(getRed() + (other.getRed() - getRed()) * t, getGreen() + (other.getGreen() - getGreen()) * t,
                getBlue() + (other.getBlue() - getBlue()) * t, getAlpha() + (other.getAlpha() - getAlpha()) * t);
    }

    @Override
    public Color withAlpha(final float alpha) {
        return new Color(getRed(), getGreen(), getBlue(), alpha);
    }
}
