package unnamed;

/**
 * Declares no members; it is ExtendedBaseView under a separate name.
 */
public interface ExtendedListedView extends ExtendedBaseView {

}
