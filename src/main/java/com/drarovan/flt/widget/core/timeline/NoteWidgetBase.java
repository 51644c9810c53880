package com.drarovan.flt.widget.core.timeline;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.base.geom.LongSize;
import com.drarovan.flt.widget.core.timeline.interaction.MouseDragAction;
import com.drarovan.flt.widget.core.timeline.renderer.HitResultRenderer;
import com.drarovan.graphics.GraphicsContext;

import java.util.Collection;

import unnamed.AbstractDragInteraction;
import unnamed.ClipDocument;
import unnamed.ClipTimelineView;
import unnamed.Controllable;
import unnamed.CrossingSource;
import unnamed.Defaults;
import unnamed.Drawable;
import unnamed.EventListener;
import unnamed.EventMarker;
import unnamed.EventRenderable;
import unnamed.InputModifiers;
import unnamed.LaneFilter;
import unnamed.MouseButton;
import unnamed.NamedConsumerWidget;
import unnamed.Segment;
import unnamed.SnapGrid;
import unnamed.TimelineLayoutHost;
import com.drarovan.base.geom.Range;
import unnamed.ChangeEvent;
import unnamed.Cursor;
import unnamed.Cursors;
import unnamed.GestureEvent;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.expression.eval.Evaluator;
import com.drarovan.ramona.expression.eval.EvalContext;
import com.drarovan.flt.widget.core.timeline.renderer.BaseOffsetRenderer;
import com.drarovan.flt.document.core.iface.clipboard.note.NoteContentsInserter;

/**
 * A control widget that shows notes; the base of the note timelines and composite widgets. It is
 * configured with the view it lies in and whether it edits one clip (clip mode), attaches to the
 * layout host that holds its note model, and repaints when a note of that model changes.
 */
public abstract class NoteWidgetBase extends ClipContext implements unnamed.DropTarget
{
  /** Repaints this widget when the position or length of a note handle changes. */
  protected final EventListener noteChangeListener = event -> refresh();

  private Object trackSource;
  private boolean clipMode;
  private ClipDocument noteDocument;

  protected NoteWidgetBase()
  {
  }

  /**
   * Sets the view this widget lies in and the source of its track; with a null source the track
   * comes from the view. In local (clip) mode the widget edits the notes of one clip.
   */
  protected void configure(Object trackSource, ClipTimelineView view, boolean localMode)
  {
    this.trackSource = trackSource;
    this.timelineView = view;
    this.clipMode = localMode;
    setReady(true);
  }

  /** The number of note pitches (MIDI 0..127), one row each on a pitched axis. */
  protected int getPitchCount()
  {
    return 128;
  }

  /** Called once configure has run; subclasses finish their setup here. */
  protected void afterSetup()
  {
  }

  /** The track source given to configure, or the view when none was given. */
  public Object getTrackSource()
  {
    return trackSource != null ? trackSource : timelineView;
  }

  public boolean isClipMode()
  {
    return clipMode;
  }

  /** Whether the track the widget shows is frozen (its content rendered and locked). */
  public boolean isFrozen()
  {
    final Object source = getTrackSource();
    return source instanceof unnamed.TrackBase && ((unnamed.TrackBase) source).isFrozen();
  }


  /** The layout host whose model this widget shows. */
  public TimelineLayoutHost getRawModel()
  {
    return layoutHost;
  }

  /** The note model of the layout host, or null while none is attached. */
  public Object getNoteModelBase()
  {
    return layoutHost != null ? layoutHost.getModel() : null;
  }

  protected void attachModel(TimelineLayoutHost layoutHost)
  {
    assert layoutHost != null;
    this.layoutHost = layoutHost;
    refresh();
  }

  protected void detachModel(TimelineLayoutHost layoutHost)
  {
    if (this.layoutHost == layoutHost) {
      this.layoutHost = null;
      refresh();
    }
  }

  /** Starts following the notes of the given document. */
  protected void attachNoteListener(ClipDocument document)
  {
    noteDocument = document;
    itemsChanged();
  }

  protected void detachNoteListener(ClipDocument document)
  {
    if (noteDocument == document) {
      noteDocument = null;
      itemsChanged();
    }
  }

