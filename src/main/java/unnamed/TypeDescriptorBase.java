package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import java.util.List;

/**
 * Base of the theme type descriptors: a type defines its properties, creates its objects, and
 * keeps their field values and listeners by field id as its Device2 root does. Generated
 * subclasses handle the ids they declare and hand the others up to here.
 */
public abstract class TypeDescriptorBase extends Device2<Object> {

    /** The root type, the super type of the types that have no other. */
    public static final TypeDescriptorBase ROOT = new TypeDescriptorBase("root", 0) {
    };

    protected TypeDescriptorBase(final String name, final int id) {
        super(name, id);
    }

    /** Sets the super type and defines the properties; the root type defines none. */
    public void defineProperties() {
    }

    /** The property that holds the styles of a theme; types without styles have none. */
    public AuthorizedUsersProperty getStylesProperty() {
        return null;
    }

    /** Calls the function with the given id on the object; the root type declares none. */
    public Object invokeFunction(final Context2 object, final int id, final List arguments) {
        throw new IllegalArgumentException("No function " + id + " in " + this);
    }

    /** A new object of this type, made from its object class. */
    protected Group newObjectInstance() {
        try {
            return (Group) getObjectClass().getDeclaredConstructor().newInstance();
        } catch (final ReflectiveOperationException e) {
            throw new IllegalStateException(this + " cannot create " + getObjectClass().getName(), e);
        }
    }

    protected void addListenerAt(final Context2 object, final int id, final EventListener listener) {
        listen(object, id, listener);
    }

    protected void removeListenerAt(final Context2 object, final int id, final EventListener listener) {
        unlisten(object, id, listener);
    }

    /** Sets the field and tells its listeners. */
    public void setValueAt(final Context2 object, final int id, final Group value) {
        store(object, id, value, true);
    }

    /** Sets the field without telling its listeners. */
    protected void setValueInternal(final Context2 object, final int id, final Group value) {
        store(object, id, value, false);
    }
}
