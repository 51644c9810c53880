package unnamed;

import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.widget.core.timeline.renderer.BaseTimelineRenderer;
import com.drarovan.graphics.GraphicsContext;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the widgets that show the automation of a clip slot: the active loop region, the
 * selected locations, the drop highlight, and the hooks for rendering, menus and pointer
 * interactions.
 */
public abstract class AbstractAutomationWidget extends Component implements com.drarovan.flt.widget.core.timeline.RenderContext {
  private int actionDepth;

  // The widget as the render context of its loop region: the region's time span runs across the
  // widget's width; the grid and the project are those of the timeline the widget sits in.

  /** The time span the widget shows: the selected loop region's, else the paint target's, else null. */
  private double[] getShownSpan() {
    final LoopRegion region = getSelectedRegion();
    final TimeRegion range = region != null ? region.getTimeRange() : null;
    if (range != null && range.getDuration() > 0.0) {
      return new double[] {range.getStart(), range.getDuration()};
    }
    final PaintTarget target = getPaintTarget();
    if (target != null && target.getLength() > 0.0) {
      return new double[] {target.getStart(), target.getLength()};
    }
    return null;
  }

  @Override
  public double timeToX(double time) {
    final double[] span = getShownSpan();
    return span != null ? (time - span[0]) * getWidth() / span[1] : time;
  }

  @Override
  public double xToTime(double x) {
    final double[] span = getShownSpan();
    final long width = getWidth();
    return span != null && width > 0 ? span[0] + x * span[1] / width : x;
  }

  /** The snap grid of the timeline the widget sits in, or null outside one. */
  @Override
  public SnapGrid getSnapGrid() {
    final com.drarovan.flt.widget.core.timeline.RenderContext timeline =
        findAncestor(com.drarovan.flt.widget.core.timeline.RenderContext.class);
    return timeline != null ? timeline.getSnapGrid() : null;
  }

  /** The project of the timeline the widget sits in, or null outside one. */
  @Override
  public Project getProject() {
    final com.drarovan.flt.widget.core.timeline.RenderContext timeline =
        findAncestor(com.drarovan.flt.widget.core.timeline.RenderContext.class);
    return timeline != null ? timeline.getProject() : null;
  }

  /** What the widget draws: the paint target it follows. */
  @Override
  public Object getRawModel() {
    return getPaintTarget();
  }

  /** Ends the set-up of a new widget. */
  protected void completeSetup() {
    finishCreation();
  }

  /** True once the widget is set up and not disposed. */
  protected boolean verifyState() {
    return isValid();
  }

  /** Starts an action made of several edits; actions nest, and the widget is repainted when the outermost ends. */
  public void beginAction() {
    actionDepth++;
  }

  public void endAction() {
    assert actionDepth > 0;
    if (--actionDepth == 0) {
      repaint();
    }
  }

  private final List<Location2> selectedLocations = new ArrayList<>();
  private boolean attachedDrag;
  private boolean contentReady;
  private boolean dropHighlighted;
  protected TimelineContext activeRegion;
  /** The slot context the widget is bound to, or null. */
  private PresetSourceBase slotContext;
  /** The paint target whose timeline the widget listens to, or null. */
  private PaintTarget paintTarget;

  protected AbstractAutomationWidget() {
  }

  /** Whether drags move what is attached to the dragged automation. */
  protected void setAttachedDrag(boolean attachedDrag) {
    this.attachedDrag = attachedDrag;
  }

  public boolean isAttachedDrag() {
    return attachedDrag;
  }

  protected void initializeContent() {
    contentReady = true;
  }

  public boolean isContentReady() {
    return contentReady;
  }

  protected void setDropHighlighted(boolean highlighted) {
    if (highlighted != dropHighlighted) {
      dropHighlighted = highlighted;
      repaint();
    }
  }

  public boolean isDropHighlighted() {
    return dropHighlighted;
  }

  /** The loop region the automation is shown for, or null. */
  protected void setActiveRegion(TimelineContext region) {
    this.activeRegion = region;
    refreshState();
  }

  public TimelineContext getActiveRegion() {
    return activeRegion;
  }

