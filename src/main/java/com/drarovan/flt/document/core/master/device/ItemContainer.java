package com.drarovan.flt.document.core.master.device;

import com.drarovan.base.geom.IntPoint;
import com.drarovan.base.serial.InvalidDocumentException;
import com.drarovan.flt.document.core.iface.clipboard.DocumentInsertionPoint;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectTree;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.Consumer;
import java.util.stream.Stream;

import unnamed.ClipItem;
import unnamed.Connectable;
import unnamed.DeviceKind;
import unnamed.DeviceSlot;
import unnamed.DocumentNode;
import unnamed.Element;
import unnamed.LabelValue;
import unnamed.GridLayout;
import unnamed.ModuleOwner;
import unnamed.NamedModule;
import unnamed.NodeReader;
import unnamed.ParameterContainer;
import unnamed.PresetRef;
import unnamed.ReadContext;
import unnamed.ResultCallback;
import unnamed.Selection;

/**
 * A device container whose items are chain items placed on a grid (the modules of a module grid):
 * the container's hooks under the names the grid uses, the bounds of the occupied cells, the
 * editor state handed to each item and the placements that a replayed command schedules.
 */
public abstract class ItemContainer extends DeviceContainer implements ObjectTree.Branch {
    /** The member under which the items are attached to their container. */
    static final Object ITEMS = "items";

    private final List scheduled = new ArrayList();
    private GridLayout layoutModel;
    private Object editorState;
    private boolean complete;
    private int minColumn;
    private int minRow;
    private int maxColumn;
    private int maxRow;

    protected ItemContainer() {
    }

    /** Prepares the empty container and its layout. */
    protected void setUp() {
        initialize();
        layoutModel = createLayoutModel();
    }

    /** Sets up and registers the items the container already holds. */
    protected void initChildren() {
        final List children = getChildren();
        for (int i = 0; i < children.size(); i++) {
            final ChainItem child = (ChainItem) children.get(i);
            setupChild(child);
            registerChild(child, i);
        }
    }

    /** Marks the container as completely built. */
    protected void complete() {
        complete = true;
    }

    /** True when the container is built, holds each item once and owns every item it holds. */
    public boolean isConsistent() {
        if (!complete) {
            return false;
        }
        try {
            checkInvariants();
        } catch (final InvariantFailedException e) {
            return false;
        }
        for (final Object child : getChildren()) {
            if (((ChainItem) child).getOwner() != this) {
                return false;
            }
        }
        return true;
    }

    /** Attaches the container to the node that holds it. */
    public void attach(final com.drarovan.ramona.core.Node node) {
        if (node == null) {
            attach(null, null);
        } else {
            attach(node, (Group) (Object) node);
        }
    }

    public GridLayout getLayoutModel() {
        return layoutModel;
    }

    public abstract DeviceKind getDeviceType();

    public abstract void lookupPath(String path, int x, int y, ResultCallback callback);

    public abstract void resolvePathsAt(String[] paths, int x, int y, ResultCallback callback);

    /** The items, in order. */
    public List<GridModule> getModules() {
        return (List<GridModule>) getChildren();
    }

    @Override
    public Stream children() {
        return getChildren().stream();
    }

    /** The device that the container's items belong to, or null. */
    public ChainDevice getController() {
        return findAncestor(ChainDevice.class);
    }

    /** The device that holds the container, or null. */
    public ChainDevice getOwnerDevice() {
        return getController();
    }

    /** The owner of the container's items, or null. */
    public ModuleOwner getOwner() {
        return findAncestor(ModuleOwner.class);
    }

    @Override
    public void onChildAdded(final ContainerItem child, final int index) {
        if (child instanceof ChainItem) {
            onChildAdded((ChainItem) child, index);
        } else {
            super.onChildAdded(child, index);
        }
    }

    public void onChildAdded(final ChainItem child, final int index) {
        super.onChildAdded(child, index);
        setupChild(child);
    }

    @Override
    protected void onChildRemoved(final ContainerItem child, final int index, final boolean moving) {
        if (child instanceof ChainItem) {
            onChildRemoved((ChainItem) child, index, moving);
        } else {
            super.onChildRemoved(child, index, moving);
        }
    }

    protected void onChildRemoved(final ChainItem child, final int index, final boolean moving) {
        super.onChildRemoved(child, index, moving);
    }

    /**
     * An item whose owner changed (it was moved to another container) leaves this one; any other
     * change marks the container dirty.
     */
    public void onChildChanged(final ChainItem child, final boolean changed) {
        if (child.getOwner() != this && getChildren().contains(child)) {
            removeChild(child);
        } else {
            onDirty();
        }
    }

    /** Attaches the item to this container. */
    protected void registerChild(final ChainItem child, final int index) {
        child.attach(ITEMS, this);
    }

    /** Detaches the item, unless it was attached elsewhere meanwhile. */
    protected void unregisterChild(final ChainItem child, final int index) {
        if (child.getParent() == this) {
            child.attach(null, null);
        }
    }

