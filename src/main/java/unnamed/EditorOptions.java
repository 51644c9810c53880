package unnamed;

/**
 * An editor options, as the timeline code reads it.
 */
public interface EditorOptions {
}
