package unnamed;

/** An event that sets the tempo: the instances that TempoValueEventType describes. */
public class TempoValueEvent extends EventAtom
{
  public TempoValueEvent()
  {
  }
}
