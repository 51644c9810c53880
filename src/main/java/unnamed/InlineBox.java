/*
 * Lays child components out in a single row. Each add call puts the child in the box's own list
 * and then makes the box its parent. Measuring and layout both pass the child components to the
 * line helpers with the same leading arguments. Layout spans the box's full current width and
 * height.
 */
package unnamed;

/**
 * A row of components: each component added hangs below the box, laid out side by side.
 */
public class InlineBox extends Component {
    private final java.util.List<Object> children = new java.util.ArrayList<Object>();
    private Sizing sizePolicy;

    public InlineBox() {
    }

    public void add(NodeEditor nodeEditor) {
        children.add(nodeEditor);
        nodeEditor.setParent(this);
    }

    public void add(ButtonWidget buttonWidget) {
        children.add(buttonWidget);
        buttonWidget.setParent(this);
    }

    @Override
    protected com.drarovan.base.geom.LongSize measure() {
        return measureLine(getChildComponents(), false, 0);
    }

    @Override
    protected void layoutContent() {
        layoutInLine(getChildComponents(), false, 0, 0, -1, 0, 0, getWidth(), getHeight());
    }

    public void setSizePolicy(Sizing sizing) {
        this.sizePolicy = sizing;
    }

    public static InlineBox create() {
        return new InlineBox();
    }
}
