package unnamed;

/** an {@link Connectable} is an object which can 'connect' to another object. */
public interface Connectable<T> {
  /**
   * Connects this object to the destination.
   */
  public void connectTo(final T destination);

  public void disconnectFrom(final T destination);

  public Class getObjectClass();
}
