package unnamed;

/**
 * A panel that fills the space it is given with a background color.
 */
public class FillPanel extends Component {

    private Color2 backgroundColor;
    private boolean stretchX;
    private boolean stretchY;

    protected FillPanel() {
    }

    public static FillPanel create() {
        return new FillPanel();
    }

    public void setBackgroundColor(final Color2 color) {
        backgroundColor = color;
        repaint();
    }

    public Color2 getBackgroundColor() {
        return backgroundColor;
    }

    public void setStretchX(final boolean stretch) {
        stretchX = stretch;
    }

    public void setStretchY(final boolean stretch) {
        stretchY = stretch;
    }

    private SizePolicy sizeX;
    private SizePolicy sizeY;

    /** How wide the panel is laid out; null for the width it is given. */
    public void setSizeX(final SizePolicy size) {
        sizeX = size;
        repaint();
    }

    /** How high the panel is laid out; null for the height it is given. */
    public void setSizeY(final SizePolicy size) {
        sizeY = size;
        repaint();
    }

    private BoxShape shape;

    /** The outline the panel is filled in; null for its plain rectangle. */
    public void setShape(final BoxShape shape) {
        this.shape = shape;
        repaint();
    }

    public BoxShape getShape() {
        return shape;
    }
}
