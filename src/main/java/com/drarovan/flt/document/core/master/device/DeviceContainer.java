/*
 * Base for a container of positioned devices that reads them from document element lists, places
 * new ones at free positions, deletes them in transactions and resolves them by index key. It
 * caches whether it has items in hasItems, which the child-added, child-removed and clear hooks
 * keep in step and checkInvariants checks, and it refreshes an item snapshot after attach or read.
 * Detaching, moving and dirtying end in notifyChanged, which refreshes the top-level chain
 * device's source state when there is one. Subclasses supply creation from elements, auxiliary
 * devices, insertion points and the stepping order for positions.
 */
package com.drarovan.flt.document.core.master.device;

import com.drarovan.base.geom.IntPoint;
import com.drarovan.base.serial.InvalidDocumentException;
import com.drarovan.flt.document.core.iface.InvalidPresetIdentifierException;
import com.drarovan.flt.document.core.iface.NamedValue;
import com.drarovan.flt.document.core.iface.clipboard.DocumentInsertionPoint;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.MessageWriter;
import com.drarovan.ramona.core.Transaction;
import com.drarovan.ramona.serial.ValueReader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import unnamed.Asserts;
import unnamed.ByteEncoder;
import unnamed.ClipItem;
import unnamed.ClipboardTarget;
import unnamed.DeviceNodeFacet;
import unnamed.DocumentReader;
import unnamed.Element;
import unnamed.ReadContext;
import unnamed.Track2;
import unnamed.ValueParseException;

public abstract class DeviceContainer extends Mask implements ClipboardTarget {

    protected DeviceContainer() {
    }

    protected final void initialize() {
        super.prepare();
        updatePositions();
    }

    @Override
    public void afterAttach(final Group group) {
        super.afterAttach(group);
        refreshItemList();
    }

    @Override
    public void readFrom(final ValueReader valueReader) throws InvalidDocumentException {
        super.readFrom(valueReader);
        refreshItemList();
    }

    // Caches whether there are items and a snapshot of the current item list.
    protected void refreshItemList() {
        // Called after attach and after reading state so both caches match the children present
        // then; items is a new ArrayList, so later child changes don't alter it.
        hasItems = getCount() > 0;
        items = new ArrayList<>(getItemList());
    }

    @Override
    public void forEachChild(final Consumer consumer) {
        // Requires a capacity of at least the count; the consumer is handed to each child's own
        // forEachChild rather than applied here.
        assert Asserts.check(getCapacity() >= getCount());
        for (final ContainerItem aComponent : (List<ContainerItem>) getChildren()) {
            aComponent.forEachChild(consumer);
        }
    }

    public Track2 getTrack() {
        return (Track2) lookup(Track2.class);
    }

    /**
     * The item of the grid that covers the column on the track (row), or null when that place is
     * empty.
     */
    public GridItem getItemAt(final int index, final int trackIndex) {
        for (final Object item : (List) getItemList()) {
            if (item instanceof GridItem) {
                final GridItem gridItem = (GridItem) item;
                // An item covers columns index through index + width - 1 on its track, with a
                // width below 1 counted as 1; e.g. index 3 and width 2 on track 1 match columns 3
                // and 4 there. The first match in list order wins.
                if (gridItem.getTrackIndex() == trackIndex && index >= gridItem.getIndex()
                        && index < gridItem.getIndex() + Math.max(1, gridItem.getWidth())) {
                    return gridItem;
                }
            }
        }
        return null;
    }

    @Override
    public void collectItems(final List items) {
        for (final ContainerItem item : (List<ContainerItem>)getItemList()) {
            items.add(item);
        }
    }

    @Override
    public boolean isVisible() {
        return false;
    }

    @Override
    public void applyFlags(boolean removeOld, Map idMapping) {
    }

    @Override
    public void clearState() {
        clearItems();
    }

    @Override
    public void readDocument(DocumentReader reader, ReadContext ctx) throws InvalidDocumentException {
        ElementList elementList = (ElementList) reader.getSection(ElementList.class);
        // Existing devices are detached and disposed first; then one device is created per element
        // and added in element order.
        clearItems();
        for (Element element : (List<Element>) elementList.getElements()) {
            ContainerItem device = createDevice(element, ctx);
            addChild(device);
        }
    }

    protected abstract ContainerItem createDevice(Element element, ReadContext context) throws InvalidDocumentException;

    @Override
    public void readChildren(final DocumentReader reader, final ReadContext context) throws InvalidDocumentException {
        final ElementList elementList = (ElementList) reader.getSection(ElementList.class);
        // Reads element i into existing item i and stops at the shorter of the two lists, leaving
        // extra elements or items untouched; e.g. 3 elements over 2 items read only the first two
        // elements.
        for (int i = 0; i < elementList.size() && i < getCount(); i++) {
            final Element element = elementList.get(i);
            final ContainerItem device = getItem(i);
            device.readFrom(element, context);
        }
    }