  public ClipDocument getNoteDocument()
  {
    return noteDocument;
  }

  /** Repaints this widget when the document changes (when the document can be listened to). */
  protected void bindDocument(ClipDocument document)
  {
    final unnamed.Listenable listenable = document.getListenable();
    if (listenable != null) {
      listenable.addListener(noteChangeListener);
    }
  }

  protected void unbindDocument(ClipDocument document)
  {
    final unnamed.Listenable listenable = document.getListenable();
    if (listenable != null) {
      listenable.removeListener(noteChangeListener);
    }
  }


  /** What times snap to: the widget's snap grid. */
  public SnapGrid getSnapper()
  {
    return getSnapGrid();
  }

  /** The crossings (grid lines and item edges) that positions snap to: the widget's hit area. */
  public CrossingSource getCrossingSource()
  {
    return getDefaultHitArea();
  }

  /** Device pixels per dip: a pitch row's height in dips is scaled by this to pixels. */
  protected double getPitchUnit()
  {
    return getScale() > 0.0f ? getScale() : 1.0;
  }

  /** The pixels the pitch rows are laid over: the widget's height. */
  protected long getRowSpan()
  {
    return getHeight();
  }

  /** Lays the content out for a new size, then tells the lane its size changed. */
  @Override
  protected void layoutContent()
  {
    super.layoutContent();
    onSizeChanged();
  }

  /** The widget's size changed; the note lanes redraw their rows. */
  protected void onSizeChanged()
  {
  }

  /** The viewport of the view changed; the lane is told after the base has taken it. */
  @Override
  public void onViewport(LongSize viewport)
  {
    super.onViewport(viewport);
    onViewportChanged();
  }

  protected void onViewportChanged()
  {
  }

  // The note lanes' hooks. The note timelines name the lane hooks of their bases in their own
  // words; each hook below is the note lanes' name for one hook of the lane chain, which calls it.

  protected abstract void paintAllLayers(GraphicsContext graphics, double startTime, double endTime, LongRectangle bounds);

  /**
   * The grid, drawn where the timeline draws its grid lines (over its background), and the note
   * layers over it.
   */
  @Override
  protected void paintRenderer(GraphicsContext graphics, double startTime, double endTime, LongRectangle bounds)
  {
    paintGrid(graphics, startTime, endTime, bounds);
    paintAllLayers(graphics, startTime, endTime, bounds);
  }

  protected void paintGrid(GraphicsContext graphics, double startTime, double endTime, LongRectangle bounds)
  {
    super.paintRenderer(graphics, startTime, endTime, bounds);
  }

  /** The items inside a rectangle of the widget are the notes there. */
  @Override
  public Collection getItemsInRect(DoubleRectangle rect)
  {
    return findNotesIn(rect);
  }

  public abstract Collection findNotesIn(DoubleRectangle rect);

  /** The segments and events of a lane are drawn as the note lanes' drawables and events. */
  @Override
  protected void drawSegment(Segment segment, double start, double end)
  {
    renderTo(segment, start, end);
  }

  protected abstract void renderTo(Drawable drawable, double start, double end);

  @Override
  protected void drawEvent(EventMarker marker, double x, double y, boolean selected)
  {
    paintEvents((EventRenderable) marker, x, y, selected);
  }

  protected abstract void paintEvents(EventRenderable renderable, double start, double end, boolean selected);

  /**
   * Binds the widget to the document the view shows, with the editor view that handles its
   * buttons: the document widget's initWidgets, under the name its subclasses bind with.
   */
  protected void bind(com.drarovan.flt.document.core.iface.GroupTrack document, TimelineLayoutHost documentView,
      unnamed.TimelineEditorView handler)
  {
    initWidgets(document, documentView, handler);
  }

  /** The timeline context a parameter's values resolve in; by default the widget's own. */
  public unnamed.TimelineContext getContext(unnamed.ModulatedParameter parameter)
  {
    return getTimelineContext();
  }

