/*
 * Adapts an automation timeline widget to the AutomationSequence bound to it: grid settings, row
 * height, layout, events, values, segments and ranges are answered by that sequence, and
 * editor-context calls go to the nearest enclosing EditorContext ancestor. Many methods call
 * getSequence() without a null check, so a sequence must be set first, which bindTarget does.
 * While a sequence is attached, two listeners repaint the widget when the sequence or its clip
 * timeline view changes value, and detaching removes them. Hit testing paints a model area through
 * a HitCollector around a NoteRenderer2 and keeps what it hits, while drag interactions depend on
 * the lane info and the sequence's edit state.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.base.geom.LongSize;
import com.drarovan.flt.document.core.iface.ProjectDocument;
import com.drarovan.flt.widget.core.timeline.interaction.AutomationValueDragAction;
import com.drarovan.flt.widget.core.timeline.renderer.BaseOffsetRenderer;
import com.drarovan.flt.widget.core.timeline.renderer.HitCollector;
import com.drarovan.flt.widget.core.timeline.renderer.NoteRenderer2;
import com.drarovan.flt.widget.core.timeline.renderer.TimeRangeRenderer;
import com.drarovan.graphics.GraphicsContext;
import com.drarovan.graphics.OffsetGraphicsContext;
import com.drarovan.ramona.core.Context2;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Consumer;

import unnamed.AppContext;
import unnamed.Assertions3;
import unnamed.AutomationSequence;
import unnamed.ClipTimelineView;
import unnamed.Color2;
import unnamed.CrossingSource;
import unnamed.CurveSource;
import unnamed.Defaults;
import unnamed.EventListener;
import unnamed.GridSettings;
import unnamed.InputModifiers;
import unnamed.InteractionEvent;
import unnamed.AbstractDragInteraction;
import unnamed.LayoutSettings;
import unnamed.MidiNoteTarget;
import unnamed.ModulatedParameter;
import unnamed.NamedConsumerWidget;
import unnamed.NoteSink;
import unnamed.PaintContext;
import unnamed.ParameterLaneInfo;
import unnamed.PresetSourceBase;
import unnamed.SnapFilter;
import unnamed.SourceModel;
import unnamed.StepSource;
import unnamed.TimelineContext;
import unnamed.TimelineLayoutHost;
import unnamed.EventSource;

public abstract class AutomationTimelineBase extends AutomationTimelineWidget implements TrackBound, ClipEventModel, ItemSource, unnamed.EditorContext {

  /**
   * Repaints on any value change of the attached sequence; it is kept in a field so detachSequence
   * can remove the very instance it added.
   */
  private final EventListener updateListener = o -> repaint();
  
  /**
   * Repaints on value changes of the sequence's clip timeline view; it is a separate instance,
   * added and removed together with updateListener.
   */
  private final EventListener changeListener = o -> repaint();

  /**
   * True when Java assertions are off for this class, so every Assertions3 check below is skipped
   * and only the plain null tests remain.
   */
  static final boolean ASSERTIONS_DISABLED = !AutomationTimelineBase.class.desiredAssertionStatus();
  
  protected AutomationTimelineBase() {
  }
  
  /**
   * The sequence must be non-null. The layout is refreshed with no timeline context before the
   * sequence is set, and the background is then taken from the theme.
   */
  protected final void bindTarget( AutomationSequence sequence, boolean followParent ) {
      if ( !ASSERTIONS_DISABLED && !Assertions3.check( sequence != null ) ) {
          throw new AssertionError();
      }
      super.refreshWithLayout( (TimelineContext) null, followParent );
      setSequence( sequence );
      setBackgroundColor( (Color2) getTheme().getBackgroundColor() );
  }
  
  @Override
  public boolean isEnabled() {
      return false;
  }
  
  /**
   * Curvature can be reset only when the device's source is a curve source or a step source;
   * without a device it never can.
   */
  @Override
  protected boolean canResetCurvature() {
      final PresetSourceBase device = getTimelineDevice();
      if ( device == null ) {
          return false;
      }
      SourceModel sm = device.getSource();
      return sm instanceof CurveSource || sm instanceof StepSource;
  }
  
  @Override
  protected boolean isInteractive() {
      getSequence();
      return true;
  }
  
  @Override
  public unnamed.ValueRange getGridSettings() {
      return getSequence().getGridSettings();
  }
  
  @Override
  public long getRowHeight() {
      return getSequence().getRowHeight();
  }
  
  /**
   * The sequence's device may be null, which is why getParameter, canResetCurvature and
   * findElementsIn test for it.
   */
  protected PresetSourceBase getTimelineDevice() {
    return getSequence().getDevice();
  }

  /**
   * The parameter the lane shows: the target of its device, keyed by the id of the automation
   * property its lanes are stored under (a clip's automation is found by it); null while the device
   * has no target.
   */
  public unnamed.LaneParameter getParameter() {
    final PresetSourceBase device = getTimelineDevice();
    final unnamed.ParameterSource target = device != null ? device.getTarget() : null;
    if (target == null) {
      return null;
    }
    // The id is read once and captured, so the returned parameter keeps this key even if the
    // device's target changes later.
    final Object key = target.getProperty().getId();
    return () -> key;
  }

  @Override
  public LayoutSettings getLayout() {
    return getSequence().getLayout();
  }

  @Override
  public Collection getEvents() {
    return getSequence().getEvents();
  }

  @Override
  public AutomationTimelineBase getContext() {
    return getSequence().getContext();
  }
  
  protected MidiNoteTarget getNoteTarget() {
    return getSequence().getTarget();
  }

  /**
   * Two bindings count as the same track only when they share the very same layout object,
   * compared by identity.
   */
  @Override
  public boolean isSameTrack( TrackBound otherTarget ) {
    return getLayout() == otherTarget.getLayout();
  }

  /**
   * Collects the elements inside a model area by painting it off screen. The area's x-range
   * becomes a time range, and each element the renderer draws within the bounds is recorded by the
   * collector. The hits go into a set, so an element hit twice is returned once, and with no
   * device the set is empty.
   */
  @Override
  public Collection findElementsIn( DoubleRectangle modelArea  ) {
    Set result = new HashSet<>();
    final PresetSourceBase device = getTimelineDevice();
    if ( device != null ) {
      final LongRectangle bounds = modelArea.asLongRectangle();
      // The context is shifted by minus the area's origin so the area's top-left lands at the
      // origin; for an area at (120, 40), the point (130, 45) is drawn at (10, 5).
      final GraphicsContext graphics = new OffsetGraphicsContext(getCanvas().getSurface(), -bounds.getX(), -bounds.getY(), true);
      final double startTime = xToTime( modelArea.getX() );
      final double endTime = xToTime( modelArea.getMaxX() );
      // Built with the same arguments as createRenderer, so hit testing lays out events just as
      // painting does.
      final NoteRenderer2 renderer = new NoteRenderer2( graphics, this, this, this, 
          getNoteSelection(), bounds, null, 0L, (int) getResolution());
      final HitCollector collector = new HitCollector(renderer, bounds.toDoubleRectangle());
      paintRange( collector, startTime, endTime );
      result.addAll( collector.getHits() );
      graphics.assertValid();
    }
    return result;
  }

  /**
   * The event target is cast to NoteSink, so only targets of that type can be drawn here.
   */
  @Override
  protected void drawEvent( EventSource target, double startTime, double endTime, boolean selected ) {
    paintRange( (NoteSink) target, startTime, endTime );
  }

  /**
   * The sequence does the work: it gets the sink, the time range and Defaults.current() through
   * its setValue.
   */
  public void paintRange( NoteSink target, double startTime, double endTime ) {
    getSequence().setValue( target, startTime, endTime, Defaults.current() );
  }
  
  /**
   * The parameter is already in timeline terms for this widget, so it is returned unchanged.
   */
  @Override
  public ModulatedParameter toTimelineContext( ModulatedParameter parameter ) {
    return parameter;
  }

  @Override
  protected NoteRenderer2 createRenderer( GraphicsContext graphics, LongRectangle bounds ) {
    return new NoteRenderer2( graphics, this, this, this, 
        getNoteSelection(), bounds, null, 0L, (int) getResolution());
  }

  /**
   * When the sequence's enabled property holds true, the inherited menu is used; otherwise the
   * menu has a single entry that inserts an event where the menu was opened.
   */
  @Override
  protected NamedConsumerWidget createContextMenu( double vx, double vy, InputModifiers modifiers ) {
    if ( (Boolean) getSequence().getEnabledProperty().getValue() ) {
      return super.createContextMenu( vx, vy, modifiers );
    } else {
      return new NamedConsumerWidget( AppContext.getText( "mouse.automation.insert.desc" ),
          (Consumer<InteractionEvent>) event -> {
             // The menu's x position is turned into a time, then mapped through the input
             // modifiers to a local value.
             final double targetTime = toLocalValue( xToTime(vx), modifiers );
             // The event's width is snapped to the grid divisions at the widget's resolution, with
             // rounding on, and the result is the duration of the new event.
             final double targetDuration = GridSnapping.snapValue( getResolution(), event.getLongWidth(), getGridDivisions(), true);
             // insertEvent does not use the item or target arguments, so null is passed for both.
             insertEvent( targetTime, targetDuration, event, null, null, getGridSettings() );
          }
        );
    }
  }
  
  @Override
  protected boolean isSelectionAllowed() {
    return false;
  }

  /**
   * Only the paint context's hover and drag flags reach the sequence; the parameter, snap filter
   * and grid settings are not used.
   */
  @Override
  protected void paintEvents( double startTime, double endTime, 
      PaintContext paintContext, ModulatedParameter parameter, SnapFilter snapFilter, GridSettings gridSettings
  ) {
    boolean hoverActive = paintContext.isHovered();
    boolean isDragging = paintContext.isDragging();
    getSequence().paintEvents( startTime, endTime, hoverActive, isDragging );
  }

  /**
   * Keeps the inherited width but sets the height to 21.
   */
  @Override
  public LongSize getSize() {
    LongSize size = super.getSize();
    size.setHeight( 21L );
    return size;
  }

  /**
   * Listeners are added after the inherited attach, and detachSequence removes them before the
   * inherited detach, which is the reverse order.
   */
  @Override
  protected void attachSequence( AutomationSequence sequence ) {
    super.attachSequence( sequence );
    sequence.addValueListener( this.updateListener );
    sequence.getClipTimelineView().addValueListener( this.changeListener );
  }

  @Override
  protected void detachSequence( AutomationSequence sequence ) {
    sequence.removeValueListener( this.updateListener );
    sequence.getClipTimelineView().removeValueListener( this.changeListener );
    super.detachSequence( sequence );
  }

  @Override
  protected void attachLayoutHost( TimelineLayoutHost host ) {
    super.attachLayoutHost( host );
  }

  @Override
  protected void detachLayoutHost( TimelineLayoutHost host ) {
    super.detachLayoutHost( host );
  }
  
  @Override
  public ProjectDocument getDocumentItem() {
    return getTimelineView().getDocument();
  }

  /**
   * Snaps to the grid divisions at the widget's resolution and rounds when asked; the parameter,
   * filter and settings passed in are not consulted.
   */
  @Override
  public double snapPositionRelative( double pos, ModulatedParameter timeline, SnapFilter snapFilter,
      GridSettings gridSettings, boolean round ) {
    return GridSnapping.snapValue( getResolution(), pos, getGridDivisions(), round );
  }

  /**
   * Same snapping as snapPositionRelative, but through the GridSnapping overload without a
   * rounding flag.
   */
  @Override
  public double snapPosition( double unitValue, ModulatedParameter view, SnapFilter filter, GridSettings settings ) {
    return GridSnapping.snapValue( getResolution(), unitValue, getGridDivisions() );
  }

  @Override
  public double computeValue( ModulatedParameter view, double pos, boolean round ) {
    return getSequence().computeValue( view, pos, round );
  }

  /**
   * Both drawSegment overloads pass their arguments straight to the sequence.
   */
  @Override
  public void drawSegment( ModulatedParameter parameter, SnapFilter snapFilter,
      GridSettings gridSettings, double start, double end, int index ) {
    getSequence().drawSegment( parameter, snapFilter, gridSettings, start, end, index );
  }

  @Override
  public void drawSegment( ModulatedParameter view, SnapFilter filter, GridSettings settings, double pos,
      double unitValue ) {
    getSequence().drawSegment( view, filter, settings, pos, unitValue );
  }

  /**
   * Returns no lane interaction when the parameter has no lane info or its lane state is empty.
   * The assertion reports missing info only while assertions are on, and the null test covers runs
   * where they are off.
   */
  @Override
  protected AbstractDragInteraction createLaneInteraction( ModulatedParameter parameter, SnapFilter snapFilter, GridSettings gridSettings,
      double start, double end, DoublePoint point, InputModifiers modifiers ) {
    ParameterLaneInfo laneInfo = (ParameterLaneInfo) parameter.getExtension( ParameterLaneInfo.class );
    if ( !ASSERTIONS_DISABLED && !Assertions3.check( laneInfo != null ) ) {
      throw new AssertionError();
    }
    return ( laneInfo == null || laneInfo.getState().isEmpty() )
        ? null
        : super.createLaneInteraction( parameter, snapFilter, gridSettings, start, end, point, modifiers );
  }

  /**
   * A value drag is offered only when a sequence is bound, its edit state is active and it is not
   * locked; in any other case no hit interaction is made.
   */
  @Override
  protected AbstractDragInteraction findHitInteraction( double modelPos ) {
    AutomationSequence sequence = getSequence();
    if ( sequence == null || !sequence.getEditState().isActive() || sequence.isLocked() ) {
      return null;
    }
    return new AutomationValueDragAction( this, modelPos, getActiveLane(), getActiveLaneHandle(), getGridSettings(), 
        true );
  }
  
  /**
   * The duration argument is dropped, and the sequence gets only the start and end times.
   */
  @Override
  public void updateRange( double startTime, double endTime, double duration ) {
    getSequence().updateRange( startTime, endTime );
  }

  /**
   * Uses the crossings of the sequence's clip timeline view, created or pruned as the flags ask;
   * with no sequence or no view it falls back to the inherited handle.
   */
  @Override
  public CrossingSource createHandle( boolean create, boolean removeOnZeroLength ) {
    AutomationSequence sequence = getSequence();
    if ( sequence != null ) {
      ClipTimelineView view = sequence.getClipTimelineView();
      if ( view != null ) {
        return view.getCrossings( create, removeOnZeroLength );
      }
    }
    return super.createHandle( create, removeOnZeroLength );
  }

  /**
   * Hits are tested over time ranges using the widget's resolution, whether a sequence is bound,
   * and the hit padding as the tolerance.
   */
  @Override
  protected com.drarovan.flt.widget.core.timeline.renderer.LaneHitRender createHitRenderer( DoublePoint point, double maxPosition, AutomationLaneBase lane ) {
    return new TimeRangeRenderer( point, maxPosition, lane, 
        getResolution(), getLaneOffset(), getGridUnits() );
  }

  /** Hits are resolved against automation lanes while the timeline has a sequence bound. */
  protected boolean getLaneOffset() {
    return getSequence() != null;
  }

  /** The hit tolerance: the lane's hit padding in pixels. */
  protected double getGridUnits() {
    return getHitPadding();
  }

  /** The editor of the envelope that the draw interactions shape; made on first use and kept. */
  private unnamed.EnvelopeEditor envelopeEditor;

  public unnamed.EnvelopeEditor getEnvelopeEditor() {
    if (envelopeEditor == null) {
      envelopeEditor = unnamed.EnvelopeEditor.create();
    }
    return envelopeEditor;
  }

  // As an editor context (getContext() is the widget itself) the widget works in the editor that
  // encloses it: these go to the nearest enclosing editor context; a widget outside one has none.

  private unnamed.EditorContext getEnclosingEditor() {
    return findAncestor( unnamed.EditorContext.class );
  }

  @Override
  /** The timeline editor the lane edits in: the widget's editor. */
  public unnamed.TimelineEditor getTimelineEditor() {
    return getEditor();
  }

  /**
   * Null when no enclosing editor exists; getTrackView, getInsertionPoint and getMainObject follow
   * the same rule.
   */
  public unnamed.EditController getController() {
    final unnamed.EditorContext editor = getEnclosingEditor();
    return editor != null ? editor.getController() : null;
  }

  @Override
  public unnamed.WarpMode2 getTrackView() {
    final unnamed.EditorContext editor = getEnclosingEditor();
    return editor != null ? editor.getTrackView() : null;
  }

  @Override
  public unnamed.Element2 getInsertionPoint() {
    final unnamed.EditorContext editor = getEnclosingEditor();
    return editor != null ? editor.getInsertionPoint() : null;
  }

  @Override
  public com.drarovan.ramona.core.Group getMainObject() {
    final unnamed.EditorContext editor = getEnclosingEditor();
    return editor != null ? editor.getMainObject() : null;
  }

  /**
   * Outside an editor, a focus request is ignored.
   */
  @Override
  public void setFocus( Object target ) {
    final unnamed.EditorContext editor = getEnclosingEditor();
    if (editor != null) {
      editor.setFocus( target );
    }
  }

  /**
   * Outside an editor this is always false.
   */
  @Override
  public boolean isEditing() {
    final unnamed.EditorContext editor = getEnclosingEditor();
    return editor != null && editor.isEditing();
  }

  /**
   * The widget repaints even when there is no enclosing editor to refresh.
   */
  @Override
  public void refresh() {
    final unnamed.EditorContext editor = getEnclosingEditor();
    if (editor != null) {
      editor.refresh();
    }
    repaint();
  }

  /** The layout an automation lane is edited in: the lane, with the attached layout's options. */
  @Override
  public unnamed.LaneLayout createLaneLayout( unnamed.AutomationLane lane ) {
    final unnamed.LaneLayout attached = getAttachedLayout();
    // Without an attached layout, the lane layout gets null options.
    return new unnamed.LaneLayout( lane, attached != null ? attached.getOptions() : null );
  }

  /** Bridge (D68): a segment that is a parameter is drawn by drawSegment(parameter, ...). */
  @Override
  protected void drawSegment( unnamed.Segment segment, double x, double y ) {
    // A segment of any other kind draws nothing.
    if ( segment instanceof ModulatedParameter ) {
      drawSegment( (ModulatedParameter) segment, null, getGridSettings(), x, y );
    }
  }

  /** Bridge (D68): an event marker that is an event source is drawn by drawEvent(source, ...). */
  @Override
  protected void drawEvent( unnamed.EventMarker marker, double x, double y, boolean selected ) {
    // The cast picks the EventSource overload, so this does not call itself; markers of other
    // kinds draw nothing.
    if ( marker instanceof EventSource ) {
      drawEvent( (EventSource) marker, x, y, selected );
    }
  }

  /** Bridge (D68): the lane form is painted by paintEvents(start, end, paintContext, ...). */
  @Override
  protected void paintEvents( double value, double position, unnamed.ActionContext context,
      unnamed.AutomationLane lane, unnamed.LaneHandle handle, unnamed.TimeGrid grid ) {
    // An action context that is not a PaintContext is painted as idle, through a PaintContext that
    // reports neither dragging nor hover.
    final PaintContext paintContext = context instanceof PaintContext ? (PaintContext) context : new PaintContext() {
      @Override
      public boolean isDragging() {
        return false;
      }

      @Override
      public boolean isHovered() {
        return false;
      }
    };
    paintEvents( value, position, paintContext, lane, handle, grid );
  }

  /** Bridge (D68): the items in an area are the elements findElementsIn finds there. */
  @Override
  public Collection findItemsIn( DoubleRectangle area ) {
    return findElementsIn( area );
  }

  /** The timeline view the bound sequence edits: the sequence's model. */
  public ClipTimelineView getTimelineView() {
    return getSequence().getClipTimelineView();
  }

  /** The theme settings the lane and the widgets in it are painted with: its theme binding's source. */
  /** The widget the editor is hosted in, as the editor context names it (the timeline itself). */
  @Override
  public unnamed.AbstractTimelineBase getHost() {
    // Calls the EditorContext interface's default implementation explicitly.
    return unnamed.EditorContext.super.getHost();
  }

  /**
   * Read from the theme binding on each call rather than kept.
   */
  public com.drarovan.flt.widget.theme.ThemeSource getSettings() {
    return getThemeBinding().getThemeSource();
  }

  /**
   * Inserts an automation event of the active lane at the time, at the lane's default value, with
   * a second point at the end of the duration when it has one, through the widget's event editor.
   */
  protected void insertEvent( final double time, final double duration, final InteractionEvent event,
      final Object item, final Object target, final GridSettings grid ) {
    final unnamed.AutomationLane lane = getActiveLane();
    // With no active lane, nothing is inserted.
    if( lane == null ) {
      return;
    }
    final double value = getDefaultValue();
    // Both points take the lane's default value, so a positive duration gives a flat segment; with
    // time 4 and duration 2, points go in at 4 and 6, and a duration of 0 inserts only the point
    // at 4.
    lane.insertEvent( time, value, 0.0, getEventEditor() );
    if( duration > 0.0 ) {
      lane.insertEvent( time + duration, value, 0.0, getEventEditor() );
    }
  }
}