    /** Gives the item what the container provides: itself as owner and its editor state. */
    protected void setupChild(final ChainItem child) {
        child.setContainer(this);
    }

    /** Sets every item up again, after the editor state or the items changed. */
    public void refreshChildren() {
        for (final Object child : getChildren()) {
            setupChild((ChainItem) child);
        }
    }

    public Object getEditorState() {
        return editorState;
    }

    public void setEditorState(final Object editorState) {
        this.editorState = editorState;
        refreshChildren();
    }

    /** Drops what is pending before the items are cleared. */
    protected void prepareClear() {
        scheduled.clear();
    }

    @Override
    protected void removeDevice(final ContainerItem device) {
        if (device instanceof ChainItem) {
            final ChainItem item = (ChainItem) device;
            if (item.getParent() == this) {
                item.attach(null, null);
            }
            item.setContainer(null);
            item.dispose();
        } else {
            super.removeDevice(device);
        }
    }

    /** Takes the item out of the container, as a move does before it places the item again. */
    protected void detachChild(final ChainItem child) {
        removeChild(child);
    }

    /** Reads the container from its node; the base refreshes the items it holds. */
    public void load(final DocumentNode node, final ReadContext context) throws InvalidDocumentException {
        refreshItemList();
        refreshChildren();
    }

    @Override
    protected ContainerItem createDevice(final Element element, final ReadContext context) throws InvalidDocumentException {
        return readChild(NodeReader.of(element), context);
    }

    protected abstract ChainItem readChild(NodeReader reader, ReadContext context) throws InvalidDocumentException;

    public abstract DocumentNode createChildNode(PresetRef preset);

    protected abstract GridLayout createLayoutModel();

    public abstract void collectDeviceAdapters(Consumer consumer);

    public abstract void setDeviceSource(String[] paths, int index, int blockCount);

    public abstract void findByPath(NamedModule module, String path, Consumer consumer);

    public abstract void requestPaths(NamedModule module, String[] paths);

    public abstract void requestPathsFrom(NamedModule module, String[] paths);

    public abstract void addSourceDevice(NamedModule module, DeviceSlot slot, String[] paths, int x, int y, UUID id);

    public abstract void moveOrDropModule(Connectable input, ParameterContainer module, UUID id, int x, int y);

    public abstract void setModuleName(NamedModule module, String name);

    /** The item covering the cell, or null. */
    public abstract ChainItem moduleAt(int x, int y);

    /** Moves the point to the next cell to try when looking for a free one. */
    public abstract void advanceCursor(IntPoint point);

    @Override
    public void stepPosition(final IntPoint pos) {
        advanceCursor(pos);
    }

    public abstract LabelValue createLabel();

    protected abstract ChainItem createDefaultChild();

    @Override
    protected ContainerItem createAuxiliaryDevice() {
        return createDefaultChild();
    }

    /** A container whose items may not change. */
    public boolean isReadOnly() {
        return isLocked();
    }

    /** How many placements are scheduled and not yet applied. */
    public int getBatchDepth() {
        return scheduled.size();
    }

    /** Schedules a placement that a replayed command applies when it is done. */
    public void schedule(final PendingPlacement placement) {
        scheduled.add(placement);
    }

    /** Applies the scheduled placements, in order. */
    public void applyScheduled() {
        final List pending = new ArrayList(scheduled);
        scheduled.clear();
        for (final Object placement : pending) {
            ((PendingPlacement) placement).apply(this);
        }
    }

    /** Links the output of the first module to the second, as one undoable edit. */
    public void linkModules(final ChainItem source, final ChainItem target) {
        beginUndoable("Link modules");
        ModuleWiring.chain((GridModule) source, (GridModule) target);
        onModified();
    }

    @Override
    public void beginUndoable(final String name) {
        startUndoable(name);
    }

    /** Opens the undoable edit of the given name. */
    protected void startUndoable(final String name) {
        super.beginUndoable(name);
    }

    /** Closes the edit in progress and tells the device that the container changed. */
    public void onModified() {
        endUndoable();
        onDirty();
    }

    /** Called when a property of the container or of an item changed. */
    protected void onPropertyChanged(final Object key, final Object value, final com.drarovan.ramona.core.Node source) {
        onDirty();
    }

    /** Asks the device to refresh what it shows of the container. */
    public void invalidate() {
        notifyChanged();
    }

    public int getMinColumn() {
        return minColumn;
    }

    public void setMinColumn(final int minColumn) {
        this.minColumn = minColumn;
    }

    public int getMinRow() {
        return minRow;
    }

    public void setMinRow(final int minRow) {
        this.minRow = minRow;
    }

    public int getMaxColumn() {
        return maxColumn;
    }

    public void setMaxColumn(final int maxColumn) {
        this.maxColumn = maxColumn;
    }

    public int getMaxRow() {
        return maxRow;
    }

    public void setMaxRow(final int maxRow) {
        this.maxRow = maxRow;
    }
}
