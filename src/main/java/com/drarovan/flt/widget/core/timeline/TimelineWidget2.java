/*
 * Base for timeline widgets whose time-to-x mapping, zoom, scrolling and editing state come from a
 * SplitTool model: the widget itself when it is one, otherwise an ancestor, cached in onAttached
 * and cleared in onDetached, so the forwarding calls need an attached widget. Snapping combines
 * the snap grid, a grid shifted by an offset and the model's handle into a CrossingSourceGroup,
 * wrapped in a SnappingCrossingSource with a pixel tolerance that grows for touch input. Painting
 * turns the clip rectangle into a time range and draws background, grid lines and either the
 * overlay or the selection before the child widgets; colours come from the theme binding.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.base.geom.LongRectangle;
import com.drarovan.base.geom.LongSize;
import com.drarovan.flt.app.StudioApplication;
import com.drarovan.flt.document.core.iface.ProjectDocument;
import com.drarovan.flt.widget.theme.ThemeBinding;
import com.drarovan.flt.widget.theme.WidgetTheme;
import com.drarovan.graphics.GraphicsContext;
import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.InvariantFailedException;

import unnamed.TimelineContext;
import unnamed.SnappingCrossingSource;
import unnamed.AbstractDocumentView;
import unnamed.TimelineSettings;
import unnamed.CopyOptions;
import unnamed.NoteSelection;
import unnamed.TrackContext;
import unnamed.EditorContext;
import unnamed.TimelineLayoutHost;
import unnamed.DisplayHost;
import unnamed.AppContext;
import unnamed.Controllable;
import unnamed.ContentBuilder;
import unnamed.Assertions3;
import unnamed.InputModifiers;
import unnamed.StyleBinding;
import unnamed.ClipRegion;
import unnamed.TimelineEditor;
import unnamed.SnapGrid;
import unnamed.TimeSettings;
import unnamed.RangeTimelineContext;
import unnamed.WidgetEvent;
import unnamed.SnapSettings;
import unnamed.CrossingSource;
import unnamed.OffsetCrossingSource;
import unnamed.CrossingSourceGroup;
import unnamed.Color3;

public abstract class TimelineWidget2 extends TimelineWidgetBase implements RenderContext, TimeMappingProvider, NoteTimelineWidget2, TimelineView {
  /**
   * Drawn by paintRenderer; created in attach only when hasRenderer returns true, so it stays null
   * for this base class.
   */
  private com.drarovan.flt.widget.core.timeline.renderer.GridRenderer gridRenderer;
  /**
   * Created on the first getGridPainter call and kept for the widget's lifetime.
   */
  private GridPainter gridPainter;
  /**
   * Set in onAttached only when the widget is an OutlineProvider and cleared in onDetached;
   * painting skips it while null.
   */
  private com.drarovan.flt.widget.core.timeline.renderer.SelectionOutlineRenderer overlayRenderer;
  /**
   * Set in onAttached only when the widget is TrackBound; paintSelection skips it while null.
   */
  private com.drarovan.flt.widget.core.timeline.renderer.ThemedRenderer2 selectionRenderer;
  /**
   * The SplitTool found by resolveModel, cached in onAttached and cleared in onDetached; getModel
   * returns it.
   */
  private SplitTool model;
  static final boolean assertionsDisabled = !TimelineWidget2.class.desiredAssertionStatus();

  protected TimelineWidget2() {
  }

  /**
   * The widget is initialized and given its timeline context before any grid renderer is
   * constructed around it.
   */
  protected void attach(TimelineContext context) {
    super.initWidget();
    this.setTimelineContext(context);
    if(this.hasRenderer()) {
      this.gridRenderer = new com.drarovan.flt.widget.core.timeline.renderer.GridRenderer(this);
    }

  }

  @Override
  public boolean isEditable() {
    return this.getModel().isEditable();
  }

  public boolean isSelectable() {
    return this.getLayoutHost().allowsSelection();
  }

  @Override
  public void handleWidgetEvent(WidgetEvent event) {
    super.handleWidgetEvent(event);
  }

  public ProjectDocument getDocument() {
    return this.getModel().getDocument();
  }

  /** The project the widget shows: its document's (a widget lies in no project itself). */
  @Override
  public unnamed.Project getProject() {
    final ProjectDocument document = this.getDocument();
    return document != null ? document.getProject() : null;
  }

  public AbstractDocumentView getDocumentView() {
    return StudioApplication.getInstance().findSessionFor(this.getDocument());
  }

  public TimelineEditor getEditor() {
    return this.getModel().getEditor();
  }

  @Override
  public TimelineLayoutHost getLayoutHost() {
    return this.getModel().getLayoutHost();
  }

  /** The model object the widget shows, as renderers read it: the host its timeline is laid out for. */
  public Object getRawModel() {
    return this.getLayoutHost();
  }

  /**
   * Returns the snap grid's settings, or null when the model resolves no snap grid; both hit-area
   * builders assert a non-null result.
   */
  private SnapSettings getTimeRange() {
    SnapGrid grid = this.getSnapGrid();
    return grid != null?grid.getSettings():null;
  }

  /**
   * Snaps the position through a freshly built hit area unless the modifiers bypass snapping, in
   * which case the position comes back unchanged.
   */
  public double toLocalPosition(double position, InputModifiers modifiers) {
    double result = position;
    if(!isTimeUnit(modifiers)) {
      result = this.createHitArea().snapPosition(position);
    }

    return result;
  }

  public double getStartOffset() {
    return this.getModel().getStartOffset();
  }

  public void setStartOffset(double offset) {
    this.getModel().setStartOffset(offset);
  }

  public double getZoom() {
    return this.getModel().getZoom();
  }

  public void setZoom(double zoom) {
    this.getModel().setZoom(zoom);
  }

  /**
   * Eight times the width, but never below 400: 30 gives 400, 100 gives 800.
   */
  public double minimumWidth(double width) {
    return Math.max(width * 8.0D, 400.0D);
  }

  public double getScrollPosition() {
    return this.getModel().getScrollPosition();
  }

  public double getScrollExtent() {
    return this.getModel().getScrollExtent();
  }

  public int getLaneCount() {
    return this.getModel().getLaneCount();
  }

  /**
   * Subclasses return true to get a grid renderer in attach and, through isRendererActive, the
   * overlay and selection painting.
   */
  protected boolean hasRenderer() {
    return false;
  }

  protected boolean isRendererActive() {
    return this.hasRenderer();
  }

  public boolean isSnapEnabled() {
    return this.getModel().isSnapEnabled();
  }

  @Override
  public final SnapGrid getSnapGrid() {
    return this.getModel().resolveSnapGrid();
  }

  /**
   * With offset 0, an offset the grid already aligns with, or settings that exclude offsets, the
   * grid alone is used when the settings include it, else null. Otherwise an OffsetCrossingSource
   * over the grid is built and grouped with the plain grid when the settings also include the
   * grid; an unaligned offset of 0.5 with both enabled yields a group of the grid and the offset
   * grid. A snap grid with settings is required.
   */
  public CrossingSource createClipRange(double offset) {
    SnapGrid grid = this.getSnapGrid();
    if(!assertionsDisabled && !Assertions3.check(grid != null)) {
      throw new AssertionError();
    } else {
      SnapSettings settings = grid.getSettings();
      if(!assertionsDisabled && !Assertions3.verify(settings != null)) {
        throw new AssertionError();
      } else if(offset != 0.0D && !grid.isAligned(offset) && settings.includesOffset()) {
        OffsetCrossingSource shifted = new OffsetCrossingSource(grid, offset);
        if(settings.includesGrid()) {
          CrossingSourceGroup group = new CrossingSourceGroup();
          group.add(grid);
          group.add(shifted);
          return group;
        } else {
          return shifted;
        }
      } else {
        return settings.includesGrid()?grid:null;
      }
    }
  }

  /**
   * Returns no handle at this level.
   */
  public CrossingSource createHandle(boolean first, boolean second) {
    return null;
  }

  public CrossingSource createDragHandler() {
    return new TimeMappingDelegate(this);
  }

  /**
   * Asks the model, not this widget, for its handle with both flags set; the result may be null,
   * which the hit-area builders skip.
   */
  protected CrossingSource createModelHandle() {
    return this.getModel().createHandle(true, true);
  }

  /**
   * Groups the snap grid (when the settings include the grid) and the model handle (when they
   * include the model and it is non-null); the group may end up empty. The result snaps within
   * getHitPadding pixels at the model's pixel scale.
   */
  public CrossingSource createHitArea() {
    CrossingSourceGroup group = new CrossingSourceGroup();
    SnapSettings settings = this.getTimeRange();
    if(!assertionsDisabled && !Assertions3.check(settings != null)) {
      throw new AssertionError();
    } else {
      if(settings.includesGrid()) {
        group.add(this.getSnapGrid());
      }

      if(settings.includesModel()) {
        CrossingSource handle = this.createModelHandle();
        if(handle != null) {
          group.add(handle);
        }
      }

      return new SnappingCrossingSource(group, this.getHitPadding(), this.getModel().getPixelScale());
    }
  }

  /**
   * A wider target for touch input: 25 rather than 15, both passed through scaleSize.
   */
  public int getHitPadding() {
    return AppContext.current().isTouchInput()?(int)this.scaleSize(25L):(int)this.scaleSize(15L);
  }

  /**
   * As createHitArea, but the grid part comes from createClipRange(offset), so it is also built
   * when only offsets are enabled and may include the grid shifted by the offset.
   */
  public CrossingSource createHitAreaAt(double offset) {
    CrossingSourceGroup group = new CrossingSourceGroup();
    SnapSettings settings = this.getTimeRange();
    if(!assertionsDisabled && !Assertions3.check(settings != null)) {
      throw new AssertionError();
    } else {
      if(settings.includesGrid() || settings.includesOffset()) {
        CrossingSource clipRange = this.createClipRange(offset);
        if(clipRange != null) {
          group.add(clipRange);
        }
      }

      if(settings.includesModel()) {
        CrossingSource handle = this.createModelHandle();
        if(handle != null) {
          group.add(handle);
        }
      }

      return new SnappingCrossingSource(group, this.getHitPadding(), this.getModel().getPixelScale());
    }
  }

  protected double getHitTolerance() {
    return 0.06D;
  }

  @Override
  public Controllable createController() {
    return new TimelineScale(this);
  }

  @Override
  public void dispose() {
    super.dispose();
  }

  /**
   * With assertions on, checks that the cached model is still what resolveModel finds now; before
   * onAttached or after onDetached the cached value is null.
   */
  public SplitTool getModel() {
    if(!assertionsDisabled && !Assertions3.check(this.model == this.resolveModel())) {
      throw new AssertionError();
    } else {
      return this.model;
    }
  }

  /**
   * Unlike the forwarding methods, this tolerates a missing model: it is false while none is
   * cached.
   */
  public boolean isModelActive() {
    return this.model == null?false:this.model.isModelActive();
  }

  public TimelineSettings getTimelineSettings() {
    return this.getContext().getState().getSettings();
  }

  /**
   * Null when no model is cached; getTimelineSettings, paintLayers and getTools need a non-null
   * result.
   */
  public EditorContext getContext() {
    SplitTool currentModel = this.getModel();
    return currentModel != null?currentModel.getContext():null;
  }

  /**
   * The canvas the widget draws and hit-tests on: the current canvas of its display's graphics.
   */
  public NoteTimelineWidgetBase.SurfaceHost getCanvas() {
    // The lambda looks up the display's graphics on every call, so the host follows the current
    // display instead of the one present at creation.
    return () -> getDisplayHost().getGraphicsContext().getDefaultContext();
  }

  public NoteSelection getNoteSelection() {
    return this.getModel().getNoteSelection();
  }

  public TrackContext getTrackContext() {
    return this.getModel().getTrackContext();
  }

  /**
   * The widget itself when it is a SplitTool, otherwise an ancestor of that class located by
   * findAncestor.
   */
  protected SplitTool resolveModel() {
    return (SplitTool)(this instanceof SplitTool?(SplitTool)this:(SplitTool)this.findAncestor(SplitTool.class));
  }

  /**
   * Pixels added on each side of the clip when paintContent turns it into a time range; 0 paints
   * exactly the clipped span.
   */
  protected int getRendererInset() {
    return 0;
  }

  /**
   * The model is cached before the renderers are created because both constructors read
   * this.model.getRendererStyle(); the base attach logic runs last.
   */
  @Override
  protected void onAttached(DisplayHost host) {
    this.model = this.resolveModel();
    this.overlayRenderer = this.createOverlayRenderer();
    this.selectionRenderer = this.createSelectionRenderer();
    super.onAttached(host);
  }

  /**
   * Clears the model and overlay renderer before the base detach; the selection renderer is
   * replaced on the next onAttached.
   */
  @Override
  protected void onDetached() {
    this.model = null;
    this.overlayRenderer = null;
    super.onDetached();
  }

  /**
   * Only TrackBound widgets get one; others get null, so paintSelection draws nothing.
   */
  protected com.drarovan.flt.widget.core.timeline.renderer.ThemedRenderer2 createSelectionRenderer() {
    return (com.drarovan.flt.widget.core.timeline.renderer.ThemedRenderer2)(this instanceof TrackBound?new com.drarovan.flt.widget.core.timeline.renderer.ThemedRenderer2(this, (TrackBound)this, this.model.getRendererStyle()):null);
  }

  /**
   * Only OutlineProvider widgets get one; others get null, which turns paintOverlay and
   * paintOverlayRenderer into no-ops.
   */
  protected com.drarovan.flt.widget.core.timeline.renderer.SelectionOutlineRenderer createOverlayRenderer() {
    return (com.drarovan.flt.widget.core.timeline.renderer.SelectionOutlineRenderer)(this instanceof OutlineProvider?new com.drarovan.flt.widget.core.timeline.renderer.SelectionOutlineRenderer(this, (OutlineProvider)this, this.model.getRendererStyle()):null);
  }

  public CrossingSource getDefaultHitArea() {
    return this.createHitArea();
  }

  /**
   * Mirror of toLocalPosition for values: snaps through the default hit area unless the modifiers
   * bypass snapping.
   */
  public double toLocalValue(double value, InputModifiers modifiers) {
    return !isTimeUnit(modifiers)?this.getDefaultHitArea().snapValue(value):value;
  }

  /**
   * True means snapping is bypassed, so callers keep the raw value.
   */
  public static boolean isTimeUnit(InputModifiers modifiers) {
    return modifiers.bypassesSnapping();
  }

  public static InputModifiers getDefaultUnit() {
    return InputModifiers.DEFAULT;
  }

  /**
   * The range and modifiers are not consulted: editing is allowed anywhere once an editor exists.
   */
  @Override
  protected boolean canEditAt(double start, double end, InputModifiers modifiers) {
    return this.getEditor() != null;
  }

  @Override
  public double durationToWidth(double duration) {
    return this.getModel().durationToWidth(duration);
  }

  @Override
  public double xToTime(double x) {
    return this.getModel().xToTime(x);
  }

  @Override
  public double timeToX(double time) {
    return this.getModel().timeToX(time);
  }

  /**
   * The colour state of the arrangement the timeline shows, mixed into its clips' colours; none
   * (null) while the arrangement is in no particular state.
   */
  private unnamed.ChangeEvent2 arrangementState;

  public unnamed.ChangeEvent2 getArrangementState() {
    return this.arrangementState;
  }

  /** The x at which a time lies (the playhead's position): timeToX. */
  public double toX(double time) {
    return this.timeToX(time);
  }

  public WidgetTheme getTheme() {
    return this.getThemeBinding().getThemeSource().current();
  }

  public Color3 createBackground(boolean selected) {
    return selected?this.getTheme().getSelectedBackground().resolve(this):this.getTheme().getBackground().resolve(this);
  }

  public Color3 createForeground() {
    return this.getTheme().getForeground().resolve(this);
  }

  /**
   * The style binding must be a ThemeBinding, or this cast throws ClassCastException.
   */
  public ThemeBinding getThemeBinding() {
    return (ThemeBinding)super.getStyleBinding();
  }

  protected long getMinimumTimelineWidth() {
    return 20L;
  }

  /**
   * Keeps the base type's minimum height but forces the width to getMinimumTimelineWidth, 20 by
   * default.
   */
  @Override
  public LongSize computeMinimumSize() {
    LongSize size = super.computeMinimumSize();
    size.setWidth(this.getMinimumTimelineWidth());
    return size;
  }

  /**
   * Width 20 by default, height taken from the base preferred size through getPreferredHeight.
   */
  @Override
  public LongSize computePreferredSize() {
    return new LongSize(this.getMinimumTimelineWidth(), this.getPreferredHeight());
  }

  protected long getPreferredHeight() {
    return super.computePreferredSize().getHeight();
  }

  @Override
  protected LongSize computeSizeIncrement() {
    return LongSize.zero();
  }

  /**
   * Turns the clip rectangle into a time range widened by getRendererInset pixels on both sides:
   * with a clip from 100 to 300 and an inset of 10, times are read at x 90 and 310. The assertion
   * needs xToTime to rise with x and, with inset 0, a clip of some width. Being final, it keeps
   * this layering for every subclass, which customizes through paintLayers and its hooks.
   */
  @Override
  protected final void paintContent(GraphicsContext graphics) {
    LongRectangle bounds = graphics.getClipBounds();
    double startTime = this.xToTime((double)(bounds.getLeft() - this.getRendererInset()));
    double endTime = this.xToTime((double)(bounds.getRight() + this.getRendererInset()));
    if(!assertionsDisabled && !Assertions3.check(startTime < endTime)) {
      throw new AssertionError();
    } else {
      this.paintLayers(graphics, startTime, endTime, bounds);
      // The widgets laid out in the timeline (such as its lanes) are painted over its layers.
      super.paintContent(graphics);
    }
  }

  /**
   * Background first, then grid lines, then, only while the renderer is active, either the overlay
   * renderer during editing or the selection when shouldPaintOverlay holds, never both in one
   * pass.
   */
  protected void paintLayers(GraphicsContext graphics, double startTime, double endTime, LongRectangle bounds) {
    if(!assertionsDisabled && !Assertions3.check(startTime < endTime)) {
      throw new AssertionError();
    } else {
      this.paintBackground(graphics, startTime, endTime, bounds);
      this.paintRenderer(graphics, startTime, endTime, bounds);
      if(this.isRendererActive()) {
        if(this.getContext().isEditing()) {
          this.paintOverlayRenderer(graphics);
        } else if(this.shouldPaintOverlay()) {
          this.paintSelection(graphics);
        }
      }

    }
  }

  /**
   * Decides whether paintSelection runs outside editing: true while the note selection's state is
   * active.
   */
  protected boolean shouldPaintOverlay() {
    return this.getNoteSelection().getSelectionState().isActive();
  }

  protected void paintRenderer(GraphicsContext graphics, double startTime, double endTime, LongRectangle bounds) {
    if(this.gridRenderer != null) {
      this.gridRenderer.drawGridLines(graphics, startTime, endTime, bounds);
    }

  }

  /**
   * Empty hook; subclasses fill the clipped time range here before the grid is drawn.
   */
  protected void paintBackground(GraphicsContext graphics, double startTime, double endTime, LongRectangle bounds) {
  }

  @Override
  protected boolean isOpaque() {
    return true;
  }

  /**
   * While editing, the overlay renderer's state is drawn after the base foreground, on top of it.
   */
  @Override
  protected void paintForeground(GraphicsContext graphics) {
    super.paintForeground(graphics);
    if(this.isRendererActive() && this.getContext().isEditing()) {
      this.paintOverlay(graphics);
    }

  }

  protected void paintOverlay(GraphicsContext graphics) {
    if(this.overlayRenderer != null) {
      this.overlayRenderer.paintState(graphics);
    }

  }

  protected void paintOverlayRenderer(GraphicsContext graphics) {
    if(this.overlayRenderer != null) {
      this.overlayRenderer.paint(graphics);
    }

  }

  protected void paintSelection(GraphicsContext graphics) {
    if(this.selectionRenderer != null) {
      this.selectionRenderer.paint(graphics);
    }

  }

  /**
   * For a region with bounds or with time settings, the edge is the region's bounds start, and
   * time settings can pull it left to the playback start: bounds from 4 and playback from 2 give
   * 2. With no region, or one with neither, the edge is 0.
   */
  public double getLeftEdge() {
    ClipRegion region = this.getModel().getClipRegion();
    if(region != null) {
      boolean hasTimeSettings = region instanceof TimeSettings;
      if(region.hasBounds() || hasTimeSettings) {
        double edge = region.getBounds().getStart();
        if(hasTimeSettings) {
          edge = Math.min(edge, ((TimeSettings)region).getPlaybackBounds().getStart());
        }

        return edge;
      }
    }

    return 0.0D;
  }

  /**
   * Uses the region's bounds end, except for time settings without bounds, where the loop start
   * takes its place. With no region, or one with neither, Double.MAX_VALUE stands for no right
   * limit.
   */
  public double getRightEdge() {
    ClipRegion region = this.getModel().getClipRegion();
    if(region != null) {
      boolean hasTimeSettings = region instanceof TimeSettings;
      boolean hasBounds = region.hasBounds();
      if(hasBounds || hasTimeSettings) {
        double edge = region.getBounds().getEnd();
        if(hasTimeSettings && !hasBounds) {
          edge = ((TimeSettings)region).getLoopBounds().getStart();
        }

        return edge;
      }
    }

    return 1.7976931348623157E308D;
  }

  /**
   * Only a RangeTimelineContext takes the range; other or missing contexts ignore the call, and
   * reference is not used here.
   */
  public void updateRange(double start, double end, double reference) {
    TimelineContext context = this.getTimelineContext();
    if(context != null && context instanceof RangeTimelineContext) {
      ((RangeTimelineContext)context).setRange(start, end);
    }

  }

  public com.drarovan.flt.widget.core.timeline.renderer.GridRenderer getRenderer() {
    return this.gridRenderer;
  }

  /** The painter of the widget's time grid (the grid renderer draws the lines it walks). */
  public GridPainter getGridPainter() {
    // Built lazily around this widget and kept afterwards, across detach as well.
    if(this.gridPainter == null) {
      this.gridPainter = new GridPainter(this);
    }

    return this.gridPainter;
  }

  public com.drarovan.flt.widget.core.timeline.renderer.RangeDrawer getOverlayRenderer() {
    return this.overlayRenderer;
  }

  public void onDrop(ContentBuilder content, double start, double end, InputModifiers modifiers) {
  }

  /**
   * Requires a non-null item from this widget's track context. When the item has a bound object,
   * the track context's copy options get its source item, the object as target and the point range
   * from time to time, and the editor state is marked dirty; an item without a bound object
   * changes nothing.
   */
  public void assignItem(TrackBound item, double time) {
    if(!assertionsDisabled && !Assertions3.check(item != null)) {
      throw new AssertionError();
    } else if(!assertionsDisabled && !Assertions3.check(item.getTrackContext() == this.getTrackContext())) {
      throw new AssertionError();
    } else {
      CopyOptions options = this.getTrackContext().getCopyOptions();
      Context2 target = item.getBoundObject();
      if(target != null) {
        options.setSource(item.getSourceItem());
        options.setTarget(target);
        options.setTimeRange(time, time);
        this.getContext().getState().setDirty(true);
      }

    }
  }

  /**
   * Empty hook; the base timeline shows no highlight.
   */
  public void setHighlighted(double time, boolean highlighted) {
  }

  public void setHovered(double time) {
  }

  @Override
  public boolean acceptsFocus() {
    return true;
  }

  /**
   * Null means no text form for the value at this level.
   */
  public String formatValue(double value) {
    return null;
  }

  /**
   * 6 passed through scaleSize, as the hit padding is.
   */
  public int getHandleSize() {
    return (int)this.scaleSize(6L);
  }

  /**
   * Zoom must be positive once the widget is initialized; before that the check always passes.
   */
  @Override
  public void checkInvariants() throws InvariantFailedException {
    super.checkInvariants();
    if(!assertionsDisabled && !Assertions3.check(this.isInitialized()?this.getZoom() > 0.0D:true)) {
      throw new AssertionError();
    }
  }

  /**
   * Returns the theme binding, which reads super.getStyleBinding(), so this override never calls
   * itself.
   */
  @Override
  public StyleBinding getStyleBinding() {
    return this.getThemeBinding();
  }

  /**
   * The colour of the grid lines: the foreground faded into the background, a little stronger for
   * accented lines (measures, the current unit).
   */
  public Color3 getColor(boolean accent) {
    return this.createBackground(false).blend(this.createForeground(), accent ? 0.35F : 0.15F);
  }

  /** The split tool of this timeline while it is active (attached and editable); null otherwise. */
  public SplitTool getActiveSplitTool() {
    final SplitTool tool = this.getModel();
    return tool != null && tool.isActive() ? tool : null;
  }

  private double minZoom;
  private int margin;
  /**
   * One converter per widget, used by convertLength and exposed through getTimeConverter.
   */
  private final TimelineTimeConverter timeConverter = new TimelineTimeConverter();

  /** The zoom the timeline shows now. */
  public double getCurrentZoom() {
    return this.getZoom();
  }

  /** The smallest zoom the timeline may be set to. */
  public double getMinZoom() {
    return this.minZoom;
  }

  public void setMinZoom(double minZoom) {
    this.minZoom = minZoom;
  }

  /** The margin in pixels kept free at each side of the timeline's range. */
  public int getMargin() {
    return this.margin;
  }

  public void setMargin(int margin) {
    this.margin = margin;
  }

  /** A length in beats as ticks, the unit the scale counts its positions in. */
  public double convertLength(double length) {
    return this.timeConverter.convertStart(length, unnamed.TimeBase.TICK);
  }

  public TimelineTimeConverter getTimeConverter() {
    return this.timeConverter;
  }

  /** The fonts the timeline draws its text in: its display's font cache (null while detached). */
  public unnamed.DisplayHost getFonts() {
    return this.getFontProvider();
  }

  /** The time kept within the timeline: a time before its start is taken as the start. */
  public double normalizeTime(double time) {
    return Math.max(0.0, time);
  }

  /** The grid that positions snap to: the timeline's snap grid. */
  public CrossingSource getTimeScale() {
    return this.getSnapGrid();
  }

  /** The x of the grid position that the x snaps to with the default modifiers. */
  public double toViewX(double x) {
    return this.timeToX(this.toLocalValue(this.xToTime(x), getDefaultUnit()));
  }

  /** As toLocalValue for the modifier keys a gesture holds, read as input modifiers. */
  public double toLocalValue(double value, unnamed.ModifierKeys keys) {
    // Rebuilds input modifiers from the keys' bits, then snaps as the InputModifiers overload
    // does.
    return toLocalValue(value, InputModifiers.fromBits(keys.getBits()));
  }

  /** The colour outlines (such as a marker's end line) are drawn in: the timeline's foreground. */
  public Color3 getOutlineColor() {
    return this.createForeground();
  }

  /** The zoom at a position: the timeline zooms evenly, so its zoom everywhere. */
  public double getZoomFactor(long value) {
    // The value argument is ignored.
    return this.getZoom();
  }

  /** The editing tools of the timeline: the tool set of the track view its editor context shows. */
  public unnamed.ToolSet getTools() {
    // Needs a context: a detached widget has none, and the chained calls would then throw
    // NullPointerException.
    return this.getContext().getTrackView().getToolSet();
  }
}
