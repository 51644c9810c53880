package unnamed;

/**
 * What a device turns its input into: audio or notes into audio or notes.
 */
public enum ConversionType {
    AUDIO_TO_AUDIO("audio_to_audio"),
    AUDIO_TO_NOTE("audio_to_note"),
    NOTE_TO_NOTE("note_to_note"),
    NOTE_TO_AUDIO("note_to_audio");

    private final String name;

    ConversionType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
