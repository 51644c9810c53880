package unnamed;

import com.drarovan.ramona.core.Group;
import java.util.List;

/**
 * Describes a class of document objects: its name, id, parent class and properties.
 */
public abstract class ClassDescriptor {
    /** The root of the class hierarchy, the parent of classes that extend no other. */
    public static final ClassDescriptor ROOT = new ClassDescriptor("root", 0) {
    };

    private final String name;
    private final int id;
    private ClassDescriptor parent;
    private final java.util.Map attributes = new java.util.HashMap();

    protected ClassDescriptor(final String name, final int id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    public ClassDescriptor getParent() {
        return parent;
    }

    protected void setParent(final ClassDescriptor parent) {
        this.parent = parent;
    }

    public void defineParent() {
    }

    protected void addProperties(List m0Registrations) {
    }

    public void finishDefinition() {
    }

    public Class getInstanceClass() {
        return null;
    }

    public boolean isAbstract() {
        return false;
    }

    public String getCategory() {
        return null;
    }

    protected Group newInstance() {
        return null;
    }

    /** Marks the class with an attribute, such as "not_engine" for classes the engine does not see. */
    public void setAttribute(final String key, final Object value) {
        attributes.put(key, value);
    }

    /** The attribute of the class under the key, or null. */
    public Object getAttribute(final String key) {
        return attributes.get(key);
    }
}
