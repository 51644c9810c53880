/*
 * Paints a lane's clips as named blocks and reuses the same block pass for hit testing.
 * paintContent, createPointerInteraction and findItemsIn each build a NamedBlockRenderer and run
 * paintBlocks over a start-to-end range. paintContent draws the blocks directly,
 * createPointerInteraction wraps the renderer in a HitResultRenderer to find the marker under the
 * pointer, and findItemsIn wraps it in a HitCollector over a DryRunContext to gather the items in
 * a rectangle. createSplitMenuItem offers a split entry for a marker whose item filter has an
 * action.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.widget.core.timeline.renderer.HitCollector;
import com.drarovan.flt.widget.core.timeline.renderer.HitResultRenderer;
import com.drarovan.flt.widget.core.timeline.renderer.NamedBlockRenderer;
import com.drarovan.graphics.DryRunContext;
import com.drarovan.graphics.GraphicsContext;

import java.util.Collection;
import java.util.Collections;

import unnamed.LaneFilter;
import unnamed.EventUtils;
import unnamed.ItemFilter;
import unnamed.NoteSelection;
import unnamed.AbstractAudioLane;
import unnamed.OrderedMarker;
import unnamed.NamedConsumerWidget;
import unnamed.AppContext;
import unnamed.AbstractDragInteraction;
import unnamed.Assertions3;
import unnamed.InputModifiers;
import unnamed.MouseButton;
import unnamed.TimelineStyles;
import unnamed.ItemAction;
import unnamed.TimelineStyle;
import com.drarovan.flt.widget.core.timeline.TimelineView;

public class ClipTimelineWidget extends ClipTimelineBase {
   static final boolean assertionsDisabled = !ClipTimelineWidget.class.desiredAssertionStatus();

   public static ClipTimelineWidget create(boolean flag, AbstractAudioLane lane) {
      ClipTimelineWidget widget = new ClipTimelineWidget();
      widget.initWidget(flag, lane);
      widget.initialize();
      // The invariant is checked only when assertions are enabled, after both initWidget and
      // initialize have run.
      if (!assertionsDisabled && !Assertions3.verify(widget.getInvariantState())) {
         throw new AssertionError();
      } else {
         return widget;
      }
   }

   protected ClipTimelineWidget() {
   }

   protected final void initWidget(boolean flag, AbstractAudioLane lane) {
      super.setup(lane, flag);
      this.initTimelineBase();
   }

   protected long getPreferredWidth() {
      // The length 25 passes through scaleLength and then gains one more unit; with no scaling
      // that gives 26.
      return this.scaleLength(25L) + 1L;
   }

   public TimelineStyle createTimelineStyle() {
      return TimelineStyles.createDefault();
   }

   @Override
   protected void paintContent(GraphicsContext graphics, double start, double end, LongRectangle bounds, boolean selected) {
      // The selection and the lane filter are read once, so the renderer and paintBlocks see the
      // same state. The blocks are painted before the superclass content, so anything the
      // superclass draws lands on top of them.
      NoteSelection selection = this.getSelection();
      LaneFilter laneFilter = this.getLaneFilter();
      NamedBlockRenderer renderer = new NamedBlockRenderer(graphics, this, this, selection, bounds.asLongRectangle(), 0L, (int) this.getBaseHeight());
      renderer.setSelected(selected);
      renderer.setEnabled(true);
      renderer.setFocused(false);
      this.paintBlocks(renderer, start, end, laneFilter, false, false);
      super.paintContent(graphics, start, end, bounds, selected);
   }

   protected boolean isPointInsideWithModifier(double x, double y, InputModifiers modifiers) {
      // Every point counts as inside, whatever the modifiers are.
      return true;
   }

   protected NamedConsumerWidget createSplitMenuItem(OrderedMarker marker, double position) {
      ItemFilter itemFilter = marker.getItemFilter();
      ItemAction action = itemFilter.getAction();
      // Without an action there is nothing to split with, so null is returned instead of a menu
      // item.
      if (action != null) {
         return new NamedConsumerWidget(AppContext.getText("mouse.split.desc"), (java.util.function.Consumer<unnamed.GestureEvent>) event -> {
            // This runs when the item is chosen. The marker is selected first, so the selected
            // count read below reflects the selection after that call.
            this.selectMarkers(Collections.singleton(marker));
            double splitPosition = this.computeSplitPosition(position, event.getPosition());
            double snappedPosition;
            // With snapping on, the split point snaps to the grid of the action's track view,
            // which must be non-null (asserted only when assertions are enabled). With snapping
            // off, the computed position is used as it is.
            if (this.isSnapEnabled()) {
               TimelineView view = action.getTrack();
               if (!assertionsDisabled && !Assertions3.verify(view != null)) {
                  throw new AssertionError();
               }

               snappedPosition = EventUtils.snapToGrid(view, splitPosition, action);
            } else {
               snappedPosition = splitPosition;
            }

            // Both the snapped split position and the original menu position reach apply, together
            // with the selected count, the marker order and the item filter.
            action.apply(snappedPosition, position, this.getSelection().getSelectedCount(), marker.getOrder(), itemFilter);
         });
      } else {
         return null;
      }
   }

   protected AbstractDragInteraction createPointerInteraction(MouseButton button, DoublePoint point, InputModifiers modifiers, double start, double end, GraphicsContext graphics, LongRectangle bounds) {
      // The hit test uses the default filter, not the lane filter that paintContent uses.
      LaneFilter laneFilter = this.getDefaultFilter();
      NoteSelection selection = this.getSelection();
      NamedBlockRenderer renderer = new NamedBlockRenderer(graphics, this, this, selection, bounds, 0L, (int) this.getBaseHeight());
      HitResultRenderer hitRenderer = new HitResultRenderer(renderer, point, modifiers);
      // setVisible(false) is called on the hit renderer before the pass, so this paintBlocks run
      // serves to locate the hit over the same block layout that painting uses.
      hitRenderer.setVisible(false);
      this.paintBlocks(hitRenderer, start, end, laneFilter, false, false);
      // The hit is cast to OrderedMarker. A null hit, or a null interaction from
      // createHitInteraction, falls through to the superclass's pointer handling.
      OrderedMarker marker = (OrderedMarker) hitRenderer.getHit();
      if (marker != null) {
         AbstractDragInteraction interaction = this.createHitInteraction(point, modifiers, selection, hitRenderer, marker, graphics, bounds, start, end);
         if (interaction != null) {
            return interaction;
         }
      }

      return super.createPointerInteraction(button, point, modifiers, start, end, graphics, bounds);
   }

   public boolean isSameType(TrackBound b) {
      // The classes must match exactly, so a subclass instance does not count as the same type as
      // its parent.
      return this.getClass().equals(b.getClass());
   }

   public Collection findItemsIn(DoubleRectangle rectangle) {
      LongRectangle bounds = rectangle.asLongRectangle();
      // The dry-run context is offset by the negated rectangle origin; for example, a rectangle at
      // (100, 40) gives offsets of -100 and -40.
      GraphicsContext graphics = new DryRunContext(this.getTextMetrics().getFontMetrics(), -bounds.getX(), -bounds.getY(), true);
      // The rectangle's x and maximum x are converted to local positions to bound the pass.
      double start = this.toLocal(rectangle.getX());
      double end = this.toLocal(rectangle.getMaxX());
      // Unlike the renderers in paintContent and createPointerInteraction, this one uses a fixed
      // height of 23 instead of the widget's base height.
      NamedBlockRenderer renderer = new NamedBlockRenderer(graphics, this, this, this.getSelection(), bounds, 0L, 23);
      HitCollector collector = new HitCollector(renderer, bounds.toDoubleRectangle());
      this.paintBlocks(collector, start, end, this.getDefaultFilter(), false, false);
      // assertValid runs on the context after the pass and before the hits are returned.
      graphics.assertValid();
      return collector.getHits();
   }
}
