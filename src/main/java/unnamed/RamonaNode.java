package unnamed;

/**
 * A node of the model as the node type copies it: the concrete node behind an
 * AbstractRamonaNode.
 */
public abstract class RamonaNode extends AbstractRamonaNode
    implements com.drarovan.ramona.core.Context2, com.drarovan.ramona.core.Model, EventSource
{
}
