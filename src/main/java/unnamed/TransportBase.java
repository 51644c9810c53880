package unnamed;

/**
 * Hears changes of the transport: the source that changed and its new values. It is a list
 * observer too (MainWindow watches the open documents through one).
 */
public interface TransportBase extends BooleanValue2
{
  default void onChanged(ChangeSource source, int value, int other)
  {
  }
}
