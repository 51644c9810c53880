/*
 * Keeps the modulators of one device on a grid three rows high, filled column by column, and turns
 * drops, pastes and moves into edits of that grid. createDropAction judges a drop: it clamps the
 * offset to the grid and then picks an unchanged, insert, move, swap or transfer action, or
 * returns null to refuse it. The move, swap, reorder and transfer methods each wrap their Internal
 * twin and the callback in one undo step. Each Internal method either sets grid positions directly
 * or, given a pending request, only records target cells through addDevice. The setPending methods
 * store a matching pending command on the project unless an equal one is already there. Adding and
 * removing devices updates the owning chain, then the attached editor node or the plain item list,
 * and then the port indices.
 */
package com.drarovan.flt.document.core.master.device;

import com.drarovan.base.geom.IntPoint;
import com.drarovan.base.serial.CannotConvertTypeException;
import com.drarovan.base.serial.InvalidClassIdentifierException;
import com.drarovan.base.serial.InvalidDocumentException;
import com.drarovan.base.serial.InvalidPropertyIdentifierException;
import com.drarovan.base.serial.InvalidUUIDException;
import com.drarovan.base.serial.binary.InvalidCharInStringException;
import com.drarovan.base.serial.binary.UnknownStringEncodingException;
import com.drarovan.base.serial.binary.UnknownTypeIdentifierException;
import com.drarovan.base.serial.file.DocumentConversionException;
import com.drarovan.base.serial.file.IncorrectMaginNumberException;
import com.drarovan.base.serial.file.InvalidDocumentVersionException;
import com.drarovan.base.serial.file.InvalidFileHeaderException;
import com.drarovan.base.serial.file.InvalidMetaDataClassNameException;
import com.drarovan.base.serial.file.InvalidMetaDataValueException;
import com.drarovan.base.serial.file.MissingMetaDataValueException;
import com.drarovan.base.serial.file.UnknownSerializationFormatException;
import com.drarovan.base.serial.file.UnnamedMetaValueException;
import com.drarovan.base.serial.file.UnsupportedFileFormatVersionException;
import com.drarovan.base.serial.json.InvalidItemFoundInObjectListException;
import com.drarovan.base.serial.json.ScannerException;
import com.drarovan.base.serial.json.UnexpectedIdentifierException;
import com.drarovan.base.serial.json.UnexpectedTokenException;
import com.drarovan.base.serial.json.ValueOutOfRangeException;
import com.drarovan.flt.document.core.iface.clipboard.DocumentInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.modulator.ModulatorGridInsertionPoint;
import com.drarovan.flt.packaging.core.PackageIds;
import com.drarovan.ramona.core.DocumentObjects;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.serial.CannotReadAbstractObjectException;
import com.drarovan.ramona.serial.CouldNotReadRelationshipItemException;
import com.drarovan.ramona.serial.DocumentReader;
import com.drarovan.ramona.serial.ExpectedStringToObjectMapForPerDisplayRelationshipException;
import com.drarovan.ramona.serial.InvalidNumberOfObjectsInOneToManyRelationshipException;
import com.drarovan.ramona.serial.MissingPropertyException;
import com.drarovan.ramona.serial.NullValueNotAllowedException;
import com.drarovan.ramona.serial.StringTooLongException;
import com.drarovan.ramona.serial.StringTooShortException;
import com.drarovan.ramona.serial.UnexpectedObjectTypeException;
import com.drarovan.ramona.serial.UnknownClassIDException;
import com.drarovan.ramona.serial.UnknownClassNameException;
import com.drarovan.ramona.serial.UnknownEnumValueException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.Track2;
import unnamed.ReferenceMap;
import unnamed.MapSelectionMapping;
import unnamed.LoadRequest;
import unnamed.DeviceSelectionPaste;
import unnamed.LabelValue;
import unnamed.ModulatorListCopyItem;
import unnamed.Project;
import unnamed.PresetRef;
import unnamed.InsertModifier;
import unnamed.CommandHolder;
import unnamed.DeviceCopier;
import unnamed.ClipItem;
import unnamed.ObjectReader;
import unnamed.Asserts;
import unnamed.Callback2;
import unnamed.DefaultCallbacks;
import unnamed.ModulatorListType;
import unnamed.UiType;
import unnamed.HeaderContext;
import unnamed.ModulatorData;
import unnamed.DeviceKind;
import unnamed.GridView;
import unnamed.CopyItem;
import unnamed.TrackHeader;
import unnamed.SelectionMapping;
import unnamed.DeviceLinker;
import unnamed.InsertionTarget;
import unnamed.MasterDeviceEntry;
import unnamed.UnchangedDropAction;
import unnamed.StaticLabel;
import unnamed.GridType;
import unnamed.Completion;
import unnamed.ModulatorGrid;
import unnamed.ModulatorHost;
import unnamed.TrackContainer;
import com.drarovan.flt.document.core.iface.ProjectDocument;
import com.drarovan.ramona.core.Group;
import unnamed.IndexedItem;

