package unnamed;

/**
 * An engine seen as its core.
 */
public interface EngineCore2
{
}
