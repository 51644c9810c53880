package unnamed;

/**
 * The label of a mute section: it names the state the section switches.
 */
public class MuteLabel extends TextLabel {
    protected MuteLabel() {
        super("Mute");
    }

    public static MuteLabel create() {
        return new MuteLabel();
    }
}
