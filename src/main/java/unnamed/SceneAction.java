package unnamed;

/**
 * The action that launches a scene, as a view dispatches it.
 */
public class SceneAction implements Runnable {

    private final Scene2 scene;

    public SceneAction(final Scene2 scene) {
        this.scene = scene;
    }

    public Scene2 getScene() {
        return scene;
    }

    @Override
    public void run() {
        scene.launch(true);
    }
}
