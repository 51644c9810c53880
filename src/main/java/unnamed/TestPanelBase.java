package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The base of the panels of the test runner: it keeps the bindings of its controls to the values
 * they show until it is disposed, and offers no context menu items of its own.
 */
public abstract class TestPanelBase extends Component {

    private final List<Object[]> bindings = new ArrayList<>();
    private boolean initialized;

    protected void initBase() {
        initialized = true;
    }

    /**
     * The control at the root of the panel: the panel itself.
     */
    public Component getRoot() {
        return this;
    }

    /**
     * Ties a control to the value it shows or the action it runs, for as long as the panel lives.
     */
    protected void bindTo(Object control, Object value) {
        bindings.add(new Object[] { control, value });
    }

    /**
     * Adds the items of the context menu of an entry of the panel's tree.
     */
    public void addContextMenuItems(ContentBuilder content, TreeEntry item, List<TreeEntry> items,
            InputModifiers modifier) {
    }

    @Override
    public void dispose() {
        bindings.clear();
        super.dispose();
    }
}
