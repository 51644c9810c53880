package unnamed;

/**
 * Dialog result, as its callers use it.
 */
public class DialogResult {
    private Object buttonIndex;

    public DialogResult() {
    }

    public Object getButtonIndex() {
        return buttonIndex;
    }

    public static DialogResult getCode() {
        return new DialogResult();
    }
}
