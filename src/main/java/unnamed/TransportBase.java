package unnamed;

/**
 * Hears changes of the transport: the source that changed and its new values.
 */
public interface TransportBase
{
  void onChanged(ChangeSource source, int value, int other);
}
