package unnamed;

import java.util.HashMap;

/**
 * Named object whose name changes are recorded and reported to listeners kept in one static map
 * shared by all instances.
 */
public abstract class AbstractNamedObject extends BaseObject implements NamedValue3
{
	protected AbstractNamedObject()
	{
	}
	
	protected final void assignName(final String name)
	{
	    this.name = name;
	}
	
	@Override
	public void dispose()
	{
		// Disposing twice fails this assertion when assertions are on.
		assert FloatCore.isCodeGenEnabled(!isDisposed());
		// Drops this instance's entry from the shared map; without it the map would keep the
		// disposed object reachable.
		if (listeners != null)
			listeners.remove(this);
		super.dispose();
	}
	
	public abstract Owner getContainer();
	
	public Host getContext()
	{
		// Subclasses must override this; getReference, changeName and the getTrack, getDevice and
		// getClip accessors all depend on it.
		throw new IllegalStateException();
	}
	
	@Override
	public com.drarovan.ramona.core.ObjectReference getReference()
	{
		assert FloatCore.isCodeGenEnabled(isAccessible());
		return new com.drarovan.ramona.core.ObjectReference(this, getContext().getSource());
	}
	
	public String getName()
	{
		assert FloatCore.isCodeGenEnabled(isAccessible());
		return name;
	}
	
	/**
	 * Sets the name and records the change. Do not override this
	 * method, but override {@link AbstractNamedObject#applyName(String)}
	 */
	public final void setName(final String name)
	{
		assert FloatCore.isCodeGenEnabled(isAccessible());
		final com.drarovan.ramona.core.UndoScope t = com.drarovan.ramona.core.UndoScope.of(this);
		
		// The recorder may be absent, in which case the name is applied without begin and end
		// around it.
		if (t != null)
			t.begin(getReference(), name);
		applyName(name);
		if (t != null)
			t.end();
	}
	
	/**
	 * Allows to set the name. Always call {@link AbstractNamedObject#setName(String)} to set names,
	 * do not override this method, instead override {@link AbstractNamedObject#changeName(String)} if you
	 * need to override name-setter.
	 */
	protected void applyName(final String name)
	{
		assert FloatCore.isCodeGenEnabled(isAccessible());
		changeName(name);
	}
    
    /**
     * Allows to set the name. Always call {@link AbstractNamedObject#setName(String)}
     * to set names. Does nothing if the name is unchanged, otherwise calls
     * {@link AbstractNamedObject#onNameChanged(String)} and notifies the listeners.
     */
    protected void changeName(final String name)
    {
    	assert FloatCore.isCodeGenEnabled(isAccessible());
    	assert FloatCore.isCodeGenEnabled(name != null);
    	// Equal names return here with no prepare call, no callback and no notification; a null
    	// name throws here when assertions are off.
    	if (!name.equals(this.name))
        {
            // Runs before the field is assigned, so it still sees the old name.
            prepareNameChange(getContext().getSource(), this, name);
            final String oldName = this.name;
            this.name = name;
    
            // Called after the field holds the new name and before listeners are told, so
            // listeners see the subclass's updated state.
            onNameChanged(oldName);
    
            if (listeners != null)
            {
                final ChangeSupport l = (ChangeSupport) listeners.get(this);
    
                if (l != null)
                    l.fireValueChanged(getReference(), name, oldName);
            }
        }
    }
    
    /**
     * Called after the name has changed; does nothing by default.
     */
    protected void onNameChanged(final String oldName)
    {
        assert FloatCore.isCodeGenEnabled(isAccessible());
    }
    
    /**
     * Add a new listener for this named instance.
     */
    public void addValueListener(final ValueListener listener)
    {
        assert FloatCore.isCodeGenEnabled(listener != null);
        assert FloatCore.isCodeGenEnabled(isAccessible());
        assert FloatCore.isCodeGenEnabled(!isDisposed());
        if (listeners == null)
            listeners = new HashMap();
    
        // One ChangeSupport per instance, created on the first listener.
        ChangeSupport l = (ChangeSupport) listeners.get(this);
    
        if (l == null)
        {
            l = new ChangeSupport();
            listeners.put(this, l);
        }
    
        l.addListener(listener);
    }
    
    /**
     * Removes the listener from this named instance.
     */
    public void removeValueListener(final ValueListener listener)
    {
        assert FloatCore.isCodeGenEnabled(isAccessible());
        // Calling this before any listener was added fails the assertion; with assertions off the
        // call simply does nothing.
        assert FloatCore.isCodeGenEnabled(listeners != null);
    
        if (listeners != null)
        {
            final ChangeSupport l = (ChangeSupport) listeners.get(this);
    
            if (l != null)
            {
                l.removeListener(listener);
    
                // Drops the emptied entry so the shared map holds only instances that still have
                // listeners.
                if (l.getListenerCount() == 0)
                    listeners.remove(this);
            }
        }
    }
    
    @Override
	public Object clone()
	{
		return getContainer();
	}
    
    @Override
	public Host getTrack()
	{
		return getContext();
	}
    
    @Override
	public BaseObject getParent()
	{
		return getContainer();
	}
    
    @Override
	public Host getDevice()
	{
		return getContext();
	}
    
    @Override
	public com.drarovan.ramona.core.Context2 getOwner()
	{
		return getContainer();
	}
    
    @Override
	public com.drarovan.ramona.core.Group getSource()
	{
		return getContainer();
	}
    
    @Override
	public Host getClip()
	{
		return getContext();
	}
    
    /**
     * Starts empty rather than null, so changeName's equals check always has a value to compare.
     */
    protected String name = "";
    
    // listeners of all instances, keyed by instance, created on first use
    private static HashMap listeners;

}
