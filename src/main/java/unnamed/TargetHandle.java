package unnamed;

/**
 * The object a parameter type reads and writes fields of and invokes actions on.
 */
public interface TargetHandle {
}
