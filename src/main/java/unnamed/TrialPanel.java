package unnamed;

/**
 * Trial panel widget, as its callers build and set it up.
 */
public class TrialPanel extends Component {
    private java.util.function.Consumer closeListener;

    public TrialPanel() {
    }

    public void setCloseListener(java.util.function.Consumer consumer) {
        this.closeListener = consumer;
    }

    public static TrialPanel create() {
        return new TrialPanel();
    }
}
