package unnamed;

/**
 * A paste that is offered but cannot run, such as devices pasted right next to themselves: it
 * shows where the content would go, and is never enabled.
 */
public class BlockedPaste extends BaseTask {

  public BlockedPaste(Session source, Element2 point) {
    super(source, point, 0);
  }

  @Override
  public boolean isEnabled() {
    return false;
  }

  @Override
  public boolean isValid() {
    return false;
  }
}
