package unnamed.facet;

/**
 * A parameter node seen as a node of the model (AbstractParameter3.getNode). Not unnamed.ModelNode, the device-chain tree node, which
 * FC code uses in its own role. It adds no members of its own.
 */
public interface ModelNode
{
}
