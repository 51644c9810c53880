package unnamed;

/**
 * The track a setting belongs to, as the setting's parent node.
 */
public interface ParentTrack extends ParentNode
{
}
