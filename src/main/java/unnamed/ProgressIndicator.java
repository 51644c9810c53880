package unnamed;

/**
 * A spinner that shows that something is under way.
 */
public class ProgressIndicator extends Component {

    private boolean emphasized;
    private Color2 width;
    private Color2 height;

    protected ProgressIndicator() {
    }

    public static ProgressIndicator create() {
        return new ProgressIndicator();
    }

    /** Draws the spinner in the accent colour. */
    public void setEmphasized(boolean emphasized) {
        this.emphasized = emphasized;
        repaint();
    }

    public boolean isEmphasized() {
        return emphasized;
    }

    public void setWidth(Color2 width) {
        this.width = width;
        repaint();
    }

    public void setHeight(Color2 height) {
        this.height = height;
        repaint();
    }
}
