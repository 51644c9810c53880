/*
 * Type descriptor for property values, exposing one string field, the name, under id 9970. The
 * accessors that take a PropertyValue handle id 9970 themselves and pass other ids to the
 * superclass. The Context2 overrides cast their argument to PropertyValue and forward to those
 * accessors. initialize() copies the module name from the host project, so setHost() must be
 * called before it.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;

import java.util.List;

public class PropertyType<T> extends ObjectType
{
    /**
     * Shared default instance built by the private constructor.
     */
    public final static PropertyType INSTANCE = new PropertyType();

    private PropertyType()
    {
        super("nitro_property", 3367);
    }

    protected PropertyType(final String name, final int type)
    {
        super(name, type);
    }

    /** The type that declares the property, the type of its values, its default and its flags. */
    private Object owner;
    private ValueTypes valueType;
    private Object defaultValue;
    private int flags;

    /**
     * A property that the owner type declares: its value type, its default value (null when it
     * has none) and its flags.
     */
    public PropertyType(final String name, final int type, final Object owner, final ValueTypes valueType,
            final Object defaultValue, final int flags)
    {
        super(name, type);
        this.owner = owner;
        this.valueType = valueType;
        this.defaultValue = defaultValue;
        this.flags = flags;
    }

    @Override
    public void initialize()
    {
        // Requires setHost() to have run first, because the module name comes from the host
        // project's module.
        final Project project = getHost();
        final Module module = project.getModule();

        setModuleName(module.getName());
    }

    @Override
    protected void collectParams(final List list)
    {
        super.collectParams(list);

        // The name field is added after the superclass's parameters.
        addParameter(getNameDescriptor(), list);
    }

    @Override
    public void finish()
    {
        super.finish();
    }

    @Override
    public Class getValueType()
    {
        return PropertyValue.class;
    }

    public StringParameter getNameDescriptor()
    {
        if (nameDescriptor == null)
        {
            // Built lazily once and kept in a static field, so every PropertyType, including
            // subclass instances, shares this descriptor typed by INSTANCE.
            nameDescriptor = new StringParameter("name", 9970,
                    PropertyType.INSTANCE, null, null, 0, Integer.MAX_VALUE, 266);
        }
        assert Checks.check(nameDescriptor != null);
        return nameDescriptor;
    }

    protected void assignStringField(final PropertyValue node,
            final int id, final String value)
    {
        assert Checks.check(node != null);
        assert Checks.check(id != 0);
        // Id 9970 is the name field from getNameDescriptor(). It is written directly into the
        // field, without updateValue() and so without any change notification.
        switch (id)
        {
            case 9970:
                node.name = value;
                break;
            default:
                super.updateStringField(node, id, value);
        }
    }

    public String getStringField(final PropertyValue node, final int id)
    {
        assert Checks.check(node != null);
        assert Checks.check(id != 0);
        switch (id)
        {
            case 9970:
                return node.getName();
            default:
                return super.getStringField(node, id);
        }
    }

    public void setStringField(final PropertyValue node,
            final int id, final String value)
    {
        assert Checks.check(node != null);
        assert Checks.check(id != 0);
        switch (id)
        {
            case 9970:
                // setValue() asserts that the node is attached and then calls updateValue(), so
                // listeners hear of the rename only when the name really changes.
                node.setValue(value);
                break;
            default:
                super.setStringField(node, id, value);
        }
    }

    public void updateStringField(final PropertyValue node,
            final int id, final String value)
    {
        assert Checks.check(node != null);
        assert Checks.check(id != 0);
        switch (id)
        {
            case 9970:
                // Calls updateValue() directly. It still asserts attachment and notifies only on a
                // real change.
                node.updateValue(value);
                break;
            default:
                super.assignStringField(node, id, value);
        }
    }

    @Override
    public void assignStringField(final Context2 context, final int id,
            final String value)
    {
        // The context-level assign forwards to the PropertyValue update, and the context-level
        // update to the PropertyValue assign. A context that is not a PropertyValue causes a
        // ClassCastException.
        updateStringField((PropertyValue) context, id, value);
    }

    @Override
    public void setStringField(final Context2 context, final int id,
            final String value)
    {
        setStringField((PropertyValue) context, id, value);
    }

    @Override
    protected void updateStringField(final Context2 context, final int id,
            final String value)
    {
        assignStringField((PropertyValue) context, id, value);
    }

    @Override
    public String getStringField(final Context2 context, final int id)
    {
        return getStringField((PropertyValue) context, id);
    }

    private static StringParameter nameDescriptor = null;

    /** The project whose module declares this property type; initialize() takes its module name from it. */
    private Project host;

    public Project getHost()
    {
        return host;
    }

    public void setHost(final Project host)
    {
        this.host = host;
    }
}
