package unnamed;

import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongPoint;
import com.drarovan.base.geom.LongRectangle;

/**
 * Base of the remote control panels of a device: the device shown, the selected page, and the
 * pointer handling its subclasses refine.
 */
public abstract class RemoteControlsPanelBase extends Component {
  private final ValueCell selectedPage = new ValueCell(null);
  private DeviceModel device;
  private boolean initialized;

  /** The page the panel shows: the selected page, as of the last change it was told of. */
  protected RemoteControlPage currentPage;

  protected RemoteControlsPanelBase() {
    selectedPage.addListener(event -> {
      final RemoteControlPage page = getSelectedPage();
      if (page != currentPage) {
        currentPage = page;
        onPageChanged(page);
      }
    });
  }

  /** The panel colours the controls are drawn with. */
  protected ColorSource colors() {
    return getPalette();
  }

  /** The styles the panel is drawn with. */
  protected PanelStyles styles() {
    return PanelStyles.getInstance();
  }

  /** The fonts the panel's texts are drawn with. */
  protected PanelFonts fonts() {
    return PanelFonts.getInstance();
  }

  protected void initializeBase() {
    initialized = false;
  }

  protected void finishInitialization() {
    initialized = true;
  }

  /** The panel is consistent once it is initialized and shows a device. */
  public boolean isConsistent() {
    return initialized && device != null;
  }

  public DeviceModel getDevice() {
    return device;
  }

  protected void setDevice(DeviceModel device) {
    this.device = device;
  }

  public ValueCell selectedPageProperty() {
    return selectedPage;
  }

  public RemoteControlPage getSelectedPage() {
    final Object value = selectedPage.getValue();
    return value instanceof RemoteControlPage ? (RemoteControlPage) value : null;
  }

  protected void onPageChanged(RemoteControlPage page) {
    repaint();
  }

  /** Whether the point of this panel lies over the component. */
  protected boolean isOver(Component component, double x, double y) {
    final LongPoint origin = ComponentGeometry.convertPoint(component, new LongPoint(0, 0), this);
    return x >= origin.getX() && y >= origin.getY() && x < origin.getX() + component.getWidth()
        && y < origin.getY() + component.getHeight();
  }

  /** What popups of the panel open relative to. */
  protected Object popupContext() {
    return this;
  }

  /** The handler for a press at the point: the subclass's, or none. */
  protected AbstractDragInteraction resolveHandler(MouseButton button, double x, double y,
      InputModifiers modifiers, int depth) {
    return findHandler(button, x, y, modifiers, depth);
  }

  protected AbstractDragInteraction findHandler(MouseButton button, double x, double y,
      InputModifiers modifiers, int depth) {
    return null;
  }

  public Interaction startInteraction(double x, double y, InputModifiers modifiers,
      DoubleRectangle bounds, int depth) {
    return null;
  }

  protected NamedConsumerWidget getDoubleClickAction(double x, double y, InputModifiers modifiers) {
    return null;
  }

  /**
   * A press on the panel: a double click runs the action the panel offers at the point (given the
   * press as an action event), else the press starts the handler the panel gives for the point
   * (resolveHandler).
   */
  @Override
  protected InputResponse handleInput(MouseButton button, double x, double y, InputModifiers modifiers, int clickCount) {
    final NamedConsumerWidget action = clickCount >= 2 ? getDoubleClickAction(x, y, modifiers) : null;
    if (action != null) {
      return new NamedConsumerWidget(action.getName(),
          press -> action.accept(new ActionEvent(new com.drarovan.base.geom.DoublePoint(x, y), button, modifiers)));
    }
    final AbstractDragInteraction handler = resolveHandler(button, x, y, modifiers, 0);
    return handler != null ? handler : super.handleInput(button, x, y, modifiers, clickCount);
  }

  protected boolean isHit(double x, double y, InputModifiers modifiers) {
    final LongRectangle b = getBounds();
    return x >= 0 && y >= 0 && x < b.getWidth() && y < b.getHeight();
  }
}
