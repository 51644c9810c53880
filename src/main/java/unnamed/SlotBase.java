package unnamed;

import java.util.Objects;

/**
 * A slot that holds a window or device in a container: it is identified by its key, the element it
 * belongs to and its group, can be opened and closed, and hands completions to its callback.
 */
public abstract class SlotBase {

    private final Object key;
    private final Element2 container;
    private final int groupId;

    protected SlotBase(final Object key, final Element2 container, final int groupId) {
        this.key = key;
        this.container = container;
        this.groupId = groupId;
    }

    public Object getKey() {
        return key;
    }

    public Element2 getContainer() {
        return container;
    }

    public abstract boolean isReady();

    public abstract boolean isOpen();

    protected abstract void close() throws SlotException;

    /** Brings the slot in line with what it holds. */
    public abstract void update();

    protected abstract void handle(CompletionBase callback);

    public boolean isEnabled() {
        return true;
    }

    /** Slots of one class are equal when key, container and group are. */
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (o == null || o.getClass() != getClass()) {
            return false;
        }
        final SlotBase other = (SlotBase) o;
        return Objects.equals(key, other.key) && container == other.container && groupId == other.groupId;
    }

    @Override
    public int hashCode() {
        return Objects.hash(key, groupId);
    }
}
