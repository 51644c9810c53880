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
}
