package unnamed;

/** The panel that lists the clips of one track; it follows the track the editor works on. */
public class ClipListPanel
{
  private Object track;

  /** Makes the panel list the clips of the track. */
  public void onTrackChanged(final Object track)
  {
    this.track = track;
  }
}
