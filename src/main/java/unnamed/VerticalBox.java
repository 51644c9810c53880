package unnamed;

/**
 * Vertical box widget, as its callers build and set it up.
 */
public class VerticalBox extends Component {
    private LayoutHints childHints;
    private final java.util.List<Object> children = new java.util.ArrayList<Object>();
    private int value;

    public VerticalBox(int value) {
        this.value = value;
    }

    public void add(CheckBox checkBox) {
        children.add(checkBox);
    }

    public void add(InlineBox inlineBox) {
        children.add(inlineBox);
    }

    public void add(EdgeFrame edgeFrame) {
        children.add(edgeFrame);
    }

    public void add(Component component) {
        children.add(component);
    }

    public void add(TextLabel textLabel) {
        children.add(textLabel);
    }

    public void add(ContentSwitcher contentSwitcher) {
        children.add(contentSwitcher);
    }

    public static VerticalBox indented(int value) {
        return new VerticalBox(value);
    }

    public static VerticalBox withSpacing(int value) {
        return new VerticalBox(value);
    }

    public void setChildHints(LayoutHints childHints) {
        this.childHints = childHints;
        repaint();
    }
}
