package unnamed;

/**
 * An element whose changes can be listened to.
 */
public interface ObservableElement {
  void addListener(EventListener listener);

  void removeListener(EventListener listener);
}