/**
 * Rows are limited to 0 to 2 throughout: stepPosition, reindexModulators and the downward clamp in
 * createDropAction all assume three rows.
 */
public class ModulatorList extends AbstractDevice implements ProjectElement, ModulatorGrid, unnamed.ModulatorSlot {

    /**
     * initialize2 must run before finishSetup; with assertions on, the finished structure is
     * validated before the list is returned.
     */
    public static ModulatorList create() {
        final ModulatorList list = new ModulatorList();
        list.initialize2();
        list.finishSetup();
        assert Asserts.checkValid(list.validateStructure());
        return list;

    }

    /**
     * Does no setup itself; create runs initialize2 and finishSetup afterwards.
     */
    protected ModulatorList() {
    }

    /**
     * Runs the base initialization before setupContent builds this list's content; being final,
     * subclasses cannot change that order.
     */
    protected final void initialize2() {
        super.initialize();
        setupContent();
    }

    /**
     * Supplies the shared type instance; getUiType returns the same object.
     */
    protected ModulatorListType createTypeInfo() {
        return ModulatorListType.getInstance();
    }

    @Override
    public DeviceKind getKind() {
        return DeviceKind.MODULATOR;
    }

    /** The document the list is in, or null. */
    @Override
    public ProjectDocument getDocument() {
        return findAncestor(ProjectDocument.class);
    }

    @Override
    public GridType getGridType() {
        return GridType.MODULATOR;
    }

    /** The device whose modulators this list holds. */
    @Override
    public TrackContainer getDevice() {
        // Found by an ancestor search on each call rather than stored, so it is null outside any
        // track container.
        return findAncestor(TrackContainer.class);
    }

    /** True when host is one of the groups this list lies in. */
    @Override
    public boolean isNestedIn(final ModulatorHost host) {
        // The walk starts at the parent, so the list itself never counts; with host as the
        // grandparent the loop returns true on its second step.
        for (Group g = getParent(); g != null; g = g.getParent()) {
            if (g == host) {
                return true;
            }
        }
        return false;
    }



    /**
     * Hands the file names to the project's preset loader, together with a PasteLoadHandler built
     * from this list and the context.
     */
    public void pasteModulators(final String[] src, final ModulatorLoadCallback context) {
        getProject().loadPresets(src, new PasteLoadHandler(this, context));
    }

    /**
     * Routes a single insert through createDropAction, so a locked list or content of the wrong
     * device kind produces no action, and the callback gets the failure text instead.
     */
    public void insertModulator(final Modulator mod,
            final Collection ports, final int x, final int y, final boolean copy, final Callback2 rCb) {
        // The insertion point carries no clip item; the header context gets the COPY modifier mask
        // only when copy is true.
        final TrackHeader action = createDropAction(new DeviceSelectionPaste(mod, ports),
                new ModulatorGridInsertionPoint(this, x, y, null),
                new HeaderContext(InsertModifier.COPY.getMaskIf(copy)));
        if (action != null) {
            action.execute(rCb);
        } else if (rCb != null) {
            rCb.onFailure(("Cannot insert"));
        }
    }

    @Override
    protected void onDeviceDetached(final Device device) {
        super.onDeviceDetached(device);
        if (getChain().getHost() != null && !getChain().isEnabled()) {
            device.setEnabled(false);
        }
    }



    @Override
    protected void notifyChanged() {
        final ChainDevice owner = getChain();
        assert Asserts.check(owner != null);
        super.notifyChanged();
    }

    public ModulatorGridInsertionPoint createInsertionPoint(final int x, final int y, final ClipItem primary) {
        return new ModulatorGridInsertionPoint(this, x, y, primary);
    }

    @Override
    public void readDocument(final DocumentReader reader) throws IOException, CannotConvertTypeException, InvalidClassIdentifierException, InvalidDocumentException, InvalidPropertyIdentifierException, InvalidUUIDException, InvalidCharInStringException, UnknownStringEncodingException, UnknownTypeIdentifierException, DocumentConversionException, IncorrectMaginNumberException, InvalidDocumentVersionException, InvalidFileHeaderException, InvalidMetaDataClassNameException, InvalidMetaDataValueException, MissingMetaDataValueException, UnknownSerializationFormatException, UnnamedMetaValueException, UnsupportedFileFormatVersionException, InvalidItemFoundInObjectListException, ScannerException, UnexpectedIdentifierException, UnexpectedTokenException, com.drarovan.base.serial.json.UnknownTypeIdentifierException, ValueOutOfRangeException, CannotReadAbstractObjectException, CouldNotReadRelationshipItemException, ExpectedStringToObjectMapForPerDisplayRelationshipException, InvalidNumberOfObjectsInOneToManyRelationshipException, MissingPropertyException, NullValueNotAllowedException, StringTooLongException, StringTooShortException, UnexpectedObjectTypeException, UnknownClassIDException, UnknownClassNameException, UnknownEnumValueException, com.drarovan.ramona.serial.ValueOutOfRangeException {
        // Indices are rebuilt after the base read, so each port's index matches the order just
        // loaded.
        super.readDocument(reader);

        refreshIndices();
    }

