package unnamed;

/**
 * The name given to a pitch of a channel.
 */
public interface PitchNameEntry {

    int getChannel();

    /** The key (MIDI note number) that is named. */
    int getKey();

    /** The pitch as the control surface API numbers it. */
    default int getPitch() {
        return getKey();
    }

    String getName();
}
