package unnamed;

/**
 * The editor tool that draws items.
 */
public class DrawTool extends EditorTool {

    protected DrawTool() {
    }

    public static DrawTool create() {
        return new DrawTool();
    }
}