    @Override
    public void restoreLinks(final com.drarovan.ramona.core.Group parent) {
        // The same index refresh runs after links are restored.
        super.restoreLinks(parent);
        refreshIndices();
    }

    @Override
    protected void refreshItemList() {
        super.refreshItemList();
        assert Asserts.check(attachedNode == null);
    }

    @Override
    public String getTypeName() {
        // A fixed type name, separate from the display text that createDisplayName returns.
        return "MODULATORS";
    }

    /**
     * Wraps this list and the preset reference in a clipboard entry; createCopyItem delegates
     * here.
     */
    public ModulatorListCopyItem createClipboardEntry(final PresetRef presetRef) {
        return ModulatorListCopyItem.create(this, presetRef);
    }

    /**
     * Reads the next object as ModulatorData and builds a modulator from it, with refs resolving
     * references; an object of another type fails the cast.
     */
    protected Modulator readModulator(final ObjectReader reader, final ReferenceMap refs) throws InvalidDocumentException {
        return Modulator.read(
                (ModulatorData) reader.readObject(ModulatorData.class),
                refs);
    }

    @Override
    public void stepPosition(final IntPoint position) {
        final int x = position.getX();
        final int y = position.getY();
        assert Asserts.check(x >= 0);
        assert Asserts.check(y >= 0);
        assert Asserts.check(y < 3);
        // Fill three rows per column, then continue in the next column
        if (y == 2) {
            position.set(x + 1, 0);
        } else {
            position.set(x, y + 1);
        }
    }

    @Override
    public LabelValue createDisplayName() {
        return new StaticLabel("Modulators");
    }

    protected Modulator createNewModulator() {
        // Default name for a blank modulator; createAuxiliaryDevice uses this.
        return Modulator.createNamed("New Modulator");
    }

    @Override
    protected void insertAt(final Device device, final int position, final boolean calledFromSlave) {

        final ChainDevice owner = getChain();
        if (owner != null) {
            owner.insertChild((Modulator) device);
        }
        if (attachedNode != null) {
            // An attached node must be connected before it can take the item.
            assert Asserts.check(attachedNode.isConnected());
            attachedNode.applyItem(device, position);
        } else {
            addToList(device, position);
        }
        super.insertAt(device, position, calledFromSlave);
        // The flag follows the item count after each insert, so the first insert into an empty
        // list turns it on.
        setHasItems(getItemCount() > 0);
        refreshIndices();
    }

    private void refreshIndices() {
        // Each input port recomputes its own index; this runs after inserts, removals, reading and
        // link restore.
        getInputPorts().stream().forEach(IndexedItem::updateIndex);
    }

    @Override
    protected void clearModulators() {
        final ChainDevice owner = getChain();
        if (owner != null) {
            owner.clearContents();
        }
        if (attachedNode != null) {
            assert Asserts.check(attachedNode.isConnected());
            // Counts down to index 0, so every item is passed to applyItem here.
            for (int i = getItemCount() - 1; i >= 0; --i) {
                attachedNode.applyItem(findInputPort(i), i);
            }
        } else {
            clearList();
        }
        super.clearModulators();
    }

    @Override
    public void insertAtIndex(final Device device, final int index) {
        super.insertAtIndex(device, index);

        if (attachedNode != null) {
            attachedNode.releaseItem(device, index);
        } else {
            removeFromList(device, index);
        }
        final ChainDevice chain = getChain();
        if (chain != null) {
            chain.removeChild((Modulator) device);
        }
        refreshIndices();
    }

    /**
     * Packs all modulators into consecutive cells, three rows per column, whatever their previous
     * positions; index / 3 gives the column and index % 3 the row. Example: with two built-in
     * modulators and one other, the built-in ones get (0,0) and (0,1) and the other gets (0,2); a
     * fifth modulator would get (1,1).
     */
    public void reindexModulators() {

        int index = 0;
        // Modulators of the built-in package come first, all others follow
        for (final Modulator modulator : (List<Modulator>) getInputPorts()) {
            if (modulator.getAttachedNode().getId().equals(PackageIds.BUILT_IN)) {
                modulator.setGridX(index / 3);
                modulator.setGridY(index % 3);
                ++index;
            }
        }
        for (final Modulator modulator : (List<Modulator>) getInputPorts()) {
            if (modulator.getAttachedNode().getId().equals(PackageIds.BUILT_IN)) {
                // already placed by the first pass
            } else {
                modulator.setGridX(index / 3);
                modulator.setGridY(index % 3);
                ++index;
            }
        }
    }

