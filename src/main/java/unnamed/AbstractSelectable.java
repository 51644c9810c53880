/*
 * Base for a selectable context whose one selection value is changed along a guarded path: the
 * change is recorded in the active ChangeSession, a subclass hook runs, and listeners are
 * notified. Listeners for all instances live in one static map keyed by instance, so an instance's
 * entry must be dropped on dispose or when its last listener leaves. setSelection writes the field
 * silently, while setSelectionAndNotify runs the full path: session record, applySelection,
 * changeSelection, and then session finish.
 */
package unnamed;

import com.drarovan.ramona.core.ChangeSession;
import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.ObjectPath;

import java.util.HashMap;

public abstract class AbstractSelectable
extends AbstractLifecycleBase
implements ModulationRouter
{
	// Change listeners of all instances, keyed by instance and created on first registration
	private static HashMap listeners;
	protected AutomationEditorTool selection = AutomationEditorTool.OBJECT_SELECTION;

	protected AbstractSelectable()
	{
	}

	/**
	 * Writes the field with no change record, hook call or listener event.
	 */
	protected final void setSelection( AutomationEditorTool value )
	{
		this.selection = value;
	}

	@Override
	public void dispose()
	{
		assert FloatCore.assertCodeGen( !isDisposed() );
		// The map exists only after some instance has registered a listener, so it may still be
		// null here.
		if( listeners != null )
		{
			listeners.remove( this );
		}
		super.dispose();
	}

	public Selectable asHandle()
	{
		return (Selectable)SelectableContextType.INSTANCE.wrap( (Context2)this );
	}

	public SelectableContextType getContextType()
	{
		return SelectableContextType.INSTANCE;
	}

	@Override
	public ObjectPath createPath()
	{
		assert FloatCore.assertCodeGen( isAccessible() );
		return new ObjectPath( this, getContextType().getSelectionField() );
	}

	public AutomationEditorTool getSelection()
	{
		assert FloatCore.assertCodeGen( isAccessible() );
		return this.selection;
	}

	public final void setSelectionAndNotify( AutomationEditorTool value )
	{
		assert FloatCore.assertCodeGen( isAccessible() );
		// A null session means nothing is recorded, but the value is still applied below.
		ChangeSession session = ChangeSession.forObject( this );
		if( session != null )
		{
			session.recordChange( createPath(), value );
		}
		applySelection( value );
		if( session != null )
		{
			// Finish runs after applySelection, so the applied change falls inside the session.
			session.finish();
		}
	}

	protected void applySelection( AutomationEditorTool value )
	{
		assert FloatCore.assertCodeGen( isAccessible() );
		changeSelection( value );
	}

	protected void changeSelection( AutomationEditorTool value )
	{
		assert FloatCore.assertCodeGen( isAccessible() );
		assert FloatCore.assertCodeGen( value != null );
		// Setting an equal value does nothing: there is no record, no hook and no event. A null
		// value fails the assertion above, and without assertions it throws NullPointerException
		// here.
		if( !value.equals( this.selection ) )
		{
			recordFieldChange( getContextType().getSelectionField(), this, value );
			AutomationEditorTool
				old
			=	this.selection;
				this.selection = value;
				// The hook runs after the field holds the new value and before listeners hear of
				// it, so subclasses react first.
				onSelectionChanged( old );
			if( listeners != null )
			{
				ChangeSupport support = (ChangeSupport)listeners.get( this );
				if( support != null )
				{
					// Listeners receive the new and the previous value under this object's
					// selection path.
					support.fireValueChanged( createPath(), value, old );
				}
			}
		}
	}

	protected void onSelectionChanged( AutomationEditorTool old )
	{
		assert FloatCore.assertCodeGen( isAccessible() );
	}

	public void addValueListener( EventListener listener )
	{
		assert FloatCore.assertCodeGen( listener != null );
		assert FloatCore.assertCodeGen( isAccessible() );
		assert FloatCore.assertCodeGen( !isDisposed() );
		// The shared map and the per-instance ChangeSupport are both created lazily on first
		// registration.
		if( listeners == null )
		{
			listeners = new HashMap();
		}
		ChangeSupport support = (ChangeSupport)listeners.get( this );
		if( support == null )
		{
			support = new ChangeSupport();
			listeners.put( this, support );
		}
		support.addListener( listener );
	}

	public void removeValueListener( EventListener listener )
	{
		assert FloatCore.assertCodeGen( isAccessible() );
		assert FloatCore.assertCodeGen( listeners != null );
		if( listeners != null )
		{
			ChangeSupport support = (ChangeSupport)listeners.get( this );
			if( support != null )
			{
				support.removeListener( listener );
				// An instance with no listeners left is removed, so the static map holds no
				// reference to it.
				if( support.getListenerCount() == 0 )
				{
					listeners.remove( this );
				}
			}
		}
	}

	@Override
	public OwnerContext getOwnerContext()
	{
		return getContextType();
	}

	@Override
	public AbstractLifecycleBase getParentItem()
	{
		return asHandle();
	}

	@Override
	public Device2 getTypeInfo()
	{
		return getContextType();
	}

	@Override
	public Context2 getHandle()
	{
		return asHandle();
	}

	@Override
	public com.drarovan.ramona.core.Group getNode()
	{
		return asHandle();
	}

	@Override
	public Clip2 getMeta()
	{
		return getContextType();
	}

	@Override
	public Object clone()
	{
		return asHandle();
	}
}
