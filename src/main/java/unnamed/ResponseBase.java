package unnamed;

/**
 * A protocol response seen as a message.
 */
public interface ResponseBase
{
}
