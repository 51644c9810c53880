package unnamed;

/**
 * A selector of device layers, kept under a selection root. Its id refines SETTING.
 */
public abstract class LayerSelectionBase extends SelectionBase {

    public static final SelectionId SETTING = new SelectionId("layer_selection", SelectionBase.PARENT_ID);

    protected LayerSelectionBase(SelectionRoot root) {
        super(root);
    }

    @Override
    public SelectionId getSelectionId() {
        return SETTING;
    }

    public String getDisplayName() {
        return "Layers";
    }
}
