package unnamed;

/**
 * A name that can be listened to.
 */
public interface NameSource {
  String getNameHolder();

  void addListener(EventListener listener);

  void removeListener(EventListener listener);
}
