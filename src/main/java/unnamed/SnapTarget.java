package unnamed;

/**
 * What timeline positions snap to.
 */
public interface SnapTarget extends SnapTargetRef {
}
