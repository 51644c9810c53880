package unnamed;

/**
 * A scene object as the group it is adapted to: the concrete kind of SceneObject that the scene
 * view adapts each instance as.
 */
public abstract class SceneObjectNode extends SceneObject
{
	protected SceneObjectNode()
	{
	}
}
