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
}
