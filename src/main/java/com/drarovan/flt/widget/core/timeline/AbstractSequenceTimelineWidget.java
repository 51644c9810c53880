/*
 * Forwards the facade's accessors to two providers and keeps no state of its own. Every get...Type
 * accessor returns what getHostWidget returns. Every as... view, and clone, returns what
 * getSequenceModel returns. Each call asks the provider again, since nothing is cached. Here
 * getHostWidget throws IllegalStateException, so the type accessors work only in a subclass that
 * overrides it.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.ramona.core.DataObject;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.InvariantFailedException;

import unnamed.SequenceTimelineFacade;
import unnamed.EditorDelegate;
import unnamed.PeerTiming;
import unnamed.PaddedBox;
import unnamed.PeerLayout;
import unnamed.EditorStyle;
import unnamed.PeerStyle;
import unnamed.EditorBounds;
import unnamed.PeerBounds;
import unnamed.Component;
import unnamed.PeerInput;
import unnamed.SequenceWidgetBase;
import unnamed.SequenceWidgetBaseType;
import unnamed.Device2;
import unnamed.Clip2;

public abstract class AbstractSequenceTimelineWidget extends SequenceWidgetBase implements SequenceTimelineFacade
{
   protected AbstractSequenceTimelineWidget()
   {
   }

   /**
    * Supplied by each subclass. Its one result serves asSequenceBase, asDataObject, asPaddedBox,
    * asEditor and the other views, so its type must be assignable to each of their return types.
    */
   public abstract SequenceTimelineWidget getSequenceModel();

   /**
    * Throws on every call, so getSequenceBaseType, getDeviceType, getLayoutType and the other type
    * accessors fail with IllegalStateException unless a subclass overrides this.
    */
   public SequenceTimelineType getHostWidget()
   {
      throw new IllegalStateException();
   }



   @Override
   public void checkInvariants() throws InvariantFailedException
   {
      super.checkInvariants();
   }

   @Override
   public SequenceWidgetBaseType getSequenceBaseType()
   {
      return getHostWidget();
   }

   @Override
   public SequenceWidgetBase asSequenceBase()
   {
      return getSequenceModel();
   }

   @Override
   public Device2 getDeviceType()
   {
      return getHostWidget();
   }

   @Override
   public DataObject asDataObject()
   {
      return getSequenceModel();
   }

   @Override
   public PeerLayout getLayoutType()
   {
      return getHostWidget();
   }

   @Override
   public PaddedBox asPaddedBox()
   {
      return getSequenceModel();
   }

   @Override
   public PeerStyle getEditorType()
   {
      return getHostWidget();
   }

   @Override
   public EditorStyle asEditor()
   {
      return getSequenceModel();
   }

   @Override
   public PeerBounds getBoundsType()
   {
      return getHostWidget();
   }

   @Override
   public EditorBounds asEditorBounds()
   {
      return getSequenceModel();
   }

   @Override
   public PeerInput getInputType()
   {
      return getHostWidget();
   }

   @Override
   public Component asComponent()
   {
      return getSequenceModel();
   }

   @Override
   public PeerTiming getTimingType()
   {
      return getHostWidget();
   }

   @Override
   public EditorDelegate asEditorDelegate()
   {
      return getSequenceModel();
   }

   @Override
   public Group asGroup()
   {
      return getSequenceModel();
   }

   @Override
   public Clip2 getClipType()
   {
      return getHostWidget();
   }

   /**
    * Returns what getSequenceModel returns, like the as... views, and does not call super.clone.
    */
   @Override
   public Object clone()
   {
      return getSequenceModel();
   }

}
