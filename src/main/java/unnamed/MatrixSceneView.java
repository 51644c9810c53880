package unnamed;

/**
 * Matrix scene view of a track.
 */
public abstract class MatrixSceneView extends com.drarovan.flt.widget.core.timeline.EditorState {

    protected MatrixSceneView() {
    }
}
