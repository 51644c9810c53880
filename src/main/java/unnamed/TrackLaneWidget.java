package unnamed;

import com.drarovan.base.geom.Orientation;

import java.util.IdentityHashMap;
import java.util.Map;

/**
 * A track widget that shows its content in lanes: it makes one view per clip and one lane view
 * per lane, and hands pointer presses to its subclasses.
 */
public abstract class TrackLaneWidget extends Component {
  private final Map<ClipModel, ItemView> views = new IdentityHashMap<>();
  private ParamSet owner;
  private int size;
  private Object layout;
  private PluginDeviceSlot slot;

  protected TrackLaneWidget() {
  }

  protected void initialize(ParamSet owner, int size) {
    this.owner = owner;
    this.size = size;
  }

  /** Ends the set-up of a new lane widget. */
  protected void completeInit() {
    finishCreation();
  }

  /** The widget that shows this one now, or null while it is free to be reused. */
  public Component getUser() {
    return getParent();
  }

  public ParamSet getOwner() {
    return owner;
  }

  public int getSize() {
    return size;
  }

  /** Makes the lane views of the widget's lanes. */
  protected void initChildren() {
    for (int i = 0; i < getLaneCount(); i++) createLaneView(null, i);
  }

  public void setLayout(Object layout) {
    this.layout = layout;
    repaint();
  }

  public Object getLayout() {
    return layout;
  }

  protected long scaled(long units) {
    return scaledPixels(units);
  }

  public PluginDeviceSlot getSlot() {
    return slot;
  }

  public void setSlot(PluginDeviceSlot slot) {
    this.slot = slot;
  }

  /** The view of the clip, made on first use. */
  public ItemView getView(ClipModel clip) {
    return views.computeIfAbsent(clip, this::createView);
  }

  protected abstract ItemView createView(ClipModel clip);

  /** The clip view of the type at the point, or null. */
  protected ItemView findViewAt(long x, long y, Class type) {
    for (ItemView view : views.values()) {
      if (!type.isInstance(view)) continue;
      final com.drarovan.base.geom.LongRectangle b = view.getBounds();
      if (x >= b.getX() && y >= b.getY() && x < b.getX() + b.getWidth() && y < b.getY() + b.getHeight()) return view;
    }
    return null;
  }

  /** Shows the clip's changed content. */
  public void refreshClip(ClipModel clip) {
    final ItemView view = views.get(clip);
    if (view != null) view.repaint();
  }

  public void refresh() {
    repaint();
  }

  protected int getHeaderHeight() {
    return 0;
  }

  protected boolean isLaneBased() {
    return false;
  }

  protected int getMinimumHeight() {
    return 0;
  }

  protected abstract LaneView createLaneView(LaneInfo info, int level);

  protected void onPointerPressed(PointerContext context, double x, double y, InputModifiers modifiers) {
  }

  protected Orientation getOrientation() {
    return Orientation.HORIZONTAL;
  }

  protected boolean isScrollable() {
    return true;
  }

  /** How far the content of a track carrying the kind of signal starts from the widget's edge. */
  protected long getContentOffset(SignalType kind) {
    return getHeaderHeight();
  }
}
