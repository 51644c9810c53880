package unnamed;

public class DragAction {
}
