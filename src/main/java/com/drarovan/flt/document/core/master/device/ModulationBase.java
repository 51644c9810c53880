package com.drarovan.flt.document.core.master.device;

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
import com.drarovan.ramona.serial.CannotReadAbstractObjectException;
import com.drarovan.ramona.serial.CouldNotReadRelationshipItemException;
import com.drarovan.ramona.serial.ExpectedStringToObjectMapForPerDisplayRelationshipException;
import com.drarovan.ramona.serial.InvalidNumberOfObjectsInOneToManyRelationshipException;
import com.drarovan.ramona.serial.MissingPropertyException;
import com.drarovan.ramona.serial.NullValueNotAllowedException;
import com.drarovan.ramona.serial.SerialReader;
import com.drarovan.ramona.serial.StringTooLongException;
import com.drarovan.ramona.serial.StringTooShortException;
import com.drarovan.ramona.serial.UnexpectedObjectTypeException;
import com.drarovan.ramona.serial.UnknownClassIDException;
import com.drarovan.ramona.serial.UnknownClassNameException;
import com.drarovan.ramona.serial.UnknownEnumValueException;
import com.drarovan.flt.document.core.iface.clipboard.modulation.ModulationSourceVisitor;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.InvariantFailedException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import unnamed.ClipItem;
import unnamed.DeviceView;
import unnamed.DocumentScope;
import com.drarovan.flt.document.core.iface.TrackNode;
import unnamed.LabelValue;
import unnamed.StaticLabel;
import unnamed.UndoType;
import unnamed.Element2;
import unnamed.Locator;
import unnamed.ModulationEndpoint;
import unnamed.ClipboardEntry;
import unnamed.ModulationTarget;
import unnamed.ModulationTypeInfo;
import unnamed.PresetRef;
import unnamed.Project;

/**
 * A device that modulates targets: it holds the mappings from itself to the targets it
 * modulates, and the hooks of its life in a project, of reading it and of copying it.
 */
public abstract class ModulationBase extends unnamed.BaseHandle {
    private final List mappings = new ArrayList();

    protected ModulationBase() {
    }

    /** Sets up the state every modulation device has. */
    protected void initializeBase() {
        initializeScalar();
    }

    /** Adds the scalar parameter of the device. */
    protected void initializeScalar() {
    }

    protected ModulationTypeInfo createTypeInfo() {
        return ModulationTypeInfo.create(getClass().getSimpleName());
    }

    protected boolean supportsModulation() {
        return false;
    }

    public boolean isModulatable() {
        return supportsModulation();
    }

    public boolean isAutomatable() {
        return false;
    }

    private final List parameters = new ArrayList();
    private String undoLabel;
    private int undoDepth;
    private boolean detached;

    /** Adds a parameter of the device. */
    protected void addParameter(final Object parameter) {
        parameters.add(parameter);
    }

    public List getParameters() {
        return parameters;
    }

    /** Sets the values a new device starts with; the base has none. */
    protected void initializeDefaults() {
    }

    protected void initializeMappings() {
        clearMappings();
    }

    /** True when every mapping belongs to this device. */
    public boolean isConsistent() {
        for (int i = 0; i < mappings.size(); i++) {
            if (((ModulationMapping) mappings.get(i)).getOwner() != this) {
                return false;
            }
        }
        return true;
    }

    /** The chain the device is in, or null. */
    public ChainDevice getChain() {
        return findAncestor(ChainDevice.class);
    }

    /** The chain device the device sits in (its container), or null. */
    public ChainDevice getContainer() {
        return getChain();
    }

    public Group getGroup() {
        return getParent();
    }

    /** The facet of the type: the device itself, or the nearest holder of the type. */
    public Object findFacet(final Class type) {
        return type.isInstance(this) ? this : findAncestor(type);
    }

    public boolean isOnTrack() {
        return findAncestor(TrackNode.class) != null;
    }

    /** A locked device is not changed by modulation edits. */
    public boolean isLocked() {
        return findFacet(LockMarker.class) != null;
    }

    /** The name that targets list the device under. */
    public String getIndexText() {
        return createTypeInfo().getName();
    }

    public LabelValue getBaseLabel() {
        return new StaticLabel(getIndexText());
    }

    public int getMappingCount() {
        return mappings.size();
    }

    protected void appendMapping(final ModulationMapping mapping) {
        addMapping(mapping, mappings.size());
    }

    protected void deleteMapping(final ModulationMapping mapping, final boolean ownedByChain) {
        final int index = mappings.indexOf(mapping);
        if (index >= 0) {
            removeMapping(mapping, index, ownedByChain);
            mapping.release();
        }
    }

    /** Releases and drops every mapping. */
    protected void resetMappings() {
        for (int i = 0; i < mappings.size(); i++) {
            ((ModulationMapping) mappings.get(i)).release();
        }
        clearMappings();
    }

