package unnamed;

/**
 * Empty subtype of LinkedTargetView that adds no methods of its own.
 */
public interface LinkedBooleanView extends LinkedTargetView {

}
