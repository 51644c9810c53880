package unnamed;

/**
 * Navigates the on/off switches a document offers to control surfaces.
 */
public class SwitchController {

    private final MessageList switches;

    public SwitchController(final MessageList switches) {
        this.switches = switches;
    }

    public MessageList getSwitches() {
        return switches;
    }
}
