/*
 * Rubber-band selection over a timeline. Dragging a rectangle selects the items it covers in lanes
 * compatible with the press lane, and also sets a time range from the press time to the pointer's
 * time. The constructor fixes one of three modes from the modifiers. Gesture start records the
 * press point; each drag recomputes the rectangle and the hit list and applies them by mode.
 * Gesture end turns a click without movement into an item assignment at the press time.
 * onKeyPressed paints the rectangle into the given graphics context. A marker at the start time is
 * shown on modifier changes and hidden at reset.
 */
package com.drarovan.flt.widget.core.timeline.interaction;

import unnamed.DragEvent;
import unnamed.GestureEndEvent;
import unnamed.GestureStartEvent;
import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.widget.core.timeline.ItemHolder;
import com.drarovan.flt.widget.core.timeline.TimelineGridSnap;
import com.drarovan.flt.widget.core.timeline.TimelineWidget2;
import com.drarovan.flt.widget.core.timeline.TrackBound;
import com.drarovan.graphics.GraphicsContext;
import com.drarovan.ramona.core.Context2;
import com.drarovan.windowing_system.ModifierScheme;
import com.drarovan.windowing_system.NamedDataItem;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import unnamed.AbstractDragInteraction;
import unnamed.AppContext;
import unnamed.Assertions3;
import unnamed.Color3;
import unnamed.Component;
import unnamed.CopyOptions;
import unnamed.HitTester;
import unnamed.InputModifiers;
import unnamed.NoteSelection;
import unnamed.PointerDragEvent;
import unnamed.GestureEvent;
import unnamed.PointerPressEvent;
import unnamed.PointerReleaseEvent;
import unnamed.SelectionMode;
import unnamed.TrackContext;

public class RectangularSelectionAction extends AbstractDragInteraction {
  private final SelectionMode selectionMode;
  private DoubleRectangle selectionRect;
  private double startX;
  private double startTime;
  private DoublePoint downPoint;
  private DoublePoint downPointInView;
  private final NoteSelection noteSelection;
  private final TrackBound lane;
  /**
   * Snapshot of the selection at press time, set only in toggle mode. Toggles are computed against
   * it, so covering and then uncovering an item in one drag restores its original state.
   */
  private Set initialSelection;
  /**
   * Set once the pointer leaves the press point and never cleared, so the end handler can tell a
   * click from a drag.
   */
  private boolean moved;

  public RectangularSelectionAction(final TimelineWidget2 trackView, final NoteSelection selection, final double x, final TrackBound lane, final InputModifiers modifiers, final ModifierScheme app) {
    assert Assertions3.check(lane != null);
    this.noteSelection = selection;
    this.lane = lane;
    this.startX = x;
    // Time at the press x. onModifiersChanged recomputes it, so it can later differ from this
    // first value.
    this.startTime = trackView.createHitArea().toTime(this.startX);
    // Ignored modifiers are stripped first, so holding only those still counts as no modifiers and
    // starts a new selection.
    InputModifiers mods = modifiers.without(app.getIgnoredModifiers());
    if(mods.equals(InputModifiers.NONE)) {
      this.selectionMode = SelectionMode.NEW_SELECTION;
    } else if(app.isExtendSelection(mods)) {
      this.selectionMode = SelectionMode.EXTEND_SELECTION;
    } else {
      this.selectionMode = SelectionMode.TOGGLE_SELECTION;
      Collection items = (Collection)selection.selectedItems().getValue();
      // Copied into a new set, so later selection changes do not alter the snapshot.
      this.initialSelection = new HashSet(items);
    }

    assert Assertions3.check(this.selectionMode != null);
  }

  @Override
  public boolean canCommit() {
    return true;
  }

  @Override
  public boolean acceptsDrag() {
    return true;
  }

  @Override
  protected void onModifiersChanged(final InputModifiers modifiers) {
    super.onModifiersChanged(modifiers);
    // Recomputed from the fixed start x with the new modifiers, and the marker is moved there.
    this.startTime = this.getTimelineWidget().toLocalValue(this.startX, modifiers);
    this.getTimelineWidget().getModel().showMarkerAt(this.startTime);
  }

  @Override
  protected void endSession() {
    super.endSession();
    TimelineWidget2 timeline = this.getTimelineWidget();
    // The marker is hidden only when the timeline reports itself hovered.
    if(timeline.isHovered()) {
      timeline.getModel().hideMarker();
    }

  }

  @Override
  protected void verifyReset() {
    super.verifyReset();
    this.getTimelineWidget().getModel().hideMarker();
  }

  @Override
  protected void onMove(final double mx, final double my) {
    super.onMove(mx, my);
    TrackContext context = this.getTimelineWidget().getTrackContext();
    double x = this.getStartX2();
    // A start outside the visible track range falls back to a plain time selection.
    if(x < context.getMinX() || x > context.getMaxX()) {
      this.noteSelection.clear();
      this.restoreSelection();
    }

  }

