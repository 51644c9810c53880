package unnamed;

/**
 * Ids of the audio actions.
 */
public final class AudioActionIds {

    public static final String SETTINGS = "settings";

    private AudioActionIds() {
    }
}
