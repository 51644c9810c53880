package unnamed;

/**
 * Shows and edits a beat time.
 */
public class BeatTimeValue extends ValueEditor {

    public BeatTimeValue() {
    }

    /**
     * An editor at beat time 0.
     */
    public static BeatTimeValue createDefault() {
        return new BeatTimeValue();
    }
}
