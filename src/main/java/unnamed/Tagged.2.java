package unnamed;

/**
 * Adds nothing to TaggedBase.
 */
public interface Tagged extends TaggedBase
{
}
