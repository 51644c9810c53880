package unnamed;

/**
 * The object a string value object refers to.
 */
public interface ObjectTarget
{
}
