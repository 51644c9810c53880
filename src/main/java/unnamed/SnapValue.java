package unnamed;

/**
 * A position to snap to.
 */
public interface SnapValue {

    double getValue();
}