  /** The resize handles at a note's start and end edges. */
  @Override
  protected MouseDragAction createTopHandle(DoublePoint point, InputModifiers modifiers, HitResultRenderer renderer)
  {
    return createStartDragAction(point, modifiers, renderer);
  }

  protected MouseDragAction createStartDragAction(DoublePoint point, InputModifiers modifiers, HitResultRenderer renderer)
  {
    return super.createTopHandle(point, modifiers, renderer);
  }

  @Override
  protected MouseDragAction createBottomHandle(DoublePoint point, InputModifiers modifiers, HitResultRenderer renderer)
  {
    return createEndDragAction(point, modifiers, renderer);
  }

  protected MouseDragAction createEndDragAction(DoublePoint point, InputModifiers modifiers, HitResultRenderer renderer)
  {
    return super.createBottomHandle(point, modifiers, renderer);
  }

  @Override
  protected boolean isInsideContent(double x, double y)
  {
    return acceptsPoint(x, y);
  }

  protected boolean acceptsPoint(double x, double y)
  {
    return super.isInsideContent(x, y);
  }

  @Override
  public Controllable createController()
  {
    return createNoteController();
  }

  public Controllable createNoteController()
  {
    return super.createController();
  }

  /** The height the lane asks for. */
  @Override
  protected long getPreferredHeight()
  {
    return getMaxTicks();
  }

  protected long getMaxTicks()
  {
    return super.getPreferredHeight();
  }

  @Override
  protected boolean canEditAt(double x, double y, InputModifiers modifiers)
  {
    return canStartDrag(x, y, modifiers);
  }

  protected boolean canStartDrag(double x, double y, InputModifiers modifiers)
  {
    return super.canEditAt(x, y, modifiers);
  }

  /** Follows the visible range of the view. */
  @Override
  public void updateRange(double start, double end, double reference)
  {
    updateScroll(start, end, reference);
  }

  public void updateScroll(double start, double end, double reference)
  {
    super.updateRange(start, end, reference);
  }

  /**
   * The action offered for the pointer: the press action at its time and value over the visible
   * time range.
   */
  @Override
  protected NamedConsumerWidget findDefaultTargetAt(double x, double y, InputModifiers modifiers)
  {
    final LongRectangle bounds = getContentBounds();
    final double time = pixelToTime(x);
    return createPressAction(new DoublePoint(x, y), modifiers, time, toLocalValue(time, modifiers),
      pixelToTime(bounds.getX()), pixelToTime(bounds.getMaxX()));
  }

  /**
   * The interaction with an item of the note layer under the pointer (an event or lane of the
   * layer): the layer's selection interaction, else its detached one; none elsewhere, where a
   * press is the tool's.
   */
  @Override
  protected AbstractDragInteraction findInteraction(MouseButton button, DoublePoint point, InputModifiers modifiers,
    double startTime, double endTime, GraphicsContext graphics, LongRectangle bounds)
  {
    final AbstractDragInteraction interaction = createSelectionInteraction(button, point, modifiers, startTime, endTime,
      graphics, bounds);
    return interaction != null ? interaction
      : createDetachedInteraction(button, point, modifiers, startTime, endTime, graphics, bounds);
  }

  /** None at this level; the note lanes offer drawing and deleting notes. */
  protected NamedConsumerWidget createPressAction(DoublePoint point, InputModifiers modifiers, double time, double value,
    double visibleStart, double visibleEnd)
  {
    return null;
  }

  // Hooks of the note widgets; the defaults suit a note area that only shows its notes.

  /** Whether the notes are drawn on a separate selection layer. */
  protected boolean usesSelectionLayer()
  {
    return false;
  }

  /** Whether the widget takes pointer input. */
  protected boolean acceptsInput()
  {
    return isEnabled();
  }

