/*
 * Adapts a row widget to TimelineComponent by routing every accessor to one of two objects.
 * Context-style getters return the TimelineRowWidgetType singleton. View-style getters, and clone,
 * return the widget that singleton looks up for this instance. No state is kept here, and
 * resetState and verifyState add nothing to the base class behaviour.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.ramona.core.InvariantFailedException;

import unnamed.EditorDelegate;
import unnamed.PeerTiming;
import unnamed.AbstractTimelineBase;
import unnamed.CellWidget;
import unnamed.EditorBounds;
import unnamed.PeerBounds;
import unnamed.Component;
import unnamed.PeerInput;
import unnamed.Device2;
import unnamed.Clip2;
import unnamed.TimelineComponent;

public abstract class TimelineWidgetBase4 extends AbstractClipTimelineWidget
   implements
   TimelineComponent
{
   protected TimelineWidgetBase4()
   {
      super();
   }


   protected final void resetState()
   {
   }


   public TimelineRowWidgetType getContext()
   {
      return TimelineRowWidgetType.INSTANCE;
   }


   /**
    * Casts this to TimelineRowWidget, so a subclass of any other type fails with a
    * ClassCastException here. The result is whatever widgetFor maps this instance to, and it is
    * cast back to TimelineRowWidget.
    */
   public TimelineRowWidget getWidget()
   {
      return (TimelineRowWidget) TimelineRowWidgetType.INSTANCE
         .widgetFor((com.drarovan.ramona.core.Context2) (TimelineRowWidget) this);
   }


   @Override
   public void verifyState()
      throws InvariantFailedException
   {
      super.verifyState();
   }


   @Override
   public TimelineRowWidgetType getPendingState()
   {
      return getContext();
   }


   @Override
   public AbstractClipTimelineWidget getClipTimelineWidget()
   {
      return getWidget();
   }


   @Override
   public TimelineRowWidget getSequenceEditor()
   {
      return getWidget();
   }


   @Override
   public AbstractTimelineBase getDataView()
   {
      return getWidget();
   }


   @Override
   public EditorBounds getNoteView()
   {
      return getWidget();
   }


   @Override
   public Component getBindingView()
   {
      return getWidget();
   }


   @Override
   public EditorDelegate getHandleView()
   {
      return getWidget();
   }


   @Override
   public com.drarovan.ramona.core.Group getCoreView()
   {
      return getWidget();
   }


   @Override
   public Object clone()
   {
      // Returns the looked-up widget rather than building a new copy, so callers of clone get the
      // same object each time.
      return getWidget();
   }


   @Override
   public Clip2 getDisplayContext()
   {
      // All getters of this kind return the same singleton, each typed as a different interface it
      // implements.
      return getContext();
   }


   @Override
   public PeerTiming getRangeContext()
   {
      return getContext();
   }


   @Override
   public PeerInput getGridContext()
   {
      return getContext();
   }


   @Override
   public PeerBounds getSelection()
   {
      return getContext();
   }


   @Override
   public CellWidget getTimeline()
   {
      return getContext();
   }


   @Override
   public Device2 getRuntime()
   {
      return getContext();
   }


   @Override
   public com.drarovan.ramona.core.Context2 getCore2()
   {
      return getWidget();
   }


   @Override
   public TimelineHost getHost()
   {
      return getContext();
   }
}
