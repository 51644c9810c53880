package unnamed;

import com.drarovan.ramona.core.Context;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.Value;
import java.util.ArrayList;
import java.util.List;

/**
 * The type of a lane: a singleton with a name and an id that declares the settings of its lanes.
 * The values of the field ids a lane type does not handle are kept per lane here: setting or
 * applying keeps a value, writing also tells the listeners of the field.
 */
public abstract class LaneDescriptorBase extends Device2<Object> {

    /** The category of settings every lane type has. */
    public static final List DEFAULT_CATEGORY = new ArrayList();

    protected LaneDescriptorBase(final String name, final int id) {
        super(name, id);
    }

    protected void addGroup(final List group) {
        inherit("addGroup", group);
    }

    /**
     * Keeps an option of the type, such as "not_engine".
     */
    protected void addSetting(final String key, final Object value) {
        attributes.put(key, value);
    }

    public Class getLaneType() {
        return instanceClass();
    }

    public boolean isDeletable() {
        return true;
    }

    @Override
    protected Group createInstance() {
        return (Group) construct();
    }

    public void addListener(final Context item, final int field, final EventListener listener) {
        listen(item, field, listener);
    }

    public void removeListener(final Context item, final int field, final EventListener listener) {
        unlisten(item, field, listener);
    }

    public void setValue(final Context item, final int field, final Value value) {
        store(item, field, value, false);
    }

    public void writeValue(final Context item, final int field, final Value value) {
        store(item, field, value, true);
    }

    protected void applyValue(final Context item, final int field, final Value value) {
        store(item, field, value, false);
    }

    public Value getValue(final Context item, final int field) {
        return (Value) valueOf(item, field);
    }
}
