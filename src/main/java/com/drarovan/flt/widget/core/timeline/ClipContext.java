package com.drarovan.flt.widget.core.timeline;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.graphics.GraphicsContext;

import java.util.Collection;

import unnamed.AbstractDragInteraction;
import unnamed.ClipTimelineView;
import unnamed.Defaults;
import unnamed.EventListener;
import unnamed.InputModifiers;
import unnamed.ItemListObserver;
import unnamed.LaneFilter;
import unnamed.MouseButton;
import unnamed.TimelineLayoutHost;

/**
 * A track lane that shows the events of a clip in a timeline view. It listens to each item of
 * the clip and repaints when one changes or when items come and go.
 */
public abstract class ClipContext extends AutomationLaneBase
{
  /** Told about changes of each item; attached to the items by itemsObserver. */
  final EventListener observer = new TimelineEventAdapter(this);

  /** Keeps observer attached to exactly the items in the clip. */
  final ItemListObserver itemsObserver = new ItemListAdapter(this);

  ClipTimelineView timelineView;
  TimelineLayoutHost layoutHost;
  private double startOffset;
  private boolean ready;
  private int itemsVersion;

  protected ClipContext()
  {
  }

  public ClipTimelineView getTimelineView()
  {
    return timelineView;
  }

  public TimelineLayoutHost getLayoutHost()
  {
    return layoutHost;
  }

  /** Offset of the clip start from the timeline start, in timeline units. */
  public double getStartOffset()
  {
    return startOffset;
  }

  public void setStartOffset(double startOffset)
  {
    this.startOffset = startOffset;
    refresh();
  }

  /** Device-independent pixels at this context's scale. */
  public long scaleDips(int dips)
  {
    return getScaled(dips);
  }

  /** Laid out in a view and attached to the display. */
  public boolean isReady()
  {
    return ready && timelineView != null && isAttached();
  }

  public void setReady(boolean ready)
  {
    this.ready = ready;
  }

  // This object at the levels of its type, and the types that describe them, as the accessors of
  // the lanes name them.

  public ClipContext getEditorLayout()
  {
    return this;
  }

  public NoteOrClipSequenceWidget getPeerLayout()
  {
    return NoteOrClipSequenceWidget.INSTANCE;
  }

  public AutomationLaneBase getEditorPainter()
  {
    return this;
  }

  public ValueEventSequenceWidgetType getPeerPainter()
  {
    return ValueEventSequenceWidgetType.INSTANCE;
  }

  public AbstractTimelineWidget4 getEditorModel()
  {
    return this;
  }

  public TimelineWidget2 getEditorHandler()
  {
    return this;
  }

  public TimelineWidgetType getPeerHandler()
  {
    return TimelineWidgetType.defaultLayout;
  }

  /** The layout level under the name the scales use. */
  public ClipContext getEditorLayoutNode()
  {
    return getEditorLayout();
  }

  public NoteOrClipSequenceWidget getPeerLayoutNode()
  {
    return getPeerLayout();
  }

  public AbstractTimelineWidgetType getPeerModel()
  {
    return getPeerPainter();
  }

  /**
   * A press with the select tool first takes hold of the item under the pointer; elsewhere the
   * tool's interaction starts.
   */
  @Override
  protected AbstractDragInteraction dispatchInteraction(MouseButton button, DoublePoint point, InputModifiers modifiers, double startTime, double endTime, GraphicsContext graphics, LongRectangle bounds)
  {
    if (button.equals(MouseButton.SELECTION) && getTool().isSelectTool()) {
      final AbstractDragInteraction interaction = findInteraction(button, point, modifiers, startTime, endTime, graphics, bounds);
      if (interaction != null) {
        return interaction;
      }
    }
    return super.dispatchInteraction(button, point, modifiers, startTime, endTime, graphics, bounds);
  }

  /** The interaction with the item under the pointer (an item to drag); none by default. */
  protected AbstractDragInteraction findInteraction(MouseButton button, DoublePoint point, InputModifiers modifiers, double startTime, double endTime, GraphicsContext graphics, LongRectangle bounds)
  {
    return createPressAction(button, point, modifiers, startTime, endTime, graphics, bounds);
  }

