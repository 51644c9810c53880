package unnamed;

import com.drarovan.ramona.core.Group;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The definition of a kind of device component: its persistent key and version, its items, and
 * how its component is made.
 */
public abstract class ComponentDefinition {

    /** The items every component has. */
    public static final List DEFAULT_ITEMS = Collections.unmodifiableList(java.util.Arrays.asList("enabled", "name"));

    private final String persistentKey;
    private final int version;
    private final List items = new ArrayList();

    protected ComponentDefinition(String persistentKey, int version) {
        this.persistentKey = persistentKey;
        this.version = version;
    }

    public String getPersistentKey() {
        return persistentKey;
    }

    public int getVersion() {
        return version;
    }

    /** Sets up the default items of the definition. */
    public void initializeDefaults() {
    }

    /** Adds the items to the definition's items. */
    protected void collectItems(List collector) {
        for (Object item : collector) {
            if (!items.contains(item)) {
                items.add(item);
            }
        }
    }

    public List getItems() {
        return Collections.unmodifiableList(items);
    }

    /** Drops the items, to be set up again. */
    public void reset() {
        items.clear();
    }

    public abstract Class getComponentClass();

    public boolean isAvailable() {
        return true;
    }

    public boolean isHidden() {
        return false;
    }

    /** The key the component is found under in its device. */
    public String getKey() {
        return persistentKey;
    }

    /** The component of a device, as its group. */
    public abstract Group getGroup();

    /** A new component, made through the definition's factory. */
    protected abstract Group buildGroup();
}
