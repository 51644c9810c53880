package unnamed;

/**
 * Type of the laid-out views. DEFAULT is its singleton; DEFAULT_MEMBERS is the shared member list that layout types start from, and EMPTY an empty one.
 */
public class PeerLayout extends PeerState {

    public static final PeerLayout INSTANCE = new PeerLayout("editor_layout", 0);
    public static final PeerLayout DEFAULT = INSTANCE;
    public static final PeerLayout DEFAULT_LAYOUT = INSTANCE;
    public static final java.util.List DEFAULT_MEMBERS = new java.util.ArrayList();
    public static final java.util.List EMPTY = java.util.Collections.EMPTY_LIST;
    /** The parent type that the layout types' descriptors take their properties from (addProperties). */
    protected static final PeerLayout defaultProperty = INSTANCE;

    protected PeerLayout(String name, int id) {
        super(name, id);
    }

    /** Resets the type: the given list (WidgetBase.NONE: an empty one) becomes its parameter list. */
    protected void dispatchReset(java.util.List parameters) {
        addParameters(parameters);
    }

    /** The class of the laid-out views this type makes; a window type names its own. */
    public Class getWindowClass() {
        return EditorLayout.class;
    }

    @Override
    protected Class instanceClass() {
        return getWindowClass();
    }

    // The per-level forms of the property access of the laid-out views' types (UndockedDialogWindowWidget
    // overrides them for its own ids); each keeps the value or listener for the object and id.

    protected WidgetEntry createEntry() {
        return (WidgetEntry) construct();
    }

    protected com.drarovan.ramona.core.PropertyOwner createOwner() {
        return (com.drarovan.ramona.core.PropertyOwner) construct();
    }

    protected HostView createHostView() {
        return (HostView) construct();
    }

    protected HostObject createHost() {
        return (HostObject) construct();
    }

    protected PaddedBox createBox() {
        return (PaddedBox) construct();
    }

    /** Registers the listener once; setting the same listener again changes nothing. */
    public void setListener(Object object, int id, EventListener listener) {
        unlisten(object, id, listener);
        listen(object, id, listener);
    }

    /** Keeps the value without telling the listeners. */
    protected void setBooleanInternal(Object object, int id, boolean value) {
        store(object, id, Boolean.valueOf(value), false);
    }

    public void setListener(com.drarovan.ramona.core.PropertyOwner object, int id, EventListener listener) {
        setListener((Object) object, id, listener);
    }

    public boolean getBoolean(com.drarovan.ramona.core.PropertyOwner object, int id) {
        return booleanValue(object, id);
    }

    protected void setBooleanInternal(com.drarovan.ramona.core.PropertyOwner object, int id, boolean value) {
        setBooleanInternal((Object) object, id, value);
    }

    public void setListener(View object, int id, EventListener listener) {
        setListener((Object) object, id, listener);
    }

    public boolean getBoolean(View object, int id) {
        return booleanValue(object, id);
    }

    protected void setBooleanInternal(View object, int id, boolean value) {
        setBooleanInternal((Object) object, id, value);
    }

    public void setListener(HostObject object, int id, EventListener listener) {
        setListener((Object) object, id, listener);
    }

    public boolean getBoolean(HostObject object, int id) {
        return booleanValue(object, id);
    }

    protected void setBooleanInternal(HostObject object, int id, boolean value) {
        setBooleanInternal((Object) object, id, value);
    }

    public void setListener(PaddedBox object, int id, EventListener listener) {
        setListener((Object) object, id, listener);
    }

    public boolean getBoolean(PaddedBox object, int id) {
        return booleanValue(object, id);
    }

    protected void setBooleanInternal(PaddedBox object, int id, boolean value) {
        setBooleanInternal((Object) object, id, value);
    }

    public void setListener(EditorStyle object, int id, EventListener listener) {
        setListener((Object) object, id, listener);
    }

    public boolean getBoolean(EditorStyle object, int id) {
        return booleanValue(object, id);
    }

    protected void setBooleanInternal(EditorStyle object, int id, boolean value) {
        setBooleanInternal((Object) object, id, value);
    }

    public void setListener(Component object, int id, EventListener listener) {
        setListener((Object) object, id, listener);
    }

    public boolean getBoolean(Component object, int id) {
        return booleanValue(object, id);
    }

    protected void setBooleanInternal(Component object, int id, boolean value) {
        setBooleanInternal((Object) object, id, value);
    }

    public void setListener(com.drarovan.ramona.core.Context2 object, int id, EventListener listener) {
        setListener((Object) object, id, listener);
    }

    public boolean getBoolean(com.drarovan.ramona.core.Context2 object, int id) {
        return booleanValue(object, id);
    }

    protected void setBooleanInternal(com.drarovan.ramona.core.Context2 object, int id, boolean value) {
        setBooleanInternal((Object) object, id, value);
    }

    public void addListener(com.drarovan.ramona.core.PropertyOwner object, int id, EventListener listener) {
        listen(object, id, listener);
    }

    public void setBoolean(com.drarovan.ramona.core.PropertyOwner object, int id, boolean value) {
        store(object, id, Boolean.valueOf(value), true);
    }

    public void addListener(View object, int id, EventListener listener) {
        listen(object, id, listener);
    }

    public void setBoolean(View object, int id, boolean value) {
        store(object, id, Boolean.valueOf(value), true);
    }

    public void addListener(HostObject object, int id, EventListener listener) {
        listen(object, id, listener);
    }

    public void setBoolean(HostObject object, int id, boolean value) {
        store(object, id, Boolean.valueOf(value), true);
    }

    // DeviceWindowView is both a HostObject and a PaddedBox (and a PropertyOwner); its own
    // overloads keep calls with one from being ambiguous.

    public void setListener(DeviceWindowView object, int id, EventListener listener) {
        setListener((Object) object, id, listener);
    }

    public void addListener(DeviceWindowView object, int id, EventListener listener) {
        listen(object, id, listener);
    }

    public boolean getBoolean(DeviceWindowView object, int id) {
        return booleanValue(object, id);
    }

    public void setBoolean(DeviceWindowView object, int id, boolean value) {
        store(object, id, Boolean.valueOf(value), true);
    }

    protected void setBooleanInternal(DeviceWindowView object, int id, boolean value) {
        setBooleanInternal((Object) object, id, value);
    }
}
