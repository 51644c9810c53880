/*
 * Holds an observable int value limited to 1..4, kept in a byte and starting at 1. setValue
 * records the change in the object's EditSession when there is one. It then passes the value
 * through applyValue, which clamps it, and updateValue, which skips unchanged values, announces
 * the change, stores it, runs the onValueChanged hook and notifies listeners. Listeners live in a
 * static map keyed by instance and cleared for it on dispose. Descriptor-style accessors return
 * the singleton IntParameterFactory, while object-style accessors return asCoreObject, the
 * factory's cast of this instance.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.EditSession;
import com.drarovan.ramona.core.IntPropertyRef;
import com.drarovan.ramona.core.ModelNode;
import java.util.HashMap;

public abstract class AbstractIntParameter
   extends IntNode
   implements SampleBuffer
{
   // change listeners per instance, created on first registration
   private static HashMap listenerMap;
   
   @Override
   public IntNodeType getBaseType()
   {
      return (IntNodeType)getFactory();
   }
   @Override
   public IntNode getBase()
   {
      return (IntNode)asCoreObject();
   }
   protected final void resetValue()
   {
   }
   /**
    * Drops this instance's listener entry before the base dispose.
    */
   @Override
   public void dispose()
   {
      assert ModelAssert.check(!isDisposed());
      if (listenerMap != null)
         listenerMap.remove(this);
      super.dispose();
   }
   
   /**
    * Casts this through the singleton factory; most object-style accessors and clone return this
    * view.
    */
   public IntParameter asCoreObject()
   {
      return (IntParameter)IntParameterFactory.INSTANCE.cast((Context2)(IntParameter)this);
   }
   
   public IntParameterFactory getFactory()
   {
      return IntParameterFactory.INSTANCE;
   }
   
   public IntPropertyRef getContext()
   {
      assert ModelAssert.check(isValid());
      return new IntPropertyRef(this, getFactory().valueProperty());
   }
   
   @Override
   public int getValue()
   {
      assert ModelAssert.check(isValid());
      return value;
   }
   
   /**
    * The session records the change before applyValue and commits only if applyValue returns
    * normally.
    */
   public final void setValue(int value)
   {
      assert ModelAssert.check(isValid());
      EditSession session = EditSession.forObject(this);
      if (session != null)
         session.recordChange(getContext(), Integer.valueOf(value));
      applyValue(value);
      if (session != null)
         session.commit();
   }
   
   /**
    * Example: 7 becomes min(max(7,1),4) = 4, and 0 or any negative value becomes 1, so updateValue
    * always gets a value in range.
    */
   protected void applyValue(int newValue)
   {
      assert ModelAssert.check(isValid());
      assert ModelAssert.check(isValid());
      // clamp to the supported range 1..4
      updateValue(Math.min(Math.max((int)newValue, 1), 4));
   }
   
   /**
    * beforeIntChange runs while the field still holds the old value. The byte can hold the int
    * because 1..4 fits, and listeners get the new value, then the old one.
    */
   protected void updateValue(int newValue)
   {
      assert ModelAssert.check(newValue >= 1);
      assert ModelAssert.check(newValue <= 4);
      assert ModelAssert.check(isValid());
      if (newValue != (int)value)
      {
         beforeIntChange(getFactory().valueProperty(), this, newValue);
         byte oldValue = value;
         value = (byte)newValue;
         onValueChanged((int)oldValue);
         if (listenerMap != null)
         {
            ChangeSupport s = (ChangeSupport)listenerMap.get(this);
            if (s != null)
               s.fireValueChanged(getContext(), (int)newValue, (int)oldValue);
         }
      }
   }
   
   protected void onValueChanged(int oldValue)
   {
      assert ModelAssert.check(isValid());
   }
   
   /**
    * Creates this instance's ChangeSupport on its first listener.
    */
   public void addValueListener(EventListener l)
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
    * Asserts a map exists; the last removal drops the instance's entry.
    */
   public void removeValueListener(EventListener l)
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
   public IntValueObject asIntValueObject()
   {
      return asCoreObject();
   }
   
   @Override
   public IntValueType getIntValueType()
   {
      return getFactory();
   }
   
   @Override
   public AttachableType getHost()
   {
      return getFactory();
   }
   
   @Override
   public AttachableObject getFactoryNode()
   {
      return asCoreObject();
   }
   
   @Override
   public TextContext getHostRoot()
   {
      return getFactory();
   }
   
   @Override
   public IntParameter getParentNode()
   {
      return asCoreObject();
   }
   
   @Override
   public HandleDescriptor getHandleDescriptor()
   {
      return getFactory();
   }
   
   @Override
   public HandleObject asHandleObject()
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
    * Starts at 1, the lower end of the clamped range.
    */
   protected byte value = (byte)1;
   protected AbstractIntParameter()
   {
   }
}
