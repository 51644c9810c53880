package unnamed;

/**
 * The descriptor of value objects; it describes them in each of their roles.
 */
public abstract class ValueObjectClass extends GroupClass implements ModelElementClass, ValueNodeClass, StateNodeClass, ListenableNodeClass, BindableNodeClass,
    EvaluableNodeClass, CheckedNodeClass, DocumentNodeClass, ElementNodeClass, Context2Class
{
    protected ValueObjectClass(final String name, final int id)
    {
        super(name, id);
    }

    /** The key a reference to the whole value object is made with. */
    public abstract com.drarovan.ramona.core.Context2 asContext();

    /** The keys of the enabled, recording-enabled and solo-enabled flags of the value objects. */
    public abstract Object enabledProperty();

    public abstract Object recordingEnabledProperty();

    public abstract Object soloEnabledProperty();
}
