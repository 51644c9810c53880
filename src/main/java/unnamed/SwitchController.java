package unnamed;

/**
 * Navigates the on/off switches a document offers to control surfaces.
 */
public class SwitchController extends BoolSwitchController {

    private final MessageList switches;

    public SwitchController(final MessageList switches) {
        super(new NavigatorSlot(switches));
        this.switches = switches;
    }

    public MessageList getSwitches() {
        return switches;
    }
}
