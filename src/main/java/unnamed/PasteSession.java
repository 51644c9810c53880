package unnamed;

/**
 * The session of a paste into a clipboard paste target: the child store that holds the pasted
 * clips while their audio is bounced. It starts once, when the target gets its root.
 */
public class PasteSession extends AbstractAudioClipBinding {
  private boolean started;

  public PasteSession(ClipboardPasteTarget2 owner) {
    super(owner);
  }

  public void start() {
    assert Assertions.check(!started);
    started = true;
  }

  public boolean isStarted() {
    return started;
  }

  @Override
  public String getBounceName() {
    return "Paste";
  }

  /** The pasted clips, one per track, as the bounce produces them. */
  @Override
  protected ClipOutput startProgress() {
    return new ArrangerClipMap();
  }
}
