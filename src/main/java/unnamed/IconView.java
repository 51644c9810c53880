package unnamed;

/**
 * A widget that shows an icon as it is painted, with space kept free around it.
 */
public class IconView extends Component {
    private final long padding;
    private Paintable painter;

    protected IconView(final long padding) {
        this.padding = padding;
    }

    /** An icon view that keeps the padding free on every side of its icon. */
    public static IconView withPadding(final long padding) {
        return new IconView(padding);
    }

    public long getPadding() {
        return padding;
    }

    /** Sets how the icon is painted. */
    public void setPainter(final Paintable painter) {
        this.painter = painter;
        repaint();
    }

    public Paintable getPainter() {
        return painter;
    }

    private String imagePath;

    /** Sets the image file the icon shows. */
    public void setImagePath(final String path) {
        this.imagePath = path;
        repaint();
    }
}
