package unnamed;

/**
 * What has a primary source besides its own.
 */
public interface PrimarySourceHolder
{
    Object getPrimarySource();
}
