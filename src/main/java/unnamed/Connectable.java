package unnamed;

/** an {@link Connectable} is an object which can 'connect' to another object. */
public interface Connectable {
  /**
   * Connects this object to the destination.
   */
  public void connectTo(final Object destination);

  public void disconnectFrom(final Object destination);

  public Class getObjectClass();
}
