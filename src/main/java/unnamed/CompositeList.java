package unnamed;

/**
 * Two lists seen as one: the items of the first, then those of the second. It also names the
 * entry shown when nothing else is picked.
 */
public class CompositeList implements MessageList {
    private final MessageList first;
    private final MessageList second;
    private Object defaultEntry;

    public CompositeList(final MessageList first, final MessageList second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public int size() {
        return sizeOf(first) + sizeOf(second);
    }

    @Override
    public Object get(final int index) {
        final int n = sizeOf(first);
        return index < n ? first.get(index) : second.get(index - n);
    }

    public Object getDefaultEntry() {
        return defaultEntry;
    }

    public void setDefaultEntry(final Object defaultEntry) {
        this.defaultEntry = defaultEntry;
    }

    private static int sizeOf(final MessageList list) {
        return list == null ? 0 : list.size();
    }
}
