package unnamed;

/**
 * TODO
 */
public interface SnapValue {
}
