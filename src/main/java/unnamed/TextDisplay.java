package unnamed;

import com.drarovan.base.geom.Orientation;

/**
 * A display of a text and a secondary text below or beside it, drawn by its renderer.
 */
public class TextDisplay extends Component {

    private final ValueCell text = new ValueCell("");
    private final ValueCell secondaryText = new ValueCell("");
    private Orientation orientation = Orientation.HORIZONTAL;
    private Object renderer;
    private double relativeHeight = 1.0;

    protected TextDisplay() {
        text.addListener(event -> repaint());
        secondaryText.addListener(event -> repaint());
    }

    public static TextDisplay create() {
        return new TextDisplay();
    }

    public ValueCell text() {
        return text;
    }

    public ValueCell secondaryText() {
        return secondaryText;
    }

    public void setOrientation(Orientation orientation) {
        this.orientation = orientation;
        repaint();
    }

    public Orientation getOrientation() {
        return orientation;
    }

    /** What draws the texts. */
    public void setRenderer(Object renderer) {
        this.renderer = renderer;
        repaint();
    }

    public Object getRenderer() {
        return renderer;
    }

    @Override
    protected void paintContent(com.drarovan.graphics.GraphicsContext graphics) {
        if (renderer instanceof TextDisplayRenderer) {
            ((TextDisplayRenderer) renderer).paint(this, graphics);
        }
    }

    /** The share of the height of its parent the display takes. */
    public void setRelativeHeight(double relativeHeight) {
        this.relativeHeight = relativeHeight;
        repaint();
    }

    public double getRelativeHeight() {
        return relativeHeight;
    }
}