  /** The lane's press handling: the item under the pointer. */
  protected AbstractDragInteraction createPressAction(MouseButton button, DoublePoint point, InputModifiers modifiers, double startTime, double endTime, GraphicsContext graphics, LongRectangle bounds)
  {
    return createHoverAction(button, point, modifiers, startTime, endTime, graphics, bounds);
  }

  protected AbstractDragInteraction createHoverAction(MouseButton button, DoublePoint point, InputModifiers modifiers, double startTime, double endTime, GraphicsContext graphics, LongRectangle bounds)
  {
    return null;
  }

  /** The draw tool's interaction: the lanes draw new items with the pencil. */
  @Override
  protected AbstractDragInteraction createDrawInteraction(MouseButton button, DoublePoint point, InputModifiers modifiers, double startTime, double endTime, GraphicsContext graphics, LongRectangle bounds)
  {
    return createDragInteraction(button, point, modifiers, startTime, endTime, graphics, bounds);
  }

  protected AbstractDragInteraction createDragInteraction(MouseButton button, DoublePoint point, InputModifiers modifiers, double startTime, double endTime, GraphicsContext graphics, LongRectangle bounds)
  {
    return super.createDrawInteraction(button, point, modifiers, startTime, endTime, graphics, bounds);
  }

  /** The select tool's interaction over empty space. */
  @Override
  protected AbstractDragInteraction createSelectInteraction(MouseButton button, DoublePoint point, InputModifiers modifiers, double startTime, double endTime, GraphicsContext graphics, LongRectangle bounds)
  {
    return selectInteraction(button, point, modifiers, startTime, endTime, graphics, bounds);
  }

  protected AbstractDragInteraction selectInteraction(MouseButton button, DoublePoint point, InputModifiers modifiers, double startTime, double endTime, GraphicsContext graphics, LongRectangle bounds)
  {
    return super.createSelectInteraction(button, point, modifiers, startTime, endTime, graphics, bounds);
  }

  /** Paints the lane: its items, then the overlay pass over them. */
  @Override
  protected void paintContent(GraphicsContext graphics, double startTime, double endTime, LongRectangle bounds)
  {
    drawForeground(graphics, startTime, endTime, bounds);
    drawOverlay(graphics, startTime, endTime, bounds);
  }

  protected void drawForeground(GraphicsContext graphics, double startTime, double endTime, LongRectangle bounds)
  {
  }

  protected void drawOverlay(GraphicsContext graphics, double startTime, double endTime, LongRectangle bounds)
  {
  }

  /** The items at a point of the widget: the lane's items there. */
  @Override
  public Collection findElementsAt(double x, double y)
  {
    return getItemsAt(x, y);
  }

  public Collection getItemsAt(double x, double y)
  {
    return super.findElementsAt(x, y);
  }

  /** The items inside a rectangle of the widget. */
  @Override
  public Collection findElementsIn(DoubleRectangle rect)
  {
    return getItemsInRect(rect);
  }

  public abstract Collection getItemsInRect(DoubleRectangle rect);

  /** The items of the track in an area of the widget: the elements there. */
  public Collection findItemsIn(DoubleRectangle rect)
  {
    return findElementsIn(rect);
  }

  /** The lanes whose items are painted and hit; all by default. */
  protected LaneFilter laneFilter = Defaults.all();

  protected LaneFilter getLaneFilter()
  {
    return laneFilter;
  }

  public void setLaneFilter(LaneFilter laneFilter)
  {
    this.laneFilter = laneFilter;
    refresh();
  }

  /** The visible width in timeline units. */
  public double getWidthUnits()
  {
    return getWidth() * getUnitsPerPixel();
  }

  public void refresh()
  {
    repaint();
  }

  /** Items were inserted or removed. */
  public void itemsChanged()
  {
    itemsVersion++;
    refresh();
  }

  public int getItemsVersion()
  {
    return itemsVersion;
  }

  /** The time at x pixels (the lanes' name of xToTime). */
  public double positionToTime(double x)
  {
    return xToTime(x);
  }

  /** The nearest enclosing component of the type (this one included), or null. */
  public <T> T findComponent(Class<T> type)
  {
    return type.isInstance(this) ? type.cast(this) : findAncestor(type);
  }
}
