package unnamed;

/**
 * The session of a paste into a clipboard paste target: started once when the target gets its
 * root, and ended when the paste is done.
 */
public class PasteSession {
  private final ClipboardPasteTarget2 owner;
  private boolean started;
  private boolean ended;

  public PasteSession(ClipboardPasteTarget2 owner) {
    this.owner = owner;
  }

  public ClipboardPasteTarget2 getOwner() {
    return owner;
  }

  public void start() {
    assert Assertions.check(!started);
    started = true;
  }

  public void end() {
    ended = true;
  }

  public boolean isActive() {
    return started && !ended;
  }
}
