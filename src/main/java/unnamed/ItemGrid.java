package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid with one cell for each item of its value: the content factory makes each cell's widget.
 * The items fill the columns row by row; a flowing grid puts as many in a row as fit.
 */
public class ItemGrid extends WidgetGroup {

    private final boolean flowing;
    private int columnCount = 1;
    private ComponentModel contentFactory;
    private final List<Object> items = new ArrayList<>();

    protected ItemGrid(boolean flowing) {
        this.flowing = flowing;
    }

    public static ItemGrid create() {
        return new ItemGrid(false);
    }

    /** A grid whose rows take as many cells as fit in its width. */
    public static ItemGrid createFlowing() {
        final ItemGrid grid = new ItemGrid(true);
        grid.setRow(true);
        return grid;
    }

    public boolean isFlowing() {
        return flowing;
    }

    /** The number of cells in a row; -1 (or less than 1) lets the width decide. */
    public void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
    }

    public int getColumnCount() {
        return columnCount;
    }

    public void setContentFactory(ComponentModel contentFactory) {
        this.contentFactory = contentFactory;
        rebuild();
    }

    public void setItemFactory(ComponentModel itemFactory) {
        setContentFactory(itemFactory);
    }

    /** Takes the items (any iterable; a single object is one item) and makes one cell for each. */
    public void setItems(Object items) {
        if (items instanceof Iterable || items == null) {
            setValue((Iterable<?>) items);
        } else {
            setValue(java.util.Collections.singletonList(items));
        }
    }

    /** The list the items come from, followed while they are its items. */
    private MessageList followed;
    private final BooleanValue2 listObserver = new BooleanValue2() {
        @Override
        public void insertedItems(MessageList list, int index, int count) {
            setValue(list);
        }

        @Override
        public void aboutToRemoveItems(MessageList list, int index, int count) {
            items.subList(index, index + count).clear();
            rebuild();
        }
    };

    /** Takes the items and makes one cell for each; a message list is followed as items come and go. */
    public void setValue(Iterable<?> value) {
        if (value != followed) {
            if (followed != null) {
                followed.removeObserver(listObserver);
            }
            followed = value instanceof MessageList ? (MessageList) value : null;
            if (followed != null) {
                followed.addObserver(listObserver);
            }
        }
        items.clear();
        if (value != null) {
            for (Object item : value) {
                items.add(item);
            }
        }
        rebuild();
    }

    public List<Object> getItems() {
        return items;
    }

    @SuppressWarnings("unchecked")
    private void rebuild() {
        removeChildren();
        if (contentFactory == null) {
            return;
        }
        for (Object item : items) {
            final Component cell = contentFactory.createWidget(item);
            if (cell != null) {
                addChild(cell);
            }
        }
    }
}
