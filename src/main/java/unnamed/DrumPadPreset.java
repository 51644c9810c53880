/*
 * A preset holding drum pad entries, built either from a pad preset reader or read from a document
 * stream. deserialize constructs it, fills it through initFromReader, runs finishLayout and, with
 * assertions enabled, checks its generated id. After the base read, readFrom rejects any document
 * in which two entries share a pad key.
 */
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

public class DrumPadPreset extends PresetBase {
    /**
     * The base initialisation runs first, then the pads are set from the document item that ref
     * names, together with the reader's pad keys.
     */
    protected final void initFromReader(PadPresetReader reader, PresetRef ref) {
        super.initFrom(reader, ref);
        setPads(reader.getDocument().readItem(ref), reader.getPadKeys());
        // parentRef is taken from the reader's root only when a processor lookup can be found from
        // the reader; otherwise it keeps its current value.
        if (ProcessorLookup.find((ContextNode) reader) != null) {
            this.parentRef = reader.getRoot().getChildRef();
        }
    }

    @Override
    public void readFrom(DocumentStream source) throws CannotConvertTypeException, InvalidClassIdentifierException, InvalidDocumentException, InvalidPropertyIdentifierException, InvalidUUIDException, InvalidCharInStringException, UnknownStringEncodingException, UnknownTypeIdentifierException, DocumentConversionException, IncorrectMaginNumberException, InvalidDocumentVersionException, InvalidFileHeaderException, InvalidMetaDataClassNameException, InvalidMetaDataValueException, MissingMetaDataValueException, UnknownSerializationFormatException, UnnamedMetaValueException, UnsupportedFileFormatVersionException, InvalidItemFoundInObjectListException, ScannerException, UnexpectedIdentifierException, UnexpectedTokenException, com.drarovan.base.serial.json.UnknownTypeIdentifierException, ValueOutOfRangeException, CannotReadAbstractObjectException, CouldNotReadRelationshipItemException, ExpectedStringToObjectMapForPerDisplayRelationshipException, InvalidNumberOfObjectsInOneToManyRelationshipException, MissingPropertyException, NullValueNotAllowedException, StringTooLongException, StringTooShortException, UnexpectedObjectTypeException, UnknownClassIDException, UnknownClassNameException, UnknownEnumValueException, com.drarovan.ramona.serial.ValueOutOfRangeException, IOException {
        super.readFrom(source);
        // An empty preset skips the check; once there are entries, every pad key must be unique.
        if (getCount() > 0) {
            validateUniquePadKeys();
        }
    }

    /**
     * Records each key in turn and throws on the first repeat. For keys 36, 38, 36, the first two
     * entries pass and the third throws, with a message ending in 36.
     */
    private void validateUniquePadKeys() throws InvalidDocumentException {
        // The set is sized by the number of entries.
        SlotSet seenKeys = new SlotSetImpl(getCount());
        for (PadPresetEntry entry : (List<PadPresetEntry>) getEntries()) {
            int key = entry.getPadKey();
            if (seenKeys.contains(key)) {
                throw new InvalidDocumentException("Drum pads preset contains multiple pad presets for the same key "
                        + key);
            }
            seenKeys.add(key);
        }
    }

    protected DrumPadPreset() {
    }

    /**
     * Constructs the preset and fills it from the reader, so that finishLayout runs only once the
     * pads are set.
     */
    public static DrumPadPreset deserialize(PadPresetReader reader, PresetRef ref) {
        DrumPadPreset result = new DrumPadPreset();
        result.initFromReader(reader, ref);
        result.finishLayout();
        // With assertions off the check is skipped; with them on, a failing check throws
        // AssertionError instead of returning.
        if (assertionsDisabled || Asserts.checkPreset(result.generateId())) {
            return result;
        }
        throw new AssertionError();
    }

    /**
     * True when assertions are disabled for this class.
     */
    static final boolean assertionsDisabled = !DrumPadPreset.class.desiredAssertionStatus();
}
