/*
 * Keeps a fragment's bytes in one field that starts as the shared empty array, and lets subclasses
 * set them in two ways: initData assigns silently for a new fragment, while updateData swaps the
 * array and then hands the previous one to onDataChanged. An initialized flag, set by
 * completeInit, and an owner reference sit beside the data without touching it. The read, value,
 * change and invariant hooks do nothing here, so a subclass that needs reading, a value or checks
 * must override them.
 */
package unnamed;

import com.drarovan.base.serial.CannotConvertTypeException;
import com.drarovan.base.serial.InvalidClassIdentifierException;
import com.drarovan.base.serial.InvalidDocumentException;
import com.drarovan.base.serial.InvalidPropertyIdentifierException;
import com.drarovan.base.serial.InvalidUUIDException;
import com.drarovan.base.serial.SerializationException;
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
import com.drarovan.flt.document.file.LocalFileLocation;
import com.drarovan.flt.library.metadata.master.MetadataValues;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ModelObject;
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
import com.drarovan.ramona.undo.UndoSupport;
import java.io.IOException;
import java.util.Arrays;

/**
 * A piece of binary data held by a document object, with the state it stands for.
 */
public abstract class DataFragment extends com.drarovan.ramona.core.Group {
    /** Shared by all fragments that hold no data. */
    protected static final byte[] EMPTY = new byte[0];

    /** The stored data; never null. */
    protected byte[] data = EMPTY;
    /**
     * Any object may be set; nothing in this class reads it apart from getOwner.
     */
    private Object owner;
    /**
     * False until completeInit runs; nothing here resets it, so once set it stays true.
     */
    private boolean initialized;

    protected DataFragment() {
    }

    /** Sets the data of a new fragment. */
    protected void initData(final byte[] data) {
        // No onDataChanged call is made, so a subclass hears nothing about its first data; the
        // array is stored as given, not copied.
        this.data = data;
    }

    /** Replaces the data and tells the fragment what it held before. */
    protected void updateData(final byte[] data) {
        // The old array is kept before the assignment so the hook can compare against it or
        // restore it.
        final byte[] backup = this.data;
        this.data = data;
        // The hook runs after the new data is in place, so getData inside it already returns the
        // new array; for example, a fragment holding EMPTY given array b ends with data b and
        // receives EMPTY as the backup.
        onDataChanged(backup);
    }

    public byte[] getData() {
        // Returns the stored array itself, so a caller writing into it changes the fragment
        // without onDataChanged being called.
        return data;
    }

    protected void completeInit() {
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }

    /** What holds the fragment. */
    public Object getOwner() {
        return owner;
    }

    public void setOwner(final Object owner) {
        this.owner = owner;
    }

    /**
     * The base reads nothing from the stream and leaves the data unchanged; the throws list lets
     * overriding readers raise any of these errors.
     */
    public void read(SerialReader inputStream) throws CannotConvertTypeException, InvalidClassIdentifierException, InvalidDocumentException, InvalidPropertyIdentifierException, InvalidUUIDException, InvalidCharInStringException, UnknownStringEncodingException, UnknownTypeIdentifierException, DocumentConversionException, IncorrectMaginNumberException, InvalidDocumentVersionException, InvalidFileHeaderException, InvalidMetaDataClassNameException, InvalidMetaDataValueException, MissingMetaDataValueException, UnknownSerializationFormatException, UnnamedMetaValueException, UnsupportedFileFormatVersionException, InvalidItemFoundInObjectListException, ScannerException, UnexpectedIdentifierException, UnexpectedTokenException, com.drarovan.base.serial.json.UnknownTypeIdentifierException, ValueOutOfRangeException, CannotReadAbstractObjectException, CouldNotReadRelationshipItemException, ExpectedStringToObjectMapForPerDisplayRelationshipException, InvalidNumberOfObjectsInOneToManyRelationshipException, MissingPropertyException, NullValueNotAllowedException, StringTooLongException, StringTooShortException, UnexpectedObjectTypeException, UnknownClassIDException, UnknownClassNameException, UnknownEnumValueException, com.drarovan.ramona.serial.ValueOutOfRangeException, IOException {
    }

    public Object getValue() {
        // Null here means the base class stands for no value.
        return null;
    }

    /**
     * The base ignores the state, so getValue still returns null afterwards.
     */
    public void setValue(Object state) {
    }

    /**
     * Called only from updateData, with the array held before the change; empty by default.
     */
    protected void onDataChanged(byte[] backup) {
    }

    /**
     * No checks by default, so the base never throws.
     */
    public void checkInvariants() throws InvariantFailedException {
    }
}
