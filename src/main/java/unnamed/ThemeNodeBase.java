package unnamed;

import com.drarovan.ramona.core.Context2;
import java.util.ArrayList;
import java.util.List;

/**
 * A node of a theme that holds child items, such as the font styles of a font theme, in the order
 * they were added. A locked node may not be changed or disposed.
 */
public abstract class ThemeNodeBase extends BaseItem implements Context2 {

    private final List<BaseItem> children = new ArrayList<>();
    private boolean locked;

    protected ThemeNodeBase() {
    }

    /** The type that describes this node. */
    public abstract TypeDescriptorBase getNodeType();

    public <T> List<T> getChildList() {
        return (List<T>) children;
    }

    public BaseItem getChild(final int index) {
        return children.get(index);
    }

    /** Adds an item as the last child of this node. */
    public void addItem(final BaseItem item) {
        children.add(item);
        item.attach(getNodeType(), this);
    }

    public boolean isLocked() {
        return locked;
    }

    /** Ends the set-up of the node, once its items are added. */
    public void init() {
        finishCreation();
    }

    /** The type the node is checked against: its node type. */
    public TypeDescriptorBase getSchema() {
        return getNodeType();
    }

    protected void setReference(final Object relationship, final com.drarovan.ramona.core.Group owner,
            final Object value, final boolean owned) {
        assign(relationship, owner, value, owned);
    }

    /** Keeps a value that was just attached to this node. */
    protected void onAttached(final Object value) {
        retain(value);
    }
}
