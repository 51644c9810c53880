package unnamed;

/**
 * The state of a node as its container keeps it.
 */
public interface NodeState
{
    /**
     * A fresh state of a node that has nothing set yet.
     */
    static NodeState create()
    {
        return new NodeState()
        {
        };
    }
}
