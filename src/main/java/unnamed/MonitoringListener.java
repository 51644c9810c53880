package unnamed;

/**
 * Hears when an input's monitoring state changes.
 */
@FunctionalInterface
public interface MonitoringListener
{
  void eventOccurred(Object event);
}
