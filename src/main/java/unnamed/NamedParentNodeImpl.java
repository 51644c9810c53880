package unnamed;

/**
 * A named parent node as the model core sees it.
 */
public interface NamedParentNodeImpl extends com.drarovan.ramona.core.Context2
{
}
