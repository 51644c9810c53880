package unnamed;

/**
 * The display of a list owner.
 */
public class ListOwnerView extends OwnerDisplay<ListOwner> {

    protected ListOwnerView() {
    }

    public static ListOwnerView create() {
        return new ListOwnerView();
    }
}
