package unnamed;

/**
 * The selected scene of a document view; null when no scene is selected.
 */
public class SceneSelection {

    private static boolean registered;

    /** Called once by the module initializer, with the other selection kinds. */
    public static void register() {
        assert Assertions3.check(!registered);
        registered = true;
    }

    public Scene getSelectedScene() {
        return selectedScene;
    }

    public void select(final Scene scene) {
        selectedScene = scene;
    }

    public void clear() {
        selectedScene = null;
    }

    private Scene selectedScene;
}
