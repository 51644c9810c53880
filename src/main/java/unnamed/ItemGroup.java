package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of items at an index of its list, identified by a key and of some kind. Its members are
 * attached to the targets it is shown in; a change of the group tells its listeners.
 */
public class ItemGroup extends ChangeSupport implements com.drarovan.ramona.core.ObjectGroup {

    final List members = new ArrayList();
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

    /** Tells the listeners that the group, or what shows it, changed. */
    public void refresh() {
        fireValueChanged(this, this, null);
    }

    void onChanged() {
        refresh();
    }
}
