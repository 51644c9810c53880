package unnamed;

/**
 * Marker interface that adds nothing to ClipModelBase.
 */
public interface ClipModel extends ClipModelBase
{
}
