package unnamed;

/**
 * Puts the frame of a document window around a view's content.
 */
public final class WindowDecorator
{
  private WindowDecorator()
  {
  }

  /** The content inside a frame that shows the session's document; the main window showing it becomes the frame's owner. */
  public static Component decorate(final Component content, final AbstractDocumentView session)
  {
    final PaddedBox frame = PaddedBox.forNodeUniform(content, 0);
    frame.setOwnerListener(com.drarovan.flt.app.StudioApplication.getInstance().mBe());
    return frame;
  }
}
