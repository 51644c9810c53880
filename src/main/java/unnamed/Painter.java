package unnamed;

/**
 * Only paint must be implemented; scroll and reset default to no-ops.
 */
public interface Painter {
    void paint(ItemFilter filter, PaintTarget target, int i, double d, double d2, double d3, double d4, double d5,
            boolean z);

    default void scroll(double d, double d2) {
    }

    default void reset() {
    }
}
