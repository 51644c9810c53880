package unnamed;

/**
 * Timeline widget that holds a model.
 */
public abstract class EditorModel extends com.drarovan.flt.widget.core.timeline.EditorHandler {

    protected EditorModel() {
    }
}
