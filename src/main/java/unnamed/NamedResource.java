package unnamed;

/**
 * marker interface
 */
public interface NamedResource extends Resource
{
}
