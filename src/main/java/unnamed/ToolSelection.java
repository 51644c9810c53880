package unnamed;

/**
 * The tool chosen for a timeline: selecting, drawing, erasing or splitting.
 */
public enum ToolSelection {
    SELECT,
    DRAW,
    ERASE,
    SPLIT;

    public boolean isSelectTool() {
        return this == SELECT;
    }

    public boolean isDrawTool() {
        return this == DRAW;
    }

    public boolean isEraseTool() {
        return this == ERASE;
    }

    public boolean isSplitTool() {
        return this == SPLIT;
    }
}
