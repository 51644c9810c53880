package unnamed;

/**
 * Sent to the listeners of a multisample container when the key or velocity ranges of its zones
 * have changed.
 */
public class ZoneRangesChangedEvent extends ChangedEvent
{
  public ZoneRangesChangedEvent(final MultisampleContainer source)
  {
    super(source);
  }

  public MultisampleContainer getContainer()
  {
    return (MultisampleContainer) getSource();
  }
}
