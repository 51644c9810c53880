package unnamed;

/**
 * A routing source outside the project, such as a hardware input; it cannot be routed further.
 */
public interface ExternalSource
{
}
