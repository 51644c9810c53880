package unnamed;

/**
 * TODO
 */
public interface ControllerSet {
}