    public final void addDevice(final ContainerItem device) {
        // Routes through onChildChanged with added set, which detaches and disposes the device
        // through removeDevice before the base handling.
        onChildChanged(device, true);
    }

    @Override
    public void onChildChanged(final ContainerItem child, final boolean added) {
        if (added) {
            removeDevice(child);
        }
        super.onChildChanged(child, added);
    }

    @Override
    public void clearItems() {
        if (getCount() > 0) {
            // Each device is detached and disposed before the base clears the list; with no items
            // nothing runs, not even the base call.
            for (final ContainerItem device : (List<ContainerItem>) getItemList()) {
                removeDevice(device);
            }
            super.clearItems();
        }
    }

    protected void removeDevice(final ContainerItem device) {
        // Requires a non-null device owned by this container; it must also be a DeviceNodeFacet,
        // or the cast fails. Disposal follows detaching.
        assert Asserts.verify(device != null);
        assert Asserts.verify(device.getOwner() == this);
        NodeUtil.detach((DeviceNodeFacet) device);
        device.dispose();
    }

    public ContainerItem findDeviceAt(final int x, final int y) {
        // Needs an exact position match; the first such device in list order is returned.
        for (final ContainerItem item : (List<ContainerItem>)getItemList()) {
            if (item.getPosX() == x && item.getPosY() == y) {
                return item;
            }
        }
        return null;
    }

    public IntPoint findFreeSlot() {
        // Searches from the origin (0, 0) in the order stepPosition defines.
        final IntPoint pos = new IntPoint(0, 0);
        advanceToFreeSlot(pos);
        return pos;
    }

    // Steps the position forward until no device occupies it.
    public void advanceToFreeSlot(final IntPoint newPos) {
        // Mutates the given point in place; the loop ends only once stepPosition reaches a
        // position no device holds.
        while (true) {
            final ContainerItem toCheck = findDeviceAt(newPos.getX(), newPos.getY());
            if (toCheck == null) {
                break;
            }
            stepPosition(newPos);
        }
    }

    public abstract void stepPosition(final IntPoint pos);

    public void deleteDevices(final List items) {
        // All items must share this container as owner. An empty list returns before any
        // transaction begins, so no undo entry is made.
        assert Asserts.verify(ClipRegion.commonOwner(items) == this);
        if (items.isEmpty()) {
            return;
        }
        final Transaction change = new Font(this, items);
        // One item gives its name, e.g. "Delete Osc"; several give "Delete Modules" in a
        // ModuleGrid and "Delete Modulators" otherwise.
        final String commandKey = items.size() == 1 ? ("Delete " + ((ContainerItem) items.get(0)).getName()) :
                (this instanceof ModuleGrid ? "Delete Modules" : "Delete Modulators");
        // The items go through addDevice only if the transaction begins, and commit closes them as
        // one step.
        if (change.begin(this, commandKey)) {
            for (Object item : items) {
                addDevice((ContainerItem) item);
            }
            change.commit();
        }
    }

    private void finishEdit(MessageWriter writer, List items) {
        if (isLocked()) {
            writer.end();
            return;
        }
    }

    @Override
    public void onChildAdded(final ContainerItem child, final int position) {
        super.onChildAdded(child, position);
        // Together with onChildRemoved and clearChildren, keeps hasItems equal to count > 0, which
        // checkInvariants asserts.
        setHasItems(true);
    }

    @Override
    protected void onChildRemoved(final ContainerItem child, final int position, final boolean moving) {
        super.onChildRemoved(child, position, moving);
        setHasItems(getCount() > 0);
    }

    @Override
    protected void clearChildren() {
        super.clearChildren();
        setHasItems(false);
    }

    @Override
    public void detachAt(ContainerItem slot, int oldColumn) {
        super.detachAt(slot, oldColumn);
        // Only a slot inside a slot chain triggers the subclass hook and the chain's detachSlot;
        // the change notification is sent in either case.
        if (slot.getSlotChain() != null) {
            onDeviceDetached(slot);
            slot.getSlotChain().detachSlot();
        }
        notifyChanged();
    }

    /**
     * Empty hook for subclasses, called before the slot chain detaches the slot.
     */
    protected void onDeviceDetached(ContainerItem slot) {
        
    }

    @Override
    protected void onChildMoved(ContainerItem child, int oldColumn) {
        super.onChildMoved(child, oldColumn);
        notifyChanged();
    }

    @Override
    protected void onDirty() {
        super.onDirty();
        notifyChanged();
    }

