package unnamed;

/**
 * Whether an item is the one selected in a selection value: true while it is.
 */
public class SelectionAttribute implements Listenable {

    private final MeterSource selection;
    private final Object item;

    public SelectionAttribute(final MeterSource selection, final Object item) {
        this.selection = selection;
        this.item = item;
    }

    @Override
    public void addListener(final EventListener listener) {
        selection.addListener(listener);
    }

    @Override
    public void removeListener(final EventListener listener) {
        selection.removeListener(listener);
    }

    @Override
    public Object getValue() {
        return Boolean.valueOf(selection.getValue() == item);
    }
}
