package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A type descriptor that registers named properties for the objects it describes, such as the
 * properties of a note occurrence; options such as "not_engine" are set on it as properties.
 */
public class Descriptor extends Device2<Object> implements Describable {
    /** The properties every descriptor registers. */
    protected static final List defaults = new ArrayList();

    protected Descriptor(final String name, final int id) {
        super(name, id);
    }

    /** Sets an option of the descriptor. */
    protected void addProperty(final String key, final Object value) {
        inherit(key, value);
    }

    /** The name under which the described objects hold their properties. */
    public String getPropertyName() {
        return getName();
    }

    /** The text that describes the objects under the parent: the name they hold their properties under. */
    @Override
    public String createDescriptor(final com.drarovan.ramona.core.Group parent) {
        return getPropertyName();
    }

    /** Descriptors of the same name describe the same kind of object. */
    @Override
    public boolean isCompatibleWith(final Describable other) {
        return other instanceof Descriptor && getName().equals(((Descriptor) other).getName());
    }
}
