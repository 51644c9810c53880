package unnamed;

/**
 * Tree model base, as its callers use it.
 */
public abstract class TreeModelBase {
    private Object object;

    public TreeModelBase(Object object) {
        this.object = object;
    }

    /** The item the tree is rooted at. */
    public Object getRoot() {
        return object;
    }

  // Hooks its subclass overrides.

  public abstract boolean canCollapse(Object item);

  public abstract MessageList getChildren(Object chunk);

  public abstract ListValue getChildrenValue(Object data);
}
