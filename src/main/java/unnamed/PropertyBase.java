/*
 * Base for named properties. A rename goes through updateValue(), which stores the new name and
 * calls onValueChanged() only when the name actually changes. The group, context and clone views
 * all return getNode(). The device and clip views return getPropertyType(), which throws unless a
 * subclass overrides it.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

public abstract class PropertyBase extends com.drarovan.ramona.core.Gig implements NamedNode
{
    protected PropertyBase()
    {
        super();
    }

    public abstract PropertyValue getNode();

    public PropertyType getPropertyType()
    {
        // Throws unless overridden, and getDevice() and getClip() then fail too.
        throw new IllegalStateException();
    }

    protected final void setName(final String newName)
    {
        name = newName;
    }

    public String getName()
    {
        assert Checks.check(isAttached());

        return name;
    }

    public void setValue(final String newName)
    {
        assert Checks.check(isAttached());

        updateValue(newName);
    }

    protected void updateValue(final String newName)
    {
        assert Checks.check(isAttached());
        assert Checks.check(newName != null);

        // Setting the same name again does nothing and notifies no one. Null is rejected by
        // assertion, and equals() needs a non-null value anyway.
        if (!newName.equals(name))
        {
            final String oldName = name;
            // The field is updated before the hook runs, so the hook reads the new name from the
            // object and gets the old one as its argument.
            name = newName;
            onValueChanged(oldName);
        }
    }

    // called after the name has changed; subclasses may react to it
    protected void onValueChanged(final String oldName)
    {
        assert Checks.check(isAttached());
    }

    @Override
    public Group asGroup()
    {
        return getNode();
    }

    @Override
    public Context2 asContext()
    {
        return getNode();
    }

    @Override
    public Device2 getDevice()
    {
        return getPropertyType();
    }

    @Override
    public Clip2 getClip()
    {
        return getPropertyType();
    }

    @Override
    public Object clone()
    {
        return getNode();
    }

    protected String name = "";

    /** Releases the property for good: it is disposed. Subclasses drop their listeners first. */
    public void release() {
        dispose();
    }

    /** The id a parameter is created under and declared by: its name. */
    public String getId() {
        return name;
    }

    protected void setId(final String id) {
        // Goes through setName(), so unlike setValue() it skips the change check and the
        // notification. The id and the name are the same field.
        setName(id);
    }
}