    /**
     * Single-path form: the path becomes a one-element array, and the callback is wrapped in a
     * ListResultCallback for this list.
     */
    public void pasteAt(final String path, final int destinationX, final int modulatorsY, final Callback2 callback) {
        pasteAtPosition(new String[] { path }, destinationX, modulatorsY, new ListResultCallback(this, callback));
    }

    @Override
    public void pasteAtPosition(final String[] src, final int destX, final int destY, final Callback2 callback) {
        // The target cell travels in the PositionedPasteHandler; the loading itself goes through
        // pasteModulators.
        pasteModulators(src, new PositionedPasteHandler(this, destX, destY, callback));
    }

    /** Pastes the modulators of the named files at the cell x, y; the completion hears the outcome. */
    @Override
    public void paste(final String[] names, final int x, final int y, final Completion completion) {
        // The result object is dropped; the completion learns only success or the error.
        pasteAtPosition(names, x, y, new Callback2() {
            @Override
            public void onResult(final Object result) {
                completion.onSuccess();
            }

            @Override
            public void onError(final Exception error) {
                completion.onFailure(error);
            }
        });
    }

    /**
     * Uses position and offset as the dX and dY of moveCollection, never copying, with the list's
     * default callbacks; as moveCollection asserts, the request's modulators must be detached.
     */
    private void insertFromRequest(final ModulatorLoadRequest request, final int position, final int offset) {
        moveCollection(request.getModulators(), position, offset, false, DefaultCallbacks.forList(this));
    }

    /**
     * Looks for a free horizontal offset for the whole group. It starts at the span of the group's
     * X values, for example 2 for X values 3 and 4, and grows by one until canPlaceAll finds every
     * shifted cell empty. destY holds this X offset: it is added to the main modulator's X and
     * passed as the x argument, while the main modulator's row is passed as y.
     */
    public void insertCopies(
            final Modulator mainModulator, final Collection modulators, final Callback2 callback) {
        final int minY = ClipRegion.getMinX(modulators);
        final int maxY = ClipRegion.getMaxX(modulators);
        final int height = maxY - minY + 1;
        int destY = height;
        while (!canPlaceAll(modulators, destY, 0)) {
            ++destY;
        }
        destY = mainModulator.getGridX() + destY;
        final int x = mainModulator.getGridY();
        insertModulator(mainModulator, modulators, destY, x, true, callback);
    }

    /**
     * True only when every shifted cell is empty; an occupant counts even when it is one of the
     * modulators themselves. An empty collection passes.
     */
    protected boolean canPlaceAll(final Collection modulators, final int destX, final int destY) {
        for (final Modulator modulator : (Collection<Modulator>) modulators) {
            if (findDeviceAt(modulator.getGridX() + destX, modulator.getGridY() + destY) != null) {
                return false;
            }
        }
        return true;
    }

    public final void moveModulator(
            final Modulator modulator, final int x, final int y, final boolean copy) {
        // Convenience form that uses the list's default callbacks.
        moveModulatorWithUndo(modulator, x, y, copy, DefaultCallbacks.forList(this));
    }

    public final void moveModulatorWithUndo(
            final Modulator modulator, final int x, final int y, final boolean copy, final Callback2 callback) {
        // Builds a one-element selection with the modulator as primary, so the move goes through
        // createDropAction like any other drop.
        insertModulator(modulator, Collections.singletonList(modulator), x, y, copy, callback);
    }

    void setPendingMove(
            final Collection modulators, final int dX, final int dY, final boolean copy) {
        final Project prj = getProject();
        final CommandHolder holder = prj.getPendingCommand();
        if (holder instanceof PendingModulatorAdd) {
            final PendingModulatorAdd existing = (PendingModulatorAdd) holder;
            if (existing.getTargetList() == this
                    && existing.getGridX() == dX
                    && existing.getGridY() == dY
                    && existing.getModulators().equals(modulators)) {
                return;
            }
        }
        prj.setPendingCommand(new PendingModulatorAdd(this, dX, dY, modulators));
    }

    /**
     * Requires at least one modulator, all detached and with no common owner. The placement and
     * the callback both happen inside the one undo step; the first modulator in iteration order
     * becomes the primary of the reported entry.
     */
    void moveCollection(
            final Collection modulators, final int dX, final int dY, final boolean copy, final Callback2 callback) {
        assert Asserts.check(DocumentObjects.areDetached(modulators));
        assert Asserts.check(ClipRegion.getCommonOwner(modulators) == null);
        assert Asserts.check(!modulators.isEmpty());
        beginUndoStep("Add modulator");
        moveCollectionInternal(modulators, dX, dY, copy, (PendingModulatorAdd) null);
        if (callback != null) {
            callback.onSuccess(new MasterDeviceEntry(
                    this, (Device) modulators.iterator().next(), modulators, SelectionMapping.IDENTITY));
        }

        endUndoStep();
    }

