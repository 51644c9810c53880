package unnamed;

/**
 * The widget of a track that shows one clip event: mouse behaviour on the track reaches the event
 * through it.
 */
public abstract class ClipEventWidget extends Component
{
  private final AudioClipEvent clipEvent;

  protected ClipEventWidget(final AudioClipEvent clipEvent)
  {
    this.clipEvent = clipEvent;
  }

  /** The clip event the widget shows. */
  public AudioClipEvent getClipEvent()
  {
    return clipEvent;
  }
}
