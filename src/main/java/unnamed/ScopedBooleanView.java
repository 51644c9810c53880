package unnamed;

/**
 * Empty interface extending ScopedTargetView, with nothing declared.
 */
public interface ScopedBooleanView extends ScopedTargetView {

}
