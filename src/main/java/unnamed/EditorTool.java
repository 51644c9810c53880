package unnamed;

/**
 * A tool of a note editor, such as the select or the draw tool.
 */
public abstract class EditorTool {
    protected EditorTool() {
    }
}
