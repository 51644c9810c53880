/*
 * Presents a parameter to the script by forwarding each Parameter call, unchanged, to the
 * ParameterProxy given as its delegate, so reads, observers and writes all act on the delegate and
 * its target. It keeps no state of its own beyond the delegate held by the base class; subclasses
 * decide which parameter proxy is delegated to.
 */
package com.drarovan.flt.control_surface.proxy;

import com.drarovan.extension.callback.DoubleValueChangedCallback;
import com.drarovan.extension.callback.IntegerValueChangedCallback;
import com.drarovan.extension.controller.api.Parameter;
import com.drarovan.extension.controller.api.SettableRangedValue;
import com.drarovan.extension.controller.api.StringValue;
import com.drarovan.flt.control_surface.values.ParameterProxy;

/**
 * A parameter that hands every call to the parameter proxy it delegates to.
 */
public abstract class DelegatingParameterProxy extends DelegatingControlSurfaceObjectProxy implements Parameter {

   protected DelegatingParameterProxy(ControlSurfaceObject parent, ParameterProxy delegateProxy) {
      // The constructor accepts only a ParameterProxy, which is what lets getParameter cast the
      // delegate back without a check.
      super(parent, delegateProxy);
   }

   private ParameterProxy getParameter() {
      return (ParameterProxy) getDelegateProxy();
   }

   /** Whether the controller marked this parameter as mapped to hardware. */
   public boolean shouldIndicate() {
      // The answer comes from the delegate, so a setIndication call made here changes what this
      // returns.
      return getParameter().shouldIndicate();
   }

   @Override
   public SettableRangedValue value() {
      return getParameter().value();
   }

   @Override
   public void setIndication(boolean shouldIndicate) {
      getParameter().setIndication(shouldIndicate);
   }

   @Override
   public void markInterested() {
      getParameter().markInterested();
   }

   @Override
   public double get() {
      return getParameter().get();
   }

   @Override
   public double getRaw() {
      return getParameter().getRaw();
   }

   @Override
   public StringValue displayedValue() {
      return getParameter().displayedValue();
   }

   @Override
   public void addValueObserver(DoubleValueChangedCallback callback) {
      // Observers are registered on the delegate, so they fire for changes made through either
      // proxy.
      getParameter().addValueObserver(callback);
   }

   @Override
   public void addValueObserver(int range, IntegerValueChangedCallback callback) {
      getParameter().addValueObserver(range, callback);
   }

   @Override
   public void addRawValueObserver(DoubleValueChangedCallback callback) {
      getParameter().addRawValueObserver(callback);
   }

   @Override
   public void set(Number value, Number range) {
      // Scaled writes pass value and range as given; for example, set(64, 128) reaches the
      // delegate as set(64, 128), with no scaling here.
      getParameter().set(value, range);
   }

   @Override
   public void set(double value) {
      getParameter().set(value);
   }

   @Override
   public void setImmediately(double value) {
      getParameter().setImmediately(value);
   }

   @Override
   public void inc(Number increment, Number range) {
      getParameter().inc(increment, range);
   }

   @Override
   public void inc(double increment) {
      getParameter().inc(increment);
   }

   @Override
   public void setRaw(double value) {
      getParameter().setRaw(value);
   }

   @Override
   public void incRaw(double increment) {
      getParameter().incRaw(increment);
   }
}
