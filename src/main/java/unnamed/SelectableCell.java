package unnamed;

/**
 * A cell whose items can be selected and copied: a press selects the item under the pointer, and
 * releasing the selection ends the gesture.
 */
public abstract class SelectableCell extends AbstractTimelineBase {

    private final Object context;
    private final boolean selectable;

    protected SelectableCell(final Object context, final boolean selectable) {
        this.context = context;
        this.selectable = selectable;
    }

    public Object getContext() {
        return context;
    }

    public boolean isSelectable() {
        return selectable;
    }

    /** The object under the point, or null. */
    protected abstract Object hitTestObject(double x, double y);

    /** Adds the cell's selection to builder; the base has none to add. */
    protected void populateClipboard(final ClipboardBuilder builder) {
    }

    /** Hook run when the cell's content is refreshed. */
    protected void refresh() {
    }

    /** Hook run when the selection made in the cell is released. */
    protected void releaseSelection() {
    }
}