    /** Modulates the target by the amount. */
    protected void addModulationTo(final ModulationTarget target, final double amount) {
        setModulationAmount(target, amount);
    }

    /** Marks the device as detached from its project. */
    protected void notifyDetached() {
        detached = true;
    }

    public boolean isDetached() {
        return detached;
    }

    /** Starts an undo step of the label, unless one is running. */
    protected void beginUndo(final String label) {
        if (undoDepth++ == 0) {
            undoLabel = label;
        }
    }

    protected void registerUndo(final String label, final ModulationBase device, final UndoType type) {
        beginUndo(label);
    }

    /** Ends the undo step begun last. */
    protected void commitChange() {
        if (undoDepth > 0 && --undoDepth == 0) {
            undoLabel = null;
        }
    }

    /** The label of the undo step that is running, or null. */
    public String getUndoLabel() {
        return undoLabel;
    }

    /** The mappings, in order; the list is live. */
    public List<ModulationMapping> getMappings() {
        return mappings;
    }

    public void addMapping(final ModulationMapping mapping, final int index) {
        mappings.add(index, mapping);
    }

    protected void removeMapping(final ModulationMapping mapping, final int index, final boolean ownedByChain) {
        mappings.remove(index);
    }

    protected void clearMappings() {
        mappings.clear();
    }

    public boolean canAcceptSource(final ModulationEndpoint source) {
        return supportsModulation();
    }

    protected void setModulationAmount(final ModulationTarget target, final double amount) {
    }

    protected void adjustModulation(final ModulationTarget target, final double degree, final boolean normalize) {
    }

    protected void clearModulationFor(final ModulationTarget target) {
    }

    protected void clearModulationBy(final Locator locator) {
    }

    protected void clearAllModulations() {
        clearMappings();
    }

    public void clearModulations() {
        clearAllModulations();
    }

    public void onModulationChanged(final DeviceView devices, final DocumentScope scope) {
    }

    public void readModulations(final DeviceView devices, final DocumentScope scope) {
    }

    public void onAttached(final Group group) {
    }

    /** A device that is a modulation source registers with the project it is added to. */
    protected void onAddedToProject(final Project project) {
        if (this instanceof unnamed.ModulationSource) {
            project.getModulationRegistry().register((unnamed.ModulationSource) this);
        }
    }

    protected void detachFromProject(final Project project, final boolean deep) {
    }

    protected void unregisterFromProject() {
    }

    protected void afterRestore() {
    }

    /** Reads what the base holds; the base holds nothing stored. */
    public void deserialize(final SerialReader context) throws CannotConvertTypeException,
            InvalidClassIdentifierException, InvalidDocumentException, InvalidPropertyIdentifierException,
            InvalidUUIDException, InvalidCharInStringException, UnknownStringEncodingException,
            UnknownTypeIdentifierException, DocumentConversionException, IncorrectMaginNumberException,
            InvalidDocumentVersionException, InvalidFileHeaderException, InvalidMetaDataClassNameException,
            InvalidMetaDataValueException, MissingMetaDataValueException, UnknownSerializationFormatException,
            UnnamedMetaValueException, UnsupportedFileFormatVersionException, InvalidItemFoundInObjectListException,
            ScannerException, UnexpectedIdentifierException, UnexpectedTokenException,
            com.drarovan.base.serial.json.UnknownTypeIdentifierException, ValueOutOfRangeException,
            CannotReadAbstractObjectException, CouldNotReadRelationshipItemException,
            ExpectedStringToObjectMapForPerDisplayRelationshipException,
            InvalidNumberOfObjectsInOneToManyRelationshipException, MissingPropertyException,
            NullValueNotAllowedException, StringTooLongException, StringTooShortException,
            UnexpectedObjectTypeException, UnknownClassIDException, UnknownClassNameException,
            UnknownEnumValueException, com.drarovan.ramona.serial.ValueOutOfRangeException, IOException {
    }

    public void finishReading(final SerialReader context) throws InvalidDocumentException {
    }

    public void refresh() {
    }

    public void validate() throws InvariantFailedException {
    }

    public LabelValue createDragData() {
        return null;
    }

    public void addClipboardEntries(final Consumer<ClipboardEntry> entries) {
    }

    public void notifyClipboardCopy() {
    }

    public Element2 createInsertionPoint(final ClipItem node) {
        return null;
    }

    public ModulationSourceVisitor createClipboardSource() {
        return null;
    }

    public boolean canPasteModulation() {
        return false;
    }

    public void paste() {
    }

    public DeviceView createView(final PresetRef preset) {
        return null;
    }

    /** The device's name: the name it was given, else the name targets list it under. */
    public String getName() {
        final String raw = getNameRaw();
        return raw != null && !raw.isEmpty() ? raw : getIndexText();
    }

    /** Drops and releases the mapping; a target removes its mappings through this. */
    public void removeMapping(final ModulationMapping mapping, final boolean ownedByChain) {
        deleteMapping(mapping, ownedByChain);
    }
}
