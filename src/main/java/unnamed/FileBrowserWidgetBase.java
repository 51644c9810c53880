package unnamed;

import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.graphics.GraphicsContext;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base of the file browser widgets: the actions they register by id, their tree view, and the
 * drop indicator shown while something is dragged over them.
 */
public abstract class FileBrowserWidgetBase extends Component {
  private final Map<Object, Runnable> actions = new HashMap<>();
  private boolean widgetInitialized;
  private boolean browserInitialized;
  private boolean created;

  protected FileBrowserWidgetBase() {
  }

  protected void initWidget() {
    widgetInitialized = true;
  }

  protected void initBrowserBase() {
    assert Assertions.check(widgetInitialized);
    browserInitialized = true;
  }

  /** Ends the creation; the widget is initialized from then on. */
  protected void completeCreation() {
    created = true;
  }

  public boolean isInitialized() {
    return created && browserInitialized;
  }

  /** Runs the handler when the action with the id is invoked on this widget or chosen in its menus. */
  protected void registerAction(Object actionId, Runnable handler) {
    actions.put(actionId, handler);
    addBinding(ItemBinding.create(actionId, handler));
  }

  /** Runs the handler registered for the action; false when there is none. */
  public boolean invokeAction(Object actionId) {
    final Runnable handler = actions.get(actionId);
    if (handler == null) return false;
    handler.run();
    return true;
  }

  /** The kinds of focus this widget takes part in. */
  public void collectFocusKinds(List<FocusKind> kinds) {
  }

  public abstract BrowserTreeView getTreeView();

  /** Whether the widget paints anything besides its children. */
  protected boolean hasOwnPaint() {
    return false;
  }

  /** Paints the widget's background and its children (its tree view's rows). */
  protected void paint(GraphicsContext context) {
    super.paint(context);
  }

  /** The indicator of where a drop would go; none by default. */
  public DropIndicator getDropIndicator(double x, double y, InputModifiers modifiers,
      DoubleRectangle bounds, int selectionOffset) {
    return null;
  }

  /** Called when a drag over the widget changes what it would drop; null when it would drop nothing. */
  public abstract void onInteractionChanged(ClipboardResult result);

  /** A drop target's change of the insertion it would run, which is a prepared insertion. */
  public void onInteractionChanged(final Target3 target) {
    onInteractionChanged((ClipboardResult) target);
  }
}
