package unnamed;

/**
 * Shows the content bound to a device while the binding is active; the condition tells whether it
 * is.
 */
public class PanelBinding extends Component {

    private final Object device;
    private final Component content;
    private final MeterSource activeCondition;

    public PanelBinding(Object device, Component content, MeterSource activeCondition) {
        assert Assert.check(device != null && content != null && activeCondition != null);
        this.device = device;
        this.content = content;
        this.activeCondition = activeCondition;
    }

    public MeterSource getActiveCondition() {
        return activeCondition;
    }
}
