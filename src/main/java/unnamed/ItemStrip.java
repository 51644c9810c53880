package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A row of components, one for each toolbar item of a list: the item factory makes each item's
 * component, and the row is made anew whenever the list bound to items() changes.
 */
public class ItemStrip extends Component {

    private ComponentModel<ToolbarItem> itemFactory;
    private List<Object> items = new ArrayList<>();
    private final List<EventListener> listeners = new ArrayList<>();

    /** The items as a value to bind: setting it shows the new items. */
    private final Listenable itemsValue = new Listenable() {
        @Override
        public void addListener(final EventListener listener) {
            listeners.add(listener);
        }

        @Override
        public void removeListener(final EventListener listener) {
            listeners.remove(listener);
        }

        @Override
        public boolean isSettable() {
            return true;
        }

        @Override
        public Object getValue() {
            return items;
        }

        @Override
        public void setValue(final Object value) {
            items = value instanceof Collection ? new ArrayList<>((Collection<?>) value) : new ArrayList<>();
            rebuild();
            for (EventListener listener : new ArrayList<>(listeners)) {
                listener.eventOccurred(items);
            }
        }
    };

    protected ItemStrip() {
    }

    public static ItemStrip create() {
        return new ItemStrip();
    }

    public void setItemFactory(final ComponentModel<ToolbarItem> factory) {
        this.itemFactory = factory;
        rebuild();
    }

    public Listenable items() {
        return itemsValue;
    }

    private void rebuild() {
        final LinearLayout row = LinearLayout.horizontal(0);
        if (itemFactory != null) {
            for (Object item : items) {
                final Component component = item instanceof ToolbarItem ? itemFactory.createWidget((ToolbarItem) item) : null;
                if (component != null) {
                    row.add(component);
                }
            }
        }
        setContent(row);
        repaint();
    }
}
