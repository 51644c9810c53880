package unnamed;

/**
 * How a button looks while pressed: how far its content is darkened (0 none, 1 black) and how far,
 * in unscaled pixels, it is pushed down.
 */
public final class PressEffect {
    private final float darken;
    private final int offset;

    public PressEffect(float darken, int offset) {
        this.darken = darken;
        this.offset = offset;
    }

    public float getDarken() {
        return darken;
    }

    public int getOffset() {
        return offset;
    }
}
