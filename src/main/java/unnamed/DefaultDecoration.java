package unnamed;

/**
 * The standard decoration of a decorated panel: a rounded frame in the outline colour, drawn in
 * the highlight colour while the panel is highlighted.
 */
public final class DefaultDecoration {
    private static final DefaultDecoration INSTANCE = new DefaultDecoration(4.0, 1.0);

    private final double cornerRadius;
    private final double frameWidth;

    private DefaultDecoration(final double cornerRadius, final double frameWidth) {
        this.cornerRadius = cornerRadius;
        this.frameWidth = frameWidth;
    }

    public static DefaultDecoration get() {
        return INSTANCE;
    }

    public double getCornerRadius() {
        return cornerRadius;
    }

    public double getFrameWidth() {
        return frameWidth;
    }
}
