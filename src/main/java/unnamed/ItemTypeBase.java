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
    public abstract void removeListenerForItem(Context2 item, int id, EventListener listener);

    public abstract void addListenerForItem(Context2 item, int id, EventListener listener);

    public abstract void setItemFlagGeneric(Context2 item, int id, boolean value);

    public abstract void setItemFlagValueGeneric(Context2 item, int id, boolean value);

    protected abstract void applyItemFlagGeneric(Context2 item, int id, boolean value);

    public abstract boolean getItemFlagGeneric(Context2 item, int id);

    protected abstract Group createItemGeneric();
}
