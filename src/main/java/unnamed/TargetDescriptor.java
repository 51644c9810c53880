package unnamed;

/**
 * The descriptor of the target of an observable parameter. It adds no members of its own.
 */
public interface TargetDescriptor {
}
