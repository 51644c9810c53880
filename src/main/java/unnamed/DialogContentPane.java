package unnamed;

/**
 * The content a dialog shows: a layout that fills the dialog's body (PanelWrapper wraps a panel
 * as one).
 */
public abstract class DialogContentPane extends LayoutBuilder {

    protected DialogContentPane(final int direction, final long gap) {
        super(direction, gap);
    }
}
