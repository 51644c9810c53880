package unnamed;

/**
 * Extends GroupedBooleanView and declares nothing of its own.
 */
public interface PooledTargetView extends GroupedBooleanView {

}
