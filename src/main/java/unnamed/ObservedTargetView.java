package unnamed;

/**
 * Declares no methods; it only extends TargetView under another name.
 */
public interface ObservedTargetView extends TargetView {

}
