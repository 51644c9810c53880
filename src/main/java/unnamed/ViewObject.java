package unnamed;

/**
 * A model object seen as a view node.
 */
public interface ViewObject extends com.drarovan.ramona.core.Context2, com.drarovan.ramona.core.ModelNode {
}
