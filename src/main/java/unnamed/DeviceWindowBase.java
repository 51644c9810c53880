package unnamed;

import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.base.geom.LongSize;
import com.drarovan.base.geom.Orientation;
import com.drarovan.graphics.GraphicsContext;
import com.drarovan.windowing_system.SaveDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the device panels that hold device windows: it is bound to a parameter set, lays its
 * windows out along its orientation, shows where a drop would insert, and gives its subclasses
 * the hooks for menus, hints and pointer interactions.
 */
public abstract class DeviceWindowBase extends Component {
  protected ParamSet params;
  private final List<Component> windows = new ArrayList<>();
  private Orientation orientation = Orientation.HORIZONTAL;
  private LongRectangle pendingRect;
  private boolean initialized;

  protected DeviceWindowBase() {
  }

  protected void initBase() {
    initialized = true;
  }

  public boolean isInitialized() {
    return initialized;
  }

  protected void bindParamSet(ParamSet set) {
    this.params = set;
  }

  protected void unbindParamSet(ParamSet set) {
    if (this.params == set) this.params = null;
  }

  public ParamSet getParamSet() {
    return params;
  }

  /** The painter of the marker where a drag would drop in the window. */
  protected DropIndicatorPainter getPainter() {
    return DropIndicatorPainter.INSTANCE;
  }

  /** The theme the window is drawn with: its border and colours. */
  protected com.drarovan.flt.widget.theme.Theme getStyle() {
    return getTheme();
  }

  protected Orientation getOrientation() {
    return orientation;
  }

  /** The window's extent measured by the given length of a size (as Orientation.getLength gives). */
  public long getExtent(java.util.function.ToLongFunction<LongSize> length) {
    return length.applyAsLong(new LongSize(getWidth(), getHeight()));
  }

  protected void setOrientation(Orientation orientation) {
    this.orientation = orientation;
  }

  protected abstract LongSize getPreferredSize();

  protected abstract LongSize getMinimumSize();

  protected abstract LongSize getMaximumSize();

  protected abstract void updateLayout();

  /** A dialog for choosing where to save, on this panel's display. */
  protected SaveDialog createSaveDialog() {
    return new SaveDialog(createFileDialog());
  }

  public void addWindow(Component window) {
    window.setParent(this);
    windows.add(window);
    updateLayout();
  }

  public void removeWindow(Component window) {
    if (windows.remove(window)) {
      window.setParent(null);
      updateLayout();
    }
  }

  public List getChildrenOf(Class type) {
    final List result = new ArrayList();
    for (Component window : windows) if (type.isInstance(window)) result.add(window);
    return result;
  }

  /** The child of the type whose bounds hold the point, or null. */
  public Component findChildAt(long x, long y, Class type) {
    for (Component window : windows) {
      if (!type.isInstance(window)) continue;
      final LongRectangle b = window.getBounds();
      if (x >= b.getX() && y >= b.getY() && x < b.getX() + b.getWidth() && y < b.getY() + b.getHeight()) return window;
    }
    return null;
  }

  public boolean isInsideBounds(double x, double y) {
    return x >= 0 && y >= 0 && x < getWidth() && y < getHeight();
  }

  /** Whether the panel shows its windows, so a device can be inserted. */
  protected boolean isWindowReady() {
    return isAttached() && params != null;
  }

  /** Whether an insertion marker may be shown; not while the parameter set is locked. */
  protected boolean isPendingAllowed() {
    return params != null && !params.isLocked();
  }

  /** Where the insertion marker is drawn, or null for none. */
  protected void setPendingRect(LongRectangle rect) {
    this.pendingRect = rect;
    repaint();
  }

  public LongRectangle getPendingRect() {
    return pendingRect;
  }

  public void addHints(List hints) {
  }

  public Interaction findInteraction(double x, double y, InputModifiers modifiers, DoubleRectangle bounds, int depth) {
    return null;
  }

  protected boolean isResizable() {
    return false;
  }

  protected void buildContextMenu(ContentBuilder builder, double x, double y, InputModifiers modifiers) {
  }

  public Component findTarget(MouseButton button, double x, double y, InputModifiers modifiers) {
    return findChildAt((long) x, (long) y, Component.class);
  }

  public DragPositionSource createDragSource(double x, double y, ClipboardContent content) {
    return null;
  }

  protected AbstractDragInteraction createInteraction(MouseButton button, double x, double y,
      InputModifiers modifiers, int clickCount) {
    return null;
  }

  protected void onActiveChanged(boolean active) {
    repaint();
  }

  protected void refreshSlot() {
    updateLayout();
    repaint();
  }

  /** Whether the insertion marker is painted over the windows. */
  protected boolean isOverlayEnabled() {
    return pendingRect != null;
  }

  protected void paintOverlay(GraphicsContext gc) {
  }

  protected NamedConsumerWidget createHint(double x, double y, InputModifiers modifiers) {
    return null;
  }

  public Object getModel() {
    return params;
  }
}
