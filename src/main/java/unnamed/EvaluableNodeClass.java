package unnamed;

/**
 * The descriptor of evaluable nodes.
 */
public interface EvaluableNodeClass
{
}
