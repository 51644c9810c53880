package unnamed;

import java.util.ArrayList;
import java.util.List;

import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongSize;

/**
 * A widget with a text, a tooltip and foreground and background colours, that reacts to clicks and
 * presses through its behaviours. Subclasses give its sizes and lay out its children.
 */
public abstract class LabelledWidget extends com.drarovan.flt.widget.core.timeline.EditorState
{
  protected String text = "";
  protected ThemeColor backgroundColor;
  protected ThemeColor foregroundColor;
  protected ButtonState state;
  /** The state the widget returns to when it is reset. */
  protected ButtonState initialState = ButtonState.NORMAL;
  /** Replaces the palette's default backgrounds when set. */
  protected ThemeColor backgroundOverride;
  protected ThemeColor borderColor;
  protected FontStyle fontOverride;
  protected String helpText = "";
  protected int tabIndex;
  private boolean hovered;
  private final List<Component> children = new ArrayList<Component>();

  protected LabelledWidget()
  {
  }

  public abstract LongSize getMaximumSize();

  public abstract LongSize getMinimumSize();

  public abstract LongSize getPreferredSize();

  protected abstract void layoutChildren();

  /** The widget asks for its preferred size. */
  @Override
  protected LongSize measure()
  {
    return getPreferredSize();
  }

  protected void setText(String text)
  {
    this.text = text != null ? text : "";
    repaint();
  }

  public String getText()
  {
    return text;
  }

  protected void setBackgroundColor(ThemeColor color)
  {
    backgroundColor = color;
    super.setBackgroundColor(color);
  }

  protected void setForegroundColor(ThemeColor color)
  {
    foregroundColor = color;
    repaint();
  }

  public ButtonState getState()
  {
    return state;
  }

  /** Changes the state; the change hook runs only on a real change. */
  protected void setState(ButtonState state)
  {
    if (state != this.state) {
      onStateChanged(state);
    }
  }

  protected void onStateChanged(ButtonState state)
  {
    this.state = state;
    repaint();
  }

  /** Forgets the state and colours set since creation. */
  public void onReset()
  {
    state = null;
    backgroundColor = null;
    foregroundColor = null;
    super.setBackgroundColor((Color2) null);
  }

  public boolean isHandlingDrag()
  {
    return false;
  }

  public boolean isHoverable()
  {
    return true;
  }

  /** Something was dropped on the widget; the base takes no drops. */
  public void acceptsDrop(ItemBinding source)
  {
    assert Assertions3.check(source == null || isInteractive());
  }

  public String getHelpText()
  {
    return helpText;
  }

  public void setHelpText(String helpText)
  {
    this.helpText = helpText != null ? helpText : "";
  }

  /** Whether the widget can be activated while it is disabled; by default it cannot. */
  protected boolean isActivatable()
  {
    return false;
  }

  /** Whether a press may start by dropping onto the widget; by default it may not. */
  protected boolean acceptsPressDrop()
  {
    return false;
  }

  /** Called after the widget's action ran. */
  protected void onActionFired()
  {
  }

  public int getTabIndex()
  {
    return tabIndex;
  }

  public void setTabIndex(int tabIndex)
  {
    this.tabIndex = tabIndex;
  }

  public boolean isHovered()
  {
    return hovered;
  }

  public void onMouseEnter(MouseEnterEvent event)
  {
    hovered = true;
    repaint();
  }

  public void onMouseExit(MouseExitEvent event)
  {
    hovered = false;
    repaint();
  }

  /** The drag interaction a press starts; the base starts none. */
  protected AbstractDragInteraction createInteraction(MouseButton area, double x, double y,
      InputModifiers modifiers, int clickCount)
  {
    return null;
  }

  /** What a drag from the given point moves; the base has nothing to drag. */
  public DragPositionSource getDragPositionSource(double x, double y, DragAreas areas)
  {
    return null;
  }

  /** The interaction a click starts; the base reacts to no clicks. */
  public ClickInteraction createClickInteraction(double position, double startPosition,
      InputModifiers modifiers, DoubleRectangle clipRect, int clickCount)
  {
    return null;
  }

  // Children, laid out by layoutChildren

  protected void addChild(Component child)
  {
    children.add(child);
    child.setParent(this);
    invalidateSize();
  }

  protected void removeAllChildren()
  {
    for (Component child : children) {
      child.setParent(null);
    }
    children.clear();
    invalidateSize();
  }

  public List<Component> getChildren()
  {
    return new ArrayList<Component>(children);
  }

  /**
   * The sizes depend on the children: the layout is marked invalid and repainted. The children are
   * laid out when the widget is next placed, since a subclass changes them in steps (a rebind
   * clears them before it sets the new ones).
   */
  protected void invalidateSize()
  {
    invalidateLayout();
  }

  /** Placed anew: its content, then its children. */
  @Override
  protected void layoutContent()
  {
    super.layoutContent();
    layoutChildren();
  }

  public Behavior getClickBehavior()
  {
    return null;
  }

  public Behavior getPressBehavior()
  {
    return null;
  }

  /** The label the widget's action is shown under: its text, else its help text. */
  protected String getActionLabel()
  {
    return !text.isEmpty() ? text : getHelpText();
  }

  /** Where the widget's action is found: the action labels of the labelled widgets around it and its own, joined by '/'. */
  protected String getActionPath()
  {
    final StringBuilder path = new StringBuilder(getActionLabel());
    for (Component c = getParent(); c != null; c = c.getParent()) {
      if (c instanceof LabelledWidget && !((LabelledWidget) c).getActionLabel().isEmpty()) {
        path.insert(0, ((LabelledWidget) c).getActionLabel() + "/");
      }
    }
    return path.toString();
  }

  /** The widgets whose action an action path names, and the commands that run under a path. */
  private static final java.util.Map<String, LabelledWidget> actionPaths = new java.util.HashMap<String, LabelledWidget>();
  private static final java.util.Map<String, String> commandPaths = new java.util.HashMap<String, String>();

  /** Makes the widget the one whose action the path names. */
  protected void registerActionPath(String path)
  {
    actionPaths.put(path, this);
  }

  /** Records the command that runs under the action path. */
  protected void registerCommandPath(String path, String commandName)
  {
    commandPaths.put(path, commandName);
  }

  /** The binding of the widget's action (its label and action path), made when first needed. */
  protected abstract ItemBinding createItemBinding();

  private ItemBinding itemBinding;

  /** The binding of the widget's action; made by createItemBinding on first use and kept. */
  public ItemBinding getItemBinding() {
    if (itemBinding == null) {
      itemBinding = createItemBinding();
    }
    return itemBinding;
  }

  /** The command the widget is bound to: the action it was mapped to (setMappingTarget), or null. */
  protected com.drarovan.ramona.core.Action boundCommand;

  /** The mapping target is also the widget's command when it is an action (ButtonBinder.attach). */
  @Override
  public void setMappingTarget(Object target)
  {
    super.setMappingTarget(target);
    boundCommand = target instanceof com.drarovan.ramona.core.Action ? (com.drarovan.ramona.core.Action) target : null;
  }

  /** Runs the command. */
  protected void invoke(com.drarovan.ramona.core.Action command)
  {
    command.run();
  }

  /** The theme section the widget takes its look from: the default one, unless the widget sits in its own. */
  protected ThemeSection getStyleSheet()
  {
    return IconButtonTheme.DEFAULT;
  }
}
