/*
 * Wraps a RangedValueProxy that does the real work: each ranged value method here passes straight
 * to it, and binding a ParameterTarget here also binds that proxy through the two hooks that set
 * and clear its target. Alongside it, the proxy keeps a hardware indication flag, set by the
 * script through exec. It pushes the flag to the current target and to any target connected later,
 * and turns it off on a target before letting go of it. The position in the group is stored for
 * other code to read.
 */
package com.drarovan.flt.control_surface.values;

import com.drarovan.extension.callback.DoubleValueChangedCallback;
import com.drarovan.extension.callback.IntegerValueChangedCallback;
import com.drarovan.extension.controller.api.Parameter;
import com.drarovan.extension.controller.api.SettableRangedValue;
import com.drarovan.extension.controller.api.StringValue;
import com.drarovan.flt.control_surface.proxy.ControlSurfaceObject;
import com.drarovan.flt.control_surface.proxy.ControlSurfaceObjectProxy;

import unnamed.Assertions3;
import unnamed.TargetAtom;

/**
 * A parameter as a controller sees it. Its target is a ParameterTarget, which the inner ranged
 * value proxy controls; the ranged value methods are that proxy's.
 */
public class ParameterProxy extends ControlSurfaceObjectProxy<ParameterTarget> implements Parameter {

   /**
    * Created with this proxy as its parent and never replaced, so observers added here or through
    * value() stay on the same object across target changes.
    */
   private final RangedValueProxy mValue;
   /**
    * -1 until setIndexInGroup is called.
    */
   private int mIndexInGroup = -1;
   private boolean mShouldIndicate;

   public ParameterProxy(ControlSurfaceObject parent) {
      super(parent);
      mValue = new RangedValueProxy(this);
   }

   @Override
   public Class getTargetType() {
      return ParameterTarget.class;
   }

   public void setTargetAtom(TargetAtom atom) {
      setTarget(atom);
   }

   public RangedValueProxy getValueProxy() {
      return mValue;
   }

   /** The position of the parameter among its siblings, which picks its indication colour. */
   public void setIndexInGroup(int index) {
      mIndexInGroup = index;
   }

   public int getIndexInGroup() {
      return mIndexInGroup;
   }

   /** The indication follows the target, so a new target is marked as well. */
   @Override
   protected void connectToTargetAlways(ParameterTarget target) {
      mValue.setTarget(target);
      if (mShouldIndicate) {
         target.setIndication(true);
      }
   }

   @Override
   protected void disconnectFromTargetAlways(ParameterTarget target) {
      // The flag is cleared on the old target before the inner proxy lets go of it, so a target is
      // not left marked after this proxy stops controlling it.
      if (mShouldIndicate) {
         target.setIndication(false);
      }
      mValue.clearTarget();
   }

   @Override
   protected void connectToTarget(ParameterTarget target) {
   }

   @Override
   protected void disconnectFromTarget(ParameterTarget target) {
   }

   @Override
   public void setIndication(boolean shouldIndicate) {
      assert Assertions3.check(isControlSurfaceThread());
      exec(() -> {
         // Only a change of the flag touches the target; without a target the flag is kept, and
         // connectToTargetAlways applies it when a target arrives.
         if (mShouldIndicate != shouldIndicate) {
            mShouldIndicate = shouldIndicate;
            final ParameterTarget target = getTarget();
            if (target != null) {
               target.setIndication(shouldIndicate);
            }
         }
      });
   }

   /** Whether the controller marked this parameter as mapped to hardware. */
   public boolean shouldIndicate() {
      return mShouldIndicate;
   }

   @Override
   public SettableRangedValue value() {
      return mValue;
   }

   @Override
   public void markInterested() {
      // Only the inner value is marked; this object holds no value of its own to be interested in.
      mValue.markInterested();
   }

   @Override
   public double get() {
      return mValue.get();
   }

   @Override
   public double getRaw() {
      return mValue.getRaw();
   }

   @Override
   public StringValue displayedValue() {
      return mValue.displayedValue();
   }

   @Override
   public void addValueObserver(DoubleValueChangedCallback callback) {
      mValue.addValueObserver(callback);
   }

   @Override
   public void addValueObserver(int range, IntegerValueChangedCallback callback) {
      mValue.addValueObserver(range, callback);
   }

   @Override
   public void addRawValueObserver(DoubleValueChangedCallback callback) {
      mValue.addRawValueObserver(callback);
   }

   @Override
   public void set(Number value, Number range) {
      mValue.set(value, range);
   }

   @Override
   public void set(double value) {
      mValue.set(value);
   }

   @Override
   public void setImmediately(double value) {
      mValue.setImmediately(value);
   }

   @Override
   public void inc(Number increment, Number range) {
      mValue.inc(increment, range);
   }

   @Override
   public void inc(double increment) {
      mValue.inc(increment);
   }

   @Override
   public void setRaw(double value) {
      mValue.setRaw(value);
   }

   @Override
   public void incRaw(double increment) {
      mValue.incRaw(increment);
   }
}
