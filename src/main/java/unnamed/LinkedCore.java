package unnamed;

/**
 * A linked node seen as the core item it links.
 */
public interface LinkedCore
{
}
