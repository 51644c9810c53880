package unnamed;

/**
 * The key an effect track is sent to under.
 */
public interface SendKey
{
}
