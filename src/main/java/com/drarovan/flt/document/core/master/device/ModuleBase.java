package com.drarovan.flt.document.core.master.device;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

import unnamed.BaseObject;
import unnamed.BwpContext;
import unnamed.DeviceTypeInfo;
import unnamed.ReadContext;
import unnamed.TextContext;

/**
 * The base of the devices and modules of a document. Each level of a device class names the type
 * description (meta) and the instance (peer) it stands for at that level.
 */
public abstract class ModuleBase extends BaseObject implements com.drarovan.ramona.core.UndoHost {

    protected ModuleBase() {
    }

    /** The description of the device's type. */
    public abstract DeviceSpec getTypedMeta();

    /** The device itself, as a module. */
    public abstract ModuleBase getTypedPeer();

    public abstract TextContext getNodeMeta();

    public abstract Context2 getNodePeer();

    public abstract NestedDeviceChainContainerType getChainMeta();

    public abstract DeviceInstance getIndexPeer();

    public abstract DeviceTypeInfo getDeviceTypeMeta();

    public abstract ReadContext getReadPeer();

    public abstract Group getGroupPeer();

    public abstract BwpContext getGroupMeta();

    // The graph of a device: its child handles, wired by their slots, and the connections it holds.
    // Devices with a graph (AbstractGraphDevice) build and keep it; at this level there is none.

    private unnamed.GraphLayout graphLayout;

    /** Hook: a child handle was inserted under the property with the given id. */
    public void onChildInserted(final unnamed.BaseHandle element, final int propertyId) {
    }

    /** Shows the device's state again after a change. */
    protected void refreshBase() {
        refreshEnabledFlags();
    }

    /** Brings the enabled state of the device's handles up to date; a hook at this level. */
    protected void refreshEnabledFlags() {
    }

    /** Whether the device keeps a graph that follows changes of its items. */
    protected boolean supportsGraphUpdates() {
        return false;
    }

    /** Drops what the device derived from its items; a device with a graph builds it again. */
    protected void resetGraph() {
    }

    /** Reads the device's own state; the base has none to read. */
    public void deserialize(final com.drarovan.ramona.serial.DocumentSerializer ser)
            throws com.drarovan.base.serial.CannotConvertTypeException, com.drarovan.base.serial.InvalidClassIdentifierException, com.drarovan.base.serial.InvalidDocumentException, com.drarovan.base.serial.InvalidPropertyIdentifierException, com.drarovan.base.serial.InvalidUUIDException, com.drarovan.base.serial.binary.InvalidCharInStringException, com.drarovan.base.serial.binary.UnknownStringEncodingException, com.drarovan.base.serial.binary.UnknownTypeIdentifierException, com.drarovan.base.serial.file.DocumentConversionException, com.drarovan.base.serial.file.IncorrectMaginNumberException, com.drarovan.base.serial.file.InvalidDocumentVersionException, com.drarovan.base.serial.file.InvalidFileHeaderException, com.drarovan.base.serial.file.InvalidMetaDataClassNameException, com.drarovan.base.serial.file.InvalidMetaDataValueException, com.drarovan.base.serial.file.MissingMetaDataValueException, com.drarovan.base.serial.file.UnknownSerializationFormatException, com.drarovan.base.serial.file.UnnamedMetaValueException, com.drarovan.base.serial.file.UnsupportedFileFormatVersionException, com.drarovan.base.serial.json.InvalidItemFoundInObjectListException, com.drarovan.base.serial.json.ScannerException, com.drarovan.base.serial.json.UnexpectedIdentifierException, com.drarovan.base.serial.json.UnexpectedTokenException, com.drarovan.base.serial.json.UnknownTypeIdentifierException, com.drarovan.base.serial.json.ValueOutOfRangeException, com.drarovan.ramona.serial.CannotReadAbstractObjectException, com.drarovan.ramona.serial.CouldNotReadRelationshipItemException, com.drarovan.ramona.serial.ExpectedStringToObjectMapForPerDisplayRelationshipException, com.drarovan.ramona.serial.InvalidNumberOfObjectsInOneToManyRelationshipException, com.drarovan.ramona.serial.MissingPropertyException, com.drarovan.ramona.serial.NullValueNotAllowedException, com.drarovan.ramona.serial.StringTooLongException, com.drarovan.ramona.serial.StringTooShortException, com.drarovan.ramona.serial.UnexpectedObjectTypeException, com.drarovan.ramona.serial.UnknownClassIDException, com.drarovan.ramona.serial.UnknownClassNameException, com.drarovan.ramona.serial.UnknownEnumValueException, com.drarovan.ramona.serial.ValueOutOfRangeException, java.io.IOException {
        assert ser != null;
    }

