package unnamed;

import java.util.function.Function;

/**
 * A column of views, one an item, that the builder makes; setting the items rebuilds it.
 */
public class ItemListView extends LayoutBuilder {
    private Function<Object, Component> builder;
    private Object items;

    protected ItemListView() {
        super(COLUMN, 0);
    }

    public static ItemListView create() {
        return new ItemListView();
    }

    public void setBuilder(final Function<Object, Component> builder) {
        this.builder = builder;
    }

    /** The items: an iterable, an array or a single item. */
    public void setItems(final Object items) {
        this.items = items;
        if (builder == null || items == null) {
            return;
        }
        if (items instanceof Iterable) {
            for (final Object item : (Iterable<?>) items) {
                add(builder.apply(item));
            }
        } else if (items instanceof Object[]) {
            for (final Object item : (Object[]) items) {
                add(builder.apply(item));
            }
        } else {
            add(builder.apply(items));
        }
    }

    public Object getItems() {
        return items;
    }
}
