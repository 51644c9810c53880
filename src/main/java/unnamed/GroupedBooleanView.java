package unnamed;

/**
 * Adds no members; it sits directly under GroupedTargetView.
 */
public interface GroupedBooleanView extends GroupedTargetView {

}
