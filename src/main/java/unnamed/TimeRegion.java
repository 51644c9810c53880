package unnamed;

/**
 * A region of a timeline, or one of its edges: where it is and how long it is, in beats, and the
 * timeline it lies on. Its changes can be listened to.
 */
public interface TimeRegion extends Placement {
  /** The position of the region's start. */
  double getPosition();

  double getLength();

  double getTime();

  double getDuration();

  double getStart();

  double getEnd();

  Object getTimeline();

  /** The region's object of the given type, such as its track, or null. */
  <T> T getAdapter(Class<T> type);

  void addListener(EventListener listener);

  void removeListener(EventListener listener);

  void addValueListener(EventListener listener);

  void removeValueListener(EventListener listener);

  /** The start of the region as a value to show and edit. */
  Listenable start();

  /** The length of the region as a value to show and edit. */
  Listenable length();
}
