package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The type of a filter section of the browser: a singleton with a name and an id whose instances
 * are the section's widgets.
 */
public abstract class FilterSectionBase extends Device2<Object> {

    /** The properties every filter section has. */
    public static final List PROPERTIES = new ArrayList();

    protected FilterSectionBase(final String name, final int id) {
        super(name, id);
    }

    /**
     * Whether the browser may leave the section out.
     */
    public boolean isOptional() {
        return true;
    }
}
