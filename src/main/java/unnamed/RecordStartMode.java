package unnamed;

/**
 * What switching recording on with the record button does: only arm recording, or arm it and
 * start playback as well.
 */
public enum RecordStartMode {
    ARM_ONLY,
    ARM_AND_PLAY;

    /** Whether switching recording on also starts playback. */
    public boolean startsPlayback() {
        return this == ARM_AND_PLAY;
    }
}
