package unnamed;

/**
 * A device bound to a controller: the concrete level under AbstractBoundDevice, which its
 * accessors answer as this object. It adds no members of its own.
 */
public abstract class BoundDevice extends AbstractBoundDevice implements com.drarovan.ramona.core.TypedObject {
}
