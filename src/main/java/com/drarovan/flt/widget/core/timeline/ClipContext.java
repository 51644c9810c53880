package com.drarovan.flt.widget.core.timeline;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.graphics.GraphicsContext;

import java.util.Collection;

import unnamed.AbstractDragInteraction;
import unnamed.ClickType;
import unnamed.DragInteraction;
import unnamed.ClipTimelineView;
import unnamed.Defaults;
import unnamed.EventListener;
import unnamed.InputModifiers;
import unnamed.ItemListObserver;
import unnamed.LaneFilter;
import unnamed.MouseButton;
import unnamed.TimelineLayoutHost;
import com.drarovan.graphics.Graphics;
import com.drarovan.flt.document.core.iface.ProjectDocument;
import com.drarovan.flt.widget.core.timeline.renderer.InsertionMarkerRenderer;
import unnamed.ClipTrack;
import unnamed.CursorShape;
import unnamed.CursorShapes;
import unnamed.DocumentNode;
import unnamed.EditAnchor;
import unnamed.EditGesture;
import unnamed.EditOperation;
import unnamed.EditTarget;
import unnamed.HandleGroup;
import unnamed.HandleList;
import unnamed.LaneModel;
import unnamed.MouseAction;
import unnamed.MouseEvent;
import unnamed.TimeGrid;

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

  /**
   * A clip lane's press as a click type with the button that made it: the lane's own press
   * handling for that button, with no modifiers held.
   */
  protected DragInteraction createPressInteraction(ClickType mode, DoublePoint point, MouseButton button, double startTime, double endTime, Graphics graphics, LongRectangle bounds)
  {
    return createPressInteraction(button, point, InputModifiers.NONE, startTime, endTime, graphics, bounds);
  }

  /** A clip lane's secondary press: the lane's own press handling for the button that made it. */
  protected DragInteraction createSecondaryInteraction(ClickType mode, DoublePoint point, MouseButton button, double startTime, double endTime, Graphics graphics, LongRectangle bounds)
  {
    return createPressInteraction(button, point, InputModifiers.NONE, startTime, endTime, graphics, bounds);
  }

  /** The fill of the lane's clips in the given state, from the "Clips" section of the timeline theme. */
  protected unnamed.Color getFillColor(com.drarovan.flt.widget.theme.ThemeState state)
  {
    return toLaneColor(getTheme().timeline().section("Clips").fill().getColor(state));
  }

  /** The outline of the lane's clips in the given state, from the "Clips" section of the timeline theme. */
  protected unnamed.Color getBorderColor(com.drarovan.flt.widget.theme.ThemeState state)
  {
    return toLaneColor(getTheme().timeline().section("Clips").colors("Outline").getColor(state));
  }

  /** A theme colour as the colour lanes paint with; null when the theme gives none. */
  private static unnamed.Color toLaneColor(final Object value)
  {
    if (value instanceof unnamed.Color) {
      return (unnamed.Color) value;
    }
    if (value instanceof unnamed.Color3) {
      final unnamed.Color3 color = (unnamed.Color3) value;
      return new unnamed.Color(color.getRed(), color.getGreen(), color.getBlue(), color.getAlpha());
    }
    return null;
  }

  /** The interaction with the item under the pointer (an item to drag); none by default. */
  protected AbstractDragInteraction findInteraction(MouseButton button, DoublePoint point, InputModifiers modifiers, double startTime, double endTime, GraphicsContext graphics, LongRectangle bounds)
  {
    return createPressAction(button, point, modifiers, startTime, endTime, graphics, bounds);
  }

  /**
   * The lane's press handling: the item under the pointer, as the lane's press of the selection
   * click type takes it up (a clip lane drags the clip there).
   */
  protected AbstractDragInteraction createPressAction(MouseButton button, DoublePoint point, InputModifiers modifiers, double startTime, double endTime, GraphicsContext graphics, LongRectangle bounds)
  {
    final DragInteraction press = createPressInteraction(ClickType.SELECTION, point, button, startTime, endTime,
      TimelineRulerBase.graphicsOf(graphics), bounds);
    return press instanceof AbstractDragInteraction ? (AbstractDragInteraction) press
      : createHoverAction(button, point, modifiers, startTime, endTime, graphics, bounds);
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

  /** The visible width in whole timeline units (ticks). */
  public long getWidthUnits()
  {
    return Math.round(getWidth() * getUnitsPerPixel());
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

  /**
   * The nearest enclosing component of the type (this one included); else, when the lane lies in
   * an arranger's panel whose view (shown beside the lanes) is of the type, that view; or null.
   */
  public <T> T findComponent(Class<T> type)
  {
    final T found = type.isInstance(this) ? type.cast(this) : findAncestor(type);
    final unnamed.ArrangerViewHandle panel = found == null ? findAncestor(unnamed.ArrangerViewHandle.class) : null;
    return panel != null && type.isInstance(panel.getView()) ? type.cast(panel.getView()) : found;
  }

  // The arranger lanes (ClipLaneWidget): the track and document the lane is bound to, its
  // painting in passes with a Graphics, and the hooks its pointer handling and edits go through.

  private ClipTrack clipTrack;
  private boolean showHandles;
  /** The document node the lane is attached to; the lane looks its document and its clip up through it. */
  protected DocumentNode clipLocator;

  /**
   * Binds the lane to its track and the view that shows it; the handles show when asked. The track
   * is the timeline context the lane works in (the lane's owner tree).
   */
  protected void setup(ClipTrack track, ClipTimelineView owner, boolean showHandles)
  {
    this.clipTrack = track;
    setTimelineContext((unnamed.TimelineContext) track);
    this.timelineView = owner;
    this.showHandles = showHandles;
    setup();
  }

  private unnamed.TrackInfo trackInfo;
  private boolean thumbnailsEnabled;
  private boolean localMode;

  /**
   * Binds the lane to the track it shows and the view it lies in, as setup does for a clip track:
   * with thumbnails enabled the lane shows clip thumbnails; in local mode it edits one clip.
   */
  protected void configure(unnamed.TrackInfo track, ClipTimelineView view, boolean enableThumbnails, boolean localMode)
  {
    this.trackInfo = track;
    this.timelineView = view;
    this.thumbnailsEnabled = enableThumbnails;
    this.localMode = localMode;
    setup();
  }




  public ClipTrack getClipTrack()
  {
    return clipTrack;
  }

  public boolean isShowingHandles()
  {
    return showHandles;
  }

  /** The document node the lane is attached to; kept until it is detached. */
  protected void onDocumentAttached(DocumentNode node)
  {
    this.clipLocator = node;
    refresh();
  }

  protected void onDocumentDetached(DocumentNode node)
  {
    if (this.clipLocator == node) {
      this.clipLocator = null;
    }
  }

  public DocumentNode getDocumentNode()
  {
    return clipLocator;
  }

  /**
   * Where a paste of the session's content at the context's position would go; a lane that takes
   * no pastes offers none (the clip lanes override this).
   */
  public unnamed.Element2 getInsertionPoint(unnamed.Session session, unnamed.TimelineContextTemp context)
  {
    return null;
  }

  /** The project document of the node the lane is attached to, or null while detached. */
  public ProjectDocument getClipDocument()
  {
    return clipLocator != null ? (ProjectDocument) clipLocator.lookup(ProjectDocument.class) : null;
  }

  /** The model of the track lane; none for a lane that is not bound to a track. */
  protected LaneModel getClipTrackModel()
  {
    return null;
  }

  /** Paints in the lane's passes: the lane with its layers, the decorations, then the overlays. */
  @Override
  protected void paintLayers(GraphicsContext context, double startTime, double endTime, LongRectangle bounds)
  {
    final Graphics graphics = TimelineRulerBase.graphicsOf(context);
    paintLane(graphics, startTime, endTime, bounds);
    paintDecorations(graphics, startTime, endTime, bounds);
    paintOverlays(graphics);
  }

  protected void paintLane(Graphics graphics, double startTime, double endTime, LongRectangle clip)
  {
    paintLayers(graphics, startTime, endTime, clip);
  }

  /** The layers of the lane; by default those of the timeline widget. */
  protected void paintLayers(Graphics graphics, double startTime, double endTime, LongRectangle clip)
  {
    super.paintLayers(graphics, startTime, endTime, clip);
  }

  protected void paintDecorations(Graphics graphics, double startTime, double endTime, LongRectangle clip)
  {
  }

  /**
   * Tints the painted area of the lane (the clip rectangle, which spans the times painted) with
   * the colour, under whatever is painted after it; no colour, no tint.
   */
  protected void paintOverlayTint(Graphics graphics, double startTime, double endTime, LongRectangle clip,
                                  unnamed.Color3 color)
  {
    if (color == null || clip == null) {
      return;
    }
    graphics.setColor(color);
    graphics.fillRect(clip.getX(), clip.getY(), clip.getWidth(), clip.getHeight());
  }

  protected void paintOverlays(Graphics graphics)
  {
  }

  public CursorShape getCursorShape()
  {
    return CursorShapes.getDefault();
  }

  /** The edge handles of the lane, those asked for; none by default. */
  public HandleGroup getHandles(boolean left, boolean right)
  {
    return new HandleList();
  }

  /** Whether a press is a gesture with modifiers, which the lane leaves to the selection. */
  protected boolean isModifierGesture(double x, double y, MouseButton button)
  {
    return false;
  }

  /** A click on the lane; the lanes that act on clicks take it up. */
  protected void onClick(MouseEvent event)
  {
  }

  /** The action a double click offers at a point; none by default. */
  protected MouseAction getDoubleClickAction(double x, double y, MouseButton button)
  {
    return null;
  }

  /**
   * A double click is answered by the action the lane offers there, when it offers one; other
   * presses as the lane takes them. The press of a single click is told to onClick, at the point
   * of the lane.
   */
  @Override
  protected unnamed.InputResponse handleInput(MouseButton button, double x, double y, InputModifiers modifiers, int clickCount)
  {
    if (clickCount == 1) {
      onClick(new unnamed.MouseButtonPressedEvent(null, System.currentTimeMillis(), modifiers, false,
        unnamed.MouseButtonSet.fromBits(unnamed.MouseButtonSet.buttonBit(button)), button, x, y, x, y, 0.0, 0.0, 0));
    }
    final MouseAction action = clickCount >= 2 ? getDoubleClickAction(x, y, button) : null;
    return action != null ? action : super.handleInput(button, x, y, modifiers, clickCount);
  }

  // Edits of the lane's items; a lane that edits items directly takes these up.

  public void handleEdit(EditTarget target, EditOperation operation, EditAnchor anchor, double startTime,
                         double endTime, int count)
  {
  }

  public void handleEditEnd(EditTarget target, EditOperation operation, EditAnchor anchor, double startTime,
                            double endTime)
  {
  }

  /** How far an edit moves its target at a time; no offset by default. */
  public double getEditOffset(EditTarget target, double time, boolean snap)
  {
    return 0.0;
  }

  public EditAnchor getEditAnchor()
  {
    return null;
  }

  public double getEditScale()
  {
    return 1.0;
  }

  /** The document node an edit of the target changes: the node the lane is attached to. */
  public DocumentNode getEditedNode(EditTarget target)
  {
    return clipLocator;
  }

  protected void beginEdit(double x, double y, EditGesture gesture, EditTarget target, EditOperation operation,
                           EditAnchor anchor)
  {
  }

  /** The marker that shows where an insertion at a point goes. */
  protected InsertionMarkerRenderer createInsertionMarker(DoublePoint point, double time, InsertionMarkerStyle style)
  {
    return new InsertionMarkerRenderer(point, time, style, getHeight());
  }

  /** The colour of the lane's insertion marker, from the timeline theme's "Insertion marker" entry. */
  protected Object getMarkerColor()
  {
    return getTheme().timeline().colors("Insertion marker").getColor(this);
  }

  /** The style the lane's insertion marker is drawn in, from the timeline theme. */
  protected Object getMarkerStyle()
  {
    return getTheme().timeline().get("Insertion marker style");
  }

  /** Binds the lane to its track; an attached lane attaches to the track's document node. */
  protected void bindModel(ClipTrack track)
  {
    this.clipTrack = track;
    if (track instanceof DocumentNode && isAttached() && clipLocator == null) {
      onDocumentAttached((DocumentNode) track);
    }
    itemsChanged();
  }

  /** Whether the bottom row of the lane is drawn as a separator line. */
  protected boolean showSeparator = true;

  public void setShowSeparator(boolean showSeparator)
  {
    this.showSeparator = showSeparator;
    refresh();
  }

  /** The grid the lane's times snap to: the snap grid of the timeline. */
  protected TimeGrid getTimeGrid()
  {
    return getSnapGrid();
  }

  /** The first item at a point of the lane, or null. */
  public Object findItemAt(double x, double y)
  {
    final Collection items = getItemsAt(x, y);
    return items == null || items.isEmpty() ? null : items.iterator().next();
  }

  /** Whether the lane is wide enough to split a drag into its detail parts; not by default. */
  protected boolean supportsDragSplit()
  {
    return false;
  }

  /** The pointer hovers at a point; true when the lane took it up. */
  public boolean handleHover(double x, double y)
  {
    return false;
  }

  /** The item the pointer was last over (the first one found there), or null; renderers highlight it. */
  protected Object hoverState;

  public Object getHoverState()
  {
    return hoverState;
  }

  /** The pointer over the widget: the item under it becomes the hover state. */
  @Override
  protected boolean handleHover(final double x, final double y, final InputModifiers input)
  {
    final Collection hits = findItemsIn(new DoubleRectangle(x, y, 1.0, 1.0));
    hoverState = hits == null || hits.isEmpty() ? null : hits.iterator().next();
    return super.handleHover(x, y, input);
  }

  /** Takes the highlight off the item that was hovered, when it still is the hover state. */
  protected void clearPreviousHover(final Object previous)
  {
    if (hoverState == previous) {
      hoverState = null;
      repaint();
    }
  }

  /**
   * The render that finds the automation lane under a point at a time: the plain lane hit render,
   * which the owner's lanes are placed into. Lanes with their own hit testing make theirs.
   */
  protected com.drarovan.flt.widget.core.timeline.renderer.LaneHitRender createHitRenderer(final DoublePoint point,
      final double position, final AutomationLaneBase owner)
  {
    return new com.drarovan.flt.widget.core.timeline.renderer.LaneHitRender(point, position, this);
  }

  /** The width of the content area in whole pixels. */
  public int getContentWidth()
  {
    return (int) getContentBounds().getWidth();
  }

  /** The start offset the lane shows, as its hit tests compare it with their limits. */
  protected double getStartOffsetCached()
  {
    return getStartOffset();
  }

  /** A time snapped to the grid, unless the modifiers ask for the raw time (toLocalPosition). */
  protected double snapToGrid(final double time, final InputModifiers modifiers)
  {
    return toLocalPosition(time, modifiers);
  }

  /** The same snap under the name the onset lane uses (D17). */
  protected double snapPosition(final double time, final InputModifiers modifiers)
  {
    return snapToGrid(time, modifiers);
  }

  /** The options of the widget's attached lane layout, which new layouts of its lanes take; null while none is attached. */
  protected Object getLayoutOptions()
  {
    final unnamed.LaneLayout attached = getAttachedLayout();
    return attached != null ? attached.getOptions() : null;
  }

  /**
   * The layout an automation lane of this widget is edited in: the lane as the layout's kind, with
   * the options of the widget's attached lane layout.
   */
  @Override
  public unnamed.LaneLayout createLaneLayout(final unnamed.AutomationLane lane)
  {
    final unnamed.LaneLayout attached = getAttachedLayout();
    return new unnamed.LaneLayout(lane, attached != null ? attached.getOptions() : null);
  }

  /**
   * The insert item of the lane's menu: an event of the value is put into the lane at the position,
   * through the lane's editor.
   */
  @Override
  protected void paintEvents(final double value, final double position, final unnamed.ActionContext context,
      final unnamed.AutomationLane lane, final unnamed.LaneHandle handle, final unnamed.TimeGrid grid)
  {
    if (lane == null) {
      return;
    }
    final unnamed.LaneEditorHost host = getEditorHost();
    host.startEditing();
    lane.insertEvent(position, value, 0.0, host.getEditor());
  }

  /** The segments of a lane are drawn as the lane's drawables. */
  @Override
  protected void drawSegment(final unnamed.Segment segment, final double start, final double end)
  {
    renderTo(segment, start, end);
  }

  /** An event marker that is drawable is drawn like the lane's other drawables. */
  @Override
  protected void drawEvent(final unnamed.EventMarker marker, final double x, final double y, final boolean selected)
  {
    if (marker instanceof unnamed.Drawable) {
      renderTo((unnamed.Drawable) marker, x, y);
    }
  }

  /** Draws a drawable of the lane over the range. */
  protected abstract void renderTo(unnamed.Drawable drawable, double start, double end);

  /** The unit of the lane's grid: the default expression kind, unless the lane names its own. */
  public unnamed.ExpressionType getGridUnit()
  {
    return unnamed.ExpressionTypes.getDefault();
  }

  /** The step of the lane's grid: its unit's step. */
  public double getGridStep()
  {
    return unnamed.ExpressionTypes.stepOf(getGridUnit());
  }

  /** The share of the grid step given to the lane's values: their step over the grid step. */
  public double getRatio()
  {
    final double step = getGridStep();
    return step != 0.0 ? unnamed.ExpressionTypes.stepOf(getGridUnit()) / step : 0.0;
  }

  /** What the lane's hit tests make their graphics with: its render context. */
  protected RenderContext getPaintHost()
  {
    return getRenderContext();
  }

  /** The display the lane is shown on, or null while it is not attached to one. */
  public com.drarovan.windowing_system.Display getDisplay()
  {
    final unnamed.DisplayHost host = getDisplayHost();
    return host != null ? host.getDisplay() : null;
  }

  /**
   * Paints the automation of the lane's items between the two times with the renderer, in the
   * overlay and automation modes given; a lane without an automation timeline has none to paint.
   */
  protected void paintAutomation(unnamed.TimelineRenderer renderer, double d, double d1, LaneFilter laneFilter,
    boolean overlay, boolean automationMode)
  {
  }
}
