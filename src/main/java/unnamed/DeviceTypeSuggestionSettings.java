/*
 * Property migration that reads a stored integer device type and writes two boolean
 * input-suggestion flags derived from it into the rewritten document.
 */
package unnamed;

import com.drarovan.base.serial.KeyToken;
import com.drarovan.base.serial.NameToken;
import com.drarovan.base.serial.file.IncorrectPropertyElementTypeException;
import com.drarovan.base.serial.file.MissingPropertyElementException;

public class DeviceTypeSuggestionSettings extends com.drarovan.base.serial.file.PropertyMigration {

    // Derives the input suggestion flags from the stored device type
    @Override
    protected void migrate(DocumentRewriter original, DocumentRewriter document) throws IncorrectPropertyElementTypeException, MissingPropertyElementException {
        // The type is read from the rewritten document, not the original. Type 0 sets only the
        // audio flag, type 1 only the note flag, and any other value leaves both false. Example:
        // type 1 writes note true and audio false.
        int deviceType = readInt(document, new KeyToken("device_type", 391));
        boolean suggestForNoteInput = false;
        boolean suggestForAudioInput = false;
        if (deviceType == 0) {
            suggestForAudioInput = true;
        } else if (deviceType == 1) {
            suggestForNoteInput = true;
        }
        document.writeBoolean(new KeyToken("suggest_for_note_input", 4846), suggestForNoteInput);
        document.writeBoolean(new KeyToken("suggest_for_audio_input", 4847), suggestForAudioInput);
    }

    public DeviceTypeSuggestionSettings() {
        super(1384554788316L, new NameToken[]{new NameToken(151)});
    }
}
