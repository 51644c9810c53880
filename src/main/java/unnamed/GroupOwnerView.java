package unnamed;

/**
 * The display of a group owner.
 */
public class GroupOwnerView extends OwnerDisplay<ParameterOwner> {

    protected GroupOwnerView() {
    }

    public static GroupOwnerView create() {
        return new GroupOwnerView();
    }
}
