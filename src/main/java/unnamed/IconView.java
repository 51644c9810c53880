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

    /**
     * An icon view that paints the icon; a padded one keeps the padding icon buttons keep free
     * around their icon.
     */
    public static IconView create(final Paintable icon, final boolean padded) {
        final IconView view = new IconView(padded ? 3L : 0L);
        view.setPainter(icon);
        return view;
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
