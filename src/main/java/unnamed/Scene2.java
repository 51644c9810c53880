package unnamed;

/**
 * Adds no members to Scene.
 */
public interface Scene2 extends Scene
{
    /** The group the scene belongs to (its parent), null once it is taken out. */
    default ContainerNode2 getTarget()
    {
        return getParent();
    }
}
