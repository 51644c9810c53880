package unnamed;

/**
 * Descriptor of the selectable objects: it names the field their selection is kept under.
 */
public class SelectableContextType extends OwnerContext {

    public static final SelectableContextType INSTANCE = new SelectableContextType();

    private AtomObserver selectionField;

    private SelectableContextType() {
        super("selectable", 0);
    }

    public AtomObserver getSelectionField() {
        if (selectionField == null)
            selectionField = new AtomObserver("selection", 1, this, null, new Object[0], false);
        return selectionField;
    }
}
