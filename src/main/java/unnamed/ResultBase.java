package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A type whose instances are results of the browser, such as folders and files; a singleton with
 * a name and an id.
 */
public abstract class ResultBase extends ObjectType {

    /**
     * The items every result type starts from.
     */
    public static final List DEFAULT = new ArrayList();

    protected ResultBase(final String name, final int id) {
        super(name, id);
    }
}
