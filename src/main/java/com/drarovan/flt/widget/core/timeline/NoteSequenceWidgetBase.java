/*
 * Routes a note sequence widget's peer and editor views through one shared type object. Every
 * peer-side getter, getNodeType included, returns WidgetType.INSTANCE. Every editor-side getter,
 * asCoreObject and clone included, returns getCoreHandle, which resolves this widget through that
 * type. The owner tree, the timeline widget and the timeline context are one object seen through
 * different casts. getTimelineWidget reads super.getOwnerTree, and the overridden getOwnerTree and
 * getTimelineContext cast that result.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.InvariantFailedException;

import unnamed.OwnerTree;
import unnamed.TimelineContext;
import unnamed.NoteSequenceWidgetOwner;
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
import com.drarovan.flt.widget.core.timeline.TimelineView;
import unnamed.WidgetType;

public abstract class NoteSequenceWidgetBase extends ClipLaneWidget implements NoteSequenceWidgetOwner {

   protected NoteSequenceWidgetBase() {
   }

   protected final void initWidgetBase() {

   }

   public ClipAutomationTimeline getCoreHandle() {
      // The double cast needs this object to be a ClipAutomationTimeline at runtime; otherwise a
      // ClassCastException is thrown before resolve runs.
      return (ClipAutomationTimeline) WidgetType.INSTANCE.resolve((Context2) (ClipAutomationTimeline) this);
   }

   public WidgetType getWidgetType() {
      return WidgetType.INSTANCE;
   }

   public TimelineView getTimelineWidget() {
      // This calls super explicitly because getOwnerTree below is overridden to call this method;
      // going through this.getOwnerTree would recurse without end.
      return (TimelineView) super.getOwnerTree();
   }

   public void validate() throws InvariantFailedException {
      super.validate();
   }

   public unnamed.ClipTrack getOwnerTree() {
      // This returns the same owner-tree object, cast to ClipTrack, and throws a
      // ClassCastException if the object is not one.
      return (unnamed.ClipTrack) this.getTimelineWidget();
   }

   @Override
   public PeerPainterNodeType getNodeType() {
      return this.getWidgetType();
   }

   public ClipLaneWidget asCoreObject() {
      return this.getCoreHandle();
   }

   public Device2 getPeerContext() {
      return this.getWidgetType();
   }

   @Override
   public TimelineContext getTimelineContext() {
      // This casts the owner tree to TimelineContext, so the one object must implement
      // TimelineView, ClipTrack and TimelineContext for all three getters to succeed.
      return (TimelineContext) this.getTimelineWidget();
   }

   @Override
   public Context2 getEditorContext() {
      return this.getCoreHandle();
   }

   @Override
   public NoteOrClipSequenceWidget getPeerPainter() {
      return this.getWidgetType();
   }

   public ClipContext getEditorPainter() {
      return this.getCoreHandle();
   }

   public ValueEventSequenceWidgetType getPeerModel() {
      return this.getWidgetType();
   }

   public AutomationLaneBase getEditorModel() {
      return this.getCoreHandle();
   }

   public PeerHandler getPeerHandler() {
      return this.getWidgetType();
   }

   @Override
   public TimelineWidget2 getEditorHandler() {
      return this.getCoreHandle();
   }

   @Override
   public PeerState getPeerState() {
      return this.getWidgetType();
   }

   public EditorState getEditorState() {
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

   public EditorDelegate getEditorLabel() {
      return this.getCoreHandle();
   }

   public PeerTiming getPeerLabel() {
      return this.getWidgetType();
   }

   public Group getEditorTheme() {
      return this.getCoreHandle();
   }

   public Clip2 getPeerColors() {
      return this.getWidgetType();
   }

   public Object clone() {
      return this.getCoreHandle();
   }
}
