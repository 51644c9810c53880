package unnamed;

/**
 * An option of the validation of a project's graph.
 */
public interface ValidationOption {
}
