package unnamed;

public interface MouseDragInteraction {
}
