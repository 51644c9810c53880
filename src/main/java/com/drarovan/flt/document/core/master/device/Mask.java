package com.drarovan.flt.document.core.master.device;

import com.drarovan.base.serial.InvalidDocumentException;
import com.drarovan.flt.document.core.iface.InvalidPresetIdentifierException;
import com.drarovan.flt.document.core.iface.NamedValue;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.serial.ValueReader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import unnamed.DocumentReader;
import unnamed.Project;
import unnamed.ReadContext;

/**
 * The base of device containers: the items it holds, in order, and the hooks that tell a
 * container about changes of them.
 */
public abstract class Mask extends unnamed.BaseHandle {
    private final List children = new ArrayList();

    /** Whether the container held items when it was last refreshed. */
    protected boolean hasItems;
    /** The items as they were when the container was last refreshed. */
    protected List items = new ArrayList();
    private boolean locked;
    private String undoLabel;

    protected Mask() {
    }

    /** The project the container belongs to, or null while it is in none. */
    public Project getProject() {
        return findAncestor(Project.class);
    }

    protected void setHasItems(final boolean hasItems) {
        this.hasItems = hasItems;
    }

    public boolean hasItems() {
        return hasItems;
    }

    /** A locked container does not change its items. */
    public boolean isLocked() {
        return locked;
    }

    /** True while the calling thread holds the model's structure: the container is alive and used on its owner thread. */
    public boolean isStructureLocked() {
        return isAccessible();
    }

    /** Tells the container and its ancestors that owner's attached node under key is about to become node. */
    protected void fireAttachmentChanging(final Object key, final Group owner, final Object node, final boolean finish) {
        notifyChildReplacing(key, owner, node, finish);
    }

    public void setLocked(final boolean locked) {
        this.locked = locked;
    }

    /** Lays the items out in a row, in their order. */
    protected void updatePositions() {
        for (int i = 0; i < children.size(); i++) {
            final ContainerItem item = (ContainerItem) children.get(i);
            item.setPosX(i);
            item.setPosY(0);
        }
    }

    /** The outermost device chain that holds the container, or null. */
    protected ChainDevice asTopLevel() {
        ChainDevice top = findAncestor(ChainDevice.class);
        while (top != null) {
            final ChainDevice outer = top.findAncestor(ChainDevice.class);
            if (outer == null || outer == top) {
                break;
            }
            top = outer;
        }
        return top;
    }

    /** Starts an undoable edit of the label. */
    protected void beginUndoable(final String label) {
        undoLabel = label;
    }

    protected void endUndoable() {
        undoLabel = null;
    }

    /** The label of the undoable edit in progress, or null. */
    public String getUndoLabel() {
        return undoLabel;
    }

    /** The items as they were when the undo step in progress began, or null while none is. */
    private List stepBefore;

    /**
     * Opens an undo step of the label: the change of the items until endUndoStep is one step of
     * the project's undo history.
     */
    protected void beginUndoStep(final String label) {
        beginUndoable(label);
        stepBefore = new ArrayList(children);
    }

    /** Ends the undo step: a change of the items is one step, undone by putting them back as they were. */
    protected void endUndoStep() {
        final String label = getUndoLabel();
        final List before = stepBefore;
        final List after = new ArrayList(children);
        stepBefore = null;
        endUndoable();
        final Project project = getProject();
        if (project != null && before != null && !before.equals(after)) {
            project.execute(label, new unnamed.CommandHolder(project) {
                @Override
                public void perform() {
                    restoreItems(after);
                }

                @Override
                public void revert() {
                    restoreItems(before);
                }
            });
        }
    }

    /** Takes out the items that the list given does not hold, and puts in those it holds at their places. */
    private void restoreItems(final List items) {
        for (int i = children.size() - 1; i >= 0; i--) {
            if (!items.contains(children.get(i))) {
                insertAtIndex((Device) children.get(i), i);
            }
        }
        for (int i = 0; i < items.size(); i++) {
            if (!children.contains(items.get(i))) {
                insertAt((Device) items.get(i), i, false);
            }
        }
    }

    /** The changes the container shows pending and has not made: the placements of a preview among its items. */
    public int getPendingChangeCount() {
        int count = 0;
        for (final Object child : children) {
            if (child instanceof ChainDeviceFactory) {
                count++;
            }
        }
        return count;
    }

    public int getItemCount() {
        return getCount();
    }

    /** Puts the item into the list at the position (clamped to the list), without notifying. */
    protected void addToList(final ContainerItem item, final int position) {
        children.add(Math.max(0, Math.min(position, children.size())), item);
    }

    /** Takes the item at the index (or, when it is not there, the item itself) out of the list. */
    protected void removeFromList(final ContainerItem item, final int index) {
        if (index >= 0 && index < children.size() && children.get(index) == item) {
            children.remove(index);
        } else {
            children.remove(item);
        }
    }

    /** Empties the list without notifying. */
    protected void clearList() {
        children.clear();
    }

    /** The chain device that holds this container, or null. */
    public ChainDevice getChain() {
        return findAncestor(ChainDevice.class);
    }

    /** Prepares a new container before its own setup. */
    protected void prepare() {
        children.clear();
    }

    /** The items, in order; the list may not be changed. */
    public List getChildren() {
        return Collections.unmodifiableList(children);
    }

    public List getItemList() {
        return getChildren();
    }

    public int getCount() {
        return children.size();
    }

    /** How many items the container can hold. */
    public int getCapacity() {
        return Integer.MAX_VALUE;
    }

    public ContainerItem getItem(final int index) {
        return (ContainerItem) children.get(index);
    }

