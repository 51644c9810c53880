package unnamed;

/**
 * Marker interface that adds nothing to ClipSourceBase.
 */
public interface ClipSource extends ClipSourceBase
{
}
