package unnamed;

/**
 * Empty extension of NestedTargetView that declares nothing further.
 */
public interface NestedBooleanView extends NestedTargetView {

}
