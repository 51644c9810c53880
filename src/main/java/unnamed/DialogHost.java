package unnamed;

/**
 * A window that dialogs are shown over, such as one a deferred message dialog is shown over once
 * the UI thread runs it.
 */
public interface DialogHost {
}
