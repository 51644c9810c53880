package unnamed;

/**
 * An object of the model known by its UUID. It adds no members of its own.
 */
public interface UuidElement extends com.drarovan.ramona.core.Context2 {
}
