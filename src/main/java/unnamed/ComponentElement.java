package unnamed;

/**
 * An object seen as an element of a component.
 */
public interface ComponentElement
{
}
