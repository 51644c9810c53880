package unnamed;

/**
 * A node that can be a target.
 */
public interface TargetNode
{
}
