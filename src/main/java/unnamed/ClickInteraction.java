package unnamed;

/**
 * An interaction that follows one click on a component: the press, the moves while the button
 * is held, and the release, which reports whether an action ran.
 */
public abstract class ClickInteraction extends AbstractDragInteraction
{
  private final Component component;

  protected ClickInteraction(final Component component)
  {
    this.component = component;
  }

  /** The component clicked on, until a drag session gives the interaction an owner of its own. */
  @Override
  public Component getOwner()
  {
    final Component owner = super.getOwner();
    return owner != null ? owner : component;
  }

  public void onGesture(final GestureStartEvent press)
  {
  }

  public void onMove(final ClickMoveEvent move)
  {
  }

  /** Called when the click is taken over, e.g. by a drag; the release then fires nothing. */
  public void reset()
  {
  }

  public ClickResult onDragEnd(final ClickReleaseEvent end)
  {
    return ClickResult.HAD_NO_ACTION;
  }

  /** Whether the click selects what it lands on. */
  public boolean isSelectable()
  {
    return false;
  }

  /** Whether the action runs on the press rather than on the release. */
  public boolean isPressed()
  {
    return false;
  }
}
