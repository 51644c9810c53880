package unnamed;

import com.drarovan.ramona.core.Context2;

import java.util.ArrayList;
import java.util.List;

/**
 * The pad selection of a DrumPadGrid (split by role from TransportWrapper, D2): the modules that are
 * selected (an observable list), the module about to be selected (the selection property, applied by
 * commit and dropped by reset) and the transport the grid's insertions refer to. A committed
 * selection is made visible through the bound forwarder.
 */
public class DrumPadList {

    /** The selected modules; tells its observers when commit or reset change it. */
    static final class PadItems extends ArrayMessageList {
        private final List<BooleanValue2> observers = new ArrayList<>();

        @Override
        public boolean isListenable() {
            return true;
        }

        @Override
        public void addObserver(BooleanValue2 observer) {
            if (!observers.contains(observer)) {
                observers.add(observer);
            }
            observer.addedAsListenerTo(this);
        }

        @Override
        public void removeObserver(BooleanValue2 observer) {
            observer.aboutToRemoveAsListenerFrom(this);
            observers.remove(observer);
        }

        void replaceWith(Object item) {
            final List<BooleanValue2> current = new ArrayList<>(observers);
            if (!isEmpty()) {
                final int n = size();
                for (BooleanValue2 o : current) {
                    o.aboutToRemoveItems(this, 0, n);
                }
                clear();
            }
            if (item != null) {
                add(item);
                for (BooleanValue2 o : current) {
                    o.insertedItems(this, 0, 1);
                }
            }
        }
    }

    private final TrackSource source;
    private final PadItems items = new PadItems();
    private final SimpleValue selectionProperty = new SimpleValue();
    private final DrumPadTransport transport;
    private Object owner;
    private MenuContext forwarder;

    public DrumPadList(TrackSource source) {
        this.source = source;
        this.transport = new DrumPadTransport(source);
    }

    public TrackSource getSource() {
        return source;
    }

    public MessageList getItems() {
        return items;
    }

    public DrumPadTransport getTransport() {
        return transport;
    }

    /** The grid port the pads' root object offers, or null when it offers none (or there is no root). */
    public GridPort getPort() {
        final Context2 root = transport.getRootObject();
        return root != null ? (GridPort) root.find(GridPort.class) : null;
    }

    /** The module the next commit selects. */
    public SimpleValue getSelectionProperty() {
        return selectionProperty;
    }

    /** Binds the list to the grid that shows it; committed selections are made visible through forwarder. */
    public void bind(Object owner, MenuContext forwarder) {
        this.owner = owner;
        this.forwarder = forwarder;
    }

    public Object getOwner() {
        return owner;
    }

    /** Makes root the module the next commit selects, and the transport's root object. */
    public void setRoot(Context2 root) {
        transport.setRootObject(root);
        selectionProperty.setValue(root);
    }

    public boolean contains(Object module) {
        return items.contains(module);
    }

    /** Selects exactly the module of the selection property, reveals it and tells the transport's listeners. */
    public void commit() {
        final Object value = selectionProperty.getValue();
        items.replaceWith(value);
        if (value != null && forwarder != null) {
            forwarder.makeItemVisible(value);
        }
        transport.fireChanged(value);
    }

    /** Drops the pending module and clears the selection. */
    public void reset() {
        selectionProperty.setValue(null);
        items.replaceWith(null);
        transport.fireChanged(null);
    }
}
