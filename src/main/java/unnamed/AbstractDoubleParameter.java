/*
 * Holds two doubles per parameter, a base value and a modulated value, and gives each the same
 * write path. The public setter opens an undo change when UndoScope.forObject returns a tracker,
 * passes the value through an overridable apply step to the store step, then closes the change.
 * The store step acts only on a different value: it reports the field change, swaps the field,
 * runs a subclass hook, then fires the listeners registered for this instance. Listeners live in
 * two static maps keyed by parameter instance. Every copy method returns getCoreParameter, and
 * every type accessor returns the DoubleParameterType singleton.
 */
package unnamed;

import java.util.HashMap;

public abstract class AbstractDoubleParameter extends CoreObject implements DoubleParameterAccess
{
   protected AbstractDoubleParameter()
   {
   }

   protected final void initialize()
   {
   }

   @Override
   public void dispose()
   {
      // Both listener maps are static and keyed by this instance, so removing its entries here
      // stops the registries from holding a disposed parameter; the null checks cover maps never
      // created.
      assert FloatCore.isCodeGenEnabled( ! isDisposed() );
      if( valueListeners != null )
         valueListeners.remove( this );
      if( modulationListeners != null )
         modulationListeners.remove( this );
      super.dispose();
   }

   public CoreDoubleParameter getCoreParameter()
   {
      // Passes this instance to the singleton type's createCopy; clone, copyCoreObject,
      // copyContext and copyGroup all return this result.
      return ( CoreDoubleParameter ) DoubleParameterType.INSTANCE.createCopy(
         (com.drarovan.ramona.core.Context2) (CoreDoubleParameter) this );
   }

   public DoubleParameterType getParameterContext()
   {
      return DoubleParameterType.INSTANCE;
   }

   public com.drarovan.ramona.core.FieldRef getIdentifier()
   {
      assert FloatCore.isCodeGenEnabled( isAccessAllowed() );

      return new com.drarovan.ramona.core.FieldRef( this, getParameterContext().getIdentifier() );
   }

   @Override
   public double getBaseValue()
   {
      assert FloatCore.isCodeGenEnabled( isAccessAllowed() );

      return baseValue;
   }

   @Override
   public final void setBaseValue( final double value )
   {
      assert FloatCore.isCodeGenEnabled( isAccessAllowed() );

      // When forObject returns null the value is still applied, just without undo recording;
      // otherwise the change opens with the identifier and boxed new value before the store and
      // closes after it, so the hook and listeners run inside it.
      final com.drarovan.ramona.core.UndoScope tracker = com.drarovan.ramona.core.UndoScope.forObject( this );
      if( tracker != null )
         tracker.beginChange( getIdentifier(), Double.valueOf( value ) );
      applyBaseValue( value );
      if( tracker != null )
         tracker.endChange();
   }

   /**
    * Override point between the undo wrapper and the store; overrides run inside the open undo
    * change, and the default only stores.
    */
   protected void applyBaseValue( final double value )
   {
      assert FloatCore.isCodeGenEnabled( isAccessAllowed() );

      assert FloatCore.isCodeGenEnabled( isAccessAllowed() );

      storeBaseValue( value );
   }

   protected void storeBaseValue( final double value )
   {
      assert FloatCore.isCodeGenEnabled( isAccessAllowed() );

      // Primitive inequality: storing an equal value does nothing, storing 0.0 over -0.0 does
      // nothing because they compare equal, and storing NaN over NaN notifies every time because
      // NaN never equals itself.
      if( value != baseValue )
      {
         // The field change is reported before baseValue is updated; the hook then sees the new
         // field and gets the old value as its argument, and listeners come last.
         notifyFieldChange(
            getParameterContext().getIdentifier(),
            this,
            value );

         final double oldValue = baseValue;
         baseValue = value;

         onBaseValueChanged( oldValue );

         if( valueListeners != null )
         {
            // Only listeners registered for this instance fire, with the identifier, the new value
            // and the old value.
            final ChangeSupport listeners = (ChangeSupport) valueListeners.get( this );
            if( listeners != null )
               listeners.fireValueChanged( getIdentifier(), value, oldValue );
         }
      }
   }

   /**
    * Empty by default; overrides run after the field already holds the new value and before any
    * listener is told.
    */
   protected void onBaseValueChanged( final double oldValue )
   {
      assert FloatCore.isCodeGenEnabled( isAccessAllowed() );
   }

   @Override
   public void addValueListener( final DoubleValueListener listener )
   {
      assert FloatCore.isCodeGenEnabled( listener != null );

      assert FloatCore.isCodeGenEnabled( isAccessAllowed() );

      assert FloatCore.isCodeGenEnabled( ! isDisposed() );
      // The shared map and this parameter's ChangeSupport are each created on first registration.
      if( valueListeners == null )
         valueListeners = new HashMap();
      ChangeSupport listeners = (ChangeSupport) valueListeners.get( this );
      if( listeners == null )
      {
         listeners = new ChangeSupport();
         valueListeners.put( this, listeners );
      }

      listeners.addListener( listener );
   }