    protected void notifyChanged() {
        // Does nothing when the container is not under a top-level chain device or that device has
        // no source state.
        final ChainDevice top = asTopLevel();
        if (top == null) {
            return;
        }
        final SourceState sourceState = (SourceState) top.getSourceState();
        if (sourceState != null) {
            sourceState.refresh();
        }
    }

    @Override
    public NamedValue getSlotByName(String key) throws InvalidPresetIdentifierException {
        try {
            // E.g. with two items, index 1 resolves to the second item and index 2 is out of
            // range; parse failures are wrapped together with the key.
            final int index = ByteEncoder.parseIndex(key);
            if (index < 0) {
                throw new InvalidPresetIdentifierException(key, "Index is negative");
            }
            if (index >= getCount()) {
                throw new InvalidPresetIdentifierException(key, "Index is out of range");
            }
            return getItem(index);
        } catch (ValueParseException | NumberFormatException pe) {
            throw new InvalidPresetIdentifierException(key, pe);
        }
    }

    public void resetDevices() {
        for (final ContainerItem device : (List<ContainerItem>) getItemList()) {
            device.init();
        }
    }

    public ContainerItem addAuxiliaryDevice() {
        // The position comes from findFreeSlot before addChild, so the new device does not count
        // as occupying its own slot; the whole addition is one undoable step.
        beginUndoable("Add auxiliary device");
        final ContainerItem gridModule = createAuxiliaryDevice();
        final IntPoint freeSlotPos = findFreeSlot();
        gridModule.setPosX(freeSlotPos.getX());
        gridModule.setPosY(freeSlotPos.getY());
        addChild(gridModule);
        endUndoable();
        return gridModule;
    }

    public abstract DocumentInsertionPoint getInsertionPoint(int index, int count, ClipItem source);

    protected abstract ContainerItem createAuxiliaryDevice();
  

    @Override
    public void checkInvariants() throws InvariantFailedException {
        super.checkInvariants();
        assert Asserts.verify(hasItems == (getCount() > 0));
    }

    /** The text resolver of the content that holds the container, or null when there is none. */
    public unnamed.TextResolver getTextResolver() {
        final Source source = findAncestor(Source.class);
        return source != null ? source.getTextResolver() : null;
    }

    /** Refreshes what shows the items' modulation state after one of them changed its use. */
    public void updateModulationState() {
        notifyChanged();
    }

    /** The name a model made for this container is given: the container's own name. */
    public String computeName() {
        return getNameRaw();
    }

    /** The links between the container's devices (unnamed.DeviceLink), in the order they were made. */
    private final List links = new ArrayList();

    public List getLinks() {
        // Returns the field itself, not a copy, so changes made by callers alter the container's
        // links.
        return links;
    }

    /** The device chain the container lies in (the one that holds its device), or null when detached. */
    public DeviceChain getDeviceChain() {
        return (DeviceChain) findAncestor(DeviceChain.class);
    }

    /** The container as a device, by a handle on itself. */
    public com.drarovan.flt.device.DeviceHandle getDeviceHandle() {
        // Makes a new handle on each call, always with 0 as its second argument.
        return new com.drarovan.flt.device.DeviceHandle(this, 0);
    }

    /**
     * A model of the device whose state the preset reference captures, made from that device's
     * type description under a new id. Without a device module in the reference, the device the
     * container belongs to gives the description.
     */
    public unnamed.DeviceModel createModel(final unnamed.PresetRef ref) {
        final Object captured = ref.getDevice();
        // When the reference holds no ModuleBase, the nearest ChainDevice ancestor is used, and it
        // must exist.
        final ModuleBase device = captured instanceof ModuleBase ? (ModuleBase) captured : findAncestor(ChainDevice.class);
        assert Asserts.verify(device != null);
        // Each call draws a fresh random UUID as the id, so models made from one reference get
        // different ids.
        return unnamed.DeviceModel.create(java.util.UUID.randomUUID().toString(), device.getTypedMeta(), null);
    }

    /**
     * Takes a model made for the container off it, as one undoable step when a label is given:
     * the model lets go of its registrations unless it is kept, what shows the container's items
     * is refreshed, and the completion, if any, is told.
     */
    public void removeModel(final unnamed.DeviceModel model, final String undoLabel, final unnamed.Completion completion,
            final boolean keep) {
        assert Asserts.verify(model != null);
        // Begin and end are both tied to undoLabel, so a null label keeps the change out of undo;
        // the completion runs last in either case.
        if (undoLabel != null) {
            beginUndoable(undoLabel);
        }
        if (!keep) {
            model.release();
        }
        notifyChanged();
        if (undoLabel != null) {
            endUndoable();
        }
        if (completion != null) {
            completion.complete();
        }
    }
}
