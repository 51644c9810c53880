package unnamed;

/**
 * A value that a single-valued reference can be assigned.
 */
public interface ReferenceValue extends com.drarovan.ramona.core.ReferenceValue {
}