  private void restoreSelection() {
    // Collapses the range to zero length at the start time (start time 4 gives 4 to 4), then makes
    // the lane's item current.
    this.getTimelineWidget().getNoteSelection().setRange(this.startTime, this.startTime);
    if(this.lane != null) {
      this.selectEvent(this.lane);
    }

  }

  @Override
  public String getHint(final double dx, final double dy, final InputModifiers modifiers) {
    return AppContext.localize("mouse.rectangular_selection.desc");
  }

  @Override
  public void onGesture(final GestureStartEvent start) {
    super.onGesture(start);
    // Only the first gesture start records the press point; later ones keep it, so the rectangle
    // stays anchored.
    if(this.downPoint == null) {
      this.downPoint = start.getPoint();
      this.downPointInView = this.toContentPoint(start);
      if(this.selectionMode == SelectionMode.NEW_SELECTION) {
        this.noteSelection.clear();
      }

      this.getTimelineWidget().getContext().getHost().setActive(false);
    }

  }

  @Override
  public void onGestureEnd(final GestureEndEvent end) {
    // A release where the pointer never moved counts as a click, but a secondary button skips the
    // assignment.
    if(!this.moved && !end.getButton().isSecondary()) {
      TimelineWidget2 selection = this.getTimelineWidget();
      // Double and later clicks, whose click count is above 1, assign nothing.
      if(end.getClickCount() <= 1) {
        selection.assignItem(this.lane, this.startTime);
      }
    }

    super.onGestureEnd(end);
  }

  @Override
  public void onDragEvent(final DragEvent dragEvent) {
    super.onDragEvent(dragEvent);
    // Reads downPoint, so onGesture must have run first. Any difference in x or y counts as
    // movement.
    if(dragEvent.getX() != this.downPoint.getX() || dragEvent.getY() != this.downPoint.getY()) {
      this.moved = true;
    }

    this.selectionRect = this.computeRect((GestureEvent)dragEvent);
    Set selected = this.findSelected((GestureEvent)dragEvent);
    if(this.selectionMode == SelectionMode.NEW_SELECTION) {
      this.noteSelection.setSelection(selected);
    } else if(this.selectionMode == SelectionMode.EXTEND_SELECTION) {
      this.noteSelection.addToSelection(selected);
    } else {
      assert Assertions3.check(this.selectionMode == SelectionMode.TOGGLE_SELECTION);

      assert Assertions3.check(this.initialSelection != null);

      // Example: the initial selection is {A, B}. A rectangle covering {B, C} gives {A, C}.
      // Shrinking it to cover only {C} gives {A, B, C}, since B returns to its initial state.
      HashSet result = new HashSet(this.initialSelection);
      Iterator iterator = selected.iterator();

      while(iterator.hasNext()) {
        Context2 item = (Context2)iterator.next();
        if(this.initialSelection.contains(item)) {
          result.remove(item);
        } else {
          result.add(item);
        }
      }

      this.noteSelection.setSelection(result);
    }

    double x = dragEvent.getX();
    double contentX = this.getTimelineWidget().xToTime(x);
    // The pointer x becomes a time, then is adjusted by toLocalValue with the current modifiers,
    // as onModifiersChanged does for the start time.
    double time = this.getTimelineWidget().toLocalValue(contentX, dragEvent.getModifiers());
    // min and max order the bounds, so dragging left of the press works: start time 4 and pointer
    // time 2.5 give the range 2.5 to 4.
    double start = Math.min(this.startTime, time);
    double end = Math.max(this.startTime, time);
    this.noteSelection.setTimeRange(start, end);
    this.getTimelineWidget().repaint();
  }

