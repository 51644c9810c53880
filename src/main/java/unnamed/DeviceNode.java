/*
 * An abstract node for a device in a device chain, built on AbstractDeviceWrapper. Subclasses
 * supply its id, definition, properties, chain and the typed views it answers. The class itself
 * adds three methods: a disposal check, a lookup of a named parameter among the node's properties,
 * and a reader that acts only on document readers. Of the abstract accessors, only getProperties
 * is called here, by findParameter, so a subclass may return null from it without breaking that
 * lookup.
 */
package unnamed;

import com.drarovan.flt.device.DeviceDefinition;
import com.drarovan.flt.document.core.master.device.DeviceChain;
import com.drarovan.flt.document.core.master.device.PropertyBag;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.InvariantFailedException;

/**
 * A device in a device chain, as the document model holds it (a group of the model): its
 * definition and properties, the chain it sits in, and its views as the other kinds of node.
 */
public abstract class DeviceNode extends AbstractDeviceWrapper implements Cloneable, WrapperNode, FactoryNode, ParentNode, HostSpec, com.drarovan.ramona.core.CoreNode {

    /**
     * Protected, so only subclasses construct a node; the class declares no fields of its own to
     * set.
     */
    protected DeviceNode() {
    }

    /**
     * The only invariant checked here is that the node has not been disposed; a live node passes
     * with no further checks.
     */
    public void validate() throws InvariantFailedException {
        // Once isDisposed reports true, every later call to validate throws, so callers can catch
        // use of a node after it is released.
        if (isDisposed()) {
            throw new InvariantFailedException("Device node used after dispose");
        }
    }

    /**
     * Subclasses implement all the accessors below; the get methods answer a related object and
     * the as methods answer this node viewed as another kind.
     */
    public abstract int getId();

    public abstract DeviceDefinition getDefinition();

    public abstract PropertyBag getProperties();

    public abstract DeviceChain getChain();

    public abstract SelectionState getSelectionState();

    public abstract DeviceNodeType getFactoryView();

    public abstract DeviceNode asDevice();

    public abstract TextContext getMetadata();

    public abstract com.drarovan.ramona.core.Context2 asCoreDocument();

    public abstract RegistryType getRegistry();

    public abstract SettingsNode asTrack();

    public abstract SnapshotType getSnapshot();

    public abstract ClipNode asClip();

    public abstract HistoryType getHistory();

    public abstract SettingsNode asPlugin();

    public abstract StoreType getStore();

    public abstract ContainerNode asContainer();

    public abstract LinksType getLinks();

    public abstract SettingsNode asEffect();

    public abstract GroupType getGroup();

    public abstract SequenceNode asSequence();

    public abstract Group asGroup();

    public abstract HolderType getHolder();

    /**
     * The parameter of the node's properties with that name, or null when it has none (or the
     * property is no parameter).
     */
    public MeterSource findParameter(final String name) {
        // A null property bag is tolerated: the lookup is skipped and the parameter is taken as
        // null.
        final PropertyBag properties = getProperties();
        final Object parameter = properties == null ? null : properties.get(name);
        // The result is non-null only for a MeterSource. For example, a property named "gain"
        // holding a MeterSource is returned cast. If it holds any other type, or the bag gives
        // null for the name, the method returns null.
        return parameter instanceof MeterSource ? (MeterSource) parameter : null;
    }

    /**
     * Reads this node's own state from a deserializer: a document reader reads it as the group
     * does; the node keeps no other state to read.
     */
    public void readFrom(final com.drarovan.ramona.serial.Deserializer deserializer) throws com.drarovan.base.serial.CannotConvertTypeException, com.drarovan.base.serial.InvalidClassIdentifierException, com.drarovan.base.serial.InvalidDocumentException, com.drarovan.base.serial.InvalidPropertyIdentifierException, com.drarovan.base.serial.InvalidUUIDException, com.drarovan.base.serial.binary.InvalidCharInStringException, com.drarovan.base.serial.binary.UnknownStringEncodingException, com.drarovan.base.serial.binary.UnknownTypeIdentifierException, com.drarovan.base.serial.file.DocumentConversionException, com.drarovan.base.serial.file.IncorrectMaginNumberException, com.drarovan.base.serial.file.InvalidDocumentVersionException, com.drarovan.base.serial.file.InvalidFileHeaderException, com.drarovan.base.serial.file.InvalidMetaDataClassNameException, com.drarovan.base.serial.file.InvalidMetaDataValueException, com.drarovan.base.serial.file.MissingMetaDataValueException, com.drarovan.base.serial.file.UnknownSerializationFormatException, com.drarovan.base.serial.file.UnnamedMetaValueException, com.drarovan.base.serial.file.UnsupportedFileFormatVersionException, com.drarovan.base.serial.json.InvalidItemFoundInObjectListException, com.drarovan.base.serial.json.ScannerException, com.drarovan.base.serial.json.UnexpectedIdentifierException, com.drarovan.base.serial.json.UnexpectedTokenException, com.drarovan.base.serial.json.UnknownTypeIdentifierException, com.drarovan.base.serial.json.ValueOutOfRangeException, com.drarovan.ramona.serial.CannotReadAbstractObjectException, com.drarovan.ramona.serial.CouldNotReadRelationshipItemException, com.drarovan.ramona.serial.ExpectedStringToObjectMapForPerDisplayRelationshipException, com.drarovan.ramona.serial.InvalidNumberOfObjectsInOneToManyRelationshipException, com.drarovan.ramona.serial.MissingPropertyException, com.drarovan.ramona.serial.NullValueNotAllowedException, com.drarovan.ramona.serial.StringTooLongException, com.drarovan.ramona.serial.StringTooShortException, com.drarovan.ramona.serial.UnexpectedObjectTypeException, com.drarovan.ramona.serial.UnknownClassIDException, com.drarovan.ramona.serial.UnknownClassNameException, com.drarovan.ramona.serial.UnknownEnumValueException, com.drarovan.ramona.serial.ValueOutOfRangeException, java.io.IOException
    {
        // Only document readers are handled; any other deserializer returns at once, leaving the
        // node unchanged and raising no error.
        if (deserializer instanceof com.drarovan.ramona.serial.DocumentReader) {
            readFrom((com.drarovan.ramona.serial.DocumentReader) deserializer);
        }
    }
}
