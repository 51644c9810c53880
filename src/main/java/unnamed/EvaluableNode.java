package unnamed;

/**
 * A model node seen through its evaluable facet: it names its descriptor and returns itself in that role.
 */
public interface EvaluableNode
{
  EvaluableNodeClass evaluableNodeClass();

  EvaluableNode asEvaluableNode();
}
