package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The base of the panels of the test runner: it keeps the bindings of its controls to the values
 * they show until it is disposed, and offers no context menu items of its own. A panel is built
 * in two steps: init lays it out and collects its bindings, buildUi connects them.
 */
public abstract class TestPanelBase extends Component {

    private final List<Object[]> bindings = new ArrayList<>();
    private boolean initialized;
    private boolean built;
    private final BooleanSetting2 followProperty = new BooleanSetting2(false);
    private final ValueCell statusBar = new ValueCell(Collections.emptyList());
    /** Whether the panel follows the tests as they run: the value of the follow property. */
    protected boolean autoRerun;

    protected TestPanelBase() {
        followProperty.addListener(event -> autoRerun = followProperty.getBoolValue());
    }

    protected void initBase() {
        initialized = true;
    }

    /** Lays the panel out before its content is made: it fills the space it is given. */
    protected void buildLayout() {
        setFillParent(true);
    }

    /**
     * Connects the bindings collected while the panel was made: each value that can be listened
     * to is copied into the control's value, and back while both can change.
     */
    public void buildUi() {
        built = true;
        for (Object[] binding : bindings) {
            connect(binding);
        }
    }

    private static void connect(Object[] binding) {
        final Object control = valueOf(binding[0]);
        if (control instanceof Listenable && binding[1] instanceof Listenable) {
            Component.bind(control, (Listenable) binding[1]);
        }
    }

    /**
     * The value a control shows: a check box its checked state, a toggle its selection, a panel
     * of rows the items of its rows.
     */
    private static Object valueOf(Object control) {
        if (control instanceof PanelBuilder) {
            return ((PanelBuilder) control).getRows();
        }
        if (control instanceof CheckBox) {
            return ((CheckBox) control).checkedProperty();
        }
        if (control instanceof ToggleButton) {
            return ((ToggleButton) control).selected();
        }
        return control;
    }

    /**
     * The control at the root of the panel: the panel itself.
     */
    public Component getRoot() {
        return this;
    }

    /** The panel's status: the tests whose results it shows beside its tree. */
    public ValueCell getStatusBar() {
        return statusBar;
    }

    /** Whether the panel selects and opens each test as it runs. */
    public BooleanSetting2 getFollowProperty() {
        return followProperty;
    }

    /** Whether the caller runs on the user interface thread, where the panel is used. */
    protected boolean isUiThread() {
        return AppContext.current().isUiThread();
    }

    /**
     * Ties a control to the value it shows or the action it runs, for as long as the panel lives.
     */
    protected void bindTo(Object control, Object value) {
        final Object[] binding = { control, value };
        bindings.add(binding);
        // A control made once the panel is built (a row of its tree) is connected at once.
        if (built) {
            connect(binding);
        }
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
