package unnamed;

/**
 * A node of the model that holds an int value. It adds no members of its own.
 */
public interface IntValueNode extends com.drarovan.ramona.core.Context2 {
}
