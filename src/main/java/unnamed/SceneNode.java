package unnamed;

/**
 * A scene of the clip launcher: one row of slots across the tracks, launched together.
 */
public abstract class SceneNode extends com.drarovan.ramona.core.Group {

    protected SceneNode() {
    }
}
