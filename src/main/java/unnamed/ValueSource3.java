package unnamed;

/**
 * An on or off value that can be listened to.
 */
public interface ValueSource3 {
  boolean getValueHolder();

  void addListener(EventListener listener);

  void removeListener(EventListener listener);
}
