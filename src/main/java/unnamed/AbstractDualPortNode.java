/*
 * Abstract base for a node that holds four Port references, two inputs and two outputs, each with
 * a public getter and a pair of protected setters. The setter that takes a Connectable asserts
 * that the value is null or a Port, then passes it to the Port setter. The Port setter assigns the
 * field and calls the matching onXChanged hook only when the value really changes. getDocument
 * returns the result of the factory singleton's copy of this object; asGroup, asContext and clone
 * all go through it, while getTextContext and getNodeContext return the factory itself.
 */
package unnamed;

import com.drarovan.ramona.core.Port;

public abstract class AbstractDualPortNode extends com.drarovan.ramona.core.Group
        implements DualPortNodeModel
{
    /**
     * Constructor.
     */
    protected AbstractDualPortNode()
    {

        super();
        
    }

    /**
     * Final and empty, so subclasses cannot override it to add setup here.
     */
    protected final void initialize()
    {

    }

    public DualPortNode getDocument()
    {

        // The cast to DualPortNode throws ClassCastException for any subclass that does not also
        // implement DualPortNode.
        return (DualPortNode )DualPortNodeFactory.INSTANCE.copy((com.drarovan.ramona.core.Context2 )(DualPortNode )this);
    }

    public DualPortNodeFactory getFactory()
    {

        return DualPortNodeFactory.INSTANCE;
    }

    /**
     * Gets property 'primaryInput'.
     * @return the value
     */
    public Port getPrimaryInput()
    {

        assert AccessAsserts.holds(isAccessible());
        return this.primaryInput;
    }

    /**
     * Sets property 'primaryInput'.
     * @param value the value
     */
    protected void setPrimaryInput(final Connectable value)
    {

        assert AccessAsserts.holds(isAccessible());
        assert AccessAsserts.holds(value == null || value instanceof Port);
        assert AccessAsserts.holds(isAccessible());
        // With assertions on, the check above guarantees this cast succeeds; with assertions off,
        // a non-Port Connectable fails here with ClassCastException.
        setPrimaryInput((Port )value);
    }

    /**
     * Sets property 'primaryInput'.
     * @param value the value
     */
    protected void setPrimaryInput(final Port value)
    {

        assert AccessAsserts.holds(value == null || value instanceof Port);
        assert AccessAsserts.holds(isAccessible());
        // A change is detected through the current field's equals, so the new value's equals is
        // never consulted. Null to null does nothing. Null to a port fires the hook. A port to an
        // equal port does nothing. A port to null fires the hook, because equals(null) is false.
        if((this.primaryInput == null && value != null) || (this.primaryInput != null && !this.primaryInput.equals( value ))) {
            // The old value is captured before the field is overwritten, so the hook receives the
            // previous port while the getter already returns the new one.
            final Port oldValue = this.primaryInput;
            this.primaryInput = value;
            onPrimaryInputChanged( oldValue );
        }
    }

    /**
     * Only asserts access; subclasses override this hook to react to a changed primary input.
     */
    protected void onPrimaryInputChanged(final Port oldValue)
    {

        assert AccessAsserts.holds(isAccessible());
    }

    /**
     * Gets property 'secondaryInput'.
     * @return the value
     */
    public Port getSecondaryInput()
    {

        assert AccessAsserts.holds(isAccessible());
        return this.secondaryInput;
    }

    /**
     * Sets property 'secondaryInput'.
     * @param value the value
     */
    protected void setSecondaryInput(final Connectable value)
    {

        assert AccessAsserts.holds(isAccessible());
        assert AccessAsserts.holds(value == null || value instanceof Port);
        assert AccessAsserts.holds(isAccessible());
        setSecondaryInput((Port )value);
    }

    /**
     * Sets property 'secondaryInput'.
     * @param value the value
     */
    protected void setSecondaryInput(final Port value)
    {

        assert AccessAsserts.holds(value == null || value instanceof Port);
        assert AccessAsserts.holds(isAccessible());
        // Same change test as the primary input: an equal or unchanged value leaves the field
        // alone and skips the hook.
        if((this.secondaryInput == null && value != null) || (this.secondaryInput != null && !this.secondaryInput.equals( value ))) {
            final Port oldValue = this.secondaryInput;
            this.secondaryInput = value;
            onSecondaryInputChanged( oldValue );
        }
    }

    protected void onSecondaryInputChanged(final Port oldValue)
    {

        assert AccessAsserts.holds(isAccessible());
    }

    /**
     * Gets property 'primaryOutput'.
     * @return the value
     */
    public Port getPrimaryOutput()
    {

        assert AccessAsserts.holds(isAccessible());
        return this.primaryOutput;
    }

    /**
     * Sets property 'primaryOutput'.
     * @param value the value
     */
    protected void setPrimaryOutput(final Connectable value)
    {

        assert AccessAsserts.holds(isAccessible());
        assert AccessAsserts.holds(value == null || value instanceof Port);
        assert AccessAsserts.holds(isAccessible());
        setPrimaryOutput((Port )value);
    }

    /**
     * Sets property 'primaryOutput'.
     * @param value the value
     */
    protected void setPrimaryOutput(final Port value)
    {

        assert AccessAsserts.holds(value == null || value instanceof Port);
        assert AccessAsserts.holds(isAccessible());
        // Same change test as the other ports; only a real change reaches onPrimaryOutputChanged.
        if((this.primaryOutput == null && value != null) || (this.primaryOutput != null && !this.primaryOutput.equals( value ))) {
            final Port oldValue = this.primaryOutput;
            this.primaryOutput = value;
            onPrimaryOutputChanged( oldValue );
        }
    }

    protected void onPrimaryOutputChanged(final Port oldValue)
    {

        assert AccessAsserts.holds(isAccessible());
    }

    /**
     * Gets property 'secondaryOutput'.
     * @return the value
     */
    public Port getSecondaryOutput()
    {

        assert AccessAsserts.holds(isAccessible());
        return this.secondaryOutput;
    }

    /**
     * Sets property 'secondaryOutput'.
     * @param value the value
     */
    protected void setSecondaryOutput(final Connectable value)
    {

        assert AccessAsserts.holds(isAccessible());
        assert AccessAsserts.holds(value == null || value instanceof Port);
        assert AccessAsserts.holds(isAccessible());
        setSecondaryOutput((Port )value);
    }

    /**
     * Sets property 'secondaryOutput'.
     * @param value the value
     */
    protected void setSecondaryOutput(final Port value)
    {

        assert AccessAsserts.holds(value == null || value instanceof Port);
        assert AccessAsserts.holds(isAccessible());
        // Same change test; the hook fires after the field already holds the new value.
        if((this.secondaryOutput == null && value != null) || (this.secondaryOutput != null && !this.secondaryOutput.equals( value ))) {
            final Port oldValue = this.secondaryOutput;
            this.secondaryOutput = value;
            onSecondaryOutputChanged( oldValue );
        }
    }

    protected void onSecondaryOutputChanged(final Port oldValue)
    {

        assert AccessAsserts.holds(isAccessible());
    }

    /**
     * Protected, so subclasses can assign these directly, bypassing the change test and the
     * onXChanged hooks.
     */
    protected Port primaryInput;
    protected Port secondaryInput;
    protected Port primaryOutput;
    protected Port secondaryOutput;

    @Override
    public com.drarovan.ramona.core.Group asGroup()
    {

        // Each call goes through getDocument, so the factory's copy is invoked again every time.
        return this.getDocument();
    }

    @Override
    public TextContext getTextContext()
    {

        return this.getFactory();
    }

    @Override
    public com.drarovan.ramona.core.Context2 asContext()
    {

        return this.getDocument();
    }

    @Override
    public NodeContext getNodeContext()
    {

        return this.getFactory();
    }

    /**
     * Clones this object
     */
    @Override
    public Object clone()
    {

        // Does not call super.clone; the clone is whatever getDocument returns.
        return getDocument();
    }

}
