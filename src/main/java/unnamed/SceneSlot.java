package unnamed;

/**
 * A launcher slot of a scene.
 */
public interface SceneSlot {
}
