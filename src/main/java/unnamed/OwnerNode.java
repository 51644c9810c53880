package unnamed;

/**
 * A node that owns other objects of the model.
 */
public interface OwnerNode extends com.drarovan.ramona.core.ModelNode {
}
