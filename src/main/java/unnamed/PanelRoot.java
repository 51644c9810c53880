package unnamed;

/**
 * The root view of a device panel: the view the panel attaches and pads (the root itself), its
 * paint, and the listener told about the root.
 */
public class PanelRoot extends Component {

    private Object listener;
    private Paintable paint;

    public static PanelRoot create() {
        return new PanelRoot();
    }

    protected PanelRoot() {
    }

    public Component getView() {
        return this;
    }

    public void setListener(Object listener) {
        this.listener = listener;
    }

    public Object getListener() {
        return listener;
    }

    public void setPaint(Paintable paint) {
        this.paint = paint;
    }

    public Paintable getPaint() {
        return paint;
    }
}