  /**
   * Scrolls the window so that the rows y .. y + height are shown; a region already in view
   * leaves it as it is. The region is placed at yAlign of the window (0.5 centres it); a
   * negative alignment keeps it at the nearest edge. The x part is the time axis, which the
   * timeline's own zoom scrolls.
   */
  protected void fillRegion(long x, long y, long width, long height, float xAlign, float yAlign, boolean animate)
  {
    final long top = getPosition() >= 0 ? (long) getPosition() : 0L;
    final long window = getLength();
    if (y >= top && y + height <= top + window) {
      return;
    }
    long target;
    if (yAlign < 0) {
      target = y < top ? y : y + height - window;
    } else {
      target = (long) (y + height * (double) yAlign - window * (double) yAlign);
    }
    final long max = Math.max(0L, getEnd() - window);
    setPosition(Math.max(0L, Math.min(target, max)));
  }

  /** Whether the widget scrolls vertically. */
  protected boolean hasVerticalScroll()
  {
    return true;
  }

  /** Repaints the widget for a change in a range of rows. */
  public void scheduleRedraw(Range range)
  {
    refresh();
  }

  /** An overlay painted for a gesture over the widget (the pointer moved over it); none by default. */
  public void paintOverlay(GestureEvent event)
  {
  }

  /** Whether a rectangle of the widget reaches into the span from minX to maxX. */
  protected boolean intersectsRange(double minX, double maxX, InputModifiers modifiers, DoubleRectangle range)
  {
    return range.getX() <= maxX && range.getEndX() >= minX;
  }

  /** A view value as the widget shows it; unchanged by default. */
  public double convertFromView(double value)
  {
    return value;
  }

  /** A child of the widget's model changed: the widget repaints. */
  public void onChildChanged(ChangeEvent event)
  {
    refresh();
  }

  public Cursor getDefaultCursor()
  {
    return Cursors.getDefault();
  }

  /** The extent of the content: the ticks across, one row per pitch. */
  protected LongSize createTimeRange()
  {
    return new LongSize(getMaxTicks(), getPitchCount());
  }

  /** Checks the invariants (the sequences' name of checkInvariants). */
  public void verifyState() throws InvariantFailedException
  {
    checkInvariants();
  }

  // The evaluator the widget's expressions run in, as registered by the widget that builds it.

  private Evaluator evaluator;

  public Evaluator getEvaluator()
  {
    return evaluator;
  }

  protected void registerEvaluator(Evaluator evaluator)
  {
    this.evaluator = evaluator;
  }

  /** A new evaluator for the widget's expressions, registered so that the widget's names are put in it. */
  protected Evaluator createEvaluator()
  {
    final Evaluator created = new Evaluator();
    registerEvaluator(created);
    return created;
  }

  /** Whether the widget must hold a pending state whenever it is verified; not by default. */
  protected boolean requiresState()
  {
    return false;
  }

  protected void clearEvaluator()
  {
    this.evaluator = null;
  }

  /** Called when the widget's computed state is reset; those that cache state drop it here. */
  protected void onReset()
  {
  }

  /** Called with a new evaluation context; the widgets put their names into it. */
  protected void onEvalContextCreated(EvalContext context)
  {
  }

  // The value range of a ruler, laid out along the widget's height.

  public double getRangeStart()
  {
    return 0.0;
  }

  public double getRangeEnd()
  {
    return getPitchCount();
  }

  /** The position of a value along the height, the range start at the top. */
  public double valueToPosition(double value)
  {
    final double span = getRangeEnd() - getRangeStart();
    return span == 0.0 ? 0.0 : (value - getRangeStart()) / span * getHeight();
  }

  public double positionToValue(double position)
  {
    final long height = getHeight();
    return height == 0L ? getRangeStart() : getRangeStart() + position / height * (getRangeEnd() - getRangeStart());
  }

  // Interactions that the note widgets offer; none by default.

  /** The interaction that stretches the notes from a view position. */
  protected AbstractDragInteraction createStretchInteraction(double viewX)
  {
    return null;
  }

  /** The hit interaction of the note widgets is their stretch from the position. */
  @Override
  protected AbstractDragInteraction findHitInteraction(double position)
  {
    return createStretchInteraction(position);
  }

  /** The menu item that launches from a point of the ruler. */
  protected NamedConsumerWidget createLaunchItem(double value, double timeShift, InputModifiers modifiers)
  {
    return null;
  }

