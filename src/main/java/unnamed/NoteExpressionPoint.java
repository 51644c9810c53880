package unnamed;

/**
 * A point of a note's expression curve (the note's gain, pan and the others) as the note event
 * that the note expression lanes draw: its note's channel and key, its time in the clip and its
 * value for the expression's kind. As a clip source it is the source of its note's track.
 */
public class NoteExpressionPoint extends TrackClipSource implements NoteEvent
{
  private final InstrumentNote note;
  private final ExpressionType kind;
  private final int index;
  private final double time;
  private final double value;

  /** The index-th point of the note's curve of the kind, at the time (in the clip) with the value. */
  public NoteExpressionPoint(final InstrumentNote note, final Track2 track, final ExpressionType kind,
      final int index, final double time, final double value)
  {
    super(track);
    this.note = note;
    this.kind = kind;
    this.index = index;
    this.time = time;
    this.value = value;
  }

  @Override
  public int getChannel()
  {
    return note.getChannel();
  }

  @Override
  public int getKey()
  {
    return note.getKey();
  }

  @Override
  public double getStartTime()
  {
    return time;
  }

  /** A point plays while its note is not muted. */
  @Override
  public boolean isEnabled()
  {
    return !note.isMuted();
  }

  /** The note whose expression the point is. */
  @Override
  public Object getSource()
  {
    return note;
  }

  /** A note's expression belongs to no automation lane, so it has no modulated parameter. */
  @Override
  public ModulatedParameter getParameter()
  {
    return null;
  }

  /** The point's value for its own kind; for another kind, the note's value of that kind at its start. */
  @Override
  public double getValue(final ValueTarget target)
  {
    if (target == kind || !(target instanceof ExpressionType)) {
      return value;
    }
    return note.getExpressionPoints((ExpressionType) target, null).get(0).value;
  }

  @Override
  public int getTick()
  {
    return (int) Math.round(time * BeatMath.TICKS_PER_BEAT);
  }

  /** The clip element that holds the note, or null while none does. */
  @Override
  public ClipElement getClipElement()
  {
    return note.findAncestor(ClipElement.class);
  }

  @Override
  public double getTime()
  {
    return time;
  }

  @Override
  public double getStart()
  {
    return time;
  }

  /** A point lasts no time: it ends where it starts. */
  @Override
  public double getEnd()
  {
    return time;
  }

  @Override
  public double getDuration()
  {
    return 0.0;
  }

  /** The point's place in its note's curve. */
  @Override
  public int getIndex()
  {
    return index;
  }

  @Override
  public Object getEvent()
  {
    return note;
  }

  @Override
  public Object getTarget()
  {
    return note.getTarget();
  }

  /** The point lies in its note. */
  @Override
  public com.drarovan.ramona.core.ModelNode getParent()
  {
    return note;
  }

  @Override
  public Track2 getTrack()
  {
    return (Track2) super.getTrack();
  }
}
