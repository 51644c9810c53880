package unnamed;

/**
 * The colour of a drop shadow: a colour and how opaque the shadow is drawn (0 to 1).
 */
public final class ShadowColor {

    private final Color3 color;
    private final double opacity;

    public ShadowColor(Color3 color, double opacity) {
        this.color = color;
        this.opacity = opacity;
    }

    public Color3 getColor() {
        return color;
    }

    public double getOpacity() {
        return opacity;
    }
}
