package unnamed;

/**
 * The output routing of one track, captured before a bounce changes it and restored after.
 */
public final class OutputChannel
{
  private final Track2 track;
  private final Destination output;

  private OutputChannel(final Track2 track, final Destination output)
  {
    this.track = track;
    this.output = output;
  }

  public static OutputChannel capture(final Track2 track)
  {
    return new OutputChannel(track, track.getOutputRouting().getOutput());
  }

  public void restore()
  {
    track.getOutputRouting().setOutput(output);
  }
}
