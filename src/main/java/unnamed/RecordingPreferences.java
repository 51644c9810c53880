package unnamed;

/**
 * The user's recording preferences: what the record button does.
 */
public class RecordingPreferences {

    private RecordStartMode recordMode = RecordStartMode.ARM_ONLY;

    public RecordStartMode getRecordMode() {
        return recordMode;
    }
}
