package unnamed;

/**
 * Widgets layered on top of each other, the first at the bottom; one of them is in front.
 */
public class LayeredBox extends Stack {

    private int front;

    protected LayeredBox() {
        super(false, 0, true);
    }

    /** A box of the layers, with the layer at the index in front. */
    public static LayeredBox create(final int front, final Component... layers) {
        final LayeredBox box = new LayeredBox();
        for (final Component layer : layers) {
            box.add(layer);
        }
        box.front = front;
        return box;
    }
}