    void moveCollectionInternal(
            final Collection modulators, final int dX, final int dY, final boolean copy, final PendingModulatorAdd request) {
        assert Asserts.check(DocumentObjects.areDetached(modulators));
        assert Asserts.check(ClipRegion.getCommonOwner(modulators) == null);
        assert Asserts.check(getPendingChangeCount() == 0);
        // One cursor walks the grid. advanceToFreeSlot runs on it before the first modulator, and
        // after each placement stepPosition moves it down a row or into the next column before
        // advanceToFreeSlot runs again.
        final IntPoint freeposition = new IntPoint(dX, dY);
        advanceToFreeSlot(freeposition);
        for (final Modulator modulator : (Collection<Modulator>) modulators) {
            moveOne(modulator, freeposition.getX(), freeposition.getY(), copy, request);
            stepPosition(freeposition);
            advanceToFreeSlot(freeposition);
        }

    }

    /**
     * With a request, only a chain device describing the target cell is added and the modulator is
     * left unchanged; otherwise the modulator, or its duplicate when copy is set, gets the cell
     * and is placed.
     */
    private void moveOne(final Modulator modulator, final int dX, final int dY, final boolean copy, final PendingGridChange request) {
        if (request != null) {
            addDevice(
                    ChainDeviceFactory.create(modulator, dX, dY));
        } else {
            final Device clone = copy ? modulator.duplicate() : modulator;
            clone.setGridX(dX);
            clone.setGridY(dY);
            placeDevice(clone);
        }
    }

    void setPendingSwap(
            final Modulator target, final Collection modulators, final int dX, final int dY) {
        final Project prj = getProject();
        final CommandHolder holder = prj.getPendingCommand();
        if (holder instanceof PendingModulatorMove) {
            final PendingModulatorMove existing = (PendingModulatorMove) holder;
            if (existing.getTargetList() == this
                    && existing.getGridX() == dX
                    && existing.getGridY() == dY
                    && existing.getModulators().equals(modulators)) {
                return;
            }
        }
        prj.setPendingCommand(new PendingModulatorMove(this, dX, dY, target, modulators));
    }

    void swapModulators(
            final Modulator target, final Collection modulators, final int dX, final int dY, final Callback2 callback) {

        assert Asserts.check(target.getOwnerList() == this);
        assert Asserts.check(ClipRegion.getCommonOwner(modulators) == this);
        assert Asserts.check(dX != 0 || dY != 0);
        beginUndoStep("Move Modulators");

        swapInternal(target, modulators, dX, dY, (PendingModulatorMove) null);

        if (callback != null) {
            callback.onSuccess(new MasterDeviceEntry(this, target, modulators, SelectionMapping.IDENTITY));
        }
        endUndoStep();

    }

    void swapInternal(final Modulator target, final Collection modulators, final int dX, final int dY, final PendingModulatorMove request) {
        assert Asserts.check(getPendingChangeCount() == 0);

        // Every modulator moves by the same offset: (1,2) with offset (1,-1) goes to (2,1). With a
        // request, the new cells are only recorded.
        for (final Device device : (Collection<Device>) modulators) {
            final int newx = device.getGridX() + dX;
            final int newy = device.getGridY() + dY;
            if (request == null) {
                device.setGridX(newx);
                device.setGridY(newy);
            } else {
                addDevice(
                        ChainDeviceFactory.create(device, newx, newy));
            }
        }
    }

    void setPendingReorder(
            final Modulator target, final Collection oldTargets, final int dX, final int dY) {
        final Project prj = getProject();
        final CommandHolder holder = prj.getPendingCommand();
        if (holder instanceof PendingModulatorSwap) {
            final PendingModulatorSwap existing = (PendingModulatorSwap) holder;
            if (existing.getTargetList() == this
                    && existing.getGridX() == dX
                    && existing.getGridY() == dY
                    && existing.getModulators().equals(oldTargets)) {
                return;
            }
        }
        prj.setPendingCommand(new PendingModulatorSwap(this, dX, dY, target, oldTargets));
    }

    void reorderModulators(
            final Modulator target, final Collection oldTargets, final int dX, final int dY, final Callback2 callback) {
        beginUndoStep("Swap Modulator Positions");
        reorderInternal(target, oldTargets, dX, dY, (PendingModulatorSwap) null);

        if (callback != null) {
            callback.onSuccess(new MasterDeviceEntry(this, target, oldTargets, SelectionMapping.IDENTITY));
        }
        endUndoStep();
    }

