package com.drarovan.flt.control_surface.proxy;

import unnamed.Assertions3;

/**
 * A proxy that stands for another one, its delegate, which does the work on the real target; the
 * deepest proxy of a delegating proxy is that of its delegate.
 */
public abstract class DelegatingControlSurfaceObjectProxy<T> extends ControlSurfaceObjectProxy<T> {

   private final ControlSurfaceProxy mDelegateProxy;

   protected DelegatingControlSurfaceObjectProxy(ControlSurfaceObject parent, ControlSurfaceProxy delegateProxy) {
      super(parent);
      assert Assertions3.check(delegateProxy != null);
      mDelegateProxy = delegateProxy;
   }

   public ControlSurfaceProxy getDelegateProxy() {
      return mDelegateProxy;
   }

   @Override
   public ControlSurfaceProxy getDeepestProxy() {
      return mDelegateProxy.getDeepestProxy();
   }
}
