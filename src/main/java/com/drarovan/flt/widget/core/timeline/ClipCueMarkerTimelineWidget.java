/*
 * Shows one clip's timing: its loop region and its start and end markers, and turns
 * selection-button presses on them into drag interactions. create runs base initialization, then
 * layout, then completeInitialization, in that order. While attached, the widget observes the
 * clip's markers, its clip item and, for placeholder items, their change source; detaching undoes
 * this in reverse. Drawing and hit testing share the render methods: the same renderers paint, and
 * when wrapped in HitResultRenderer they find what lies under the pointer. A press is tried
 * against the loop region first, then against the markers, and otherwise handled by the base
 * class.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.widget.core.timeline.interaction.CueMarkerDragAction;
import com.drarovan.flt.widget.core.timeline.interaction.LoopRegionDragAction;
import com.drarovan.flt.widget.core.timeline.interaction.MouseDragAction;
import com.drarovan.flt.widget.core.timeline.interaction.ObjectDragInteraction;
import com.drarovan.flt.widget.core.timeline.renderer.HitResultRenderer;
import com.drarovan.flt.widget.core.timeline.renderer.LoopRegionRenderer;
import com.drarovan.flt.widget.core.timeline.renderer.MarkerRenderer;
import com.drarovan.graphics.GraphicsContext;

import unnamed.AbstractDragInteraction;
import unnamed.AppContext;
import unnamed.Assertions3;
import unnamed.ContentBuilder;
import unnamed.EventHandler;
import unnamed.InputModifiers;
import unnamed.LoopRegionFacet;
import unnamed.LoopRegionRenderTarget;
import unnamed.Marker2;
import unnamed.MarkerFacet;
import unnamed.MarkerRenderTarget;
import unnamed.MouseButton;
import unnamed.MouseDoubleClickEvent;
import unnamed.NoteSelection;
import unnamed.PaintTarget;
import unnamed.PlaceholderItem;
import unnamed.TimeMarker;
import unnamed.TimeSettings;
import unnamed.TimelineContext;
import unnamed.TimelineItem;
import unnamed.TimelineModel;

public class ClipCueMarkerTimelineWidget extends ClipTimelineWidgetBase {
   protected ClipCueMarkerTimelineWidget() {
   }

   /**
    * Base initialization must come before layout; both run before completeInitialization in
    * create.
    */
   protected final void initWithClip(TimeSettings clip, boolean isScrollWidget) {
      super.initialize(clip, isScrollWidget);
      this.initializeLayout();
   }

   public static ClipCueMarkerTimelineWidget create(TimeSettings clip, boolean isScrollWidget) {
      ClipCueMarkerTimelineWidget ruler = new ClipCueMarkerTimelineWidget();
      ruler.initWithClip(clip, isScrollWidget);
      ruler.completeInitialization();

      assert Assertions3.checkState(ruler.isInitialized());

      return ruler;
   }

   public TimeSettings getClip() {
      // The base model is the TimeSettings given to initialize, so this cast holds;
      // getTimelineContext and getTimelineModel return the same object.
      return (TimeSettings)super.getTimelineModel();
   }

   @Override
   public void buildContextMenu(ContentBuilder menu, double cx, double cy, InputModifiers mod) {
      // The launch-quantization entry is added before the base class's menu items.
      this.addLaunchQuantizationMenu(menu, cx, cy, mod);
      super.buildContextMenu(menu, cx, cy, mod);
   }

   private void addLaunchQuantizationMenu(ContentBuilder menu, double cx, double cy, InputModifiers mod) {
      TimelineItem timelineItem = this.getTimelineItem();
      if (timelineItem != null) {
         boolean needsClipCueMarker = timelineItem.needsClipCueMarker();
         // The label offers the setting not in use: an item that needs the cue marker is offered
         // Play Start, and the toggle action is given the current value.
         String name = needsClipCueMarker ? "Use Play Start for Launch Quantization" : "Use Loop Start for Launch Quantization";
         menu.addItem(name, new LaunchQuantizationToggleAction(this, timelineItem, needsClipCueMarker));
         menu.addSeparator();
      }
   }

   @Override
   protected void onAttached(TimelineContext context) {
      super.onAttached(context);
      TimeSettings clip = this.getClip();
      // Marker observers are added before the clip item is cached, and onDetached removes them
      // last, after the clip-item listeners.
      clip.getStartMarker().addObserver(this.changeObserver);
      clip.getEndMarker().addObserver(this.changeObserver);

      // Two attaches without a detach between them trip this check, since onDetached is what
      // clears cueClip.
      assert Assertions3.check(this.cueClip == null);

      // The clip item is cached so onDetached unregisters from the same object that was
      // registered, even if the clip's item changes in between.
      this.cueClip = clip.getClipItem();

      assert Assertions3.check(this.cueClip != null);

      // The same handler is registered both as listener and as observer, and both registrations
      // are removed on detach.
      this.cueClip.addListener(this.dragHandler);
      this.cueClip.addObserver(this.dragHandler);
      if (this.cueClip instanceof PlaceholderItem) {
         ((PlaceholderItem)this.cueClip).getChangeSource().addObserver(this.changeObserver);
      }
   }

   @Override
   protected void onDetached(TimelineContext context) {
      assert Assertions3.check(this.cueClip != null);

      if (this.cueClip instanceof PlaceholderItem) {
         ((PlaceholderItem)this.cueClip).getChangeSource().removeObserver(this.changeObserver);
      }

      this.cueClip.removeListener(this.dragHandler);
      this.cueClip.removeObserver(this.dragHandler);
      // Cleared so the next onAttached passes its null check; cueClip is non-null only while the
      // widget is attached.
      this.cueClip = null;
      TimeSettings clip = this.getClip();
      clip.getStartMarker().removeObserver(this.changeObserver);
      clip.getEndMarker().removeObserver(this.changeObserver);
      // The base class detaches last, mirroring onAttached, where it attaches first.
      super.onDetached(context);
   }

   @Override
   public final double getStartTime() {
      // Uses the stored start marker, not an edited one, so the start time does not follow an edit
      // in progress.
      return this.getClip().getStartMarker().getTime();
   }

   @Override
   public final TimelineItem getTimelineItem() {
      return this.getClip().getClipItem();
   }

   @Override
   protected long getUpdateMask() {
      return this.extendUpdateMask(31L);
   }

   @Override
   protected void paintContent(GraphicsContext g, double pixelsPerUnit, double width, LongRectangle bounds) {
      ClipCueMarkerTimelineWidget widget = this;
      NoteSelection selection = this.getSelection();
      // The loop region is rendered before the markers.
      LoopRegionRenderer loopRegionRenderer = new LoopRegionRenderer(g, widget, this, selection, bounds);
      this.render(loopRegionRenderer, pixelsPerUnit, width);
      MarkerRenderer markerRenderer = new MarkerRenderer(g, widget, this, selection, bounds);
      markerRenderer.setShowLines(true);
      markerRenderer.setShowHandles(true);
      markerRenderer.setShowLabels(true);
      // Marker lines, handles and labels are drawn, but no marker background.
      markerRenderer.setShowBackground(false);
      this.render(markerRenderer, pixelsPerUnit, width);
   }

   @Override
   protected boolean canInteractAt(double x, double y, InputModifiers modifiers) {
      return true;
   }

   @Override
   protected void onMouseDoubleClick(MouseDoubleClickEvent dblMouseDrag) {
      // A double-click on empty space clears the selection; one on an object goes to the base
      // handler.
      if (this.findObjectAt(dblMouseDrag.getLocalPosition(), dblMouseDrag.getScreenPosition()) == null) {
         this.getSelection().clear();
      } else {
         super.handleMouseDoubleClick(dblMouseDrag);
      }
   }

   @Override
   protected MouseDragAction createLoopStartDragAction(DoublePoint startMouseRel, InputModifiers modifiers, HitResultRenderer hitResult) {
      // The pointer time becomes the action's mMouseDownTime, and the hit position becomes its
      // mMouseDownEventTime; the flags (true, false) select a start drag.
      double startMouseTime = this.timeAt(startMouseRel.getX());
      double startLocalEventTime = hitResult.getPosition();
      LoopRegionFacet loopRegionFacet = (LoopRegionFacet)hitResult.getHit();
      return new ClipCueMarkerTimelineWidget$LoopRegionStartOrEndDragAction(this, loopRegionFacet, startMouseTime, startLocalEventTime, true, false);
   }

   @Override
   protected MouseDragAction createLoopEndDragAction(DoublePoint startMouseRel, InputModifiers modifiers, HitResultRenderer hitResult) {
      double startMouseTime = this.timeAt(startMouseRel.getX());
      double startLocalEventTime = hitResult.getPosition();
      LoopRegionFacet loopRegionFacet = (LoopRegionFacet)hitResult.getHit();
      // Same as the start factory, but with the flags (false, true), which select an end drag.
      return new ClipCueMarkerTimelineWidget$LoopRegionStartOrEndDragAction(this, loopRegionFacet, startMouseTime, startLocalEventTime, false, true);
   }

   @Override
   protected AbstractDragInteraction createMouseInteraction(MouseButton button, DoublePoint startMouseRel, InputModifiers modifiers, double localX, double localY, GraphicsContext g, LongRectangle viewportBounds) {
      NoteSelection selection = this.getSelection();
      // Buttons other than the selection button go straight to the base class.
      if (button.equals(MouseButton.SELECTION)) {
         LoopRegionRenderer loopRegionRenderer = new LoopRegionRenderer(g, this, this, selection, viewportBounds);
         HitResultRenderer hitResultRenderer = new HitResultRenderer(loopRegionRenderer, startMouseRel, modifiers);
         // Rendering through the hit renderer records the loop-region facet under the pointer, if
         // there is one, with its position.
         this.render((LoopRegionRenderTarget)hitResultRenderer, localX, localY);
         LoopRegionFacet loopRegionFacet = (LoopRegionFacet)hitResultRenderer.getHit();
         if (loopRegionFacet != null) {
            // When no boundary action is returned, the press moves the whole region, anchored at
            // the hit position.
            MouseDragAction dragAction = this.createBoundaryDragAction(startMouseRel, modifiers, hitResultRenderer);
            if (dragAction == null) {
               double startLocalEventTime = hitResultRenderer.getPosition();
               dragAction = new LoopRegionDragAction(this, selection, this, startLocalEventTime);
            }

            if (dragAction != null) {
               return new ObjectDragInteraction(this, loopRegionFacet, dragAction, startMouseRel, selection, false);
            }
         }

         // Markers are hit-tested only when no modifier is held and the press did not start a
         // loop-region drag.
         if (modifiers.equals(InputModifiers.NONE)) {
            MarkerRenderer twoSidedLineRenderer = new MarkerRenderer(g, this, this, selection, viewportBounds);
            HitResultRenderer hitResultRenderer2 = new HitResultRenderer(twoSidedLineRenderer, startMouseRel, modifiers);
            this.render((MarkerRenderTarget)hitResultRenderer2, localX, localY);
            MarkerFacet markerFacet = (MarkerFacet)hitResultRenderer2.getHit();
            if (markerFacet != null) {
               boolean result = true;
               if (markerFacet instanceof Marker2) {
                  TimeSettings clip = (TimeSettings)markerFacet.getOwner();
                  PaintTarget clipLaunchQuantizeMarker = (PaintTarget)this.getTimelineItem();
                  // Such a marker is not draggable while the clip's cue marker is in use
                  if (clip.hasCueMarker() && clipLaunchQuantizeMarker.getCueMarker() != null) {
                     result = false;
                  }
               }

               // Any hit marker that is not excluded above gets a cue-marker drag, anchored at its
               // hit position.
               if (result) {
                  double startLocalEventTime = hitResultRenderer2.getPosition();
                  CueMarkerDragAction dragAction = new CueMarkerDragAction(this, selection, startLocalEventTime, AppContext.DEFAULT);
                  return new ObjectDragInteraction(this, markerFacet, dragAction, startMouseRel, selection, false);
               }
            }
         }
      }

      // Presses that start neither a loop-region drag nor a marker drag fall back to the base
      // class.
      return super.createMouseInteraction(button, startMouseRel, modifiers, localX, localY, g, viewportBounds);
   }

   @Override
   public void render(MarkerRenderTarget renderTarget, double pixelsPerUnit, double width) {
      // Base content is rendered first, and the clip's markers are rendered between beginClip and
      // endClip.
      super.render(renderTarget, pixelsPerUnit, width);
      TimeSettings clip = this.getClip();
      PaintTarget arrangerClip = clip.getClipItem();
      renderTarget.beginClip(pixelsPerUnit, width, clip);
      TimeMarker startMarker = clip.getStartMarker();
      Marker2 endMarker = clip.getEndMarker();
      TimeMarker curStartMarker = clip.getEditedStartMarker();
      Marker2 curEndMarker = clip.getEditedEndMarker();
      // Prefer the edited markers when the target renders an active edit
      TimeMarker mStartMarker;
      // With no edit in progress, the edited marker is null and the stored marker is used even
      // while dragging.
      if (curStartMarker != null && renderTarget.isEditing() && renderTarget.isDragging()) {
         mStartMarker = curStartMarker;
      } else {
         mStartMarker = startMarker;
      }

      Marker2 mEndMarker;
      if (curEndMarker != null && renderTarget.isEditing() && renderTarget.isDragging()) {
         mEndMarker = curEndMarker;
      } else {
         mEndMarker = endMarker;
      }

      double startTime = mStartMarker.getTime();
      double endTime = mEndMarker.getTime();
      // Both markers are rendered against the clip item, each at the time of the marker chosen
      // above.
      renderTarget.renderMarker(mStartMarker, startTime, arrangerClip);
      renderTarget.renderMarker(mEndMarker, endTime, arrangerClip);
      renderTarget.endClip(pixelsPerUnit, width, clip);
   }

   @Override
   public TimelineContext getTimelineContext() {
      return this.getClip();
   }

   @Override
   public TimelineModel getTimelineModel() {
      return this.getClip();
   }

   /**
    * Registered on the clip item during onAttached and removed during onDetached.
    */
   protected EventHandler dragHandler = new ClipCueMarkerListener(this);
   private TimelineItem cueClip;
}
