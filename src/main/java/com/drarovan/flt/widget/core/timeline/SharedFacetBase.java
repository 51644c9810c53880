/*
 * Abstract base for shared facets in which every typeAs and copyAs override reduces to one of two
 * operations. Every typeAs method returns the singleton SharedFacetType.instance. Every copyAs
 * method, and clone, returns duplicate(), which asks that type to copy this object. duplicate
 * casts this to SharedFacet, so calling it on a subclass instance that is not a SharedFacet throws
 * ClassCastException.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.InvariantFailedException;

import unnamed.CellWidget;
import unnamed.CellWidgetObject;
import unnamed.Clip2;
import unnamed.Component;
import unnamed.Device2;
import unnamed.EditorBounds;
import unnamed.Facet;
import unnamed.ModelObject;
import unnamed.ModelObjectType;
import unnamed.PeerBounds;
import unnamed.PeerInput;

public abstract class SharedFacetBase extends TrackTimelineHeaderWidgetObject implements Facet {
   @Override
   public void checkInvariants() throws InvariantFailedException {
      // Adds no checks beyond the superclass's.
      super.checkInvariants();
   }

   protected final void initialize() {
   }

   protected SharedFacetBase() {
   }

   public SharedFacet duplicate() {
      // The casts through SharedFacet to Context2 pick the duplicate overload that takes a
      // Context2; its result is cast back to SharedFacet.
      return (SharedFacet)SharedFacetType.instance.duplicate((Context2)(SharedFacet)this);
   }

   public SharedFacetType getSharedInstance() {
      return SharedFacetType.instance;
   }

   @Override
   public TrackTimelineHeaderWidget typeAsTrackTimelineHeaderWidget() {
      return this.getSharedInstance();
   }

   @Override
   public TrackTimelineHeaderWidgetObject copyAsTrackTimelineHeaderWidgetObject() {
      return this.duplicate();
   }

   @Override
   public Device2 typeAsDevice2() {
      return this.getSharedInstance();
   }

   @Override
   public Context2 copyAsContext2() {
      return this.duplicate();
   }

   @Override
   public TimelineHeaderWidget typeAsTimelineHeaderWidget() {
      return this.getSharedInstance();
   }

   @Override
   public TimelineHeaderWidgetObject copyAsTimelineHeaderWidgetObject() {
      return this.duplicate();
   }

   @Override
   public SplitToolType typeAsSplitToolType() {
      return this.getSharedInstance();
   }

   @Override
   public SplitTool copyAsSplitTool() {
      return this.duplicate();
   }

   @Override
   public TimelineWidgetType typeAsTimelineWidgetType() {
      return this.getSharedInstance();
   }

   @Override
   public TimelineWidget2 copyAsTimelineWidget2() {
      return this.duplicate();
   }

   @Override
   public CellWidget typeAsCellWidget() {
      return this.getSharedInstance();
   }

   @Override
   public CellWidgetObject copyAsCellWidgetObject() {
      return this.duplicate();
   }

   @Override
   public PeerBounds typeAsPeerBounds() {
      return this.getSharedInstance();
   }

   @Override
   public EditorBounds copyAsEditorBounds() {
      return this.duplicate();
   }

   @Override
   public PeerInput typeAsPeerInput() {
      return this.getSharedInstance();
   }

   @Override
   public Component copyAsComponent() {
      return this.duplicate();
   }

   @Override
   public ModelObjectType typeAsModelObjectType() {
      return this.getSharedInstance();
   }

   @Override
   public ModelObject copyAsModelObject() {
      return this.duplicate();
   }

   @Override
   public Group copyAsGroup() {
      return this.duplicate();
   }

   @Override
   public Clip2 typeAsClip2() {
      return this.getSharedInstance();
   }

   @Override
   public Object clone() {
      // Returns duplicate() instead of calling Object.clone, so this works without the class
      // implementing Cloneable and throws no CloneNotSupportedException.
      return this.duplicate();
   }
}
