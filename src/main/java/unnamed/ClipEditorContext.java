package unnamed;

/**
 * What a clip editor is opened with.
 */
public interface ClipEditorContext {

}
