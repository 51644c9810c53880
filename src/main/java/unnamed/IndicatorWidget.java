package unnamed;

import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongSize;
import com.drarovan.graphics.GraphicsContext;

/**
 * Base of the small indicator widgets of device panels (track and port indicators): a model node
 * they show, its port and track node, a fixed size, a style, colors, tooltips and pointer hooks.
 */
public abstract class IndicatorWidget extends AbstractTimelineBase {

    /** Ends the set-up of a new widget. */
    protected void finishSetup() {
        finishCreation();
    }

    /** True once the widget is set up and not disposed. */
    public boolean isWellFormed() {
        return isValid();
    }

  private final ObjectValueProperty targetBinding = new ObjectValueProperty(null);
  private ModelNode target;
  private TrackNode trackNode;
  private Object style;
  private Color3 backgroundColor = Color3.BASE;
  private ChangeEvent2 colorProvider;
  private boolean showing;
  private boolean active;
  private String tooltip;
  CablePort port;

  protected IndicatorWidget() {
  }

  protected void initDefaults() {
    showing = false;
    active = false;
  }

  protected void initLayout() {
    setNaturalSize(getPreferredSize());
  }

  /** Prepares the widget before its behaviours are installed. */
  protected void initializeWidget() {
    initDefaults();
  }

  protected void installBehaviors() {
    initLayout();
  }

  protected LongSize createSize(long width, long height) {
    return new LongSize(scaled(width), scaled(height));
  }

  protected LongSize sizeOf(long width, long height) {
    return createSize(width, height);
  }

  protected long scaled(long units) {
    return scaledPixels(units);
  }

  protected double getPixelScale() {
    return getScale();
  }

  protected LongSize getPreferredSize() {
    return LongSize.zero();
  }

  protected LongSize getMinimumSize() {
    return getPreferredSize();
  }

  /** The width the widget asks for: fitted to its content unless setPreferredWidth set one. */
  public SizePolicy getWidthPolicy() {
    return preferredWidth != null ? preferredWidth : SizePolicy.FIT;
  }

  private SizePolicy preferredWidth;

  /** Sets the width the widget asks for (ArrangerTrackMixerSection's fixed section widths). */
  public void setPreferredWidth(final SizePolicy width) {
    this.preferredWidth = width;
  }

  public SizePolicy getHeightPolicy() {
    return SizePolicy.FIT;
  }

  public Object getStyle() {
    return style;
  }

  public void setStyle(Object style) {
    this.style = style;
    repaint();
  }

  public Color3 getBackgroundColor() {
    return backgroundColor;
  }

  public void setBackgroundColor(Color3 color) {
    this.backgroundColor = color;
    repaint();
  }

  protected ChangeEvent2 getColorProvider() {
    return colorProvider;
  }

  public CablePort getPort() {
    return port;
  }

  public ModelNode getTarget() {
    return target;
  }

  protected void setTarget(ModelNode node) {
    this.target = node;
    repaint();
  }

  protected ObjectValueProperty getTargetBinding() {
    return targetBinding;
  }

  protected void bindProperty(Object property, Object value) {
    if (property instanceof ObjectValueProperty) ((ObjectValueProperty) property).setValue(value);
  }

  public TrackNode getTrackNode() {
    return trackNode;
  }

  protected void bindTrack(TrackNode node) {
    if (node != trackNode) {
      trackNode = node;
      onTrackChanged(node);
    }
  }

  protected void onTrackChanged(TrackNode node) {
    repaint();
  }

  /** The nearest component of the type, from this one up. */
  public <T> T findComponent(Class<T> type) {
    return type.isInstance(this) ? type.cast(this) : findAncestor(type);
  }

  public boolean isShowing() {
    return showing;
  }

  protected void onShow() {
    showing = true;
  }

  protected void onHide() {
    showing = false;
  }

  public void setActive(boolean active) {
    this.active = active;
    repaint();
  }

  public boolean isActive() {
    return active;
  }

  protected boolean isSelected() {
    return false;
  }

  protected void attach(DisplayHost host) {
    setDisplayHost(host);
  }

  protected void onAttach(AttachEvent event) {
    attach(event.getHost());
  }

  protected void onDetach() {
    setDisplayHost(null);
  }

  public void onDispose() {
    trackNode = null;
    target = null;
  }

  public void refresh() {
    repaint();
  }

  protected void onPointerEnter(PointerEnterEvent event) {
  }

  protected void onPointerExit(PointerExitEvent event) {
  }

  public boolean acceptsPointer() {
    return true;
  }

  protected void showTooltip(String text, TooltipAnchor horizontal, TooltipAnchor vertical, long offset) {
    this.tooltip = text;
  }

  protected void hideTooltip() {
    this.tooltip = null;
  }

  public String getTooltip() {
    return tooltip;
  }

  public String getLabelAt(double x, double y) {
    return null;
  }

  public String getTooltipAt(double x, double y) {
    return tooltip;
  }

  public Interaction createInteraction(double x, double y, InputModifiers modifiers,
      DoubleRectangle bounds, int timeline) {
    return null;
  }

  /** Paints what the widget shows itself (paintContent), then its children, as every container does. */
  protected void paint(GraphicsContext gc) {
    paintContent(gc);
    super.paintContent(gc);
  }

  protected void paintContent(GraphicsContext gc) {
  }
}
