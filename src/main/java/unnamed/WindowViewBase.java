package unnamed;

import com.drarovan.flt.app.StudioApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * The view of a sub-window: built from its window source (createView) when the source is set or
 * changes, with an icon area whose hover icons subclasses add (addHoverIcon), owned by a node of
 * the model and attached under a parent component.
 */
public abstract class WindowViewBase extends PaddedBox {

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
}
