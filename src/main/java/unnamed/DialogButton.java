package unnamed;

/**
 * The buttons of a confirmation dialog, in the order the dialog shows them: a button's ordinal is
 * the index that the dialog's validator and result report.
 */
public enum DialogButton {
    OK,
    CANCEL
}