    /** Writes the device's own state; the base has none to write. */
    public void serialize(final com.drarovan.ramona.serial.DocumentSerializer ser) {
        assert ser != null;
    }

    /** The connections the device holds among its children. */
    public java.util.List getConnections() {
        final java.util.List result = new java.util.ArrayList();
        for (final com.drarovan.ramona.core.Group child : getAllAttached()) {
            if (child instanceof Connection) {
                result.add(child);
            }
        }
        return result;
    }

    /** The processing context the device is attached to, or null. */
    protected com.drarovan.ramona.core.ProcessorLookup getProcessorLookup() {
        return getLookup();
    }

    /** The child handles of the device, in their current order. */
    public java.util.List getCurrentItems() {
        final java.util.List result = new java.util.ArrayList();
        for (final com.drarovan.ramona.core.Group child : getAllAttached()) {
            if (child instanceof unnamed.BaseHandle) {
                result.add(child);
            }
        }
        return result;
    }

    /** The handles that take part in the device's graph: its child handles. */
    public java.util.List getGraphItems() {
        return getCurrentItems();
    }

    public void forEachHandle(final java.util.function.Consumer<unnamed.BaseHandle> action) {
        for (final Object item : getGraphItems()) {
            action.accept((unnamed.BaseHandle) item);
        }
    }

    /** The handles placed before the child handles, such as fixed inputs; none at this level. */
    public java.util.List getLeadingHandles() {
        return java.util.Collections.emptyList();
    }

    /** The handles placed after the child handles, such as fixed outputs; none at this level. */
    public java.util.List getTrailingHandles() {
        return java.util.Collections.emptyList();
    }

    /** The leading handle at index: the device's input of that number. */
    public unnamed.BaseHandle getInput(final int index) {
        return (unnamed.BaseHandle) getLeadingHandles().get(index);
    }

    /** Whether the handle sits in this device. */
    public boolean isAttached(final unnamed.BaseHandle handle) {
        return handle != null && handle.isDescendantOf(this);
    }

    /** Rebuilds what the device derived from its items once its processing context is ready. */
    protected void scheduleRebuild() {
        final com.drarovan.ramona.core.ProcessorLookup lookup = getProcessorLookup();
        if (lookup != null) {
            lookup.whenReady(this::resetGraph);
        }
    }

    /** Drops the links the handles keep from the last graph before a new one is built. */
    protected void clearGraphState() {
        graphLayout = null;
    }

    /** Whether the device's structure holds: its invariants hold. */
    public boolean validateStructure() {
        try {
            checkInvariants();
            return true;
        } catch (com.drarovan.ramona.core.InvariantFailedException e) {
            return false;
        }
    }

    /** Ends a build of the graph: the device is shown again. */
    protected void finishBuild() {
        refreshBase();
    }

    /** Lays the graph out in the given style. */
    protected void applyLayout(final unnamed.GraphLayout layout) {
        graphLayout = layout;
    }

    /** The style the graph was last laid out in, or null before the first layout. */
    public unnamed.GraphLayout getGraphLayout() {
        return graphLayout;
    }

    /** The outermost device chain that holds the device, or null. */
    public ChainDevice asTopLevel() {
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

    /** This device as the given type, or null when it is not one. */
    public <T> T getAs(final Class<T> type) {
        return type.isInstance(this) ? type.cast(this) : null;
    }

    /** Hook: the device was attached to a processing context. */
    protected void onBeginChange(final com.drarovan.ramona.core.ProcessorLookup lookup) {
    }

    /** Hook: the device is being detached from its processing context. */
    protected void onEndChange(final com.drarovan.ramona.core.ProcessorLookup lookup) {
    }

    @Override
    protected void attachSource(final com.drarovan.ramona.core.ProcessorLookup context) {
        super.attachSource(context);
        onBeginChange(context);
    }

    @Override
    protected void detachSource(final com.drarovan.ramona.core.ProcessorLookup context) {
        onEndChange(context);
        super.detachSource(context);
    }
}
