package unnamed;

/**
 * Warns the user that the audio engine is on but no audio device with busses is configured.
 */
public class DeviceWarningDialog {
    private final boolean engineEnabled;

    /** engineEnabled is true when the warning comes from switching the engine on. */
    public DeviceWarningDialog(final boolean engineEnabled) {
        this.engineEnabled = engineEnabled;
    }

    public void show() {
        Assertions3.log.warn(engineEnabled
                ? "The audio engine is on, but no audio device is configured."
                : "No audio device is configured.");
    }
}
