package unnamed;

/**
 * The parent a node is created under; as a list it holds the nodes under it (iface.Track2 types a track's parent as ListModel).
 */
public interface NodeParent extends com.drarovan.ramona.core.ModelNode, com.drarovan.ramona.core.ListModel {
}
