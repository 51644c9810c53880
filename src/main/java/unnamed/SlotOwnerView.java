package unnamed;

/**
 * The display of a slot owner.
 */
public class SlotOwnerView extends OwnerDisplay<SlotOwner> {

    protected SlotOwnerView() {
    }

    public static SlotOwnerView create() {
        return new SlotOwnerView();
    }
}
