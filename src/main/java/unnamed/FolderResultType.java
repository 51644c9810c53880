package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The type of a folder result of the browser; it makes the folder results.
 */
public abstract class FolderResultType extends ResultBase {

    /** The fields every folder result type has. */
    public static final List BASE_FIELDS = new ArrayList();

    protected FolderResultType(final String name, final int id) {
        super(name, id);
    }

    protected abstract FolderResult createFolderResult();
}
