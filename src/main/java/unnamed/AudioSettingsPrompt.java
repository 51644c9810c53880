package unnamed;

/**
 * Tells the user that the audio device must be set up before the engine can run, and where.
 */
public class AudioSettingsPrompt {

    private final boolean forEngine;

    /** forEngine is true when the prompt comes from an engine that could not start. */
    public AudioSettingsPrompt(boolean forEngine) {
        this.forEngine = forEngine;
    }

    public void show() {
        Assert.log.warn(Dialogs.text(forEngine ? "audio_settings.engine_not_configured" : "audio_settings.not_configured", null));
    }
}
