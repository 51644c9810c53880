package unnamed;

/**
 * The display of a panel owner.
 */
public class PanelOwnerView extends OwnerDisplay<ParameterOwner> {

    protected PanelOwnerView() {
    }

    public static PanelOwnerView create() {
        return new PanelOwnerView();
    }
}
