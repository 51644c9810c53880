package unnamed;

/**
 * A node that other nodes name as their parent.
 */
public interface ParentNode extends com.drarovan.ramona.core.ModelNode {
}
