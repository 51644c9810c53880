package unnamed;

/**
 * The pointer pointing into a tree list.
 */
public class TreeListPointerTarget implements PointerTarget {
    private final TreeListView list;

    public TreeListPointerTarget(final TreeListView list) {
        this.list = list;
    }

    public TreeListView getList() {
        return list;
    }
}