    void reorderInternal(
            final Modulator target, final Collection oldTargets, final int dX, final int dY, final PendingModulatorSwap request) {
        assert Asserts.check(getPendingChangeCount() == 0);
        // Devices currently occupying the destination cells move the opposite way
        final List unusedDevices = new ArrayList(oldTargets.size());
        // All occupants are collected before anything moves, so every lookup sees the original
        // layout. Example: with offset (1,0), a group member at (0,0) and an occupant at (1,0),
        // the occupant goes to (0,0) and then the member goes to (1,0).
        for (final Device device : (Collection<Device>) oldTargets) {
            final Device unusedDevice = findDeviceAt(device.getGridX() + dX, device.getGridY() + dY);
            if (unusedDevice != null) {
                unusedDevices.add(unusedDevice);
            }
        }
        for (final Device device : (List<Device>) unusedDevices) {
            final int newx = device.getGridX() - dX;
            final int newy = device.getGridY() - dY;
            if (request == null) {
                device.setGridX(newx);
                device.setGridY(newy);
            } else {
                addDevice(
                        ChainDeviceFactory.create(device, newx, newy));
            }
        }

        // The group moves last, into the cells the occupants have just left.
        for (final Device device : (Collection<Device>) oldTargets) {
            final int newx = device.getGridX() + dX;
            final int newy = device.getGridY() + dY;
            if (request == null) {
                device.setGridX(newx);
                device.setGridY(newy);
            } else {
                addDevice(
                        ChainDeviceFactory.create(device, newx, newy));
            }
        }
    }

    void setPendingTransfer(
            final ModulatorList source, final Modulator target, final Collection oldTargets, final int dX, final int dY,
            final boolean copy) {
        final Project prj = getProject();
        final CommandHolder holder = prj.getPendingCommand();
        if (holder instanceof PendingModulatorTransfer) {
            final PendingModulatorTransfer existing = (PendingModulatorTransfer) holder;
            if (existing.getTargetList() == this
                    && existing.getGridX() == dX
                    && existing.getGridY() == dY
                    && existing.getModulators().equals(oldTargets)
                    && source == existing.getSourceList()) {
                return;
            }
        }
        prj.setPendingCommand(new PendingModulatorTransfer(this, dX, dY, source, target, oldTargets));
    }

    void transferModulators(
            final ModulatorList source, final Modulator target, final Collection oldTargets, final int dX, final int dY,
            final boolean copy, final Callback2 callback) {

        assert Asserts.check(source != null);
        assert Asserts.check(copy ? true : source != this);
        assert Asserts.check(!oldTargets.isEmpty());
        assert Asserts.check(ClipRegion.getCommonOwner(oldTargets) == source);
        assert Asserts.check(oldTargets.contains(target));
        assert Asserts.check(source.getProject() != this.getProject() ? copy : true);

        // The offset is measured from target: target at (2,1) with dX 5 and dY 0 gives offset
        // (3,-1).
        final int offsetX = dX - target.getGridX();
        final int offsetY = dY - target.getGridY();
        assert Asserts.check(canPlaceAll(oldTargets, offsetX, offsetY));
        beginUndoStep(describeOperation(source, oldTargets, copy));
        transferInternal(source, target, oldTargets, dX, dY, copy, callback, (PendingModulatorTransfer) null);
        endUndoStep();
    }

    void transferInternal(
            final ModulatorList source, final Modulator target, final Collection oldTargets, final int dX, final int dY,
            final boolean copy, final Callback2 callback, final PendingModulatorTransfer request) {
        assert Asserts.check(source != null);
        assert Asserts.check(copy ? true : source != this);
        assert Asserts.check(!oldTargets.isEmpty());
        assert Asserts.check(ClipRegion.getCommonOwner(oldTargets) == source);
        assert Asserts.check(oldTargets.contains(target));
        assert Asserts.check(source.getProject() != this.getProject() ? copy : true);
        assert Asserts.check((request != null) ? (callback == null) : true);
        assert Asserts.check((request != null) ? copy == false : true);

        final int offsetX = dX - target.getGridX();
        final int offsetY = dY - target.getGridY();
        assert Asserts.check(canPlaceAll(oldTargets, offsetX, offsetY));

        // Linking and copy tracking happen only for a list in a track and without a request: a
        // move uses a DeviceLinker over the group, and a copy uses a DeviceCopier.
        final Track2 track = getTrack();
        DeviceLinker linker = null;
        DeviceCopier copier = null;
        final Map copies = copy ? new HashMap() : null;
        if (track != null && request == null) {
            if (!copy) {
                linker = new DeviceLinker(this, oldTargets);
            } else {
                copier = new DeviceCopier(this, true);
            }
        }
        for (final Device oldValue : (Collection<Device>) oldTargets) {
            // Each device keeps its place relative to target: with offset (3,-1), a device at
            // (3,2) lands at (6,1).
            final int x = oldValue.getGridX() + offsetX;
            final int y = oldValue.getGridY() + offsetY;
            if (request != null) {
                addDevice(ChainDeviceFactory.create(oldValue, x, y));

            } else {
                final Device value;
                if (copy) {
                    // The copies map is created only when copy is true, and the copier only when
                    // the list belongs to a track; otherwise the device duplicates itself. Each copy
                    // is attached here and recorded against its original, so the selection can be
                    // remapped afterwards.
                    value = copier != null ? (Device) copier.copy(oldValue) : oldValue.duplicate();
                    value.attachTo(this);
                    copies.put(oldValue, value);
                } else {
                    // A move keeps the same device object: it is moved to this list first, and
                    // then the source detaches it.
                    value = oldValue;
                    value.moveTo(this);
                    source.detachDevice(oldValue, false);
                }
                value.setGridX(x);
                value.setGridY(y);
                placeDevice(value);
            }
        }
        // Runs after every device is placed: the linker is applied for a move, and the copier is
        // finished for a copy.
        if (track != null && request == null) {
            if (!copy) {
                linker.apply();
            }
            if (copier != null) {
                copier.finish();
            }
        }

        if (callback != null) {
            // Copies report through a mapping from the originals to their copies, while moves keep
            // identity; the entry itself still names the original target and group.
            final SelectionMapping selectionMapping = copy ? new MapSelectionMapping(copies) : SelectionMapping.IDENTITY;
            callback.onSuccess(new MasterDeviceEntry(this, target, oldTargets, selectionMapping));
        }
    }

