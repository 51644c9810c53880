package unnamed;

/**
 * Base of the root of a panel: an indexed node with a name and its place among the panels, which
 * selects one of its track targets at a time. onCreate sets a new panel up; refresh brings its
 * state up to date.
 */
public abstract class PanelRootBase extends AbstractIndexedNode {

    private String name = "";
    private int index;
    private int selectedIndex = -1;
    private boolean created;

    protected PanelRootBase() {
    }

    /** Sets a new panel up with its default values. */
    protected void onCreate() {
        assert Assertions3.check(!created);
        initDefaults();
        created = true;
    }

    /** Brings the panel's state up to date. */
    protected void refresh() {
        refreshState();
    }

    /** Selects the track target at the given index; -1 selects none. */
    protected void selectIndex(int index) {
        if (selectedIndex != index) {
            selectedIndex = index;
            refresh();
        }
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name != null ? name : "";
    }

    /** The panel's place among the panels. */
    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