    /** Adds the item at the end. */
    public void addChild(final ContainerItem child) {
        children.add(child);
        onChildAdded(child, children.size() - 1);
    }

    /** Removes the item, if the container holds it. */
    public void removeChild(final ContainerItem child) {
        final int index = children.indexOf(child);
        if (index >= 0) {
            children.remove(index);
            onChildRemoved(child, index, false);
        }
    }

    /** Calls the consumer with each item. */
    public void forEachChild(final Consumer consumer) {
        for (int i = 0; i < children.size(); i++) {
            consumer.accept(children.get(i));
        }
    }

    /** Adds the items to the list. */
    public void collectItems(final List items) {
        items.addAll(children);
    }

    /** Removes every item. */
    public void clearItems() {
        clearChildren();
    }

    protected void clearChildren() {
        for (int index = children.size() - 1; index >= 0; index--) {
            final ContainerItem child = (ContainerItem) children.remove(index);
            onChildRemoved(child, index, false);
        }
    }

    public void onChildChanged(final ContainerItem child, final boolean added) {
        onDirty();
    }

    /** Reads the items of the container from its section of the document; the base has none. */
    public void readDocument(final DocumentReader reader, final ReadContext context) throws InvalidDocumentException {
    }

    public void readChildren(final DocumentReader reader, final ReadContext context) throws InvalidDocumentException {
    }

    /** The item that the key names, or null. */
    public NamedValue getSlotByName(final String key) throws InvalidPresetIdentifierException {
        return null;
    }

    /** Checks that every item is held once. */
    public void checkInvariants() throws InvariantFailedException {
        for (int i = 0; i < children.size(); i++) {
            if (children.lastIndexOf(children.get(i)) != i) {
                throw new InvariantFailedException("Item held twice: " + children.get(i));
            }
        }
    }

    public void afterAttach(Group group) {
    }

    public void readFrom(ValueReader valueReader) throws InvalidDocumentException {
    }

    /** Containers are shown unless they say otherwise. */
    public boolean isVisible() {
        return true;
    }

    public void applyFlags(boolean removeOld, Map idMapping) {
    }

    public void clearState() {
    }

    public void onChildAdded(ContainerItem child, int position) {
    }

    protected void onChildRemoved(ContainerItem child, int position, boolean moving) {
    }

    public void detachAt(ContainerItem slot, int oldColumn) {
    }

    protected void onChildMoved(ContainerItem child, int oldColumn) {
    }

    protected void onDirty() {
    }

    // The device hooks of a device list (FC ModulatorList overrides them and calls the base first
    // or last): the list work is the subclass's, the base tells the container what changed.

    /**
     * Base part of inserting a device at a position: the container hears of the new child (a
     * change that removes nothing, as DeviceContainer.onChildChanged takes its flag).
     */
    protected void insertAt(final Device device, final int position, final boolean calledFromSlave) {
        // A device new to a modulator list (not one moved or copied there, which a transfer
        // attaches itself) joins the list, as removing it takes it out again.
        if (this instanceof ModulatorList && device.getOwner() != this) {
            device.attachTo((ModulatorList) this);
        }
        onChildChanged(device, false);
    }

    /** Base part of taking the device at the index out of the list: the container hears of the removal. */
    public void insertAtIndex(final Device device, final int index) {
        onChildChanged(device, true);
    }

    /** Base part of emptying the list: it holds no items any more. */
    protected void clearModulators() {
        setHasItems(false);
        onDirty();
    }

    /** Hook for a device detached from the list; the base keeps nothing per device. */
    protected void onDeviceDetached(final Device device) {
    }

    /** Ends the set-up of a new list (FC ModulatorList.create's name for finishCreation). */
    public void finishSetup() {
        finishCreation();
    }

    /** Sets up a new list's content: it starts empty. */
    protected void setupContent() {
        prepare();
    }

    /** Whether the list's structure holds: its invariants hold. */
    public boolean validateStructure() {
        try {
            checkInvariants();
            return true;
        } catch (InvariantFailedException e) {
            return false;
        }
    }

    /** Puts the device into the list, after its items. */
    protected void placeDevice(final Device device) {
        insertAt(device, getItemCount(), false);
    }

    /** Takes the device out of this list (it moved to another); calledFromSlave is handed on. */
    public void detachDevice(final Device device, final boolean calledFromSlave) {
        final int index = children.indexOf(device);
        if (index >= 0) {
            insertAtIndex(device, index);
        }
        onDeviceDetached(device);
    }

    /** Checks the container's invariants (the name device lists give checkInvariants). */
    public void validate() throws InvariantFailedException {
        checkInvariants();
    }

    /** Hook run after reading, once the parent's links are restored; the base holds no links. */
    public void restoreLinks(final Group parent) {
    }

    // Ports and host of the device (AbstractDevice)

    /**
     * The input ports of the device, in order: the items of the container (a device list's
     * devices), as its input and output ports are while no editor node applies its changes.
     */
    public List getInputPorts() {
        return getChildren();
    }

    public List getOutputPorts() {
        return getChildren();
    }

    /** The input port at the index, or null when there is none there. */
    public Device getInputPortAt(final int index) {
        return index >= 0 && index < children.size() ? (Device) children.get(index) : null;
    }

    public Device getOutputPortAt(final int index) {
        return getInputPortAt(index);
    }

    /** The device this one runs in: the nearest enclosing host device, or null. */
    public unnamed.HostDevice getHostDevice() {
        return findAncestor(unnamed.HostDevice.class);
    }

    /** Binds the node the device is attached to: it starts applying the changes of the device's list. */
    protected void bindNode(final AttachedNode node) {
        if (node != null && !node.isConnected()) {
            node.connect();
        }
    }
}
