/*
 * Delegate base whose contract accessors each resolve to one of two objects: the
 * SharedContext.INSTANCE singleton or getCore(). getCore passes this delegate through
 * SharedContext.INSTANCE.convert and casts the result back to TimelineDelegate. Model, device,
 * detail control, peer layout, style, bounds, input, timing and clip come from the shared context.
 * Base, context, detail state, padded box, editor style and bounds, component, editor delegate,
 * group and clone come from getCore. Every delegate returns the same SharedContext instance, so
 * state held on it is shared across all of them.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.ramona.core.InvariantFailedException;

import unnamed.Clip2;
import unnamed.DelegateContract;
import unnamed.Device2;
import unnamed.EditorBounds;
import unnamed.EditorDelegate;
import unnamed.EditorStyle;
import unnamed.PaddedBox;
import unnamed.PeerBounds;
import unnamed.PeerInput;
import unnamed.PeerLayout;
import unnamed.PeerStyle;
import unnamed.PeerTiming;
import unnamed.Component;

public abstract class TimelineDelegate extends DelegateBase implements DelegateContract {
   protected TimelineDelegate() {
   }

   public TimelineDelegate getCore() {
      // convert runs again on every call, and the cast throws ClassCastException if it returns
      // anything other than a TimelineDelegate.
      return (TimelineDelegate) SharedContext.INSTANCE.convert((com.drarovan.ramona.core.Context2) (TimelineDelegate) this);
   }

   public SharedContext getSharedContext() {
      return SharedContext.INSTANCE;
   }

   @Override
   public void validate() throws InvariantFailedException {
      super.validate();
   }

   @Override
   public SharedContext getModel() {
      return getSharedContext();
   }

   @Override
   public DelegateBase getBase() {
      return getCore();
   }

   @Override
   public Device2 getDevice() {
      return getSharedContext();
   }

   @Override
   public com.drarovan.ramona.core.Context2 getContext() {
      return getCore();
   }

   @Override
   public DetailControlWidget getDetailControl() {
      return getSharedContext();
   }

   @Override
   public DetailControlState getDetailState() {
      return getCore();
   }

   @Override
   public PeerLayout getPeerLayout() {
      return getSharedContext();
   }

   @Override
   public PaddedBox getPaddedBox() {
      return getCore();
   }

   @Override
   public PeerStyle getPeerStyle() {
      return getSharedContext();
   }

   @Override
   public EditorStyle getEditorStyle() {
      return getCore();
   }

   @Override
   public PeerBounds getPeerBounds() {
      return getSharedContext();
   }

   @Override
   public EditorBounds getEditorBounds() {
      return getCore();
   }

   @Override
   public PeerInput getPeerInput() {
      return getSharedContext();
   }

   @Override
   public Component getComponent() {
      return getCore();
   }

   @Override
   public PeerTiming getPeerTiming() {
      return getSharedContext();
   }

   @Override
   public EditorDelegate getEditorDelegate() {
      return getCore();
   }

   @Override
   public com.drarovan.ramona.core.Group getGroup() {
      return getCore();
   }

   @Override
   public Clip2 getClip() {
      return getSharedContext();
   }

   @Override
   public Object clone() {
      // clone returns the converted core rather than a copy.
      return getCore();
   }
}
