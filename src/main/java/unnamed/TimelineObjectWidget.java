package unnamed;

import com.drarovan.base.geom.LongRectangle;
import com.drarovan.base.geom.LongSize;
import com.drarovan.flt.widget.core.timeline.renderer.BaseTimelineRenderer;
import com.drarovan.graphics.GraphicsContext;

/**
 * Base of the widgets that draw the objects of a timeline in a view: it maps values to positions,
 * renders through a renderer with an overlay, refreshes when what it shows changes, and gives the
 * hooks for pointer interaction and binding.
 */
public abstract class TimelineObjectWidget extends Component {
  private boolean active;
  private boolean refreshScheduled;
  private double valueScale = 1.0;

  protected TimelineObjectWidget() {
  }

  /** Asks for a refresh; several requests before it runs give one refresh. */
  protected void scheduleRefresh() {
    if (!refreshScheduled) {
      refreshScheduled = true;
      refresh();
    }
  }

  public void refresh() {
    refreshScheduled = false;
    repaint();
  }

  protected void onDeactivate() {
    setActive(false);
  }

  protected void setActive(boolean active) {
    this.active = active;
    repaint();
  }

  public boolean isActive() {
    return active;
  }

  /** Whether the widget is shown in a view right now. */
  protected boolean isViewing() {
    return isAttached() && isVisible();
  }

  /** The nearest ancestor of the class, or null. */
  public Object findObjectOfClass(Class type) {
    return findAncestor(type);
  }

  protected BaseTimelineRenderer createRenderer(GraphicsContext gc, LongRectangle bounds, double start, double end) {
    return null;
  }

  protected void drawOverlay(BaseTimelineRenderer renderer, double start, double end) {
  }

  protected long getViewWidth() {
    return getWidth();
  }

  protected long getViewHeight() {
    return getHeight();
  }

  /** Called after an edit through the widget was applied. */
  protected void afterEdit() {
    scheduleRefresh();
  }

  public Presentation getPresentation() {
    return null;
  }

  protected void paint(GraphicsContext gc) {
    if (acceptsPaint()) paintBackground(gc);
  }

  protected void paintBackground(GraphicsContext gc) {
  }

  protected boolean acceptsPaint() {
    return true;
  }

  protected MouseInteraction createDragInteraction(MouseButton button, double x, double y,
      InputModifiers modifiers, int clickCount) {
    return null;
  }

  protected NamedConsumerWidget createMenuItem(double x, double y, InputModifiers modifiers) {
    return null;
  }

  /** The widget's context menu holds the item it offers at the point (createMenuItem). */
  @Override
  protected boolean hasContextMenu() {
    return true;
  }

  @Override
  protected void buildContextMenu(ContentBuilder menu, double x, double y, InputModifiers modifiers) {
    addMenuAction(menu, createMenuItem(x, y, modifiers));
  }

  /** The position of a value, in units of the widget. */
  public double valueToPosition(double value) {
    return value * valueScale;
  }

  public double positionToValue(double position) {
    return position / valueScale;
  }

  public double toValue(double position) {
    return positionToValue(position);
  }

  protected void setValueScale(double scale) {
    this.valueScale = scale;
  }

  public StyleSettings getStyleSettings() {
    return null;
  }

  public StyleSet getDefaultStyles() {
    return DefaultStyleSet.get();
  }

  public LongSize getMinimumSize() {
    return LongSize.zero();
  }

  public LongSize getEmptySize() {
    return LongSize.zero();
  }

  public LongSize getMaximumSize() {
    return getMinimumSize();
  }

  protected void onStart(MouseEnterEvent event) {
  }

  protected void onEnd(MouseExitEvent event) {
  }

  public boolean isSelectionHandlerUnset() {
    return true;
  }

  /** The paint target the widget shows, or null while it is unbound. */
  private PaintTarget target;

  protected void onBind(PaintTarget target) {
    this.target = target;
    repaint();
  }

  protected void onUnbind(PaintTarget target) {
    if (this.target == target) {
      this.target = null;
      repaint();
    }
  }

  public PaintTarget getTarget() {
    return target;
  }

  protected void onAttach(TimelineContext context) {
  }

  protected void onDetach(TimelineContext context) {
  }

  /** The theme the widget's colours are taken from: the one it is drawn with, when it is one. */
  public Theme getBaseTheme()
  {
    final Object theme = getTheme();
    return theme instanceof Theme ? (Theme) theme : null;
  }
}