  /** The selected loop region, or null; subclasses that select regions say which. */
  protected LoopRegion getSelectedRegion() {
    return activeRegion instanceof LoopRegion ? (LoopRegion) activeRegion : null;
  }

  protected void selectLocation(Location2 location) {
    if (location != null && !selectedLocations.contains(location)) selectedLocations.add(location);
    repaint();
  }

  protected void deselectLocation(Location2 location) {
    selectedLocations.remove(location);
    repaint();
  }

  public List<Location2> getSelectedLocations() {
    return selectedLocations;
  }

  /** Shows the widget's state again after its region or selection changed. */
  protected void refreshState() {
    repaint();
  }

  /** The nearest ancestor of the type, or null. */
  public Object lookup(Class type) {
    return findAncestor(type);
  }

  public boolean isSelectable() {
    return true;
  }

  protected AutomationModel getAutomationModel() {
    return null;
  }

  protected void removeAutomation() {
  }

  protected boolean hasAutomationTarget() {
    return getAutomationModel() != null;
  }

  protected BaseTimelineRenderer createRenderer(GraphicsContext gc, LongRectangle bounds, double width, double height) {
    return null;
  }

  protected void paintSelection(Painter gc, double x, double y) {
  }

  protected int getCursorType() {
    return 0;
  }

  protected void onAttach(TimelineContext context) {
  }

  protected void onSelectionChanged(TimelineContext context) {
    refreshState();
  }

  protected void onDeselect(TimelineContext context) {
    refreshState();
  }

  protected AbstractDragInteraction createHitTarget(MouseButton button, double x, double y,
      InputModifiers modifiers, int clickCount) {
    return null;
  }

  protected void populateMenu(ContentBuilder builder, double x, double y, InputModifiers modifiers) {
  }

  protected void addListener(PaintTarget target) {
    this.paintTarget = target;
  }

  protected void removeListener(PaintTarget target) {
    if (this.paintTarget == target) {
      this.paintTarget = null;
    }
  }

  /** The clip whose automation lanes the widget shows: its paint target when that is a clip, else null. */
  protected Clip getLaneContext() {
    final PaintTarget target = getPaintTarget();
    return target instanceof Clip ? (Clip) target : null;
  }

  /** The paint target the widget follows, or null while it follows none. */
  protected PaintTarget getPaintTarget() {
    return paintTarget;
  }

  protected void onBind(PresetSourceBase source) {
    this.slotContext = source;
    final Object node = source != null ? source.getContentNode() : null;
    this.automationTarget = node instanceof AutomationTarget ? (AutomationTarget) node : null;
  }

  protected void onUnbind(PresetSourceBase source) {
    if (this.slotContext == source) {
      this.slotContext = null;
      this.automationTarget = null;
    }
  }

  /** The target whose automation the bound slot holds (its content node, when that is one), or null. */
  protected AutomationTarget automationTarget;

  /** The slot context the widget is bound to, or null. */
  protected PresetSourceBase getSlotContext() {
    return slotContext;
  }

  /** The time settings of the selected loop region, or null without one. */
  protected TimeSettings findSelectionRegion() {
    final LoopRegion region = getSelectedRegion();
    return region != null ? region.getTimeSettings() : null;
  }

  protected com.drarovan.ramona.core.Group createClipModel(TimelineContext context) {
    return null;
  }

  protected boolean acceptsDrop(ClipHit hit, com.drarovan.ramona.core.Group clipModel) {
    return false;
  }

  /** The slot model of the view the widget is shown in. */
  protected abstract SlotModel getSlotModel(DocumentViewController controller);

  /**
   * The drag handler for content dropped on the widget's area of the given size: it follows the
   * drag, and the widget is highlighted as a drop target while the pointer lies within that area.
   */
  public DragPositionSource createDragHandler(final double width, final double height, final ClipboardContent content) {
    return new DragPositionSource() {
      @Override
      public Component getHost() {
        return AbstractAutomationWidget.this;
      }

      @Override
      public void moveTo(final double x, final double y) {
        setDropHighlighted(x >= 0 && y >= 0 && x < width && y < height);
      }
    };
  }
}
