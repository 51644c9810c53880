package unnamed;

/**
 * A parameter holding an on/off value, with a name and the value it starts from.
 */
public class BooleanParameter extends AbstractBooleanParameter2 implements com.drarovan.flt.document.core.iface.DocumentPart
{
    private String id;
    private String name;
    private boolean defaultValue;

    protected BooleanParameter()
    {
    }

    public static BooleanParameter create()
    {
        return new BooleanParameter();
    }

    public String getId()
    {
        return id;
    }

    public void setName(final String name)
    {
        this.name = name;
        if (id == null)
            id = name;
    }

    /**
     * Sets the value the parameter starts from, and the value itself.
     */
    public void setDefault(final boolean defaultValue)
    {
        this.defaultValue = defaultValue;
        setInitialValue(defaultValue);
    }

    public boolean get()
    {
        return value;
    }

    /** Sets the value as setValue does: a change is told to the parameter's value listeners. */
    public void set(final boolean value)
    {
        setValue(value);
    }

    @Override
    public String toString()
    {
        return name + " = " + value + " (default " + defaultValue + ")";
    }

    /** The id the parameter is known by as a part of its document (its first name). */
    public String getPartId()
    {
        return id;
    }

    /**
     * Places the parameter in the signal graph's processing order, so that its value is ready
     * before the objects laid out after fromPosition.
     */
    public void layout(final GraphBuilder builder, final int fromPosition, final int distance)
    {
        builder.addObject(this);
    }
}
