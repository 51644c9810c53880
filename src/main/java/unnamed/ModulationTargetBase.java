package unnamed;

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
import com.drarovan.flt.document.core.iface.ProjectDocument;
import com.drarovan.flt.document.core.iface.clipboard.modulation.ModulationSourceVisitor;
import com.drarovan.flt.document.core.iface.clipboard.parameter.ValueAtomInsertionPoint;
import com.drarovan.flt.document.core.master.device.ChainDevice;
import com.drarovan.flt.document.core.master.device.ChainDeviceSlot;
import com.drarovan.flt.document.core.master.device.DeviceChainOwner;
import com.drarovan.flt.document.core.master.device.DeviceContainer;
import com.drarovan.flt.document.core.master.device.DeviceSlotOwner;
import com.drarovan.flt.document.core.master.device.ModulatableDevice;
import com.drarovan.flt.document.core.master.device.ModulationMapping;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.serial.CannotReadAbstractObjectException;
import com.drarovan.ramona.serial.CouldNotReadRelationshipItemException;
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
import java.util.List;
import java.util.function.Consumer;

/**
 * Base of modulation targets.
 */
public abstract class ModulationTargetBase extends com.drarovan.ramona.core.Group implements ParentContext {
    protected abstract ResolvedTarget resolveTarget(TargetReference source);
    public abstract String getDisplayName();
    public abstract boolean isEnabled();
    public void readObject(com.drarovan.ramona.serial.DocumentReader input) throws CannotConvertTypeException, InvalidClassIdentifierException, InvalidDocumentException, InvalidPropertyIdentifierException, InvalidUUIDException, InvalidCharInStringException, UnknownStringEncodingException, UnknownTypeIdentifierException, DocumentConversionException, IncorrectMaginNumberException, InvalidDocumentVersionException, InvalidFileHeaderException, InvalidMetaDataClassNameException, InvalidMetaDataValueException, MissingMetaDataValueException, UnknownSerializationFormatException, UnnamedMetaValueException, UnsupportedFileFormatVersionException, InvalidItemFoundInObjectListException, ScannerException, UnexpectedIdentifierException, UnexpectedTokenException, com.drarovan.base.serial.json.UnknownTypeIdentifierException, ValueOutOfRangeException, CannotReadAbstractObjectException, CouldNotReadRelationshipItemException, ExpectedStringToObjectMapForPerDisplayRelationshipException, InvalidNumberOfObjectsInOneToManyRelationshipException, MissingPropertyException, NullValueNotAllowedException, StringTooLongException, StringTooShortException, UnexpectedObjectTypeException, UnknownClassIDException, UnknownClassNameException, UnknownEnumValueException, com.drarovan.ramona.serial.ValueOutOfRangeException, IOException {
    }

    public void readState(com.drarovan.ramona.serial.DocumentReader input) {
    }

    public void collectMappings(MappingCollector map) {
    }

    protected abstract Region createEmptyRegion();
    public void validateInvariants() throws InvariantFailedException {
    }

    protected void setName(String name_) {
    }

    public abstract void onMoved(DeviceIndexCache cache, int newItemIdx, int oldItemIdx);
    public abstract ModulationTarget getParentNode();
    public abstract double getDefaultAmount();
    protected abstract void onInit();
    protected abstract void setAmount(double amount);
    protected abstract void onAmountChanged(double amount);
    protected abstract void onBaseChanged(double base);
    protected abstract void onOffsetChanged(double offset);
    protected abstract void onReset();
    public abstract boolean isModulated();
    protected void onActiveChanged(boolean active) {
    }

    protected abstract void beginUpdate(boolean beginUndo);
    protected abstract void endUpdate(boolean endUndo);
    protected abstract void beginChange(ModulatableDevice source);
    protected abstract void endChange(ModulatableDevice source);
    protected abstract void onAfterChange();
    public abstract boolean isSelectable();
    protected abstract void notifyChange();
    public abstract ModulationSourceVisitor createClipboardItem();
    protected void onSelectionAdded(Project context) {
    }

    protected void onSelectionRemoved(Project context, boolean active) {
    }

    protected void attachSource(com.drarovan.ramona.core.ProcessorLookup context) {
    }

    protected void detachSource(com.drarovan.ramona.core.ProcessorLookup context) {
    }

    protected abstract void onChanged();
    public void onMappingAdded(ModulationMapping mapping, int slotIdx) {
    }

    protected void onMappingRemoved(ModulationMapping mapping, int slotIdx) {
    }

    protected void onStructureChanged() {
    }

    public void onUpdate() {
    }

    protected void onEnabledChanged(boolean enabled) {
    }

    public abstract boolean canPaste();
    public abstract void paste();
    public abstract void openNewMapping();
    public abstract void deleteAllMappings();
    public abstract boolean supportsClipboard();
    public abstract LabelValue createView(boolean renameAllowed);
    public void fillReport(Consumer report) {
    }

    public abstract OwnerItem getOwnerItem();
    public abstract MappingTarget getEditor();
    public abstract NoteLaneHandle getSourceItem();
    public abstract com.drarovan.ramona.core.Context2 getContext();
    public abstract ParentContext getParentContext();
    public abstract BaseComponent getSourceContainer();
    public abstract AbstractIndexedNode getLocation();
    public abstract BaseHandle getDocumentNode();
    public abstract BaseObject getMasterNode();
    public abstract com.drarovan.ramona.core.Group getDevice();
}
