package unnamed;

/**
 * A linked node as the kind of its item resolves it.
 */
public abstract class LinkedItem extends AbstractLinkedView implements LinkedCore {

    protected LinkedItem() {
    }
}
