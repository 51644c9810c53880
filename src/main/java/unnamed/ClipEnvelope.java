package unnamed;

/**
 * The automation envelope a clip holds for one target in one mode.
 */
public class ClipEnvelope implements EnvelopeData
{
  private final AutomationMode mode;
  private final AutomationTarget target;
  private final TimeBase timeBase;
  private Envelope envelope;
  private Object owner;

  protected ClipEnvelope(final AutomationMode mode, final AutomationTarget target, final TimeBase timeBase)
  {
    this.mode = mode;
    this.target = target;
    this.timeBase = timeBase;
  }

  public static ClipEnvelope create(final AutomationMode mode, final AutomationTarget target, final TimeBase timeBase)
  {
    final ClipEnvelope envelope = new ClipEnvelope(mode, target, timeBase);
    envelope.envelope = target.getValueModel().createEnvelope(mode, timeBase);
    return envelope;
  }

  public AutomationMode getMode()
  {
    return mode;
  }

  public TimeBase getTimeBase()
  {
    return timeBase;
  }

  public Envelope getEnvelope()
  {
    return envelope;
  }

  @Override
  public AutomationTarget getTarget()
  {
    return target;
  }

  @Override
  public Object getOwner()
  {
    return owner;
  }

  /** Makes the object the envelope's owner, as a clip's envelope set does when it takes it. */
  public void setOwner(final Object owner)
  {
    this.owner = owner;
  }

  @Override
  public int getPointCount()
  {
    return envelope == null ? 0 : envelope.getPointCount();
  }
}
