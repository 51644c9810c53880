package unnamed;

import java.util.function.Function;

/**
 * Builds a list to choose one of its items from, each shown by the label the label provider makes
 * for it; a built list bound to a value shows the value as the chosen item, and choosing an item
 * sets the value.
 */
public class ListBuilder {
    private com.drarovan.ramona.core.ItemList items;
    private Function<Object, Object> labelProvider = String::valueOf;
    private MeterSource value;
    private boolean built;

    protected ListBuilder() {
    }

    public static ListBuilder create() {
        return new ListBuilder();
    }

    /** Binds the built list to the value it chooses. */
    public static void bind(final ListBuilder list, final MeterSource value) {
        assert list.built;
        list.value = value;
    }

    public void setLabelProvider(final Function<Object, Object> labelProvider) {
        this.labelProvider = labelProvider;
    }

    public void setItems(final com.drarovan.ramona.core.ItemList items) {
        this.items = items;
    }

    public ListBuilder build() {
        if (this.items == null) {
            throw new IllegalStateException("no items to build a list of");
        }
        this.built = true;
        return this;
    }

    public com.drarovan.ramona.core.ItemList getItems() {
        return this.items;
    }

    /** The label of the item; null for an item the provider has no label for. */
    public Object getLabel(final Object item) {
        return this.labelProvider.apply(item);
    }

    /** The chosen item: the value the list is bound to, or null. */
    public Object getSelected() {
        return this.value != null ? this.value.getValue() : null;
    }

    public void select(final Object item) {
        if (this.value != null && this.value.isSettable()) {
            this.value.setValue(item);
        }
    }
}
