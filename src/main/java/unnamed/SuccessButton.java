package unnamed;

/**
 * The success event of an account dialog, as its form type builds it: applied to the dialog, it
 * leaves the form after the account was created.
 */
public class SuccessButton {
    private final AccountCreationDialog dialog;

    public SuccessButton(final AccountCreationDialog dialog) {
        this.dialog = dialog;
    }

    /** The dialog the event was made for. */
    public AccountCreationDialog getDialog() {
        return dialog;
    }
}
