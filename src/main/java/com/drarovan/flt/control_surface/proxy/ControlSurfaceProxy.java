/*
 * Proxy that holds a single target in a ValueCell and tracks subscription on two threads.
 * mIsSubscribed changes at once on the control surface thread, while mIsSubscribedOnDocumentThread
 * follows later through an event posted with exec. Subclasses supply connectToTarget and
 * disconnectFromTarget, which run only while the document-thread flag is set and isInterested is
 * true. The Always hooks run on every target swap, whatever the subscription state.
 */
package com.drarovan.flt.control_surface.proxy;

import com.drarovan.extension.controller.api.BooleanValue;
import com.drarovan.extension.controller.api.ObjectProxy;
import com.drarovan.extension.controller.api.Subscribable;

import java.util.Objects;

import unnamed.Assertions3;
import unnamed.ValueCell;

public abstract class ControlSurfaceProxy<T> extends ControlSurfaceObject implements Subscribable {

   /**
    * Both flags start equal, so no event is needed to bring the document-thread flag in line at
    * construction; the one-argument constructor subscribes by default.
    */
   protected ControlSurfaceProxy(final ControlSurfaceObject parent, boolean subscribe) {
      super(parent);
      mIsSubscribed = subscribe;
      mIsSubscribedOnDocumentThread = subscribe;
   }

   protected ControlSurfaceProxy(final ControlSurfaceObject parent) {
      this(parent, true);
   }

   /**
    * Compares against the declared target type, not the runtime class of the current target, and
    * can return null when no target is set.
    */
   public Object getTargetOfType(final Class type) {
      assert Assertions3.check(this.isDocumentThread());
      assert Assertions3.check(type != null);
      if (type.isAssignableFrom(this.getTargetType())) {
         return this.getTarget();
      }
      return null;
   }

   /**
    * getDeepestProxy returns this here, so the deepest target is this proxy's own target unless a
    * subclass overrides it; the assertion rejects ending on a DelegatingControlSurfaceObjectProxy.
    */
   public final Object getDeepestTarget() {
      final ControlSurfaceProxy proxy = getDeepestProxy();
      assert Assertions3.check(proxy != null);
      assert Assertions3.check(!(proxy instanceof DelegatingControlSurfaceObjectProxy));
      return proxy.getTarget();
   }

   public ControlSurfaceProxy getDeepestProxy() {
      return this;
   }

   @Override
   public final void subscribe() {
      assert Assertions3.check(isControlSurfaceThread());
      setIsSubscribed(true);
   }

   @Override
   public final void unsubscribe() {
      assert Assertions3.check(isControlSurfaceThread());
      setIsSubscribed(false);
   }

   public abstract Class getTargetType();

   public final T getTarget() {
      assert Assertions3.check(isDocumentThread());
      return (T) mTarget.getValue();
   }

   public final boolean hasTarget() {
      return getTarget() != null;
   }

   public final ValueCell getTargetValue() {
      assert Assertions3.check(isDocumentThread());
      return mTarget;
   }

   /**
    * Uses Objects.equals, so an equal target is ignored. Otherwise the order is: always-disconnect
    * the old target, disconnect it if subscribed, store the new one, notify the host through
    * targetChanged, always-connect, then connect if subscribed. Null clears the target and skips
    * every connect step.
    */
   public void setTarget(Object newTarget) {
      assert Assertions3.check(this.isDocumentThread());
      assert Assertions3.check(this.isTargetValid(newTarget));
      final T currentTarget = getTarget();
      if (!Objects.equals(newTarget, currentTarget)) {
         if (currentTarget != null) {
            disconnectFromTargetAlways(currentTarget);
            if (mIsSubscribedOnDocumentThread && isInterested()) {
               disconnectFromTarget(currentTarget);
            }
         }
         mTarget.setValue(newTarget);
         targetChanged();
         if (newTarget != null) {
            connectToTargetAlways((T) newTarget);
            if (mIsSubscribedOnDocumentThread && isInterested()) {
               connectToTarget((T) newTarget);
            }
         }
      }
   }

   public final void clearTarget() {
      setTarget(null);
   }

   protected boolean isTargetValid(final Object newTarget) {
      assert Assertions3.check(isDocumentThread());
      return true;
   }

   protected void targetChanged() {
      assert Assertions3.check(isDocumentThread());
      assert Assertions3.check(isTargetValid(mTarget.getValue()));
      getHost().targetChanged(this, mTarget.getValue());
   }

   public final BooleanValue createEqualsValue(final ObjectProxy other) {
      return this.getHost().createAreProxiesEqualValue(this, (ControlSurfaceProxy) other);
   }

   @Override
   public final boolean isSubscribed() {
      assert Assertions3.check(isControlSurfaceThread());
      return mIsSubscribed;
   }

   /**
    * The control-surface flag flips immediately, and doSetIsSubscribed is posted to bring the
    * document-thread flag in line; setting the current value posts nothing. Subscribing and then
    * unsubscribing before the events run posts two events, which connect and then disconnect in
    * that order.
    */
   @Override
   public final void setIsSubscribed(boolean subscribed) {
      assert Assertions3.check(isControlSurfaceThread());
      if (subscribed != mIsSubscribed) {
         mIsSubscribed = subscribed;
         exec(() -> doSetIsSubscribed(subscribed));
      }
      assert Assertions3.check(mIsSubscribed == subscribed);
   }

   /**
    * The flag is updated even when no target is set or isInterested is false, so a later setTarget
    * uses the new state. Connect and disconnect run only when a target exists.
    */
   private void doSetIsSubscribed(boolean subscribed) {
      assert Assertions3.check(isDocumentThread());
      if (subscribed != mIsSubscribedOnDocumentThread) {
         mIsSubscribedOnDocumentThread = subscribed;
         if (mTarget.getValue() != null && isInterested()) {
            if (subscribed) {
               connectToTarget(getTarget());
            } else {
               disconnectFromTarget(getTarget());
            }
         }
      }
   }

   public final boolean isActiveOnDocumentThread() {
      assert Assertions3.check(isDocumentThread());
      return mIsSubscribedOnDocumentThread;
   }

   protected abstract void connectToTarget(T target);

   protected abstract void disconnectFromTarget(T target);

   /**
    * By default there is no implementation for this method. Unlike {@link ControlSurfaceProxy#connectToTarget(Object)},
    * which is only called while the proxy is subscribed, this is called whenever a new target is set, even if the proxy
    * is not subscribed.
    * 
    * @param target - the target for the proxy
    */
   protected void connectToTargetAlways(final T target) {
   }

   /**
    * By default there is no implementation for this method. Unlike
    * {@link ControlSurfaceProxy#disconnectFromTarget(Object)}, which is only called while the proxy is subscribed, this
    * is called whenever the current target is replaced, even if the proxy is not subscribed.
    * 
    * @param target - the target for the proxy
    */
   protected void disconnectFromTargetAlways(final T target) {
   }

   /**
    * Returning false suppresses the subscribed connect and disconnect calls in both setTarget and
    * doSetIsSubscribed; the Always hooks still run.
    */
   protected boolean isInterested() {
      return true;
   }

   private final ValueCell mTarget = new ValueCell(null);
   private boolean mIsSubscribed;
   private boolean mIsSubscribedOnDocumentThread;
}
