package unnamed;

/**
 * The editor tool that selects items.
 */
public class SelectTool extends EditorTool {

    protected SelectTool() {
    }

    public static SelectTool create() {
        return new SelectTool();
    }
}
