package unnamed;

/**
 * TODO
 */
public interface HelperView {
}
