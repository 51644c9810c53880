package unnamed;

/**
 * The descriptor of value objects; it describes them in each of their roles.
 */
public interface ValueObjectClass extends ModelElementClass, ValueNodeClass, StateNodeClass, ListenableNodeClass, BindableNodeClass,
    EvaluableNodeClass, CheckedNodeClass, DocumentNodeClass, ElementNodeClass, Context2Class
{
}