    /**
     * Gives the undo label: paste wording when copying while the source's project is pasting,
     * otherwise copy or move wording. The singular is used only for exactly one modulator, so an
     * empty collection gets the plural.
     */
    private String describeOperation(final ProjectElement source, final Collection modulators, final boolean copy) {
        if (copy) {
            final Project prj = source.getProject();
            assert Asserts.check(prj != null);
            if (prj != null && prj.isPasting()) {
                return modulators.size() == 1
                        ? "Paste Modulator"
                        : "Paste Modulators";
            }
            return modulators.size() == 1
                    ? "Copy Modulator"
                    : "Copy Modulators";
        }
        return modulators.size() == 1
                ? "Move Modulator"
                : "Move Modulators";
    }

    /**
     * Returns null to refuse a drop: when the list is locked, when the content targets another
     * device kind, when the content has no common owner, or when the shifted cells do not fit.
     */
    public TrackHeader createDropAction(
            final DeviceSelectionPaste content, final ModulatorGridInsertionPoint placement, final HeaderContext context) {
        assert Asserts.check(content != null);
        assert Asserts.check(placement != null);
        assert Asserts.check(placement.getGrid() == this);
        assert Asserts.check(context != null);
        if (isLocked()) {
            return null;
        }
        if (content.getTargetTypeValue() != getKind()) {
            return null;
        }
        // The column is capped at max(0, rightmost existing X) + 1: an existing maximum X of 2 and
        // a requested X of 7 give 3.
        final int destX = Math.min(
                Math.max(0, ClipRegion.getMaxX(getInputPorts())) + 1,
                placement.getGridX());
        final int destY = placement.getGridY();
        final boolean copy = context.isCopy();
        final List modulators = content.getDevices();
        // Detached content is new, so it becomes an insert action at the capped cell.
        if (DocumentObjects.areDetached(modulators)) {
            return new InsertNewModulatorsAction(
                    content, this, destX, destY, (InsertionTarget) placement.getClipItem(), copy);
        }
        final ModulatorList source = (ModulatorList) ClipRegion.getCommonOwner(modulators);
        if (source != null) {
            final Device primary = content.getPrimaryDevice();
            // The offsets move the primary onto the target cell, but a left shift never exceeds
            // the group's leftmost X: primary at X 3, destX 0 and leftmost X 2 give -2. An upward
            // shift is limited the same way by the topmost Y.
            int offsetX = destX - primary.getGridX();
            if (offsetX < 0) {
                offsetX = -Math.min(-offsetX, ClipRegion.getMinX(modulators));
            }
            int offsetY = destY - primary.getGridY();
            if (offsetY < 0) {
                offsetY = -Math.min(-offsetY, ClipRegion.getMinY(modulators));
            } else if (offsetY > 0) {
                final int bottom = ClipRegion.getMaxY(modulators);
                if (bottom + offsetY >= 3) {
                    offsetY = 3 - bottom - 1;
                }
            }
            // Inside this list without copying, a zero offset gives an unchanged action. A move
            // needs every destination cell to be empty or held by a group member, and a swap needs
            // every destination cell to be held by a device outside the group; a mix of the two is
            // refused.
            if (source == this && !copy) {
                if (offsetX == 0 && offsetY == 0) {
                    return new UnchangedDropAction(content, placement,
                            new MasterDeviceEntry(this, content.getPrimaryDevice(),
                                    content.getDevices(), SelectionMapping.IDENTITY));
                }
                boolean canMove = true;
                for (final Device modulator : (List<Device>) modulators) {
                    final Device destination = findDeviceAt(modulator.getGridX() + offsetX, modulator.getGridY() + offsetY);
                    if (destination != null && !modulators.contains(destination)) {
                        canMove = false;
                        break;
                    }
                }
                if (canMove) {
                    return new MoveModulatorsAction(content, placement, offsetX, offsetY);
                }
                boolean canSwap = true;
                for (final Device modulator : (List<Device>) modulators) {
                    final Device destination = findDeviceAt(modulator.getGridX() + offsetX, modulator.getGridY() + offsetY);
                    if (destination == null || modulators.contains(destination)) {
                        canSwap = false;
                        break;
                    }
                }
                if (canSwap) {
                    return new ModulatorGridInsertion(content, placement,
                            offsetX, offsetY);
                }
                return null;

            } else {
                // Copies, and moves from another list, need every shifted cell to be empty;
                // pendingRequest is true for a copy or for a move between projects.
                if (!canPlaceAll(modulators, offsetX, offsetY)) {
                    return null;
                }
                final boolean pendingRequest = copy || source.getProject() != this.getProject();
                return new TransferModulatorsAction(content, this,
                        primary.getGridX() + offsetX, primary.getGridY() + offsetY,
                        (InsertionTarget) placement.getClipItem(),
                        source, pendingRequest);
            }
        }

        return null;
    }

