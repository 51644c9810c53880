/*
 * Wraps another item selector and passes each call straight on to it: the selection model, each
 * item's selected state and resets all go to the next selector, which is fixed when the builder is
 * made.
 */
package unnamed;

/**
 * Streams the points of a span to another selector, through an element factory.
 */
public class SpanBuilder extends ItemSelector {

    private final ElementFactory factory;
    private final ItemSelector next;

    protected SpanBuilder(final ElementFactory factory, final ItemSelector next) {
        this.factory = factory;
        this.next = next;
    }

    public static SpanBuilder create(final ElementFactory factory, final ItemSelector next) {
        return new SpanBuilder(factory, next);
    }

    @Override
    public PresetSlot getSelectionModel() {
        return next.getSelectionModel();
    }

    @Override
    public void setItemSelected(final CurveNode item, final boolean selected) {
        next.setItemSelected(item, selected);
    }

    @Override
    public void onReset() {
        next.onReset();
    }

    /**
     * Ends the stream the same way onReset does, by resetting the next selector.
     */
    public void finish() {
        next.onReset();
    }
}
