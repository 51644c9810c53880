/*
 * Keeps the components handed to its add overloads, each put in the children list with this box
 * set as its parent. It measures and lays out its child components through measureLine and
 * layoutInLine, passing true and the int given at construction.
 */
package unnamed;

/**
 * A column of components, the spacing apart: each component added hangs below the box.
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
        checkBox.setParent(this);
    }

    public void add(InlineBox inlineBox) {
        children.add(inlineBox);
        inlineBox.setParent(this);
    }

    public void add(EdgeFrame edgeFrame) {
        children.add(edgeFrame);
        edgeFrame.setParent(this);
    }

    public void add(Component component) {
        children.add(component);
        component.setParent(this);
    }

    public void add(TextLabel textLabel) {
        children.add(textLabel);
        textLabel.setParent(this);
    }

    public void add(ContentSwitcher contentSwitcher) {
        children.add(contentSwitcher);
        contentSwitcher.setParent(this);
    }

    @Override
    protected com.drarovan.base.geom.LongSize measure() {
        return measureLine(getChildComponents(), true, value);
    }

    @Override
    protected void layoutContent() {
        // The box's own width and height are passed as the area to lay the children out in.
        layoutInLine(getChildComponents(), true, value, 0, -1, 0, 0, getWidth(), getHeight());
    }

    public static VerticalBox indented(int value) {
        return new VerticalBox(value);
    }

    /**
     * Builds the same box as indented and as the constructor; no other setting differs.
     */
    public static VerticalBox withSpacing(int value) {
        return new VerticalBox(value);
    }

    public void setChildHints(LayoutHints childHints) {
        // New hints repaint the box at once.
        this.childHints = childHints;
        repaint();
    }
}
