/*
 * Migrates stored audio note event properties by writing fixed sample start and stop times into
 * the target, without reading the source.
 */
package unnamed;

import com.drarovan.base.serial.KeyToken;
import com.drarovan.base.serial.NameToken;
import com.drarovan.base.serial.file.PropertyMigration;

public class AudioNoteEventFormat extends PropertyMigration {

    public AudioNoteEventFormat() {
        super(1347637797897l,
            new NameToken[]{new NameToken(212, "float_core.audio_note_event")});
    }

    @Override
    protected void migrate(final DocumentRewriter source, final DocumentRewriter target) {
        // Start 0.0 and stop 1.0 are written whatever values the source held.
        target.set(new KeyToken("sample_start_time", 3076), 0.0);
        target.set(new KeyToken("sample_stop_time", 3077), 1.0);
    }
}
