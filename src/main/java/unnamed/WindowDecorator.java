package unnamed;

/**
 * Puts the frame of a document window around a view's content.
 */
public final class WindowDecorator
{
  private WindowDecorator()
  {
  }

  /** The content inside a frame that shows the session's document; the session becomes the frame's owner listener. */
  public static Component decorate(final Component content, final AbstractDocumentView session)
  {
    final PaddedBox frame = PaddedBox.forNodeUniform(content, 0);
    if (session instanceof EventListener) {
      frame.setOwnerListener((EventListener) session);
    }
    return frame;
  }
}
