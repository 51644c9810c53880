package unnamed;

/**
 * A node of the model as the node type copies it.
 */
public interface RamonaNode extends com.drarovan.ramona.core.Context2, com.drarovan.ramona.core.Model
{
}
