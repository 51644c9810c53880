package unnamed;

/**
 * A named parent node as the model core sees it: the node itself, in its context role.
 */
public abstract class NamedParentNodeImpl extends NamedParentNode implements com.drarovan.ramona.core.Context2
{
    protected NamedParentNodeImpl()
    {
    }
}
