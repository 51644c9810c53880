package unnamed;

import com.drarovan.flt.app.StudioApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * The view of a sub-window: built from its window source (createView) when the source is set or
 * changes, with an icon area whose hover icons subclasses add (addHoverIcon), owned by a node of
 * the model and attached under a parent component.
 */
public abstract class WindowViewBase extends EditorState implements WidgetEntry, HostView, HostObject, com.drarovan.ramona.core.CoreValue, com.drarovan.ramona.core.CoreObject {

    private WindowSource source;
    private OwnerNode ownerNode;
    private Component rootComponent;
    private Component parentComponent;
    private Panel iconArea;
    private final List<Object> attachedIcons = new ArrayList<>();

    protected WindowViewBase() {
    }

    protected void setSource(WindowSource source) {
        this.source = source;
    }

    /** The window source the view shows. */
    public WindowSource getTarget() {
        return source;
    }

    protected void setOwner(OwnerNode owner) {
        this.ownerNode = owner;
    }

    /** Builds the view again from the source; the new root replaces the old one. */
    protected void onValueChanged() {
        rootComponent = source != null ? createView(source) : null;
    }

    /** Drops the state built for the old source and builds the view again from the current one. */
    protected void resetState() {
        attachedIcons.clear();
        iconArea = null;
        onValueChanged();
    }

    public Component getRootComponent() {
        return rootComponent;
    }

    /** The view of the source: the icon area, filled by addHoverIcon. */
    protected Component createView(WindowSource source) {
        iconArea = Panel.create();
        attachedIcons.clear();
        addHoverIcon(iconArea);
        return iconArea;
    }

    /** Adds the icons shown while the pointer is over the window; subclasses add theirs first. */
    protected void addHoverIcon(Panel iconBox) {
    }

    /** The area the hover icons sit in; null until the view is built. */
    protected Panel getIconArea() {
        return iconArea;
    }

    /** Records the icon as one shown in the area. */
    protected void attachIcon(Object icon, Panel area) {
        if (area == iconArea && !attachedIcons.contains(icon)) {
            attachedIcons.add(icon);
        }
    }

    protected void attach(Component parent) {
        parentComponent = parent;
    }

    protected StudioApplication getApplication() {
        return StudioApplication.getInstance();
    }

    /** The theme the view lays its window out with (its default padding): the application's theme. */
    protected com.drarovan.flt.widget.theme.Theme getStyles() {
        return getApplication().getTheme();
    }

    // The flags the window view inherits from its type's levels (ids of UndockedDialogWindowWidget's
    // table): kept, like every value of the type, in the type's store for this view.

    private static PeerLayout viewType() {
        return UndockedDialogWindowWidget.INSTANCE;
    }

    private boolean property(int id) {
        return viewType().getBoolean((Object) this, id);
    }

    private void setPropertyListener(int id, EventListener listener) {
        viewType().setListener((Object) this, id, listener);
    }

    private void addPropertyListener(int id, EventListener listener) {
        viewType().addListener((Object) this, id, listener);
    }

    public boolean getProperty7600() { return property(7600); }
    public void setProperty7600Listener(EventListener listener) { setPropertyListener(7600, listener); }
    public void addProperty7600Listener(EventListener listener) { addPropertyListener(7600, listener); }

    public boolean getProperty7601() { return property(7601); }
    public void setProperty7601Listener(EventListener listener) { setPropertyListener(7601, listener); }
    public void addProperty7601Listener(EventListener listener) { addPropertyListener(7601, listener); }

    public boolean getProperty7602() { return property(7602); }
    public void setProperty7602Listener(EventListener listener) { setPropertyListener(7602, listener); }
    public void addProperty7602Listener(EventListener listener) { addPropertyListener(7602, listener); }

    public boolean getProperty7624() { return property(7624); }
    public void setProperty7624Listener(EventListener listener) { setPropertyListener(7624, listener); }
    public void addProperty7624Listener(EventListener listener) { addPropertyListener(7624, listener); }

    public boolean getProperty7643() { return property(7643); }
    public void setProperty7643Listener(EventListener listener) { setPropertyListener(7643, listener); }
    public void addProperty7643Listener(EventListener listener) { addPropertyListener(7643, listener); }

    public boolean getProperty7647() { return property(7647); }
    public void setProperty7647Listener(EventListener listener) { setPropertyListener(7647, listener); }
    public void addProperty7647Listener(EventListener listener) { addPropertyListener(7647, listener); }

    public boolean getProperty7649() { return property(7649); }
    public void setProperty7649Listener(EventListener listener) { setPropertyListener(7649, listener); }
    public void addProperty7649Listener(EventListener listener) { addPropertyListener(7649, listener); }

    public boolean getProperty7650() { return property(7650); }
    public void setProperty7650Listener(EventListener listener) { setPropertyListener(7650, listener); }
    public void addProperty7650Listener(EventListener listener) { addPropertyListener(7650, listener); }

    public boolean getProperty7697() { return property(7697); }
    public void setProperty7697Listener(EventListener listener) { setPropertyListener(7697, listener); }
    public void addProperty7697Listener(EventListener listener) { addPropertyListener(7697, listener); }

    public boolean getProperty7698() { return property(7698); }
    public void setProperty7698Listener(EventListener listener) { setPropertyListener(7698, listener); }
    public void addProperty7698Listener(EventListener listener) { addPropertyListener(7698, listener); }

    public boolean getProperty7701() { return property(7701); }
    public void setProperty7701Listener(EventListener listener) { setPropertyListener(7701, listener); }
    public void addProperty7701Listener(EventListener listener) { addPropertyListener(7701, listener); }

    public boolean getProperty7702() { return property(7702); }
    public void setProperty7702Listener(EventListener listener) { setPropertyListener(7702, listener); }
    public void addProperty7702Listener(EventListener listener) { addPropertyListener(7702, listener); }

    public boolean getProperty7703() { return property(7703); }
    public void setProperty7703Listener(EventListener listener) { setPropertyListener(7703, listener); }
    public void addProperty7703Listener(EventListener listener) { addPropertyListener(7703, listener); }

    public boolean getProperty7704() { return property(7704); }
    public void setProperty7704Listener(EventListener listener) { setPropertyListener(7704, listener); }
    public void addProperty7704Listener(EventListener listener) { addPropertyListener(7704, listener); }

    public boolean getProperty7705() { return property(7705); }
    public void setProperty7705Listener(EventListener listener) { setPropertyListener(7705, listener); }
    public void addProperty7705Listener(EventListener listener) { addPropertyListener(7705, listener); }

    public boolean getProperty7721() { return property(7721); }
    public void setProperty7721Listener(EventListener listener) { setPropertyListener(7721, listener); }
    public void addProperty7721Listener(EventListener listener) { addPropertyListener(7721, listener); }
}
