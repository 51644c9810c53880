package unnamed;

/**
 * Dialog host panel widget, as its callers build and set it up.
 */
public class DialogHostPanel extends Component {
    private EventHandler backListener;
    private java.util.function.Consumer doneListener;

    public DialogHostPanel() {
    }

    public void setDoneListener(java.util.function.Consumer consumer) {
        this.doneListener = consumer;
    }

    public static DialogHostPanel create() {
        return new DialogHostPanel();
    }

    /** Heard when the user goes back from the hosted dialog. */
    public void setBackListener(EventHandler listener) {
        this.backListener = listener;
    }
}
