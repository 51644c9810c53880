package unnamed;

/**
 * Type of the scene item groups.
 */
public class SceneView extends PeerInput {

    public static final SceneView INSTANCE = new SceneView("scene_view", 0);

    protected SceneView(String name, int id) {
        super(name, id);
    }

    // Key, by name, of the property that references name.
    public Object getDetector() {
        return "detector";
    }
}
