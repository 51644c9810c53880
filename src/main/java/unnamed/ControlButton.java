package unnamed;

/**
 * A labelled on/off button that also shows a monitor light: its state is what the button sets,
 * the monitor what the light shows.
 */
public class ControlButton extends Component {
    private final BooleanSetting2 state = new BooleanSetting2(false);
    private final BooleanSetting2 monitor = new BooleanSetting2(false);
    private String label = "";

    protected ControlButton() {
        state.addListener(event -> repaint());
        monitor.addListener(event -> repaint());
    }

    public static ControlButton create() {
        return new ControlButton();
    }

    public void setLabel(final String label) {
        this.label = label;
        repaint();
    }

    public String getLabel() {
        return label;
    }

    public BooleanSetting2 getState() {
        return state;
    }

    public BooleanSetting2 getMonitor() {
        return monitor;
    }

    /** A click turns the state over. */
    public void toggle() {
        if (isEnabled()) {
            state.setValue(!state.getBoolValue());
        }
    }
}
