package unnamed;

/**
 * The descriptor of timed events.
 */
public interface TimedEventType
{
}
