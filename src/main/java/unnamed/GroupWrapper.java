package unnamed;

/**
 * A selection group that stands for the clip editor whose notes it holds.
 */
public interface GroupWrapper {

    ClipEditorBase getEditor();
}
