package unnamed;

/**
 * Declares no members of its own; it extends TargetView alone.
 */
public interface ListedTargetView extends TargetView {

}
