package unnamed;

/**
 * Doc model, as its callers use it.
 */
public class DocModel implements Doc {

    public DocModel() {
    }

    private final EditContext currentContext = new EditContext();

    /** What the editors of this document work on now. */
    public EditContext getCurrentContext() {
        return currentContext;
    }
}
