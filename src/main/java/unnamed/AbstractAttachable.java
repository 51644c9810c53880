/*
 * Holds an observable ParameterType attachment, PARENT at start. setAttachment records the change
 * in the object's EditSession if one exists, then goes through applyAttachment to
 * updateAttachment, which ignores equal values, records the change, swaps the field, runs the
 * onAttachmentChanged hook and notifies listeners. Listeners sit in a static map keyed by
 * instance, which dispose clears for this instance. Many accessors answer through getHost or
 * getFactoryNode. getHost throws here, so any accessor that reaches it fails unless a subclass
 * overrides it.
 */
package unnamed;

import com.drarovan.ramona.core.AttachmentPropertyRef;
import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.EditSession;
import com.drarovan.ramona.core.ModelNode;
import java.util.HashMap;

public abstract class AbstractAttachable
   extends BaseHandle
   implements AttachmentHolder
{
   // change listeners per instance, created on first registration
   private static HashMap listenerMap;
   
   @Override
   public TextContext getHostRoot()
   {
      return (TextContext)getHost();
   }
   
   @Override
   public BaseHandle getParentNode()
   {
      return (BaseHandle)getFactoryNode();
   }
   protected final void resetAttachment()
   {
   }
   /**
    * Clears this instance's listeners before the base dispose.
    */
   @Override
   public void dispose()
   {
      assert ModelAssert.check(!isDisposed());
      if (listenerMap != null)
      {
         listenerMap.remove(this);
      }
      super.dispose();
   }
   
   public abstract AttachableObject getFactoryNode();
   
   /**
    * Always throws IllegalStateException; getCoreHost, updateAttachment and the descriptor
    * accessors all reach it.
    */
   public AttachableType getHost()
   {
      throw new IllegalStateException();
   }
   
   public AttachmentPropertyRef getCoreHost()
   {
      assert ModelAssert.check(isValid());
      return new AttachmentPropertyRef(this, getHost().attachmentProperty());
   }
   
   @Override
   public ParameterType getAttachment()
   {
      assert ModelAssert.check(isValid());
      return attachment;
   }
   
   /**
    * Without a session the value is just applied; with one, commit follows only a normal return
    * from applyAttachment.
    */
   public final void setAttachment(ParameterType value)
   {
      assert ModelAssert.check(isValid());
      EditSession session = EditSession.forObject(this);
      if (session != null)
         session.recordChange(getCoreHost(), value);
      applyAttachment(value);
      if (session != null)
         session.commit();
   }
   protected void applyAttachment(ParameterType value)
   {
      assert ModelAssert.check(isValid());
      updateAttachment(value);
   }
   
   /**
    * recordChange runs while the field still holds the old value; listeners get the new value,
    * then the old one. An equal value changes nothing.
    */
   protected void updateAttachment(ParameterType value)
   {
      assert ModelAssert.check(isValid());
      assert ModelAssert.check(value != null);
      if (!value.equals(attachment))
      {
         recordChange(getHost().attachmentProperty(), this, value);
         ParameterType oldValue = attachment;
         attachment = (ParameterType)value;
         onAttachmentChanged((ParameterType)oldValue);
         if (listenerMap != null)
         {
            ChangeSupport s = (ChangeSupport)listenerMap.get(this);
            if (s != null)
               s.fireValueChanged(getCoreHost(), (ParameterType)value, (ParameterType)oldValue);
         }
      }
   }
   
   protected void onAttachmentChanged(ParameterType oldValue)
   {
      assert ModelAssert.check(isValid());
   }
   
   /**
    * The instance's ChangeSupport is made on its first registration.
    */
   @Override
   public void addAttachmentListener(EventListener l)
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
    * Dropping the last listener removes the instance's entry, so the shared map does not keep it.
    */
   @Override
   public void removeAttachmentListener(EventListener l)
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
      return getHost();
   }
   
   @Override
   public Context2 asContext()
   {
      return getFactoryNode();
   }
   
   @Override
   public HandleDescriptor getHandleDescriptor()
   {
      return getHost();
   }
   
   @Override
   public HandleObject asHandleObject()
   {
      return getFactoryNode();
   }
   
   @Override
   public ModelNode asModelNode()
   {
      return getFactoryNode();
   }
   
   @Override
   public TypeDescriptor getTypeDescriptor()
   {
      return getHost();
   }
   
   @Override
   public Object clone()
   {
      return getFactoryNode();
   }
   
   /**
    * Starts as PARENT until a different value reaches updateAttachment.
    */
   protected ParameterType attachment = ParameterType.PARENT;
   protected AbstractAttachable()
   {
   }
}
