package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Paint spec widget, as its callers build and set it up: header parts on top, a body and a footer,
 * over a background, painted in one view layer.
 */
public class PaintSpec extends Component {
    private Color2 background;
    private final List<Paintable> headerParts = new ArrayList<Paintable>();
    private Paintable body;
    private Paintable footer;
    private ViewMode viewMode = ViewMode.DEFAULT;

    public PaintSpec() {
    }

    public void setBackground(Color2 color2) {
        this.background = color2;
    }

    public Color2 getBackground() {
        return background;
    }

    /** Adds a part to the header, after the parts already there. */
    public void addPaintable(Paintable paintable) {
        headerParts.add(paintable);
        repaint();
    }

    public void setBody(Paintable body) {
        this.body = body;
        repaint();
    }

    public Paintable getBody() {
        return body;
    }

    public void setFooter(Paintable footer) {
        this.footer = footer;
        repaint();
    }

    public Paintable getFooter() {
        return footer;
    }

    /** Paints this spec in the given view layer. */
    public void setLayer(ViewMode viewMode) {
        this.viewMode = viewMode;
        setLayer(viewMode.ordinal());
    }

    public ViewMode getViewMode() {
        return viewMode;
    }

    public static PaintSpec create() {
        return new PaintSpec();
    }
}
