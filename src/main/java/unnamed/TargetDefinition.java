package unnamed;

/**
 * The definition of the target of an observable parameter. It adds no members of its own.
 */
public interface TargetDefinition {
}
