package unnamed;

import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongSize;
import com.drarovan.graphics.GraphicsContext;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

/**
 * Base of the grid components of device panels: it is built from a build context, may be hidden,
 * tracks whether it is activated and attached, and gives the grid's children, menus and pointer
 * interactions to its subclasses.
 */
public abstract class GridComponent extends Component {
  private final List<Component> childList = new ArrayList<>();
  private final ObjectValueProperty linkedProperty = new ObjectValueProperty(null);
  private final ObjectValueProperty linkSource = new ObjectValueProperty(null);
  private BuildContext buildContext;
  private boolean built;
  private boolean hidden;
  protected boolean activated;
  protected DisplayHost host;

  protected GridComponent() {
  }

  /** Prepares the component before the build context is applied. */
  protected void baseInitialize() {
    childList.clear();
    built = false;
  }

  protected void applyBuildContext(BuildContext context) {
    this.buildContext = context;
    this.hidden = context.isHidden();
  }

  public BuildContext getBuildContext() {
    return buildContext;
  }

  /** Ends the build; the component is complete from then on. */
  protected void finishBuild() {
    built = true;
  }

  /** Whether the component has been built. */
  public boolean getNode() {
    return built;
  }

  public boolean isHidden() {
    return hidden;
  }

  /** The module grid whose modules the grid shows. */
  public com.drarovan.flt.document.core.master.device.ModuleGrid getModuleContext() {
    return buildContext != null ? buildContext.getModuleContext() : null;
  }

  /** Sets a bound property to a value. */
  protected void bindProperty(Object property, Object value) {
    if (property instanceof ObjectValueProperty) ((ObjectValueProperty) property).setValue(value);
  }

  /** Whether the grid is linked to what it shows. */
  public ObjectValueProperty getLinkedProperty() {
    return linkedProperty;
  }

  /** What the grid's slots are linked to. */
  public ObjectValueProperty getLinkSource() {
    return linkSource;
  }

  public ActionBinding createBinding(ToggleWindowAction action) {
    return new ActionBinding(this, action);
  }

  protected void onActivate() {
    activated = true;
    onActiveChanged(true);
  }

  protected void onDeactivate() {
    activated = false;
    onActiveChanged(false);
  }

  protected void onActiveChanged(boolean active) {
    repaint();
  }

  protected void onDisplayAttached(DisplayHost host) {
    this.host = host;
  }

  protected void onDetached() {
    this.host = null;
  }

  public void dispose() {
    childList.clear();
  }

  /** The widget for a point; none by default. */
  protected Widget createWidget(double x, double y, InputModifiers modifiers) {
    return null;
  }

  /** Adds the grid's entries to its context menu; the selection menu follows. */
  protected void populateMenu(ContentBuilder builder, double x, double y, InputModifiers modifiers) {
    populateSelectionMenu(builder, modifiers);
  }

  protected void populateSelectionMenu(ContentBuilder builder, InputModifiers modifiers) {
    addExtras(builder);
  }

  public void addExtras(ContentBuilder builder) {
  }

  protected PointerInteraction startDrag(MouseButton button, double x, double y, InputModifiers modifiers,
      int clickCount) {
    return null;
  }

  public Interaction startHover(double x, double y, InputModifiers modifiers, DoubleRectangle bounds,
      int order) {
    return null;
  }

  public List<Component> getChildList() {
    return childList;
  }

  public void addChildComponent(Component child) {
    child.setParent(this);
    childList.add(child);
    layoutChildren();
  }

  public void removeChildComponent(Component child) {
    if (childList.remove(child)) child.setParent(null);
  }

  public <T> Stream<T> getChildren(Class<T> type) {
    return childList.stream().filter(type::isInstance).map(type::cast);
  }

  /** The first child of the type, or null. */
  public Object findChild(Class type) {
    return getChildren(type).findFirst().orElse(null);
  }

  /** The child of the type whose bounds hold the point, or null. */
  public Component getChildAt(long x, long y, Class type) {
    for (Component child : childList) {
      if (!type.isInstance(child)) continue;
      final com.drarovan.base.geom.LongRectangle b = child.getBounds();
      if (x >= b.getX() && y >= b.getY() && x < b.getX() + b.getWidth() && y < b.getY() + b.getHeight()) return child;
    }
    return null;
  }

  protected void layoutChildren() {
  }

  /** Lays the children out again and repaints. */
  public void refreshView() {
    layoutChildren();
    repaint();
  }

  public void refreshAllItems() {
    for (Component child : childList) child.repaint();
    repaint();
  }

  protected long scaled(long units) {
    return scaledPixels(units);
  }

  protected double toUnits(long pixels) {
    return pixels * getUnitsPerPixel();
  }

  protected double getStrokeWidth() {
    return Math.max(1.0, getScale());
  }

  /** The zoom level shown when no zoom source is present. */
  protected int getDefaultZoom() {
    return 0;
  }

  protected void paint(GraphicsContext gc) {
  }

  protected LongSize getMinimumSize() {
    return LongSize.zero();
  }

  protected LongSize getMaximumSize() {
    return getPreferredSize();
  }

  protected LongSize getPreferredSize() {
    return LongSize.zero();
  }

  public Controllable getHorizontalControl() {
    return null;
  }

  public Controllable getVerticalControl() {
    return null;
  }

  public Object getModel() {
    return null;
  }

  /** The colours the grid draws its selection and lines in: those of the standard palette. */
  protected GridSlotColors getThemeColors() {
    return new GridSlotColors(Palette.standard());
  }
}
