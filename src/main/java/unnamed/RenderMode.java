package unnamed;

/**
 * The render settings of an export to an audio file.
 */
public enum RenderMode implements RenderSettings {
    AUDIO_FILE
}
