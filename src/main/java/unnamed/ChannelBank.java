package unnamed;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

/**
 * The channels of a track bank: the bank's items, as a list that can be observed, and listeners
 * that are told about a changed channel.
 */
public class ChannelBank {

    private final Object items;
    private final Map<Object, Consumer<Object>> listeners = new IdentityHashMap<>();

    public ChannelBank(final Object items) {
        this.items = items;
    }

    /** The channels as a list; a message list of the bank is handed out as it is. */
    public MessageList getItemSource() {
        if (items instanceof MessageList) {
            return (MessageList) items;
        }
        final List<Object> copy = new ArrayList<>();
        if (items instanceof Iterable) {
            for (final Object item : (Iterable<?>) items) {
                copy.add(item);
            }
        }
        return new MessageList() {
            @Override
            public int size() {
                return copy.size();
            }

            @Override
            public Object get(final int index) {
                return copy.get(index);
            }
        };
    }

    /** Calls listener with each changed channel until owner removes it. */
    public void addChangeListener(final Object owner, final Consumer<Object> listener) {
        listeners.put(owner, listener);
    }

    /** The channel of the bank that stands for model: the item equal to it, or null. */
    public NoteChannel lookup(final Object model) {
        final MessageList channels = getItemSource();
        final int index = channels.indexOf(model);
        return index >= 0 ? (NoteChannel) channels.get(index) : null;
    }

    /** Tells the listeners that channel changed. */
    public void fireChanged(final Object channel) {
        for (final Consumer<Object> listener : new ArrayList<>(listeners.values())) {
            listener.accept(channel);
        }
    }
}
