package unnamed;

/**
 * The parameter every voice device shows before its per-note parameters: the voice mode,
 * an index into {@link VoiceMode}.
 */
public final class VoiceDefaults {
    private VoiceDefaults() {
    }

    /** A "Voice mode" control over the indexes of VoiceMode, starting at POLY. */
    public static ClipFactory createDefault() {
        final VoiceMode[] modes = VoiceMode.values();
        final LevelParameter mode = LevelParameter.create(0, modes.length - 1, VoiceMode.POLY.getIndex(),
                CurveType.LINEAR, NumericUnit.NONE);
        return ClipFactory.fromTextNoCheck("Voice mode", mode);
    }
}
