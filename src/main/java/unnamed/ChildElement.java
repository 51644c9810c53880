package unnamed;

/**
 * Something a container can hold as a child.
 */
public interface ChildElement
{
}
