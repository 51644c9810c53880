package unnamed;

import com.drarovan.ramona.core.ValueNode;

/**
 * The drag of a PointEditor's point: the editor and the X and Y values the drag moves, named for
 * the undo history ("Drag Point").
 */
public class PointDragAction implements DragAction {
    private final PointEditor editor;
    private final ValueNode first;
    private final ValueNode second;
    private final String description;

    public PointDragAction(PointEditor editor, ValueNode first, ValueNode second, String description) {
        this.editor = editor;
        this.first = first;
        this.second = second;
        this.description = description;
    }
}
