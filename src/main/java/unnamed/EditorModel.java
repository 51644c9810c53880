package unnamed;

/**
 * Timeline widget that holds a model.
 */
public abstract class EditorModel extends com.drarovan.flt.widget.core.timeline.EditorHandler {

    /** Which items the editor shows; every item until a filter is set. */
    private LaneFilter filter = item -> true;

    protected EditorModel() {
    }

    public LaneFilter getFilter() {
        return filter;
    }

    public void setFilter(final LaneFilter filter) {
        this.filter = filter != null ? filter : item -> true;
        repaint();
    }

    /** Whether the item is one of this model's components (itself or under it). */
    public boolean contains(final com.drarovan.ramona.core.Context2 item) {
        return item instanceof Component && contains((Component) item);
    }

    private final ItemsValue items = new ItemsValue();

    /** The items the model holds, as one observable list value. */
    public ItemsValue getItems() {
        return items;
    }

    /** The items the filter accepts, following later changes of the items. */
    public ItemsValue filtered(final LaneFilter filter) {
        return items.filtered(filter);
    }
}
