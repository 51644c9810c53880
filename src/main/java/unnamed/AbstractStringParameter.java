/*
 * Holds an observable String value, empty at start. setValue records the change in the object's
 * EditSession when one exists, then passes through setValueInternal to updateValue. updateValue
 * ignores equal strings, announces the change, stores it, runs the onValueChanged hook and
 * notifies listeners held in a static map keyed by instance. assignValue writes the field with
 * none of these steps. Type and descriptor accessors return the singleton StringParameterFactory;
 * node-style accessors return asCoreObject, the factory's cast of this instance.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.EditSession;
import com.drarovan.ramona.core.ModelNode;
import com.drarovan.ramona.core.StringPropertyRef;
import java.util.HashMap;

public abstract class AbstractStringParameter
   extends StringNode
   implements StringValueHolder
{
   // change listeners per instance, created on first registration
   private static HashMap listenerMap;
   
   @Override
   public StringNodeType getType()
   {
      return (StringNodeType)getFactory();
   }
   
   /**
    * Sets the field directly: no assertions, no session record, no beforeChange call and no
    * listener events.
    */
   protected final void assignValue(String newValue)
   {
      value = (String)newValue;
   }
   
   @Override
   public void dispose()
   {
      assert ModelAssert.check(!isDisposed());
      if (listenerMap != null)
         listenerMap.remove(this);
      super.dispose();
   }
   
   public StringParameterNode asCoreObject()
   {
      return (StringParameterNode)StringParameterFactory.INSTANCE.cast((Context2)(StringParameterNode)this);
   }
   
   public StringParameterFactory getFactory()
   {
      return StringParameterFactory.INSTANCE;
   }
   
   public StringPropertyRef getContext()
   {
      assert ModelAssert.check(isValid());
      return new StringPropertyRef(this, getFactory().valueProperty());
   }
   
   public String getValue()
   {
      assert ModelAssert.check(isValid());
      return value;
   }
   
   /**
    * Commit follows only a normal return from setValueInternal; without a session the value is
    * just applied.
    */
   public final void setValue(String value)
   {
      assert ModelAssert.check(isValid());
      EditSession session = EditSession.forObject(this);
      if (session != null)
         session.recordChange(getContext(), value);
      setValueInternal(value);
      if (session != null)
         session.commit();
   }
   
   protected void setValueInternal(String newValue)
   {
      assert ModelAssert.check(isValid());
      updateValue(newValue);
   }
   
   /**
    * Equality is by String.equals, so a new string with the same characters changes nothing.
    * beforeChange sees the old field value, and listeners get the new value, then the old one. A
    * null argument fails the assertion or, with assertions off, the equals call.
    */
   protected void updateValue(String newValue)
   {
      assert ModelAssert.check(isValid());
      assert ModelAssert.check(newValue != null);
      if (!newValue.equals(value))
      {
         beforeChange(getFactory().valueProperty(), this, newValue);
         String oldValue = value;
         value = (String)newValue;
         onValueChanged((String)oldValue);
         if (listenerMap != null)
         {
            ChangeSupport s = (ChangeSupport)listenerMap.get(this);
            if (s != null)
               s.fireValueChanged(getContext(), (String)newValue, (String)oldValue);
         }
      }
   }
   
   protected void onValueChanged(String oldValue)
   {
      assert ModelAssert.check(isValid());
   }
   
   public void addListener(EventListener l)
   {
      assert ModelAssert.check(l != null);
      assert ModelAssert.check(isValid());
      assert ModelAssert.check(!isDisposed());
      if (listenerMap == null)
         listenerMap = new HashMap();
      ChangeSupport s = (ChangeSupport)listenerMap.get(this);
      if (s == null)
      {
         s = new ChangeSupport();
         listenerMap.put(this, s);
      }
      s.addListener(l);
   }
   
   /**
    * Removing the last listener drops the instance's entry from the shared map.
    */
   public void removeListener(EventListener l)
   {
      assert ModelAssert.check(isValid());
      assert ModelAssert.check(listenerMap != null);
      if (listenerMap != null)
      {
         ChangeSupport s = (ChangeSupport)listenerMap.get(this);
         if (s != null)
         {
            s.removeListener(l);
            if (s.getListenerCount() == 0)
               listenerMap.remove(this);
         }
      }
   }
   
   @Override
   public StringNode asStringNode()
   {
      return asCoreObject();
   }
   
   @Override
   public ObjectDescriptor getObjectDescriptor()
   {
      return getFactory();
   }
   
   @Override
   public Context2 asContext()
   {
      return asCoreObject();
   }
   
   @Override
   public ModelNode asModelNode()
   {
      return asCoreObject();
   }
   
   @Override
   public TypeDescriptor getTypeDescriptor()
   {
      return getFactory();
   }
   
   @Override
   public Object clone()
   {
      return asCoreObject();
   }
   
   /**
    * Starts as the empty string, so a first setValue("") fires nothing.
    */
   protected String value = "";
   protected AbstractStringParameter()
   {
   }
}
