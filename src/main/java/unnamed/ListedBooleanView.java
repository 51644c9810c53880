package unnamed;

/**
 * Empty interface under ListedTargetView, with no declarations of its own.
 */
public interface ListedBooleanView extends ListedTargetView {

}
