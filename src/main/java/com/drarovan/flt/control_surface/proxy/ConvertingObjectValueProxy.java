/*
 * Listens to a MeterSource target and forwards a converted form of its value as the target of
 * another proxy. Connecting adds the listener and pushes the current value at once; each event
 * then pushes the first element of the pair it carries. Disconnecting removes the listener and
 * pushes null, which becomes getNullDestTargetType().
 */
package com.drarovan.flt.control_surface.proxy;

import unnamed.Assertions3;
import unnamed.EventHandler;
import unnamed.MeterSource;
import unnamed.ValuePair3;

public abstract class ConvertingObjectValueProxy extends ControlSurfaceProxy implements EventHandler {
   @Override
   public Class getTargetType() {
      return MeterSource.class;
   }

   @Override
   protected void connectToTarget(final Object target) {
      connectToTarget((MeterSource) target);
   }

   protected void connectToTarget(final MeterSource target) {
      target.addListener(this);
      updateTargetObject(target.getValue());
   }

   @Override
   protected void disconnectFromTarget(final Object target) {
      disconnectFromTarget((MeterSource) target);
   }

   protected void disconnectFromTarget(final MeterSource target) {
      target.removeListener(this);
      updateTargetObject(null);
   }

   @Override
   public void eventOccurred(final Object data) {
      eventOccurred((ValuePair3) data);
   }

   public void eventOccurred(final ValuePair3 pair) {
      updateTargetObject(pair.getFirst());
   }

   /**
    * A null source skips conversion and uses getNullDestTargetType, which returns null by default,
    * so disconnecting clears the forwarded proxy's target. setTarget on that proxy asserts the
    * document thread.
    */
   private void updateTargetObject(final Object source) {
      final Object value = source != null ? this.convertObjectToDestTargetType(source) : this.getNullDestTargetType();
      this.mProxyToForwardValueTo.setTarget(value);
   }

   protected Object getNullDestTargetType() {
      return null;
   }

   protected abstract Object convertObjectToDestTargetType(Object value);

   /**
    * The forwarding proxy must be non-null.
    */
   public ConvertingObjectValueProxy(final ControlSurfaceObject parent, final ControlSurfaceProxy proxyToForwardValueTo) {
      super(parent);
      assert Assertions3.check(proxyToForwardValueTo != null);
      mProxyToForwardValueTo = proxyToForwardValueTo;
   }

   public ControlSurfaceProxy getProxyToForwardValueTo() {
      return mProxyToForwardValueTo;
   }
   private final ControlSurfaceProxy mProxyToForwardValueTo;
}