  protected DoubleRectangle computeRect(final GestureEvent evt) {
    TimelineWidget2 widget = this.getTimelineWidget();
    DoublePoint point = this.toContentPoint(evt);
    // The anchor corner comes from the stored start x and the press point in owner coordinates.
    // The result is normalized: x1 100, x2 60, y1 20, y2 50 give (60, 20, 40, 30). It is then
    // converted from the original owner into the widget's coordinates.
    double x1 = widget.toViewX(this.startX);
    double y1 = this.downPointInView.getY();
    double x2 = point.getX();
    double y2 = point.getY();
    DoubleRectangle rect = new DoubleRectangle(Math.min(x2, x1), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    return HitTester.convertRect(this.getOriginalOwner(), rect, widget);
  }

  public Set findSelected(final GestureEvent drag) {
    HashSet result = new HashSet();
    double mx = drag.getX();
    double my = drag.getY();
    // Floor of the minimum and ceiling of the maximum widen fractional points to whole pixels that
    // enclose both. Example: press (10.4, 3.7) and pointer (5.2, 8.1) give left 5, top 3, right
    // 11, bottom 9, a 6 by 6 rectangle. These are raw event coordinates, unlike computeRect, which
    // uses the stored start x.
    long left = (long)Math.floor(Math.min(this.downPoint.getX(), mx));
    long top = (long)Math.floor(Math.min(this.downPoint.getY(), my));
    long right = (long)Math.ceil(Math.max(this.downPoint.getX(), mx));
    long bottom = (long)Math.ceil(Math.max(this.downPoint.getY(), my));
    LongRectangle rect = new LongRectangle(left, top, right - left, bottom - top);
    List children = this.getTimelineWidget().findChildren(rect, TrackBound.class, false, true);
    Iterator iterator = children.iterator();

    while(iterator.hasNext()) {
      TrackBound sibling = (TrackBound)iterator.next();
      assert Assertions3.check(this.lane != null?this.lane.isCompatibleWith(this.lane):true);

      // Only lanes compatible with the press lane contribute. Each lane gets the rectangle in its
      // own coordinates, and the result set drops duplicates.
      if(this.lane == null || this.lane.isCompatibleWith(sibling)) {
        DoubleRectangle localRect = this.computeRectIn((Component)sibling, drag);
        Collection selectedEvents = sibling.findItemsIn(localRect);
        // A lane may return null for no hits; that case is skipped.
        if(selectedEvents != null) {
          result.addAll(selectedEvents);
        }
      }
    }

    return result;
  }

  /**
   * Same rectangle as computeRect, converted into the given component's coordinates as each lane's
   * hit test needs.
   */
  private DoubleRectangle computeRectIn(final Component component, final GestureEvent evt) {
    Component owner = this.getOriginalOwner();
    DoublePoint point = this.toContentPoint(evt);
    TimelineWidget2 widget = this.getTimelineWidget();
    double x1 = widget.toViewX(this.startX);
    double y1 = this.downPointInView.getY();
    double x2 = point.getX();
    double y2 = point.getY();
    DoubleRectangle rect = new DoubleRectangle(Math.min(x2, x1), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    return HitTester.convertRect(owner, rect, component);
  }

  @Override
  protected boolean acceptsKeyPress() {
    return true;
  }

  @Override
  protected void onKeyPressed(final GraphicsContext context) {
    super.onKeyPressed(context);
    // Nothing is drawn until the first drag sets selectionRect.
    if(this.selectionRect != null) {
      DoubleRectangle clip = context.getBounds();
      // The rectangle is snapped to whole coordinates with the grid-snap helpers and clipped to
      // the context bounds. A result of 1 pixel or less in either dimension is not drawn.
      DoubleRectangle activeRect = new DoubleRectangle(TimelineGridSnap.truncateToLong(this.selectionRect.getX()), TimelineGridSnap.truncateToLong(this.selectionRect.getY()), TimelineGridSnap.floorPlusOne(this.selectionRect.getWidth()), TimelineGridSnap.floorPlusOne(this.selectionRect.getHeight()));
      activeRect.intersect(clip);
      if(activeRect.getWidth() > 1.0D && activeRect.getHeight() > 1.0D) {
        context.addRectangle(activeRect);
        // Fill is black at 25% opacity; the outline colour is black at 70%.
        context.setColor(new Color3(0.0F, 0.0F, 0.0F, 0.25F));
        context.fillPath();
        // Insetting by half a pixel keeps a 1-pixel line centred on the new edge inside the filled
        // area.
        activeRect.inset(0.5D);
        context.setColor(new Color3(0.0F, 0.0F, 0.0F, 0.7F));
        context.setLineWidth(1.0D);
        context.addRectangle(activeRect);
        context.restoreClip();
      }
    }

  }

  @Override
  public NamedDataItem getCursorShape(final double x, final double y, final InputModifiers modifiers) {
    return AppContext.CROSSHAIR_CURSOR;
  }

  public TimelineWidget2 getTimelineWidget() {
    // The superclass getter is required because getOwner below returns this method's result, so
    // calling it would recurse without end. The owner must be a TimelineWidget2.
    return (TimelineWidget2)super.getOwner();
  }

  public final double getStartX2() {
    return this.startX;
  }

  private void selectEvent(final ItemHolder event) {
    CopyOptions selection = this.getTimelineWidget().getTrackContext().getItemCursor();
    Context2 obj = event.getItem();
    // Skipped when the lane has no item or its item is already current.
    if(obj != null && obj != selection.getCurrentItem()) {
      selection.setCurrentItem(obj);
    }

  }

  protected DoublePoint toContentPoint(final GestureEvent event) {
    // Converts from the event's source component into the original owner's coordinates, the same
    // space as downPointInView.
    return HitTester.convertPoint(event.getComponent(), event.getPoint(), this.getOriginalOwner());
  }

  @Override
  public Component getOwner() {
    return this.getTimelineWidget();
  }
}
