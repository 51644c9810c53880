/*
 * Gathers the components passed to its three add methods into one list, making the row each one's
 * parent. Measuring and laying out both work on the row's child components: measureLine sizes them
 * as one line, and layoutInLine places them in a line across the row's whole current width and
 * height.
 */
package unnamed;

/**
 * A row of components: each component added hangs below the box, laid out side by side.
 */
public class PanelRow extends Component {
    private final java.util.List<Object> children = new java.util.ArrayList<Object>();
    private Brush background;

    public PanelRow() {
    }

    public void add(PainterList itemList) {
        // Each child is recorded before it gets its parent, so the list keeps the order of the add
        // calls.
        children.add(itemList);
        itemList.setParent(this);
    }

    public void add(PaddedBox paddedBox) {
        children.add(paddedBox);
        paddedBox.setParent(this);
    }

    public void add(ActionButton actionButton) {
        children.add(actionButton);
        actionButton.setParent(this);
    }

    @Override
    protected com.drarovan.base.geom.LongSize measure() {
        return measureLine(getChildComponents(), false, 0);
    }

    @Override
    protected void layoutContent() {
        layoutInLine(getChildComponents(), false, 0, 0, -1, 0, 0, getWidth(), getHeight());
    }

    public void setBackground(Brush brush) {
        this.background = brush;
    }

    public static PanelRow create() {
        return new PanelRow();
    }
}
