package unnamed;

/**
 * Panel row widget, as its callers build and set it up.
 */
public class PanelRow extends Component {
    private final java.util.List<Object> children = new java.util.ArrayList<Object>();
    private Brush background;

    public PanelRow() {
    }

    public void add(PainterList itemList) {
        children.add(itemList);
    }

    public void add(PaddedBox paddedBox) {
        children.add(paddedBox);
    }

    public void add(ActionButton actionButton) {
        children.add(actionButton);
    }

    public void setBackground(Brush brush) {
        this.background = brush;
    }

    public static PanelRow create() {
        return new PanelRow();
    }
}
