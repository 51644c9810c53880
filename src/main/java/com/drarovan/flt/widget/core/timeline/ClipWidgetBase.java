/*
 * Gives a clip widget its peer and editor views through one shared type object. The peer-side
 * getters, the toolbar widget included, return ClipWidgetType.INSTANCE. The editor-side getters,
 * the core widget and clone included, return getCoreHandle, which resolves this widget through
 * that type. The editor host and the timeline widget are the superclass's editor host seen through
 * two different casts.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.InvariantFailedException;

import unnamed.TimelineHost;
import unnamed.ClipWidgetOwner;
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
import unnamed.WarpMode2;

public abstract class ClipWidgetBase extends CoreWidget implements ClipWidgetOwner {

   protected ClipWidgetBase() {
   }

   protected final void initBase() {

   }

   public ClipWidgetCore getCoreHandle() {
      // The double cast needs this object to be a ClipWidgetCore at runtime; otherwise a
      // ClassCastException is thrown before resolve runs.
      return (ClipWidgetCore) ClipWidgetType.INSTANCE.resolve((Context2) (ClipWidgetCore) this);
   }

   public ClipWidgetType getWidgetType() {
      return ClipWidgetType.INSTANCE;
   }

   public TimelineHost getTimelineWidget() {
      // This calls super explicitly because getEditorHost below is overridden to call this method;
      // going through this.getEditorHost would recurse without end.
      return (TimelineHost) super.getEditorHost();
   }

   public void validate() throws InvariantFailedException {
      super.validate();
   }

   public WarpMode2 getEditorHost() {
      // This returns the same host object, cast to WarpMode2, and throws a ClassCastException if
      // the host is not one.
      return (WarpMode2) this.getTimelineWidget();
   }

   public ToolbarWidget getToolbarWidget() {
      return this.getWidgetType();
   }

   public CoreWidget getCoreWidget() {
      return this.getCoreHandle();
   }

   public Device2 getPeerContext() {
      return this.getWidgetType();
   }

   public Context2 getEditorContext() {
      return this.getCoreHandle();
   }

   public CellWidget getPeerTiming() {
      return this.getWidgetType();
   }

   public AbstractTimelineBase getEditorTiming() {
      return this.getCoreHandle();
   }

   public PeerBounds getPeerBounds() {
      return this.getWidgetType();
   }

   @Override
   public EditorBounds getEditorBounds() {
      return this.getCoreHandle();
   }

   public PeerInput getPeerInput() {
      return this.getWidgetType();
   }

   @Override
   public Component getEditorInput() {
      return this.getCoreHandle();
   }

   @Override
   public PeerTiming getPeerLabel() {
      return this.getWidgetType();
   }

   public EditorDelegate getEditorLabel() {
      return this.getCoreHandle();
   }

   @Override
   public Group getEditorTheme() {
      return this.getCoreHandle();
   }

   @Override
   public Clip2 getPeerColors() {
      return this.getWidgetType();
   }

   public Object clone() {
      return this.getCoreHandle();
   }
}
