package unnamed;

/**
 * The display of a rack owner.
 */
public class RackOwnerView extends OwnerDisplay<ParameterOwner> {

    protected RackOwnerView() {
    }

    public static RackOwnerView create() {
        return new RackOwnerView();
    }
}
