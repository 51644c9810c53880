package unnamed;

public class SelectionEventHandler {
}
