package unnamed;

/**
 * A protocol event seen as a message.
 */
public interface EventBase
{
}
