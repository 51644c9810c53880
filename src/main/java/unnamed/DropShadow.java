package unnamed;

/**
 * A shadow drawn under a component, in the shape and colour given.
 */
public final class DropShadow {

    private final ShadowShape shape;
    private final ShadowColor color;

    public DropShadow(ShadowShape shape, ShadowColor color) {
        this.shape = shape;
        this.color = color;
    }

    public ShadowShape getShape() {
        return shape;
    }

    public ShadowColor getColor() {
        return color;
    }
}
