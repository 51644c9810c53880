package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Type of a set of properties that components carry: a named type with a numeric id whose
 * defaults are collected into the group it is given, with options such as "not_engine".
 */
public class ComponentProperties extends Device2 {

    /** The defaults every property set starts from. */
    public static final List DEFAULT_GROUP = new ArrayList();

    private List defaults = DEFAULT_GROUP;

    protected ComponentProperties(String name, int id) {
        super(name, id);
    }

    public void registerDefaults() {
        addDefaults(DEFAULT_GROUP);
    }

    protected void addDefaults(List group) {
        defaults = group;
    }

    public List getDefaults() {
        return defaults;
    }

    /** Sets an option of the type. */
    protected void set(String key, Object value) {
        attributes.put(key, value);
    }

    /** The class of the components that carry these properties. */
    public Class getComponentClass() {
        return com.drarovan.ramona.core.Group.class;
    }

    @Override
    protected Class instanceClass() {
        return getComponentClass();
    }

    /** What kind of set this is. */
    public String getKind() {
        return "component";
    }
}