  /** The renderer that finds the item touched at a point of a lane. */
  protected BaseOffsetRenderer createTouchHandler(DoublePoint point, double position, AutomationLaneBase lane)
  {
    return null;
  }

  /** The colour of a note's outline: the timeline theme's outline of selected or of plain notes. */
  public unnamed.WidgetColor getBorderColor(final boolean selected)
  {
    final unnamed.ThemeLooks timeline = getTheme().timeline();
    final unnamed.ColorProvider outline = (selected ? timeline.selection().notes() : timeline.notes()).colors("Outline");
    return outline::resolve;
  }

  /** The fill of selected notes in the timeline theme. */
  public unnamed.WidgetColor getSelectedColor()
  {
    final unnamed.ColorProvider fill = getTheme().timeline().selection().notes().fill();
    return fill::resolve;
  }

  /** The fill of notes in the theme's timeline section. */
  protected unnamed.WidgetColor getFillColor(final com.drarovan.flt.widget.theme.WidgetTheme theme)
  {
    final unnamed.ColorProvider fill = theme.timeline().notes().fill();
    return fill::resolve;
  }

  /** The outline of notes in the theme's timeline section. */
  protected unnamed.WidgetColor getStrokeColor(final com.drarovan.flt.widget.theme.WidgetTheme theme)
  {
    final unnamed.ColorProvider outline = theme.timeline().notes().colors("Outline");
    return outline::resolve;
  }

  /** The theme that the widget's painters read: the widget's own theme. */
  public com.drarovan.flt.widget.theme.WidgetTheme getThemeProvider()
  {
    return getTheme();
  }

  /** The track the widget shows, as its track source gives it. */
  protected unnamed.TrackInfo getTrackInfo()
  {
    return (unnamed.TrackInfo) getTrackSource();
  }

  /** Sets a note's expression of the grid unit's kind to the value at the position, through the timeline view. */
  public void updateNote(final unnamed.ModulatedParameter parameter, final unnamed.NoteEvent note,
    final unnamed.ExpressionType gridUnit, final double d, final double d1, final int i)
  {
    getTimelineView().updateNote(parameter, note, gridUnit, d, d1, i);
  }

  /** Moves a note's expression of the grid unit's kind by the distance, through the timeline view. */
  public void moveNote(final unnamed.ModulatedParameter parameter, final unnamed.NoteEvent note,
    final unnamed.ExpressionType gridUnit, final double d, final double d1)
  {
    getTimelineView().moveNote(parameter, note, gridUnit, d, d1);
  }

  /** Builds a note at the position (time, pitch, velocity, duration) in the session. */
  public abstract unnamed.Element2 buildNote(unnamed.Session session, unnamed.NotePosition position);

  /** Dragged notes (content that inserts notes) may be dropped on the widget. */
  @Override
  public boolean acceptsDataSource(final unnamed.Session session)
  {
    return session instanceof NoteContentsInserter;
  }

  /** Dragged notes go where the widget builds a note at the pointer (buildNote: its x and y). */
  @Override
  public unnamed.Element2 getInsertionPoint(final unnamed.DataSource session, final unnamed.DragEventBase event)
  {
    return buildNote(session, new unnamed.NotePosition()
    {
      @Override
      public unnamed.Element2 getDuration()
      {
        return null;
      }

      @Override
      public double getPitch()
      {
        return event.getY();
      }

      @Override
      public double getTime()
      {
        return event.getX();
      }

      @Override
      public Object getVelocity()
      {
        return null;
      }
    });
  }

  /**
   * Applies the result of a drag that ended at (d, d1) to the note it moved, on the grid unit:
   * the timeline view updates the note's expression there.
   */
  protected void handleDropResult(double d, double d1, unnamed.DragResult result,
    unnamed.ModulatedParameter parameter, unnamed.NoteEvent note, unnamed.ExpressionType gridUnit)
  {
    if (note != null) {
      getTimelineView().updateNote(parameter, note, gridUnit, d, d1, -1);
    }
  }

  /** The style the widget's event shapes are drawn with: its last change event, as renderers take it. */
  public ChangeEvent getEventStyle()
  {
    return getLastChangeEvent();
  }
}
