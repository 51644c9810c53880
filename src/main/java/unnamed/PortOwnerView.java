package unnamed;

/**
 * The display of a port owner.
 */
public class PortOwnerView extends OwnerDisplay<PortOwner> {

    protected PortOwnerView() {
    }

    public static PortOwnerView create() {
        return new PortOwnerView();
    }
}
