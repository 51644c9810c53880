package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of items at an index of its list, identified by a key and of some kind. Its members are
 * attached to the targets it is shown in; a change of the group tells its listeners. It is a model
 * group: FC RemoteControlWidget takes it from a Group's children and hands it out as one.
 */
public class ItemGroup extends com.drarovan.ramona.core.Group implements ListenerHost {

    final List members = new ArrayList();
    private final ChangeSupport changes = new ChangeSupport();
    private final Object key;
    private final Enum kind;
    private final int index;

    public ItemGroup(final Object key, final Enum kind, final int index) {
        this.key = key;
        this.kind = kind;
        this.index = index;
    }

    public Object getKey() {
        return key;
    }

    public Enum getKind() {
        return kind;
    }

    public int getIndex() {
        return index;
    }

    public void addListener(final EventListener listener) {
        changes.addListener(listener);
    }

    public void removeListener(final EventListener listener) {
        changes.removeListener(listener);
    }

    public int getListenerCount() {
        return changes.getListenerCount();
    }

    /** Tells every listener that the value named by source went from oldValue to newValue. */
    public void fireValueChanged(final Object source, final Object newValue, final Object oldValue) {
        changes.fireValueChanged(source, newValue, oldValue);
    }

    /** Tells the listeners that the group, or what shows it, changed. */
    public void refresh() {
        fireValueChanged(this, this, null);
    }

    void onChanged() {
        refresh();
    }
}
