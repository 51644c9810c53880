package unnamed;

import com.drarovan.ramona.core.ObjectCollection;

/**
 * True while a channel is in use: while the collection of used channels holds its index.
 */
public class ChannelLookup implements Listenable {
    private final ObjectCollection usage;
    private final NoteChannel channel;

    public ChannelLookup(ObjectCollection usage, NoteChannel channel) {
        this.usage = usage;
        this.channel = channel;
    }

    @Override
    public void addListener(EventListener listener) {
        usage.addListener(listener);
    }

    @Override
    public void removeListener(EventListener listener) {
        usage.removeListener(listener);
    }

    @Override
    public Object getValue() {
        return Boolean.valueOf(usage.contains(Integer.valueOf(channel.getIndex())));
    }
}
