package unnamed;

import java.util.ArrayList;
import java.util.List;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

/**
 * Type descriptor of the items a list holds: their parameters, the class of the items, and
 * whether the user may edit them.
 */
public abstract class ItemTypeBase extends DetectorBase {

    /**
     * The parameters every item type starts from.
     */
    protected static final List defaultParameters = new ArrayList();

    protected ItemTypeBase(final String name, final int id) {
        super(name, id);
    }

    /**
     * Set-up hook: subclasses name their parameter list here.
     */
    public void applyDefault() {
    }

    /**
     * Collects the parameters into the list given, as {@link #addParameters} does.
     */
    protected void populate(final List list) {
        addParameters(list);
    }

    protected void registerParameter(final Object parameter, final List list) {
        list.add(parameter);
    }

    /**
     * The class of the items of this type; by default its instance class.
     */
    public Class getItemClass() {
        return getInstanceClass();
    }

    public boolean isEditable() {
        return true;
    }

    // Hooks of the subclass ModeItemType (its @Override members).
    /** The ids an item type does not declare itself are kept by the type store of Device2. */
    public void removeListenerForItem(Context2 item, int id, EventListener listener) {
        removeListener((Object) item, id, listener);
    }

    public void addListenerForItem(Context2 item, int id, EventListener listener) {
        addListener((Object) item, id, listener);
    }

    public void setItemFlagGeneric(Context2 item, int id, boolean value) {
        setFlag((Object) item, id, value);
    }

    public void setItemFlagValueGeneric(Context2 item, int id, boolean value) {
        setBooleanValue((Object) item, id, value);
    }

    /** Stores the flag without notifying listeners. */
    protected void applyItemFlagGeneric(Context2 item, int id, boolean value) {
        store(item, id, Boolean.valueOf(value), false);
    }

    public boolean getItemFlagGeneric(Context2 item, int id) {
        return getBoolean((Object) item, id);
    }

    protected abstract Group createItemGeneric();
}
