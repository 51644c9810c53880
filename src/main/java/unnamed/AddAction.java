package unnamed;

/**
 * Add action, as its callers use it.
 */
public class AddAction {
    private ActionButton actionButton;
    private AddMode addMode;
    private AddMode addMode2;
    private long amount;
    private long amount4;

    public AddAction(ActionButton actionButton, AddMode addMode, AddMode addMode2, long amount, long amount4) {
        this.actionButton = actionButton;
        this.addMode = addMode;
        this.addMode2 = addMode2;
        this.amount = amount;
        this.amount4 = amount4;
    }

    /** The button the add action belongs to, by which its content is shown. */
    public ActionButton getButton() {
        return actionButton;
    }
}
