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

  /** A click on the component that runs the action. */
  public static ClickInteraction running(final Component component, final Runnable action)
  {
    return new ClickInteraction(component)
    {
      @Override
      public ClickResult onDragEnd(final ClickReleaseEvent end)
      {
        action.run();
        return ClickResult.HAD_ACTION;
      }
    };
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

  /** The release ends the click: released over the component, the click ends there (onDragEnd). */
  @Override
  public void onGestureEnd(final GestureEndEvent end)
  {
    final Component owner = getOwner();
    if (!end.wasCancelled() && end.getX() >= 0 && end.getY() >= 0 && end.getX() < owner.getWidth()
        && end.getY() < owner.getHeight()) {
      onDragEnd(new ClickReleaseEvent(new com.drarovan.base.geom.DoublePoint(end.getX(), end.getY()), end.getModifiers()));
    }
    super.onGestureEnd(end);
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
