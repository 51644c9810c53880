/*
 * Holds one int value for a parameter component and routes each change through the undo system and
 * a set of change listeners. setValue records the change in the current UndoScope, passes the
 * value through clampAndSet to applyValue, and closes the scope afterwards. applyValue records the
 * change with the type's updater, stores the value, calls the onValueChanged hook and then
 * notifies this instance's ChangeSupport. Listener sets live in one static map keyed by instance.
 * Every type getter returns the ParamRegistry singleton, and every as* view returns asCore().
 */
package unnamed;

import unnamed.facet.ValueType;

import unnamed.facet.DataType;

import java.util.HashMap;

import com.drarovan.ramona.core.CoreObject;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.ParamRef;
import com.drarovan.ramona.core.UndoScope;

public abstract class AbstractIntParameter3 extends BaseComponent implements ValueProvider
{

   /**
    * Shared by every instance because it is static, and keyed by parameter instance. It stays null
    * until the first addValueListener, so every reader checks for null. An entry is dropped when
    * its last listener is removed or its parameter is disposed.
    */
   private static HashMap listeners = null;
   protected int value = 0;


   protected AbstractIntParameter3()
   {
   }

   protected final void onCreate()
   {
   }


   @Override
   public void dispose()
   {
      assert Assertions.isTrue(!isBound());
      // Removes this instance's entry so the static map stops referencing a disposed parameter.
      if (listeners != null) {
         listeners.remove(this);
      }
      super.dispose();
   }

   public CoreParam asCore() {
      return (CoreParam) ParamRegistry.INSTANCE.resolve((CoreObject) (CoreParam) this);
   }
   
   public ParamRegistry getType()
   {
      return ParamRegistry.INSTANCE;
   }

   public ParamRef createSnapshot()
   {
      assert  Assertions.isTrue(this.isOwnerThread());
      // The snapshot pairs this parameter with its type's updater. It serves as the undo record
      // and as the event payload passed to listeners.
      return new ParamRef(this,this.getType().getUpdater());
   }

   public int getValue()
   {
      assert  Assertions.isTrue(this.isOwnerThread());
      return this.value;
   }

   /**
    * Sets the value, recording the change in the current undo scope if there is one.
    */
   public final void setValue( int newValue )
   {
      assert  Assertions.isTrue(this.isOwnerThread());
      // With no current scope the value is applied without any undo recording. With a scope, the
      // new value is recorded before it is applied and the scope is closed only after applyValue
      // and its listeners have run.
      UndoScope scope = UndoScope.current(this);
      if (scope != null) {
         scope.record(this.createSnapshot(), newValue);
      }

      this.clampAndSet(newValue);
      if (scope != null) {
         scope.close();
      }
   }

   protected void clampAndSet( int newValue )
   {
      assert  Assertions.isTrue(this.isOwnerThread());
      assert  Assertions.isTrue(this.isOwnerThread());
      // Bounds an int by the int range, so val equals newValue here. The method is protected and
      // not final, which lets a subclass apply its own range before applyValue.
      int val = Math.min(Math.max(newValue, Integer.MIN_VALUE),Integer.MAX_VALUE);
      this.applyValue(val);
   }

   protected void applyValue( int newValue )
   {
      assert  Assertions.isTrue(newValue >= Integer.MIN_VALUE);
      assert  Assertions.isTrue(newValue <= Integer.MAX_VALUE);
      assert  Assertions.isTrue(this.isOwnerThread());
      // Setting an equal value is a no-op: no change record, no hook and no event. For example,
      // with value 5, applyValue(7) records the change, stores 7, calls onValueChanged(5) and
      // fires (snapshot, 7, 5).
      if(newValue != value) {
         this.recordChange(this.getType().getUpdater(), this, newValue);
         int prev = this.value;
         this.value = newValue;
         // The hook runs before listeners are notified, so state the subclass updates in it is
         // already visible to them.
         this.onValueChanged(prev);
         if (listeners != null) {
            ChangeSupport support = (ChangeSupport) listeners.get(this);
            if (support != null) {
               support.fireValueChanged(this.createSnapshot(),newValue,prev);
            }
         }
      }
   }

   protected void onValueChanged( int lastValue )
   {
      assert  Assertions.isTrue(this.isOwnerThread());
   }

   public void addValueListener( EventListener listener )
   {
      assert  Assertions.isTrue(listener != null);
      assert  Assertions.isTrue(this.isOwnerThread());
      assert Assertions.isTrue(!this.isBound());
      // The map is created on the first registration, and each parameter gets its own
      // ChangeSupport on its first listener.
      if (listeners == null) {
         listeners = new HashMap();
      }
      ChangeSupport support = (ChangeSupport) listeners.get(this);
      if (support == null) {
         support = new ChangeSupport();
         listeners.put(this,support);
      }
      support.addListener(listener);
   }

   public void removeValueListener( EventListener listener )
   {
      assert  Assertions.isTrue(this.isOwnerThread());
      assert Assertions.isTrue(listeners != null);
      if (listeners != null) {
         ChangeSupport support = (ChangeSupport) listeners.get(this);
         if (support != null) {
            support.removeListener(listener);
            // Drops the entry once it has no listeners, so the map holds only parameters that have
            // listeners.
            if (support.getListenerCount() == 0) {
               listeners.remove(this);
            }
         }
      }
   }

   @Override
   public NodeType getNodeType() {
      return this.getType();
   }

   @Override
   public ComponentType getComponentType() {
      return this.getType();
   }

   @Override
   public Group asGroup() {
      return this.asCore();
   }

   @Override
   public BaseHandle asHandle() {
      return this.asCore();
   }

   @Override
   public BaseObject asBaseObject() {
      return this.asCore();
   }

   @Override
   public BaseComponent asComponent() {
      return this.asCore();
   }

   @Override
   public DataType getDataType() {
      return this.getType();
   }

   @Override
   public Element asElement() {
      return this.asCore();
   }

   @Override
   public CoreObject asCoreObject() {
      return this.asCore();
   }

   @Override
   public ObjectType getObjectType() {
      return this.getType();
   }

   @Override
   public ElementType getElementType() {
      return this.getType();
   }

   @Override
   public ValueType getValueType() {
      return this.getType();
   }

   @Override
   public Object clone()
   {
      // Returns the core counterpart from asCore rather than building a new copy of this object.
      return this.asCore();
   }
}
