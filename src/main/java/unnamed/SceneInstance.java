package unnamed;

/**
 * A scene as the panel looks it up: the concrete object behind an AbstractSceneBase. (The
 * Scene interface itself cannot be added here: its getParent() names a ContainerNode2, while a
 * component's parent is a Component.)
 */
public abstract class SceneInstance extends AbstractSceneBase {

    protected SceneInstance() {
    }
}
