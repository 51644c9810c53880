package unnamed;

/**
 * The cancel event of an account dialog, as its form type builds it: applied to the dialog, it
 * leaves the form without creating an account.
 */
public class CancelButton {
    private final AccountCreationDialog dialog;

    public CancelButton(final AccountCreationDialog dialog) {
        this.dialog = dialog;
    }

    /** The dialog the event was made for. */
    public AccountCreationDialog getDialog() {
        return dialog;
    }
}
