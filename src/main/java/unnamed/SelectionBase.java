package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ProjectModel;

import java.util.ArrayList;
import java.util.List;

/**
 * A selection of groups: the items it offers (the chain items), the items selected among them,
 * and one active item. A selector built on a root keeps its selection under that root; a
 * selection set is filled once from a document and a list. Activating a chain selection registers
 * it as the active container.
 */
public class SelectionBase extends Group {

    public static final SelectionId PARENT_ID = new SelectionId("selection", null);

    /** Knows which selection is the active container. */
    protected static final Registry registry = new Registry();

    private final SelectionRoot root;
    private ProjectModel document;
    private ChainState chainState;
    private boolean initialized;
    private boolean hasChildren;
    /** The selected items. */
    protected final List items = new ArrayList();
    private final List chainItems = new ArrayList();
    protected Group activeItem;
    /** The item that was active before the current one. */
    protected Group fallbackItem;

    protected SelectionBase() {
        this(null);
    }

    protected SelectionBase(SelectionRoot root) {
        this.root = root;
    }

    public SelectionId getSelectionId() {
        return PARENT_ID;
    }

    protected void initSelection(ProjectModel document, List selection) {
        this.document = document;
        items.clear();
        items.addAll(selection);
    }

    protected void completeInitialization() {
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }

    /** Drops the selection and the offered items, so nothing is read against a new state. */
    protected void invalidateSelection() {
        items.clear();
        chainItems.clear();
    }

    protected void updateState(ChainState state) {
        this.chainState = state;
    }

    public ChainState getChainState() {
        return chainState;
    }

    public Descriptor[] createDescriptors() {
        return new Descriptor[0];
    }

    public Describable[] getDescriptors() {
        return new Describable[0];
    }

    /** Deselects every item. */
    protected void clearChains() {
        items.clear();
    }

    /** Selects the offered items that are not selected and deselects the others. */
    protected void toggleSelection() {
        final List toggled = new ArrayList(chainItems);
        toggled.removeAll(items);
        items.clear();
        items.addAll(toggled);
    }

    /** Selects every offered item, or none when all of them are selected already. */
    protected void toggleSelectionAll() {
        final boolean all = items.containsAll(chainItems);
        items.clear();
        if (!all)
            items.addAll(chainItems);
    }

    protected void onActivate() {
    }

    protected void onDeactivate() {
        registry.unregister(this);
    }

    public void onUpdate() {
    }

    protected void onGroupChanged(Group group, int updateType) {
    }

    protected void onReset() {
        items.clear();
    }

    protected void onGroupRemoved(Group group) {
        items.remove(group);
        chainItems.remove(group);
        if (activeItem == group)
            activeItem = null;
        if (fallbackItem == group)
            fallbackItem = null;
    }

    /** The item that is active, or else the one that was active before it. */
    public Group getActiveGroup() {
        return activeItem != null ? activeItem : fallbackItem;
    }

    protected void setActiveItem(Context2 item) {
        if (item != activeItem) {
            if (activeItem != null)
                fallbackItem = activeItem;
            activeItem = (Group) item;
        }
    }

    protected boolean isGroupActive(Group group) {
        return group != null && group == activeItem;
    }

    public List getSelectedItems() {
        return items;
    }

    public List getSelectionItems() {
        return items;
    }

    public List getChainItems() {
        return chainItems;
    }

    protected int countChildren() {
        return chainItems.size();
    }

    protected void setHasChildren(boolean hasChildren) {
        this.hasChildren = hasChildren;
    }

    public boolean hasChildren() {
        return hasChildren;
    }

    /** Every selected item is one of the offered items, once the selection offers any. */
    public void validate() throws InvariantFailedException {
        if (!chainItems.isEmpty() && !chainItems.containsAll(items))
            throw new InvariantFailedException("selection holds items it does not offer");
    }

    /** Knows the selection that is the active container; registering one makes it active. */
    protected static final class Registry {

        private SelectionBase active;

        public void register(SelectionBase selection) {
            active = selection;
        }

        void unregister(SelectionBase selection) {
            if (active == selection)
                active = null;
        }

        /** The active container, or null. */
        public SelectionBase validateNoteLanes() {
            return active;
        }

        public boolean isReady() {
            return active != null;
        }
    }
}
