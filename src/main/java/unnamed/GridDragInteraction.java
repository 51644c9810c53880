package unnamed;

public class GridDragInteraction {
}
