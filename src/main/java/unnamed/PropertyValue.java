package unnamed;

/**
 * Property node whose name can be assigned by package code through applyName without the attached
 * check.
 */
public abstract class PropertyValue extends PropertyBase
{
    protected PropertyValue()
    {
        super();
    }

    public abstract ConstDeclaration getDescriptor();

    final void applyName(final String name)
    {
        setName(name);
    }

    /** A copy of this value that belongs to no owner yet (it is added in place of the original). */
    public PropertyValue duplicate()
    {
        return (PropertyValue) copy(com.drarovan.ramona.core.CopyMode.DEFAULT);
    }

    /** The listeners of the property's value (its name), told of each rename. */
    private final ListenerSupport nameListeners = new ListenerSupport();

    /** The property as a listenable value: its name, whose listeners hear each rename. */
    public Listenable getProperty()
    {
        return new Listenable() {
            @Override
            public void addListener(final EventListener listener)
            {
                nameListeners.addListener(listener);
            }

            @Override
            public void removeListener(final EventListener listener)
            {
                nameListeners.removeListener(listener);
            }

            @Override
            public Object getValue()
            {
                return getName();
            }
        };
    }

    @Override
    protected void onValueChanged(final String oldName)
    {
        super.onValueChanged(oldName);
        nameListeners.fireValueChanged(this, getName(), oldName);
    }
}
