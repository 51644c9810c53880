package unnamed;

/**
 * The result of a dialog: the index of the button that closed it, or -1 when none did.
 */
public class DialogResult {
    private final int buttonIndex;

    public DialogResult() {
        this(-1);
    }

    public DialogResult(final int buttonIndex) {
        this.buttonIndex = buttonIndex;
    }

    public int getButtonIndex() {
        return buttonIndex;
    }

    /** The index of the button that closed the dialog (compared with the buttons' ordinals), or -1. */
    public int getCode() {
        return buttonIndex;
    }
}
