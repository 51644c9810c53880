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
public abstract class AbstractAutomationWidget extends Component {
  private int actionDepth;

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
  private TimelineContext activeRegion;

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
  }

  protected void removeListener(PaintTarget target) {
  }

  protected void onBind(PresetSourceBase source) {
  }

  protected void onUnbind(PresetSourceBase source) {
  }

  protected Group createClipModel(TimelineContext context) {
    return null;
  }

  protected boolean acceptsDrop(ClipHit hit, Group clipModel) {
    return false;
  }
}
