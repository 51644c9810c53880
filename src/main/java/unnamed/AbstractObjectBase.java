package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.function.Function;

/**
 * A list widget: one row for each of its items, made by the item factory, stacked with the given
 * spacing. The rows are made again whenever the items change.
 */
public class AbstractObjectBase extends Component {
    private final ValueCell items = new ValueCell(Collections.EMPTY_LIST);
    private Function itemFactory;
    private int spacing;
    private Assertions2 module;

    public static AbstractObjectBase create() {
        return new AbstractObjectBase();
    }

    protected AbstractObjectBase() {
        items.addListener(event -> rebuild());
    }

    public void setSpacing(int spacing) {
        this.spacing = spacing;
        rebuild();
    }

    public void setItemFactory(Function factory) {
        this.itemFactory = factory;
        rebuild();
    }

    /** The items, as a value that can be bound. */
    public ValueCell itemsProperty() {
        return items;
    }

    public void setItems(List items) {
        this.items.setValue(items);
    }

    public List getItems() {
        return (List) items.getValue();
    }

    public Assertions2 getModule() {
        return module;
    }

    public void setModule(Assertions2 module) {
        this.module = module;
    }

    private void rebuild() {
        final LayoutBox rows = LayoutBox.createVertical(spacing);
        if (itemFactory != null)
            for (final Object item : getItems())
                rows.add((Component) itemFactory.apply(item));
        setContent(rows);
    }
}
