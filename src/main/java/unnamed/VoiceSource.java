package unnamed;

/**
 * A device source whose voices come from MPE input: its title, and the MPE toggle, setting,
 * availability and description.
 */
public interface VoiceSource extends DeviceSource {
    String getTitle();

    String getSubtitle();

    Listenable getMpeToggle();

    Listenable getMpeSetting();

    Listenable getMpeAvailable();

    Listenable getMpeInfo();
}
