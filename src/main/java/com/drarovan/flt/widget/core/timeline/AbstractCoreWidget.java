/*
 * Base for timeline widgets that hold a ClipTimelineView model and answer the CoreHost accessors
 * by delegating to one of two sources. The editor-side accessors, and the Context2, Component,
 * Group and clone requests, return a fresh createCore() result built by the subclass. The
 * peer-side accessors (peer state, device, peer bounds, input, timing, clip) go through
 * getCoreOrFail(), which in this class always throws IllegalStateException. A subclass must
 * override getCoreOrFail before those accessors can return. The model starts null and changes only
 * through setModel.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.ramona.core.InvariantFailedException;

import unnamed.AbstractTimelineBase;
import unnamed.CellWidget;
import unnamed.ClipTimelineView;
import unnamed.Clip2;
import unnamed.CoreHost;
import unnamed.Component;
import unnamed.Device2;
import unnamed.EditorBounds;
import unnamed.EditorDelegate;
import unnamed.PeerBounds;
import unnamed.PeerInput;
import unnamed.PeerTiming;

public abstract class AbstractCoreWidget extends AbstractTimelineBase implements CoreHost {
   /**
    * Null until setModel is called; getModel returns it as is, so callers see null before then.
    */
   protected ClipTimelineView model;
   static final boolean assertionsDisabled;

   protected AbstractCoreWidget() {
      model = null;
   }

   protected final void setModel(final ClipTimelineView view) {
      model = view;
   }

   /**
    * Called anew by every editor-side accessor below, so each of those calls gets whatever object
    * this returns at that moment.
    */
   public abstract ChannelListWidgetBase createCore();

   public CoreHandle getCoreOrFail() {
      throw new IllegalStateException();
   }

   public ClipTimelineView getModel() {
      return model;
   }

   @Override
   public void validate() throws InvariantFailedException {
      super.validate();
   }

   @Override
   public CellWidget getPeerState() {
      return this.getCoreOrFail();
   }

   @Override
   public AbstractTimelineBase getEditorState() {
      return createCore();
   }

   @Override
   public Device2 getDevice() {
      return this.getCoreOrFail();
   }

   @Override
   public com.drarovan.ramona.core.Context2 getContext() {
      return createCore();
   }

   @Override
   public PeerBounds getPeerBounds() {
      return this.getCoreOrFail();
   }

   @Override
   public EditorBounds getEditorBounds() {
      return createCore();
   }

   @Override
   public PeerInput getPeerInput() {
      return this.getCoreOrFail();
   }

   @Override
   public Component getComponent() {
      return createCore();
   }

   @Override
   public PeerTiming getPeerTiming() {
      return this.getCoreOrFail();
   }

   @Override
   public EditorDelegate getEditorDelegate() {
      return createCore();
   }

   @Override
   public com.drarovan.ramona.core.Group getGroup() {
      return createCore();
   }

   @Override
   public Clip2 getClip() {
      return this.getCoreOrFail();
   }

   @Override
   public Object clone() {
      // clone returns a createCore() result, not a copy of this widget's fields.
      return createCore();
   }

   static {
      assertionsDisabled = !AbstractCoreWidget.class.desiredAssertionStatus();
   }
}
