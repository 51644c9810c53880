package unnamed;

/**
 * Helpers that place a widget into the holders that show it.
 */
public class Widgets {

    /**
     * Wraps the widget as the content of a box without margins; a clipped box keeps hits, fill and
     * frame inside its bounds.
     */
    public static PaddedBox wrap(Component content, boolean clipped) {
        PaddedBox box = PaddedBox.forNodeUniform(content, 0);
        box.setClipped(clipped);
        return box;
    }
}
