package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the generated timeline types: each adds itself to TYPES and collects its fields into
 * FIELDS.
 */
public class TimelineTypeBase extends ObjectType {

    public static final List TYPES = new ArrayList();
    public static final List FIELDS = new ArrayList();

    protected TimelineTypeBase(String name, int id) {
        super(name, id);
    }

    /** Adds this type to list, once. */
    protected void addToList(List list) {
        if (!list.contains(this))
            list.add(this);
    }

    public void registerFields() {
        collectFields(FIELDS);
    }

    /** The method that names the type of the timeline's values; null where the type has none. */
    public MethodDefinition getValueTypeMethod() {
        return null;
    }

}