    @Override
    public ModulatorGridEditor createEditor(final int width, final int height, final Object display, final Object editors) {
        final ModulatorGridEditor editor = ModulatorGridEditor.create(this, width, height, display, editors);
        attachNode(editor);
        return editor;
    }

    @Override
    protected void doRemove() {
        // Detaches the node on removal; with assertions on, a busy node must not be detached.
        assert Asserts.check(attachedNode != null ? !attachedNode.isBusy() : true);
        attachNode(null);
    }

    @Override
    protected void doAdd() {
        // Only refreshes an existing node; none is created here.
        if (attachedNode != null) {
            attachedNode.refresh();
        }
    }

    @Override
    protected void updateAttachedNode(final AttachedNode value) {
        assert Asserts.check(value != null ? (attachedNode == null) : true);
        if (value == attachedNode) {
            return;
        }
        if (attachedNode != null) {
            attachedNode.disconnect();
            attachedNode.release();
            assert Asserts.check(!attachedNode.isConnected());
        }
        super.updateAttachedNode(value);
        if (attachedNode != null) {
            attachedNode.connect();
            assert Asserts.check(attachedNode.isConnected());
        }
    }

    @Override
    public void validate() throws InvariantFailedException {
        // Adds this list's consistency checks, which run only with assertions on.
        super.validate();
        assert Asserts.check(checkConsistency());
    }

    @Override
    protected void onAttachedNodeChanged(final AttachedNode oldNode) {
        super.onAttachedNodeChanged(oldNode);
        assert Asserts.check(checkConsistency());
    }

    /**
     * Always returns true so it can sit inside an assert; the real checks are its inner asserts.
     * Without a node, the input and output port lists must be equal; with one, the node must
     * report itself consistent.
     */
    private boolean checkConsistency() {
        assert Asserts.check(attachedNode == null ?
                getInputPorts().equals(getOutputPorts()) : true);
        assert Asserts.check(attachedNode != null ?
                attachedNode.isConsistent() : true);
        return true;
    }

    @Override
    public boolean hasAnyActive() {
        for (final Modulator m : (List<Modulator>) getInputPorts()) {
            if (m.isActive()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public GridView createView(final int width, final int height, final Object display, final Object editors) {
        return createEditor(width, height, display, editors);
    }

    @Override
    protected Device createAuxiliaryDevice() {
        return createNewModulator();
    }

    @Override
    public DocumentInsertionPoint getInsertionPoint(final int x, final int y, final ClipItem primary) {
        return createInsertionPoint(x, y, primary);
    }

    @Override
    protected Device createDevice(final ObjectReader ctx, final ReferenceMap refs) throws InvalidDocumentException {
        return readModulator(ctx, refs);
    }

    @Override
    public CopyItem createCopyItem(final PresetRef ref) {
        return createClipboardEntry(ref);
    }

    @Override
    protected UiType getUiType() {
        return createTypeInfo();
    }

    /** Hands the first modulator a paste made on to the callback the paste was started with. */
    void onResult(final Callback2 callback, final Object result) {
        callback.onResult(result);
    }

    /** Reports a failed paste to the callback it was started with. */
    void onFailure(final unnamed.Context2 callback, final Exception error) {
        // Callbacks of any other type get no report of the error.
        if (callback instanceof Callback2) {
            ((Callback2) callback).onError(error);
        }
    }

    /** The modulator at the grid position, or null; the list holds only modulator devices. */
    @Override
    public Device findDeviceAt(final int x, final int y) {
        // The cast narrows the base result; a null result passes through unchanged.
        return (Device) super.findDeviceAt(x, y);
    }

    /**
     * Swaps the group with the modulators at its places shifted by (dX, dY), as one undo step
     * (reorderModulators), for a paste made outside this package.
     */
    public void swapModulatorGroup(final Modulator target, final Collection group, final int dX, final int dY,
            final Callback2 callback) {
        reorderModulators(target, group, dX, dY, callback);
    }
}
