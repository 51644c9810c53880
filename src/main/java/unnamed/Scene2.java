package unnamed;

/**
 * Adds no members to Scene.
 */
public interface Scene2 extends Scene
{
}
