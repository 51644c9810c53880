/*
 * Keeps a preset as an ordered list of entries, with the document and preset reference it was
 * bound to. A subclass calls initFrom to bind the source, setPads to fill the entries one per pad,
 * and finishLayout to mark setup done. getCount, getEntries and generateId all read that same
 * list, so any change to it changes the count and the id. readFrom takes a document stream and
 * declares the serial libraries' checked exceptions.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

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
import com.drarovan.ramona.core.ContextNode;
import com.drarovan.ramona.core.ProcessorLookup;
import com.drarovan.ramona.serial.CannotReadAbstractObjectException;
import com.drarovan.ramona.serial.CouldNotReadRelationshipItemException;
import com.drarovan.ramona.serial.DocumentStream;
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
import java.util.List;

/**
 * A preset built from a document.
 */
public abstract class PresetBase extends com.drarovan.ramona.core.Group {
    /**
     * Raw list; setPads fills it with PadPresetEntry objects, and callers of getEntries may add or
     * remove items directly.
     */
    private final List entries = new ArrayList();
    /**
     * Null until initFrom runs; getPreset returns it as is.
     */
    private PresetRef preset;
    private Object document;
    /**
     * Becomes true in finishLayout; nothing in this class sets it back to false.
     */
    private boolean laidOut;
    /** The preset this one was read under, when the reader's context has a processor. */
    protected PresetRef parentRef;

    protected PresetBase() {
    }

    /** Binds the preset to the document it is read from and the preset it stands for. */
    protected void initFrom(final Object document, final PresetRef preset) {
        this.document = document;
        this.preset = preset;
    }

    public PresetRef getPreset() {
        return preset;
    }

    public int getCount() {
        return entries.size();
    }

    /** The entries, in order; the list is live. */
    public List getEntries() {
        // Because the list itself is returned, edits by callers bypass setPads and show up at once
        // in getCount and generateId.
        return entries;
    }

    /**
     * Replaces the entries with one entry a pad: each pad's preset goes with the key at the same
     * position.
     */
    protected void setPads(final List pads, final int[] keys) {
        // Clearing comes first, so a null pads list still leaves the preset empty before size()
        // throws, and an empty list leaves no entries.
        entries.clear();
        // Runs over the pads only, so keys must be at least as long and extra keys are ignored:
        // pads [a, b] with keys {36, 38, 40} give the entries (a, 36) and (b, 38), while keys {36}
        // would throw ArrayIndexOutOfBoundsException at i = 1.
        for (int i = 0; i < pads.size(); i++) {
            entries.add(new PadPresetEntry(pads.get(i), keys[i]));
        }
    }

    /** Ends the setup of a new preset. */
    protected void finishLayout() {
        laidOut = true;
    }

    /** The id of the preset, made from its entries. */
    public int generateId() {
        // Follows the List hashCode contract: each element's hash is folded in by position, so the
        // same entries reordered usually give another id, an empty preset gives 1, and two
        // different presets can share an id.
        return entries.hashCode();
    }

    /**
     * The long throws clause lets an overriding subclass throw any of these checked serial and I/O
     * exceptions, since an override cannot declare checked exceptions its base method does not.
     */
    public void readFrom(DocumentStream source) throws CannotConvertTypeException, InvalidClassIdentifierException, InvalidDocumentException, InvalidPropertyIdentifierException, InvalidUUIDException, InvalidCharInStringException, UnknownStringEncodingException, UnknownTypeIdentifierException, DocumentConversionException, IncorrectMaginNumberException, InvalidDocumentVersionException, InvalidFileHeaderException, InvalidMetaDataClassNameException, InvalidMetaDataValueException, MissingMetaDataValueException, UnknownSerializationFormatException, UnnamedMetaValueException, UnsupportedFileFormatVersionException, InvalidItemFoundInObjectListException, ScannerException, UnexpectedIdentifierException, UnexpectedTokenException, com.drarovan.base.serial.json.UnknownTypeIdentifierException, ValueOutOfRangeException, CannotReadAbstractObjectException, CouldNotReadRelationshipItemException, ExpectedStringToObjectMapForPerDisplayRelationshipException, InvalidNumberOfObjectsInOneToManyRelationshipException, MissingPropertyException, NullValueNotAllowedException, StringTooLongException, StringTooShortException, UnexpectedObjectTypeException, UnknownClassIDException, UnknownClassNameException, UnknownEnumValueException, com.drarovan.ramona.serial.ValueOutOfRangeException, IOException {
    }
}
