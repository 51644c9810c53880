/*
 * Forwards the facade's accessors to two providers, with nothing cached between calls.
 * getHeaderWidget answers getEditorType, getDeviceType, getTimelineWidgetType, getCellType and the
 * other type queries. getTimelineData answers asEditor, asDataObject, asTimelineWidget,
 * asTimelineBase and the other views, and clone as well. getHeaderWidget throws
 * IllegalStateException here, so the type queries work only in a subclass that overrides it.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.ramona.core.DataObject;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.InvariantFailedException;

import unnamed.TimelineHeaderFacade;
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

public abstract class AbstractTimelineWidget5 extends SplitTool implements TimelineHeaderFacade
{
   protected AbstractTimelineWidget5()
   {
   }

   /**
    * Final and empty, so subclasses cannot override it and calling it has no effect.
    */
   protected final void initHook()
   {
      // Intentionally empty
   }

   /**
    * Supplied by each subclass. Its one result must be assignable to every view type the as...
    * accessors return, including SplitTool, TimelineWidget2 and AbstractTimelineBase.
    */
   public abstract TimelineHeaderView getTimelineData();

   /**
    * Throws on every call, so getEditorType, getCellType, getClipType and the other type accessors
    * fail with IllegalStateException unless a subclass overrides this.
    */
   public TimelineHeaderWidget getHeaderWidget()
   {
      throw new IllegalStateException();
   }



   @Override
   public void checkInvariants() throws InvariantFailedException
   {
      super.checkInvariants();
   }

   @Override
   public SplitToolType getEditorType()
   {
      return getHeaderWidget();
   }

   @Override
   public SplitTool asEditor()
   {
      return getTimelineData();
   }

   @Override
   public Device2 getDeviceType()
   {
      return getHeaderWidget();
   }

   @Override
   public DataObject asDataObject()
   {
      return getTimelineData();
   }

   @Override
   public TimelineWidgetType getTimelineWidgetType()
   {
      return getHeaderWidget();
   }

   @Override
   public TimelineWidget2 asTimelineWidget()
   {
      return getTimelineData();
   }

   @Override
   public CellWidget getCellType()
   {
      return getHeaderWidget();
   }

   @Override
   public AbstractTimelineBase asTimelineBase()
   {
      return getTimelineData();
   }

   @Override
   public PeerBounds getBoundsType()
   {
      return getHeaderWidget();
   }

   @Override
   public EditorBounds asEditorBounds()
   {
      return getTimelineData();
   }

   @Override
   public PeerInput getInputType()
   {
      return getHeaderWidget();
   }

   @Override
   public Component asComponent()
   {
      return getTimelineData();
   }

   @Override
   public PeerTiming getTimingType()
   {
      return getHeaderWidget();
   }

   @Override
   public EditorDelegate asEditorDelegate()
   {
      return getTimelineData();
   }

   @Override
   public Group asGroup()
   {
      return getTimelineData();
   }

   @Override
   public Clip2 getClipType()
   {
      return getHeaderWidget();
   }

   @Override
   public Object clone()
   {
      return getTimelineData();
   }

}
