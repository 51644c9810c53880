package unnamed;

/**
 * Type of the device a scene-bound object stands for; its key names the object's scenes in a
 * reference.
 */
public class SceneDeviceType extends PeerLayout {

    protected SceneDeviceType(String name, int id) {
        super(name, id);
    }
}