   @Override
   public void removeValueListener( final DoubleValueListener listener )
   {
      assert FloatCore.isCodeGenEnabled( isAccessAllowed() );

      assert FloatCore.isCodeGenEnabled( valueListeners != null );
      // Removing from a parameter without listeners does nothing; the entry is dropped once its
      // last listener goes, while the map itself stays.
      if( valueListeners != null )
      {
         final ChangeSupport listeners = (ChangeSupport) valueListeners.get( this );
         if( listeners != null )
         {
            listeners.removeListener( listener );

            if( listeners.getListenerCount() == 0 )
               valueListeners.remove( this );
         }
      }
   }

   /**
    * Key for undo and listener events on the modulated value, as getIdentifier is for the base
    * value.
    */
   public com.drarovan.ramona.core.FieldRef getModulatedIdentifier()
   {
      assert FloatCore.isCodeGenEnabled( isAccessAllowed() );

      return new com.drarovan.ramona.core.FieldRef( this, getParameterContext().getModulatedIdentifier() );
   }

   @Override
   public double getModulatedValue()
   {
      assert FloatCore.isCodeGenEnabled( isAccessAllowed() );

      return modulatedValue;
   }

   @Override
   public final void setModulatedValue( final double value )
   {
      assert FloatCore.isCodeGenEnabled( isAccessAllowed() );

      final com.drarovan.ramona.core.UndoScope tracker = com.drarovan.ramona.core.UndoScope.forObject( this );
      if( tracker != null )
         tracker.beginChange( getModulatedIdentifier(), Double.valueOf( value ) );
      applyModulatedValue( value );
      if( tracker != null )
         tracker.endChange();
   }

   protected void applyModulatedValue( final double value )
   {
      assert FloatCore.isCodeGenEnabled( isAccessAllowed() );

      assert FloatCore.isCodeGenEnabled( isAccessAllowed() );

      storeModulatedValue( value );
   }

   protected void storeModulatedValue( final double value )
   {
      assert FloatCore.isCodeGenEnabled( isAccessAllowed() );

      // Same rules as storeBaseValue: equal values are ignored, and the order is field report,
      // update, hook, then the listeners in the modulation map.
      if( value != modulatedValue )
      {
         notifyFieldChange(
            getParameterContext().getModulatedIdentifier(),
            this,
            value );

         final double oldValue = modulatedValue;
         modulatedValue = value;

         onModulatedValueChanged( oldValue );

         if( modulationListeners != null )
         {
            final ChangeSupport listeners = (ChangeSupport) modulationListeners.get( this );
            if( listeners != null )
               listeners.fireValueChanged( getModulatedIdentifier(), value, oldValue );
         }
      }
   }

   protected void onModulatedValueChanged( final double oldValue )
   {
      assert FloatCore.isCodeGenEnabled( isAccessAllowed() );
   }

   @Override
   public void addModulationListener( final DoubleValueListener listener )
   {
      assert FloatCore.isCodeGenEnabled( listener != null );

      assert FloatCore.isCodeGenEnabled( isAccessAllowed() );

      assert FloatCore.isCodeGenEnabled( ! isDisposed() );
      if( modulationListeners == null )
         modulationListeners = new HashMap();
      ChangeSupport listeners = (ChangeSupport) modulationListeners.get( this );
      if( listeners == null )
      {
         listeners = new ChangeSupport();
         modulationListeners.put( this, listeners );
      }

      listeners.addListener( listener );
   }

   @Override
   public void removeModulationListener( final DoubleValueListener listener )
   {
      assert FloatCore.isCodeGenEnabled( isAccessAllowed() );

      assert FloatCore.isCodeGenEnabled( modulationListeners != null );
      if( modulationListeners != null )
      {
         final ChangeSupport listeners = (ChangeSupport) modulationListeners.get( this );
         if( listeners != null )
         {
            listeners.removeListener( listener );

            if( listeners.getListenerCount() == 0 )
               modulationListeners.remove( this );
         }
      }
   }

   @Override
   public ObjectType getObjectType()
   {
      return getParameterContext();
   }

   @Override
   public CoreObject copyCoreObject()
   {
      return getCoreParameter();
   }

   /**
    * The modulated value starts at -1.0 and the base at 0.0, so a first store of 0.0 notifies for
    * the modulated value but not for the base.
    */
   protected double baseValue = 0.0, modulatedValue = -1.0;

   // listener registries shared by all parameters, keyed by parameter instance
   private static HashMap valueListeners, modulationListeners;

   @Override
   public Device2 getSchema()
   {
      return getParameterContext();
   }

   @Override
   public com.drarovan.ramona.core.Context2 copyContext()
   {
      return this.getCoreParameter();
   }

   @Override
   public com.drarovan.ramona.core.Group copyGroup()
   {
      return this.getCoreParameter();
   }

   @Override
   public Clip2 getClassInfo()
   {
      return this.getParameterContext();
   }

   @Override
   public Object clone()
   {
      return this.getCoreParameter();
   }
}
