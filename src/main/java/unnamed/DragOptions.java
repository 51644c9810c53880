package unnamed;

public class DragOptions {
}
