package unnamed;

/**
 * Inline box widget, as its callers build and set it up.
 */
public class InlineBox extends Component {
    private final java.util.List<Object> children = new java.util.ArrayList<Object>();
    private Sizing sizePolicy;

    public InlineBox() {
    }

    public void add(NodeEditor nodeEditor) {
        children.add(nodeEditor);
    }

    public void add(ButtonWidget buttonWidget) {
        children.add(buttonWidget);
    }

    public void setSizePolicy(Sizing sizing) {
        this.sizePolicy = sizing;
    }

    public static InlineBox create() {
        return new InlineBox();
    }
}
