package unnamed;

/**
 * The kind of MIDI value an automatable MIDI parameter of a track stands for.
 */
public enum AutomationType {
    PITCH_BEND("Pitch Bend"),
    CHANNEL_PRESSURE("Channel Pressure"),
    CHANNEL_CONTROLLER("CC");

    private final String name;

    AutomationType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
