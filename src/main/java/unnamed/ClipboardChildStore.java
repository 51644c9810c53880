package unnamed;

/**
 * The child store of a clip paste target, created when its first paste runs.
 */
public class ClipboardChildStore implements ChildStore {
  private final ClipboardPasteTarget owner;
  private boolean started;

  public ClipboardChildStore(ClipboardPasteTarget owner) {
    this.owner = owner;
  }

  public ClipboardPasteTarget getOwner() {
    return owner;
  }

  @Override
  public void start() {
    started = true;
  }

  @Override
  public boolean isStarted() {
    return started;
  }
}
