package unnamed;

/**
 * Tree model base, as its callers use it.
 */
public class TreeModelBase {
    private Object object;

    public TreeModelBase(Object object) {
        this.object = object;
    }

}
