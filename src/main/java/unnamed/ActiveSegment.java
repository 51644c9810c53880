package unnamed;

/**
 * The item a timeline player is playing now: where in the item's source it is, and where in the
 * output file its audio goes.
 */
public class ActiveSegment
{
  private final ClipEditorBase item;
  private final EventSource source;
  private double sourcePosition;
  private double timeInFile;

  public ActiveSegment(final ClipEditorBase item, final double sourcePosition, final EventSource source, final double timeInFile)
  {
    this.item = item;
    this.sourcePosition = sourcePosition;
    this.source = source;
    this.timeInFile = timeInFile;
  }

  public ClipEditorBase getItem()
  {
    return item;
  }

  public EventSource getSource()
  {
    return source;
  }

  public double getSourcePosition()
  {
    return sourcePosition;
  }

  public double getTimeInFile()
  {
    return timeInFile;
  }

  /** Plays on for the time given, in beats. */
  public void advance(final double frameTime)
  {
    sourcePosition += frameTime;
    timeInFile += frameTime;
  }
}
