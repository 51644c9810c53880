package unnamed.facet;

/**
 * The type-level view of a typed element named Clip (AbstractTypedBase.getClip): its type factory.
 * Not unnamed.Clip, which FC code uses in its own role.
 */
public interface Clip
{
}
